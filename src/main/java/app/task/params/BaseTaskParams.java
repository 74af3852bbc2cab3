/*
 * Base for task parameter objects: a task type and two flags, set once in the constructor and
 * read-only afterwards. The constructor takes fromExternalApp before retryable.
 */
package app.task.params;

public abstract class BaseTaskParams {
    private int taskType;
    private boolean retryable;
    private boolean fromExternalApp;

    public BaseTaskParams(int taskType, boolean fromExternalApp, boolean retryable) {
        this.taskType = taskType;
        this.fromExternalApp = fromExternalApp;
        this.retryable = retryable;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isFromExternalApp() {
        return fromExternalApp;
    }
}
