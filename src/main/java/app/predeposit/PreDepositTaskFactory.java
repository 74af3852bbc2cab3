package app.predeposit;

import di.ScopedFactory;

/**
 * Factory Class for object Dependency Injection
 */
public abstract class PreDepositTaskFactory implements ScopedFactory {
	/**
	 * Returns a new task on each call. Its dependency fields stay null until
	 * PreDepositTaskInjector sets them.
	 */
	public static PreDepositCardListTask create() {
		return new PreDepositCardListTask();
	}
}
