package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.DepositDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardPostTask;
import login.contract.LoginStatusContract;
import app.store.AppDataStore;

/**
 * Static setters that write StoreCardTask's package-private fields directly. Every field stays
 * null until its setter runs, and storeCard dereferences felicaService and cardRepository on every
 * run and the others depending on the path.
 */
public abstract class StoreCardTaskInjector implements dagger.MembersInjector {

    public static void setTaskExecutor(StoreCardTask instance, CardPostTask object){
        instance.taskExecutor = object;
    }
    public static void setRegisterExecutor(StoreCardTask instance, DepositDalteTecTask object){
        instance.registerExecutor = object;
    }
    public static void setDeviceStatus(StoreCardTask instance, LoginStatusContract object) {
        instance.deviceStatus = object;
    }
    public static void setUserPropertyStore(StoreCardTask instance, AnalyticsLogger object) {
        instance.userPropertyStore = object;
    }
    public static void setMfiSession(StoreCardTask instance, GetCardCidListTask object) {
        instance.mfiSession = object;
    }

    public static void setCardListSetter(StoreCardTask instance, GetDalteTecInfoTask object) {
        instance.cardListSetter = object;
    }

    public static void setCardRepository(StoreCardTask instance, AppDataStore object){
        instance.cardRepository = object;
    }

    public static void setFelicaService(StoreCardTask instance, FelicaCardApi object){
        instance.felicaService = object;
    }

}
