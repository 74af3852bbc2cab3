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
        module.mfiEnableCardOperation = task;
    }

    public static void setTimerTask(InitSettingCardTaskForMFIArea module, MfiDisableCardOperation task) {
        module.mfiDisableCardOperation = task;
    }

    public static void setCardStore(InitSettingCardTaskForMFIArea module, PostOldCardOperation task) {
        module.postOldCardOperation = task;
    }

    public static void setFormStore(InitSettingCardTaskForMFIArea module, WithDrawOldCardAsNewCardOperation task) {
        module.withDrawOldCardAsNewCardOperation = task;
    }

    public static void setOldCardTask(InitSettingCardTaskForMFIArea module, DeleteOldCardOperation task) {
        module.deleteOldCardOperation = task;
    }

    public static void setNotificationTask(InitSettingCardTaskForMFIArea module, CustomizeInfoEnvironment task) {
        module.notificationTask = task;
    }

    public static void setResultStore(InitSettingCardTaskForMFIArea module, CustomizeInfoDownloader task) {
        module.customizeInfoDownloader = task;
    }

    public static void setDeleteTask(InitSettingCardTaskForMFIArea module, DeleteDalteTecOperation task) {
        module.deleteDalteTecOperation = task;
    }

    public static void setSlotStore(InitSettingCardTaskForMFIArea module, AppDataStore table) {
        module.slotStore = table;
    }

    public static void setTaskRunner(InitSettingCardTaskForMFIArea module, CardDeleteTask task) {
        module.cardDeleteTask = task;
    }

    public static void setTaskHandler(InitSettingCardTaskForMFIArea module, AreaDeleteTask task) {
        module.areaDeleteTask = task;
    }

    public static void setTaskQueue(InitSettingCardTaskForMFIArea module, CardPostTask task) {
        module.cardPostTask = task;
    }
}
