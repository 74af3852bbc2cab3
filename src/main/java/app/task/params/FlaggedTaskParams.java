/*
 * Abstract base that takes only a task type, with both base flags false.
 */
package app.task.params;

public abstract class FlaggedTaskParams extends BaseTaskParams {
    private boolean enabled = false;

    public FlaggedTaskParams(int taskType) {
        super(taskType, false, false);
    }
}
