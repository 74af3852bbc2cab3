/*
 * Writes the card store and the FeliCa session straight into an existing LegacyCardCheckTask, one
 * static setter per field, and each call replaces any value already there.
 */
package legacy;

import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class LegacyCardCheckTaskInjector implements dagger.MembersInjector {
    public static void setCardStore(LegacyCardCheckTask _instance, AppDataStore cardStore) {
        _instance.cardStore = cardStore;
    }

    public static void setFelicaSession(LegacyCardCheckTask _instance, FelicaCardApi felicaSession) {
        _instance.felicaSession = felicaSession;
    }
}
