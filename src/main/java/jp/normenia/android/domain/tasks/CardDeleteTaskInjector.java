/*
 * Writes collaborators straight into a CardDeleteTask's package-private fields through static
 * setters. Each setter only assigns, and a repeated call replaces the earlier value. Every one of
 * these fields is read on some path of executeInBackground, so all of them must be set before the
 * task runs.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

public abstract class CardDeleteTaskInjector implements dagger.MembersInjector {

    /**
     * Read only when no card remains after an area delete and the page is not completed.
     */
    public static void injectAreaDeleteTask(CardDeleteTask instance, AreaDeleteTask  areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    public static void injectSession(CardDeleteTask instance, UserAuthentication  session) {
        instance.session = session;
    }

    /**
     * Supplies the IC code sent with A10.
     */
    public static void injectIcInfo(CardDeleteTask instance, AuthDevice  icInfo) {
        instance.icInfo = icInfo;
    }

    /**
     * Read only when building the IDS05 requester.
     */
    public static void injectDeviceSettings(CardDeleteTask instance, LoginStatusContract  deviceSettings) {
        instance.deviceSettings = deviceSettings;
    }

    public static void injectLogger(CardDeleteTask instance, AnalyticsLogger  logger) {
        instance.logger = logger;
    }

    public static void injectHttpClient(CardDeleteTask instance, HttpServiceGateway  httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectAppData(CardDeleteTask instance, AppDataStore  appData) {
        instance.appData = appData;
    }

    public static void injectFelicaCard(CardDeleteTask instance, FelicaCardApi  felicaCard) {
        instance.felicaCard = felicaCard;
    }

}
