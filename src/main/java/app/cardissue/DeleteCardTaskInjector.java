package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import login.contract.LoginStatusContract;
import app.store.AppDataStore;

/**
 * Static setters that write DeleteCardTask's fields directly, so those fields must be visible
 * within this package. Each field stays unset until its setter runs. The set mirrors
 * StoreCardTaskInjector, with CardDeleteTask and DeleteDalteTecTask in place of the post and
 * deposit tasks.
 */
public abstract class DeleteCardTaskInjector implements dagger.MembersInjector {

    public static void setTaskExecutor(DeleteCardTask instance, CardDeleteTask taskExecutor){
        instance.taskExecutor = taskExecutor;
    }

    public static void setDeleteDalteTecTask(DeleteCardTask instance, DeleteDalteTecTask deleteDalteTecTask){
        instance.deleteDalteTecTask = deleteDalteTecTask;
    }

    public static void setDeviceStatus(DeleteCardTask instance, LoginStatusContract deviceStatus){
        instance.deviceStatus = deviceStatus;
    }

    public static void setUserPropertyStore(DeleteCardTask instance, AnalyticsLogger userPropertyStore) {
        instance.userPropertyStore = userPropertyStore;
    }

    public static void setCardCidListTask(DeleteCardTask instance, GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    public static void setDalteTecInfoTask(DeleteCardTask instance, GetDalteTecInfoTask dalteTecInfoTask){
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void setCardRepository(DeleteCardTask instance, AppDataStore cardRepository){
        instance.cardRepository = cardRepository;
    }

    public static void setFelicaService(DeleteCardTask instance, FelicaCardApi felicaService){
        instance.felicaService = felicaService;
    }

}
