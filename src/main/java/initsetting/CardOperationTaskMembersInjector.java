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
 * Setter names differ from the fields they fill. For example, setRecordStore sets
 * initSettingTask, setStateStore sets cloudRecoveryTask, setTaskHandler sets
 * areaDeleteTask, setPreferenceStore sets settingsPreference and setMessageStore sets
 * analyticsLogger. Match by parameter type and field, not by name.
 */
public abstract class CardOperationTaskMembersInjector implements dagger.MembersInjector {
    public static void setTaskInfo(InitSettingCardMainTask handler, InitSettingCardTask task) {
        handler.initSettingCardTask = task;
    }

    public static void setParamsHolder(InitSettingCardMainTask handler, OldCardInformationModel task) {
        handler.serviceClient = task;
    }

    public static void setRequestStore(InitSettingCardMainTask handler, InitSettingPreTask task) {
        handler.mfcTask = task;
    }

    public static void setRecordStore(InitSettingCardMainTask handler, InitSettingCardTaskForMFIArea task) {
        handler.initSettingTask = task;
    }

    public static void setCardInfoStore(InitSettingCardMainTask handler, FelicaCardApi module) {
        handler.areaManager = module;
    }

    public static void setStateStore(InitSettingCardMainTask handler, DalteTecRecoveryTask task) {
        handler.cloudRecoveryTask = task;
    }

    public static void setTaskHandler(InitSettingCardMainTask handler, AreaDeleteTask task) {
        handler.areaDeleteTask = task;
    }

    public static void setInvalidStateCardTask(InitSettingCardMainTask handler, DeleteInvalidStateCardTask task) {
        handler.deleteInvalidStateTask = task;
    }

    public static void setPreferenceStore(InitSettingCardMainTask handler, LoginStatusStore module) {
        handler.settingsPreference = module;
    }

    public static void setCidListTask(InitSettingCardMainTask handler, GetCardCidListTask task) {
        handler.cardCidTask = task;
    }

    public static void setDalteTecTask(InitSettingCardMainTask handler, GetDalteTecInfoTask task) {
        handler.dalteTecTask = task;
    }

    public static void setCustomizeTask(InitSettingCardMainTask handler, CardManager task) {
        handler.customInfoTask = task;
    }

    public static void setSlotStore(InitSettingCardMainTask handler, AppDataStore module) {
        handler.appDataStore = module;
    }

    public static void setMessageStore(InitSettingCardMainTask handler, FirebaseEventUseCase module) {
        handler.analyticsLogger = module;
    }

}
