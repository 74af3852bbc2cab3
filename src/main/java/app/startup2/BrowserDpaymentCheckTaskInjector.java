/*
 * Static setters that fill the two package-private service fields of an
 * InitialStatusCheckBrowserDpaymentLastTask; both fields are used without null checks once its
 * check blocks run.
 */
package app.startup2;

import app.store.AppDataStore;
import dagger.MembersInjector;
import felica2.FelicaCardApi;

public abstract class BrowserDpaymentCheckTaskInjector implements MembersInjector {

    public static void setSlotRepository(InitialStatusCheckBrowserDpaymentLastTask task, AppDataStore slotRepository) {
        task.slotRepository = slotRepository;
    }

    public static void setFelicaCardApi(InitialStatusCheckBrowserDpaymentLastTask task, FelicaCardApi felicaCardApi) {
        task.felicaCardApi = felicaCardApi;
    }
}
