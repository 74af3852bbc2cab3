package app.card2;

import dagger.MembersInjector;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * Fields are stored as given, with no null check. cardArea, cardStatus and listTask must be set
 * before the task runs, since it dereferences them.
 */
public abstract class ReacquireTaskInjector implements dagger.MembersInjector {

    public static void setCardArea(ReacquireDalteTecInfoTask param, FelicaCardApi cardArea) {
        param.cardArea = cardArea;
    }

    public static void setCardStatus(ReacquireDalteTecInfoTask param, AppDataStore cardStatus) {
        param.cardStatus = cardStatus;
    }

    public static void setListTask(ReacquireDalteTecInfoTask param, IllegalCardDeleteTask listTask) {
        param.listTask = listTask;
    }

    public static void setMfiTask(ReacquireDalteTecInfoTask param, GetDalteTecInfoTask mfiTask) {
        param.mfiTask = mfiTask;
    }

    public static void setRequester(ReacquireDalteTecInfoTask param, DeleteDalteTecTask requester) {
        param.requester = requester;
    }

}
