/*
 * Static setters that write StoreCardTask's package-private fields directly. Each field stays null
 * until its setter runs, and storeCard uses them without checks, so every setter the chosen path
 * needs must run before the task executes.
 */
package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.DepositDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardPostTask;
import login.contract.LoginStatusContract;
import app.store.AppDataStore;

public abstract class StoreCardTaskInjector implements dagger.MembersInjector {

    /**
     * Used only for the single post in the existing non-MFI area.
     */
    public static void setTaskExecutor(StoreCardTask instance, CardPostTask taskExecutor){
        instance.taskExecutor = taskExecutor;
    }
    /**
     * Performs the cloud deposit between the two card-list fetches.
     */
    public static void setRegisterExecutor(StoreCardTask instance, DepositDalteTecTask registerExecutor){
        instance.registerExecutor = registerExecutor;
    }
    public static void setDeviceStatus(StoreCardTask instance, LoginStatusContract deviceStatus) {
        instance.deviceStatus = deviceStatus;
    }
    public static void setUserPropertyStore(StoreCardTask instance, AnalyticsLogger userPropertyStore) {
        instance.userPropertyStore = userPropertyStore;
    }
    /**
     * Runs twice in each cloud store with its flag changed in between, so one instance carries
     * state across both calls.
     */
    public static void setCardCidListTask(StoreCardTask instance, GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    /**
     * Receives the card list from the second fetch and decides the final result of a cloud store.
     */
    public static void setDalteTecInfoTask(StoreCardTask instance, GetDalteTecInfoTask dalteTecInfoTask) {
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void setCardRepository(StoreCardTask instance, AppDataStore cardRepository){
        instance.cardRepository = cardRepository;
    }

    public static void setFelicaService(StoreCardTask instance, FelicaCardApi felicaService){
        instance.felicaService = felicaService;
    }

}
