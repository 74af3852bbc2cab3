package initsetting;

import app.store.AppDataStore;

public abstract class WithDrawOldCardAsNewCardOperationBinder implements W0.a_2 {
    /**
     * Direct field write; execution and both hooks dereference dataStore.
     */
    public static void setDataStore(WithDrawOldCardAsNewCardOperation operation, AppDataStore dataStore) {
        operation.dataStore = dataStore;
    }
}
