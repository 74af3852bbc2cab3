/*
 * Argument-free parameters with task type 0, marked as from an external app.
 */
package app.task.params;

public class NoArgTaskParams extends BaseTaskParams {

    public NoArgTaskParams() {
        super(0, true, false);
    }

}
