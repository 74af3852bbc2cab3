/*
 * Writes the package-visible dependency fields of a DpayStartupCheckTask, one static method per
 * field, each taking the task and the value. customizeRepository comes through
 * setCustomizeRepository instead and must be set before a run reaches a customize request.
 * callback comes through setCallback and may stay null.
 */
package app.dpay.startup;

import dagger.MembersInjector;
import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card2.ReacquireDalteTecInfoTask;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * Each method writes the field it is named for.
 */
public abstract class DpayStartupInjector
    implements dagger.MembersInjector {

    public static void injectLogReporter(DpayStartupCheckTask task, AnalyticsLogger logReporter) {
        task.logReporter = logReporter;
    }

    public static void injectHttpServiceGateway(DpayStartupCheckTask task, HttpServiceGateway httpServiceGateway) {
        task.httpServiceGateway = httpServiceGateway;
    }

    public static void injectAppDataStore(DpayStartupCheckTask task, AppDataStore appDataStore) {
        task.appDataStore = appDataStore;
    }

    public static void injectFelicaCardApi(DpayStartupCheckTask task, FelicaCardApi felicaCardApi) {
        task.felicaCardApi = felicaCardApi;
    }

    public static void injectA13Client(DpayStartupCheckTask task, ReacquireDalteTecInfoTask a13Client) {
        task.a13Client = a13Client;
    }

    /**
     * browserHost is protected rather than package-private, and sharing the package still lets
     * this method write it.
     */
    public static void injectBrowserHost(DpayStartupCheckTask task, DpayBrowserHost browserHost) {
        task.browserHost = browserHost;
    }

    public static void injectUserAuthentication(DpayStartupCheckTask task, UserAuthentication userAuthentication) {
        task.userAuthentication = userAuthentication;
    }
}
