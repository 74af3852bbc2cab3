/*
 * Static setters inject the listener, data store and legacy card-check task into an
 * OldCardInformationModel by writing its package-visible fields; the listener goes into the field
 * named callback.
 */
package initsetting;

import app.store.AppDataStore;
import legacy.LegacyCardCheckTask;

public abstract class OperationParamsBinder implements dagger.MembersInjector {
    public static void setListener(OldCardInformationModel model, OperationListener listener) {
        model.callback = listener;
    }

    public static void setDataStore(OldCardInformationModel model, AppDataStore dataStore) {
        model.dataStore = dataStore;
    }

    public static void setTaskExecutor(OldCardInformationModel model, LegacyCardCheckTask taskExecutor) {
        model.taskExecutor = taskExecutor;
    }
}
