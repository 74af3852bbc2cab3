/*
 * Parameters with task type 0, marked as from an external app, plus a ready flag that starts
 * false.
 */
package app.task.params;

public class DefaultTaskParams extends BaseTaskParams {
    private boolean ready = false;

    public DefaultTaskParams() {
        super(0, true, false);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean val) {
        ready = val;
    }
}
