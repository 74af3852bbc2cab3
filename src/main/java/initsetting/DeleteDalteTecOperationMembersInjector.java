/*
 * Sets the DeleteDalteTecTask that DeleteDalteTecOperation runs in its delete loop; base fields
 * come from CardOperationMembersInjector.
 */
package initsetting;

import app.card2.DeleteDalteTecTask;

public abstract class DeleteDalteTecOperationMembersInjector implements dagger.MembersInjector {
    public static void setDeleteTask(DeleteDalteTecOperation instance, DeleteDalteTecTask task) {
        instance.deleteTask = task;
    }
}
