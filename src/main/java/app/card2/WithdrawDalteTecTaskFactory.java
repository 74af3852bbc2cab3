/*
 * Returns a fresh WithdrawDalteTecTask on each call, with no collaborators set. They must be
 * assigned through WithdrawDalteTecTaskInjector before the task runs.
 */
package app.card2;

/**
 * CardTask(出金用)
 *
 */
public abstract class WithdrawDalteTecTaskFactory implements di.Factory {

	/**
	 * {@link WithdrawDalteTecTask} のインスタンス
	 */
	public static WithdrawDalteTecTask create() {
		return new WithdrawDalteTecTask();
	}
}
