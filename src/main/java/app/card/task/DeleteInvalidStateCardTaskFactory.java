package app.card.task;

/**
 * 無効状態カード削除実行タスクファクトリー.
 *
 */
public abstract class DeleteInvalidStateCardTaskFactory implements X0.b_2 {

    /**
     * Returns a new task with mode 0, an empty list and no injected fields set.
     */
    public static DeleteInvalidStateCardTask create() {
        return new DeleteInvalidStateCardTask();
    }
}
