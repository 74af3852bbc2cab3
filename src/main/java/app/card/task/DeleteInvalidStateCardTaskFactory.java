/*
 * Creates a new DeleteInvalidStateCardTask; its injected fields are assigned separately.
 */
package app.card.task;

/**
 * 無効状態カード削除実行タスクファクトリー.
 *
 */
public abstract class DeleteInvalidStateCardTaskFactory implements di.Factory {

    public static DeleteInvalidStateCardTask create() {
        return new DeleteInvalidStateCardTask();
    }
}
