/*
 * Static setters that write GetCardInfoCooperationTask's reader and card-store fields directly.
 * Both must be set before the task runs, because runGetCardInfo uses them without null checks.
 */
package app.cardinfo.cooperation;

import felica2.FelicaCardApi;
import app.store.AppDataStore;

public abstract class GetCardInfoCooperationTaskInjector implements dagger.MembersInjector {

    public static void injectCardManager(GetCardInfoCooperationTask instance, AppDataStore cardManager) {
        instance.mCardManager = cardManager;
    }

    public static void injectFelicaReader(GetCardInfoCooperationTask instance, FelicaCardApi felicaReader) {
        instance.mFelicaReader = felicaReader;
    }
}
