package initsetting;

import app.customize.CustomizeInfoDownloader;
import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardPostTask;

/**
 * Setter names differ from the fields they fill. setWaitTask sets mfiEnableCardOperation,
 * setTimerTask sets mfiDisableCardOperation, setCardStore sets postOldCardOperation, setFormStore
 * sets withDrawOldCardAsNewCardOperation, setResultStore sets customizeInfoDownloader and
 * setTaskQueue sets cardPostTask.
 */
public abstract class CardTaskMembersInjector implements dagger.MembersInjector {
    public static void setWaitTask(InitSettingCardTaskForMFIArea module, MfiEnableCardOperation task) {
        module.enableCardExecutor = task;
    }

    public static void setTimerTask(InitSettingCardTaskForMFIArea module, MfiDisableCardOperation task) {
        module.disableCardExecutor = task;
    }

    public static void setCardStore(InitSettingCardTaskForMFIArea module, PostOldCardOperation task) {
        module.cardPostExecutor = task;
    }

    public static void setFormStore(InitSettingCardTaskForMFIArea module, WithDrawOldCardAsNewCardOperation task) {
        module.cardWithdrawExecutor = task;
    }

    public static void setOldCardTask(InitSettingCardTaskForMFIArea module, DeleteOldCardOperation task) {
        module.deleteCardExecutor = task;
    }

    public static void setNotificationTask(InitSettingCardTaskForMFIArea module, CustomizeInfoEnvironment task) {
        module.customizeController = task;
    }

    public static void setResultStore(InitSettingCardTaskForMFIArea module, CustomizeInfoDownloader task) {
        module.backgroundExecutor = task;
    }

    public static void setDeleteTask(InitSettingCardTaskForMFIArea module, DeleteDalteTecOperation task) {
        module.dalteTecDeleteExecutor = task;
    }

    public static void setSlotStore(InitSettingCardTaskForMFIArea module, AppDataStore table) {
        module.appDataStore = table;
    }

    public static void setTaskRunner(InitSettingCardTaskForMFIArea module, CardDeleteTask task) {
        module.oldCardExecutor = task;
    }

    public static void setTaskHandler(InitSettingCardTaskForMFIArea module, AreaDeleteTask task) {
        module.areaDeleteExecutor = task;
    }

    public static void setTaskQueue(InitSettingCardTaskForMFIArea module, CardPostTask task) {
        module.cardPostTask = task;
    }
}
