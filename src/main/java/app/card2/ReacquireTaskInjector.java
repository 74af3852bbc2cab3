package app.card2;

import dagger.MembersInjector;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * Fields are stored as given, with no null check. felicaCardApi, appDataStore and
 * illegalCardDeleteTask must be set before the task runs, since it dereferences them.
 */
public abstract class ReacquireTaskInjector implements dagger.MembersInjector {

    public static void setFelicaCardApi(ReacquireDalteTecInfoTask param, FelicaCardApi felicaCardApi) {
        param.felicaCardApi = felicaCardApi;
    }

    public static void setAppDataStore(ReacquireDalteTecInfoTask param, AppDataStore appDataStore) {
        param.appDataStore = appDataStore;
    }

    public static void setIllegalCardDeleteTask(ReacquireDalteTecInfoTask param, IllegalCardDeleteTask illegalCardDeleteTask) {
        param.illegalCardDeleteTask = illegalCardDeleteTask;
    }

    public static void setDalteTecInfoTask(ReacquireDalteTecInfoTask param, GetDalteTecInfoTask dalteTecInfoTask) {
        param.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void setDeleteDalteTecTask(ReacquireDalteTecInfoTask param, DeleteDalteTecTask deleteDalteTecTask) {
        param.deleteDalteTecTask = deleteDalteTecTask;
    }

}
