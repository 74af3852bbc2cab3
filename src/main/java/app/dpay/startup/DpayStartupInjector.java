package app.dpay.startup;

import dagger.MembersInjector;
import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card2.ReacquireDalteTecInfoTask;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * Each method writes the field that matches its parameter type, not its name. For example,
 * injectSettingRepository sets subscriptionRepository, and injectLogReporter sets dcardRepository.
 */
public abstract class DpayStartupInjector
    implements dagger.MembersInjector {

    public static void injectDialogHandler(DpayStartupCheckTask task, AnalyticsLogger dialogHandler) {
        task.logReporter = dialogHandler;
    }

    public static void injectCardRepository(DpayStartupCheckTask task, HttpServiceGateway cardRepository) {
        task.cardRepository = cardRepository;
    }

    public static void injectSettingRepository(DpayStartupCheckTask task, AppDataStore subscriptionRepository) {
        task.subscriptionRepository = subscriptionRepository;
    }

    public static void injectSubscriptionRepository(DpayStartupCheckTask task, FelicaCardApi settingRepository) {
        task.settingRepository = settingRepository;
    }

    public static void injectA13Client(DpayStartupCheckTask task, ReacquireDalteTecInfoTask a13Client) {
        task.a13Client = a13Client;
    }

    public static void injectSettingInfo(DpayStartupCheckTask task, DpayBrowserHost browserHost) {
        task.browserHost = browserHost;
    }

    public static void injectLogReporter(DpayStartupCheckTask task, UserAuthentication logReporter) {
        task.dcardRepository = logReporter;
    }
}
