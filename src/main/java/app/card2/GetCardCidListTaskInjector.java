/*
 * Static setters assign the repository and FeliCa session into the task's package-private fields;
 * both must be set before the task executes.
 */
package app.card2;

import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class GetCardCidListTaskInjector implements dagger.MembersInjector {
    public static void setRecoveryRepository(GetCardCidListTask _instance, AppDataStore recoveryRepository) {
        _instance.recoveryRepository = recoveryRepository;
    }

    public static void setFelicaSession(GetCardCidListTask _instance, FelicaCardApi felicaSession) {
        _instance.felicaSession = felicaSession;
    }
}
