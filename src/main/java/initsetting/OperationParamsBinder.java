package initsetting;

import listener.OperationListener;
import app.store.AppDataStore;

public abstract class OperationParamsBinder implements dagger.MembersInjector {
    /**
     * Plain field writes with no checks, so a null argument is stored as given.
     */
    public static void setListener(IssuerInfoTask issuerInfoTask, OperationListener listener) {
        issuerInfoTask.listener = listener;
    }

    public static void setDataStore(IssuerInfoTask issuerInfoTask, AppDataStore dataStore) {
        issuerInfoTask.dataStore = dataStore;
    }
}
