package initsetting;

import app.customize.CustomizeInfoDownloader;
import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardPostTask;

/**
 * Static setters for InitSettingCardTaskForMFIArea's package-private fields, each named for the
 * field it fills.
 */
public abstract class CardTaskMembersInjector implements dagger.MembersInjector {
    public static void setEnableCardExecutor(InitSettingCardTaskForMFIArea module, MfiEnableCardOperation task) {
        module.enableCardExecutor = task;
    }

    public static void setDisableCardExecutor(InitSettingCardTaskForMFIArea module, MfiDisableCardOperation task) {
        module.disableCardExecutor = task;
    }

    public static void setCardPostExecutor(InitSettingCardTaskForMFIArea module, PostOldCardOperation task) {
        module.cardPostExecutor = task;
    }

    public static void setCardWithdrawExecutor(InitSettingCardTaskForMFIArea module, WithDrawOldCardAsNewCardOperation task) {
        module.cardWithdrawExecutor = task;
    }

    public static void setDeleteCardExecutor(InitSettingCardTaskForMFIArea module, DeleteOldCardOperation task) {
        module.deleteCardExecutor = task;
    }

    public static void setCustomizeController(InitSettingCardTaskForMFIArea module, CustomizeInfoEnvironment task) {
        module.customizeController = task;
    }

    public static void setCustomizeInfoDownloader(InitSettingCardTaskForMFIArea module, CustomizeInfoDownloader task) {
        module.customizeInfoDownloader = task;
    }

    public static void setDalteTecDeleteExecutor(InitSettingCardTaskForMFIArea module, DeleteDalteTecOperation task) {
        module.dalteTecDeleteExecutor = task;
    }

    public static void setAppDataStore(InitSettingCardTaskForMFIArea module, AppDataStore table) {
        module.appDataStore = table;
    }

    public static void setOldCardExecutor(InitSettingCardTaskForMFIArea module, CardDeleteTask task) {
        module.oldCardExecutor = task;
    }

    public static void setAreaDeleteExecutor(InitSettingCardTaskForMFIArea module, AreaDeleteTask task) {
        module.areaDeleteExecutor = task;
    }

    public static void setCardPostTask(InitSettingCardTaskForMFIArea module, CardPostTask task) {
        module.cardPostTask = task;
    }
}
