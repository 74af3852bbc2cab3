/*
 * Fills an InitSettingCardMainTask, the object CardOperationFactory creates, by plain field
 * assignment. There are no checks, so a null argument leaves the field null, and calls may come in
 * any order. Several of the injected types are the same ones CardOperation uses for its own work.
 */
package initsetting;

import analytics.FirebaseEventUseCase;
import app.card.task.DalteTecRecoveryTask;
import app.card.task.DeleteInvalidStateCardTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import custominfo.CardManager;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import login.LoginStatusStore;

/**
 * Static setters for InitSettingCardMainTask's package-private fields, each named for the field
 * it fills.
 */
public abstract class CardOperationTaskMembersInjector implements dagger.MembersInjector {
    public static void setInitSettingCardTask(InitSettingCardMainTask instance, InitSettingCardTask initSettingCardTask) {
        instance.initSettingCardTask = initSettingCardTask;
    }

    public static void setOldCardInformationModel(InitSettingCardMainTask instance, OldCardInformationModel oldCardInformationModel) {
        instance.oldCardInformationModel = oldCardInformationModel;
    }

    public static void setMfcTask(InitSettingCardMainTask instance, InitSettingPreTask mfcTask) {
        instance.mfcTask = mfcTask;
    }

    /**
     * This is the type CardTaskFactory builds, and its own fields are set through
     * CardTaskMembersInjector.
     */
    public static void setInitSettingTask(InitSettingCardMainTask instance, InitSettingCardTaskForMFIArea initSettingTask) {
        instance.initSettingTask = initSettingTask;
    }

    /**
     * Same FelicaCardApi type that CardOperation keeps as cardInfoStore and reads slot card data
     * from.
     */
    public static void setFelicaSession(InitSettingCardMainTask instance, FelicaCardApi felicaSession) {
        instance.felicaSession = felicaSession;
    }

    public static void setCloudRecoveryTask(InitSettingCardMainTask instance, DalteTecRecoveryTask cloudRecoveryTask) {
        instance.cloudRecoveryTask = cloudRecoveryTask;
    }

    public static void setAreaDeleteTask(InitSettingCardMainTask instance, AreaDeleteTask areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    public static void setDeleteInvalidStateTask(InitSettingCardMainTask instance, DeleteInvalidStateCardTask deleteInvalidStateTask) {
        instance.deleteInvalidStateTask = deleteInvalidStateTask;
    }

    public static void setLoginStatusStore(InitSettingCardMainTask instance, LoginStatusStore loginStatusStore) {
        instance.loginStatusStore = loginStatusStore;
    }

    /**
     * The same task type CardOperation.fetchCidList retries until it succeeds or gives up.
     */
    public static void setCardCidTask(InitSettingCardMainTask instance, GetCardCidListTask cardCidTask) {
        instance.cardCidTask = cardCidTask;
    }

    /**
     * The same task type CardOperation.fetchDalteTecInfo runs with a cid list.
     */
    public static void setDalteTecTask(InitSettingCardMainTask instance, GetDalteTecInfoTask dalteTecTask) {
        instance.dalteTecTask = dalteTecTask;
    }

    /**
     * The CardManager type that CardOperation.fetchCustomizeInfo sends download requests through.
     */
    public static void setCustomInfoTask(InitSettingCardMainTask instance, CardManager customInfoTask) {
        instance.customInfoTask = customInfoTask;
    }

    /**
     * The store type that also holds the slot records and the interrupt latch used by
     * CardOperation.
     */
    public static void setAppDataStore(InitSettingCardMainTask instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    public static void setAnalyticsLogger(InitSettingCardMainTask instance, FirebaseEventUseCase analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

}
