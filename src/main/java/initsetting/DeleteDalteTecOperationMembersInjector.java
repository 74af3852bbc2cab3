package initsetting;

import app.card2.DeleteDalteTecTask;

public abstract class DeleteDalteTecOperationMembersInjector implements W0.a_2 {
    /**
     * Required before run(), since deleteTask is not null-checked.
     */
    public static void setDeleteTask(DeleteDalteTecOperation instance, DeleteDalteTecTask task) {
        instance.deleteTask = task;
    }
}
