/*
 * Creates a new DalteTecRecoveryTask; its injected fields are set separately.
 */
package app.card.task;

/**
 * カード復旧処理タスクファクトリー.
 */
public abstract class DalteTecRecoveryTaskFactory implements di.Factory {

    public static DalteTecRecoveryTask create() {
        return new DalteTecRecoveryTask();
    }

}
