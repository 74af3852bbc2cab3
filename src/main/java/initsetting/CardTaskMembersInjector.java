/*
 * Fills an InitSettingCardTaskForMFIArea by direct assignment, with no validation. Several setters
 * store card operations built by this package's factories; those operations also need their own
 * injectors before they run.
 */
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
    public static void setEnableCardExecutor(InitSettingCardTaskForMFIArea instance, MfiEnableCardOperation enableCardExecutor) {
        instance.enableCardExecutor = enableCardExecutor;
    }

    public static void setDisableCardExecutor(InitSettingCardTaskForMFIArea instance, MfiDisableCardOperation disableCardExecutor) {
        instance.disableCardExecutor = disableCardExecutor;
    }

    public static void setCardPostExecutor(InitSettingCardTaskForMFIArea instance, PostOldCardOperation cardPostExecutor) {
        instance.cardPostExecutor = cardPostExecutor;
    }

    public static void setCardWithdrawExecutor(InitSettingCardTaskForMFIArea instance, WithDrawOldCardAsNewCardOperation cardWithdrawExecutor) {
        instance.cardWithdrawExecutor = cardWithdrawExecutor;
    }

    /**
     * Only the reference is stored here. The operation's base fields come from
     * CardOperationMembersInjector, and its delete task from
     * DeleteOldCardOperationMembersInjector.
     */
    public static void setDeleteCardExecutor(InitSettingCardTaskForMFIArea instance, DeleteOldCardOperation deleteCardExecutor) {
        instance.deleteCardExecutor = deleteCardExecutor;
    }

    /**
     * The same CustomizeInfoEnvironment type that CardOperation calls updateVersion on.
     */
    public static void setCustomizeController(InitSettingCardTaskForMFIArea instance, CustomizeInfoEnvironment customizeController) {
        instance.customizeController = customizeController;
    }

    public static void setCustomizeInfoDownloader(InitSettingCardTaskForMFIArea instance, CustomizeInfoDownloader customizeInfoDownloader) {
        instance.customizeInfoDownloader = customizeInfoDownloader;
    }

    /**
     * Its delete task comes from DeleteDalteTecOperationMembersInjector; this setter only stores
     * the reference.
     */
    public static void setDalteTecDeleteExecutor(InitSettingCardTaskForMFIArea instance, DeleteDalteTecOperation dalteTecDeleteExecutor) {
        instance.dalteTecDeleteExecutor = dalteTecDeleteExecutor;
    }

    public static void setAppDataStore(InitSettingCardTaskForMFIArea instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    /**
     * The same CardDeleteTask type that DeleteOldCardOperation runs in its delete loop.
     */
    public static void setOldCardExecutor(InitSettingCardTaskForMFIArea instance, CardDeleteTask oldCardExecutor) {
        instance.oldCardExecutor = oldCardExecutor;
    }

    public static void setAreaDeleteExecutor(InitSettingCardTaskForMFIArea instance, AreaDeleteTask areaDeleteExecutor) {
        instance.areaDeleteExecutor = areaDeleteExecutor;
    }

    public static void setCardPostTask(InitSettingCardTaskForMFIArea instance, CardPostTask cardPostTask) {
        instance.cardPostTask = cardPostTask;
    }
}
