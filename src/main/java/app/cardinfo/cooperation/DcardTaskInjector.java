package app.cardinfo.cooperation;

import analytics.AnalyticsLogger;

import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.store.AppDataStore;

import felica2.FelicaCardApi;

import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardSetTask;

import login.contract.LoginStatusContract;

/**
 * Static setters for the package-private fields of a SetDcardCooperationTask. Each writes exactly
 * one field, picked by parameter type, and method names do not follow field names: injectResult
 * sets deleteMiniTask and injectCallback sets deleteDCardTask. Nothing is checked for null, so an
 * unset field shows up only when the task first reads it.
 */
public abstract class DcardTaskInjector implements dagger.MembersInjector {

    public static void injectResult(SetDcardCooperationTask aInstance, CardDeleteTask deleteMiniTask) {
        aInstance.deleteMiniTask = deleteMiniTask;
    }

    public static void injectTaskQueue(SetDcardCooperationTask aInstance, CardSetTask issueCloudTask) {
        aInstance.issueCloudTask = issueCloudTask;
    }

    public static void injectCallback(SetDcardCooperationTask aInstance, DeleteDalteTecTask deleteDCardTask) {
        aInstance.deleteDCardTask = deleteDCardTask;
    }

    public static void injectSessionStore(SetDcardCooperationTask aInstance, LoginStatusContract deviceState) {
        aInstance.deviceState = deviceState;
    }

    public static void injectStatusSource(SetDcardCooperationTask aInstance, AnalyticsLogger userPropertyStore) {
        aInstance.userPropertyStore = userPropertyStore;
    }

    public static void injectCloudTask(SetDcardCooperationTask aInstance, GetCardCidListTask mainCardTask) {
        aInstance.mainCardTask = mainCardTask;
    }

    public static void injectSyncTask(SetDcardCooperationTask aInstance, GetDalteTecInfoTask cardListTask) {
        aInstance.cardListTask = cardListTask;
    }

    public static void injectResourceStore(SetDcardCooperationTask aInstance, AppDataStore slotRepository) {
        aInstance.slotRepository = slotRepository;
    }

    public static void injectCardTask(SetDcardCooperationTask aInstance, IssueDalteTecPreTask registerTask) {
        aInstance.registerTask = registerTask;
    }

    public static void injectSetupTask(SetDcardCooperationTask aInstance, IssueDalteTecTask activateTask) {
        aInstance.activateTask = activateTask;
    }

    public static void injectFelicaController(SetDcardCooperationTask aInstance, FelicaCardApi felicaManager) {
        aInstance.felicaManager = felicaManager;
    }
}
