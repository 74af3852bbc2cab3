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

    public static void setTaskExecutor(DeleteCardTask instance, CardDeleteTask object){
        instance.taskExecutor = object;
    }

    public static void setCardService(DeleteCardTask instance, DeleteDalteTecTask object){
        instance.cardService = object;
    }

    public static void setDeviceStatus(DeleteCardTask instance, LoginStatusContract object){
        instance.deviceStatus = object;
    }

    public static void setUserPropertyStore(DeleteCardTask instance, AnalyticsLogger object) {
        instance.userPropertyStore = object;
    }

    public static void setMfiSession(DeleteCardTask instance, GetCardCidListTask object) {
        instance.mfiSession = object;
    }

    public static void setCardListSetter(DeleteCardTask instance, GetDalteTecInfoTask object){
        instance.cardListSetter = object;
    }

    public static void setCardRepository(DeleteCardTask instance, AppDataStore object){
        instance.cardRepository = object;
    }

    public static void setFelicaService(DeleteCardTask instance, FelicaCardApi object){
        instance.felicaService = object;
    }

}
