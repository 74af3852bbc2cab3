package initsetting;

import app.store.AppDataStore;
import legacy.LegacyCardCheckTask;

public abstract class OperationParamsBinder implements dagger.MembersInjector {
    /**
     * Plain field writes with no checks, so a null argument is stored as given.
     */
    public static void setListener(OldCardInformationModel issuerInfoTask, OperationListener listener) {
        issuerInfoTask.callback = listener;
    }

    public static void setDataStore(OldCardInformationModel issuerInfoTask, AppDataStore dataStore) {
        issuerInfoTask.dataStore = dataStore;
    }

    public static void setTaskExecutor(OldCardInformationModel issuerInfoTask, LegacyCardCheckTask taskExecutor) {
        issuerInfoTask.taskExecutor = taskExecutor;
    }
}
