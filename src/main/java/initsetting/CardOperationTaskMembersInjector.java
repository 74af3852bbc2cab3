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
    public static void setInitSettingCardTask(InitSettingCardMainTask handler, InitSettingCardTask task) {
        handler.initSettingCardTask = task;
    }

    public static void setOldCardInformationModel(InitSettingCardMainTask handler, OldCardInformationModel task) {
        handler.oldCardInformationModel = task;
    }

    public static void setMfcTask(InitSettingCardMainTask handler, InitSettingPreTask task) {
        handler.mfcTask = task;
    }

    public static void setInitSettingTask(InitSettingCardMainTask handler, InitSettingCardTaskForMFIArea task) {
        handler.initSettingTask = task;
    }

    public static void setFelicaSession(InitSettingCardMainTask handler, FelicaCardApi module) {
        handler.felicaSession = module;
    }

    public static void setCloudRecoveryTask(InitSettingCardMainTask handler, DalteTecRecoveryTask task) {
        handler.cloudRecoveryTask = task;
    }

    public static void setAreaDeleteTask(InitSettingCardMainTask handler, AreaDeleteTask task) {
        handler.areaDeleteTask = task;
    }

    public static void setDeleteInvalidStateTask(InitSettingCardMainTask handler, DeleteInvalidStateCardTask task) {
        handler.deleteInvalidStateTask = task;
    }

    public static void setLoginStatusStore(InitSettingCardMainTask handler, LoginStatusStore module) {
        handler.loginStatusStore = module;
    }

    public static void setCardCidTask(InitSettingCardMainTask handler, GetCardCidListTask task) {
        handler.cardCidTask = task;
    }

    public static void setDalteTecTask(InitSettingCardMainTask handler, GetDalteTecInfoTask task) {
        handler.dalteTecTask = task;
    }

    public static void setCustomInfoTask(InitSettingCardMainTask handler, CardManager task) {
        handler.customInfoTask = task;
    }

    public static void setAppDataStore(InitSettingCardMainTask handler, AppDataStore module) {
        handler.appDataStore = module;
    }

    public static void setAnalyticsLogger(InitSettingCardMainTask handler, FirebaseEventUseCase module) {
        handler.analyticsLogger = module;
    }

}
