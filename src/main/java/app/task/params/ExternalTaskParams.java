/*
 * Parameters holding only a task type, marked as from an external app.
 */
package app.task.params;

public class ExternalTaskParams extends BaseTaskParams {

    public ExternalTaskParams(int taskType) {
        super(taskType,true,false);
    }

}
