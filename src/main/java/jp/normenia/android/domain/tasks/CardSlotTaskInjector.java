/*
 * Static setters assign eight collaborators into CardPostTask's fields; they take the same types
 * CardDeleteTaskInjector takes, but some are stored under different field names. Each setter only
 * assigns, and a repeated call replaces the earlier value.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

public abstract class CardSlotTaskInjector implements dagger.MembersInjector {

    public static void injectAreaDeleteTask(CardPostTask instance, AreaDeleteTask  areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    /**
     * The UserAuthentication is stored in cidSession, where CardDeleteTask calls it session.
     */
    public static void injectCidSession(CardPostTask instance, UserAuthentication  cidSession) {
        instance.cidSession = cidSession;
    }

    /**
     * The AuthDevice is stored in iccCard.
     */
    public static void injectIccCard(CardPostTask instance, AuthDevice  iccCard) {
        instance.iccCard = iccCard;
    }

    public static void injectDeviceSettings(CardPostTask instance, LoginStatusContract  deviceSettings) {
        instance.deviceSettings = deviceSettings;
    }

    /**
     * The AnalyticsLogger is stored in responseLogger.
     */
    public static void injectResponseLogger(CardPostTask instance, AnalyticsLogger  responseLogger) {
        instance.responseLogger = responseLogger;
    }

    public static void injectHttpClient(CardPostTask instance, HttpServiceGateway  httpClient) {
        instance.httpClient = httpClient;
    }

    /**
     * The AppDataStore is stored in dataStore.
     */
    public static void injectDataStore(CardPostTask instance, AppDataStore  dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectFelicaCard(CardPostTask instance, FelicaCardApi  felicaCard) {
        instance.felicaCard = felicaCard;
    }

}
