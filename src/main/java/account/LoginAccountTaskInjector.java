/*
 * Static setters that write the chip API and the data store into LoginAccountTask's
 * package-private fields; both must run before the task executes, because doInBackground reads
 * both.
 */
package account;

import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * Sets LoginAccountTask's fields.
 */
public abstract class LoginAccountTaskInjector implements dagger.MembersInjector {
    public static void injectFelicaCardApi(LoginAccountTask instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }

    public static void injectAppDataStore(LoginAccountTask instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }
}
