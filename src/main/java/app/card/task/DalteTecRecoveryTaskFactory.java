package app.card.task;

/**
 * カード復旧処理タスクファクトリー.
 */
public abstract class DalteTecRecoveryTaskFactory implements X0.b_2 {

    public static DalteTecRecoveryTask create() {
        return new DalteTecRecoveryTask();
    }

}
