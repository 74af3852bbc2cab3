/*
 * Parameters naming a target string, with a ready flag that starts true and can be changed through
 * setReady.
 */
package app.task.params;

public class TargetedTaskParams extends BaseTaskParams {
    private String target;
    private boolean ready;

    public TargetedTaskParams(int taskType, boolean fromExternalApp, String target) {
        super(taskType, fromExternalApp,false);
        this.target = target;
        this.ready = true;
    }

    public String getTarget() {
        return target;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
