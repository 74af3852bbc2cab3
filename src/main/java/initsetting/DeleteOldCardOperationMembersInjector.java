/*
 * Sets the CardDeleteTask that DeleteOldCardOperation.executeCardDelete runs with the slot's
 * PageResult.
 */
package initsetting;

import jp.normenia.android.domain.tasks.CardDeleteTask;

public abstract class DeleteOldCardOperationMembersInjector implements dagger.MembersInjector {
    public static void setOldCardTask(DeleteOldCardOperation instance, CardDeleteTask task) {
        instance.oldCardTask = task;
    }
}
