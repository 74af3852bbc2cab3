/*
 * Static setter that injects the AppDataStore into the operation's package-visible dataStore
 * field.
 */
package initsetting;

import app.store.AppDataStore;

public abstract class WithDrawOldCardAsNewCardOperationBinder implements dagger.MembersInjector {
    public static void setDataStore(WithDrawOldCardAsNewCardOperation operation, AppDataStore dataStore) {
        operation.dataStore = dataStore;
    }
}
