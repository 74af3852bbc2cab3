/*
 * Fills the collaborators of a SetDcardCooperationTask, the task type run by requestSetDcard. The
 * setters touch separate fields, so the order of calls does not matter. Several field names differ
 * from their types, so match fields by the setter's parameter type rather than by the name.
 */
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
 * one field, the one it is named for. Nothing is checked for null, so an
 * unset field shows up only when the task first reads it.
 */
public abstract class DcardTaskInjector implements dagger.MembersInjector {

    public static void injectDeleteMiniTask(SetDcardCooperationTask aInstance, CardDeleteTask deleteMiniTask) {
        aInstance.deleteMiniTask = deleteMiniTask;
    }

    /**
     * issueCloudTask receives a CardSetTask.
     */
    public static void injectIssueCloudTask(SetDcardCooperationTask aInstance, CardSetTask issueCloudTask) {
        aInstance.issueCloudTask = issueCloudTask;
    }

    public static void injectDeleteDCardTask(SetDcardCooperationTask aInstance, DeleteDalteTecTask deleteDCardTask) {
        aInstance.deleteDCardTask = deleteDCardTask;
    }

    /**
     * deviceState holds a LoginStatusContract, the same type the use case keeps as sessionStore.
     */
    public static void injectDeviceState(SetDcardCooperationTask aInstance, LoginStatusContract deviceState) {
        aInstance.deviceState = deviceState;
    }

    /**
     * userPropertyStore holds an AnalyticsLogger.
     */
    public static void injectUserPropertyStore(SetDcardCooperationTask aInstance, AnalyticsLogger userPropertyStore) {
        aInstance.userPropertyStore = userPropertyStore;
    }

    /**
     * mainCardTask holds a GetCardCidListTask, the type the use case keeps as cardCidListTask.
     */
    public static void injectMainCardTask(SetDcardCooperationTask aInstance, GetCardCidListTask mainCardTask) {
        aInstance.mainCardTask = mainCardTask;
    }

    /**
     * cardListTask holds a GetDalteTecInfoTask, the type the use case keeps as cloudSyncTask.
     */
    public static void injectCardListTask(SetDcardCooperationTask aInstance, GetDalteTecInfoTask cardListTask) {
        aInstance.cardListTask = cardListTask;
    }

    /**
     * slotRepository holds an AppDataStore, the type the use case keeps as resourceStore.
     */
    public static void injectSlotRepository(SetDcardCooperationTask aInstance, AppDataStore slotRepository) {
        aInstance.slotRepository = slotRepository;
    }

    /**
     * registerTask receives the pre-issue task and activateTask receives the issue task; the two
     * are set separately.
     */
    public static void injectRegisterTask(SetDcardCooperationTask aInstance, IssueDalteTecPreTask registerTask) {
        aInstance.registerTask = registerTask;
    }

    public static void injectActivateTask(SetDcardCooperationTask aInstance, IssueDalteTecTask activateTask) {
        aInstance.activateTask = activateTask;
    }

    public static void injectFelicaManager(SetDcardCooperationTask aInstance, FelicaCardApi felicaManager) {
        aInstance.felicaManager = felicaManager;
    }
}
