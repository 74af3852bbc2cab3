/*
 * Fills the fields of an InitialProcessingUseCase after it has been built with the no-argument
 * constructor, with each static method writing one collaborator straight into the instance. The 21
 * methods target 21 distinct fields, so they can run in any order and none depends on another;
 * calling one twice keeps the later value. No argument is checked: a null passed in stays null in
 * the field, and a null instance throws NullPointerException.
 */
package app.startup3;

import app.startup2.InitialStatusCheckBrowserDpaymentLastTask;
import app.startup2.InitialStatusCheckCommonLastTask;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.customize.CustomizeInfoEnvironment;
import account.LoginAccountTask;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import initsetting.InitSettingCardMainTask;
import initsetting.InitSettingPreTask;
import legacy.LegacyCardCheckTask;
import cardmanager.CardManager;
import startup.BrowserStartupCheckTask;
import app.dpay.startup.DpayStartupCheckTask;
import app.payment.OnlinePaymentStartupCheckTask;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.LoginStatusStore;
import app.card.task.DalteTecRecoveryTask;

/**
 * Sets InitialProcessingUseCase's package-private fields, one setter a field.
 */
public abstract class InitialProcessingUseCaseInjector implements dagger.MembersInjector {
    /**
     * CardManager keeps the confirmed card types between requests, so the instance passed here
     * decides which of that state the use case sees.
     */
    public static void injectCardManager(InitialProcessingUseCase instance, CardManager cardManager) {
        instance.cardManager = cardManager;
    }

    public static void injectBrowserStartupTask(InitialProcessingUseCase instance, BrowserStartupCheckTask browserStartupTask) {
        instance.browserStartupTask = browserStartupTask;
    }

    public static void injectDpayStartupTask(InitialProcessingUseCase instance, DpayStartupCheckTask dpayStartupTask) {
        instance.dpayStartupTask = dpayStartupTask;
    }

    /**
     * The mid check and the two last checks below are three separate fields; setting only some of
     * them leaves the others null.
     */
    public static void injectMidCheckTask(InitialProcessingUseCase instance, InitialStatusCheckMidTask midCheckTask) {
        instance.midCheckTask = midCheckTask;
    }

    public static void injectBrowserLastCheckTask(InitialProcessingUseCase instance, InitialStatusCheckBrowserDpaymentLastTask browserLastCheckTask) {
        instance.browserLastCheckTask = browserLastCheckTask;
    }

    public static void injectCommonLastCheckTask(InitialProcessingUseCase instance, InitialStatusCheckCommonLastTask commonLastCheckTask) {
        instance.commonLastCheckTask = commonLastCheckTask;
    }

    /**
     * The FeliCa API is stored as given; nothing here tests whether the chip can be reached.
     */
    public static void injectFelicaCardApi(InitialProcessingUseCase instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }

    public static void injectHttpServiceGateway(InitialProcessingUseCase instance, HttpServiceGateway httpServiceGateway) {
        instance.httpServiceGateway = httpServiceGateway;
    }


    /**
     * The field named informationTask receives a TiidaContentTask.
     */
    public static void injectInformationTask(InitialProcessingUseCase instance, TiidaContentTask informationTask) {
        instance.informationTask = informationTask;
    }

    public static void injectLegacyCardCheckTask(InitialProcessingUseCase instance, LegacyCardCheckTask legacyCardCheckTask) {
        instance.legacyCardCheckTask = legacyCardCheckTask;
    }

    public static void injectOnlinePaymentTask(InitialProcessingUseCase instance, OnlinePaymentStartupCheckTask onlinePaymentTask) {
        instance.onlinePaymentTask = onlinePaymentTask;
    }

    /**
     * The launcherSettings field is typed AppDataStore, so its uses are found by that type rather
     * than by a settings class.
     */
    public static void injectLauncherSettings(InitialProcessingUseCase instance, AppDataStore launcherSettings) {
        instance.launcherSettings = launcherSettings;
    }

    /**
     * The walletLoginState field is typed LoginStatusStore.
     */
    public static void injectWalletLoginState(InitialProcessingUseCase instance, LoginStatusStore walletLoginState) {
        instance.walletLoginState = walletLoginState;
    }

    public static void injectChangeMainCardTask(InitialProcessingUseCase instance, ChangeMainCardTask changeMainCardTask) {
        instance.changeMainCardTask = changeMainCardTask;
    }

    public static void injectCustomizeInfoEnvironment(InitialProcessingUseCase instance, CustomizeInfoEnvironment customizeInfoEnvironment) {
        instance.customizeInfoEnvironment = customizeInfoEnvironment;
    }

    /**
     * initSettingTask receives InitSettingPreTask; the card-main task from the same package goes
     * to the loginTask field through the next setter.
     */
    public static void injectInitSettingTask(InitialProcessingUseCase instance, InitSettingPreTask initSettingTask) {
        instance.initSettingTask = initSettingTask;
    }

    public static void injectLoginTask(InitialProcessingUseCase instance, InitSettingCardMainTask loginTask) {
        instance.loginTask = loginTask;
    }

    public static void injectAreaDeleteTask(InitialProcessingUseCase instance, AreaDeleteTask areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    public static void injectInitialStatusCheckTask(InitialProcessingUseCase instance, InitialStatusCheckTask initialStatusCheckTask) {
        instance.initialStatusCheckTask = initialStatusCheckTask;
    }

    /**
     * loginAccountTask, from the account package, is a separate field from the
     * InitSettingCardMainTask stored in loginTask.
     */
    public static void injectLoginAccountTask(InitialProcessingUseCase instance, LoginAccountTask loginAccountTask) {
        instance.loginAccountTask = loginAccountTask;
    }

    /**
     * The recovery field takes DalteTecRecoveryTask, the only collaborator here imported from
     * app.card.task.
     */
    public static void injectRecoveryTask(InitialProcessingUseCase instance, DalteTecRecoveryTask recoveryTask) {
        instance.recoveryTask = recoveryTask;
    }
}
