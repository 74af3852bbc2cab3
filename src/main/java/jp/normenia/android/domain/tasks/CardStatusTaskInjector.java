/*
 * Static setters assign seven collaborators into CardSetTask's fields; unlike the other two
 * injectors, this one has no AreaDeleteTask setter. Each setter only assigns, and a repeated call
 * replaces the earlier value.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 * Static setters for CardSetTask's fields. injectFelicaCard assigns a FelicaCardApi, while the
 * AppDataStore goes in through injectSlotStore.
 */
public abstract class CardStatusTaskInjector implements dagger.MembersInjector {

    /**
     * The UserAuthentication is stored in session, the same field name CardDeleteTask uses.
     */
    public static void injectSession(CardSetTask instance, UserAuthentication  session) {
        instance.session = session;
    }

    /**
     * The AuthDevice is stored in deviceInfo.
     */
    public static void injectDeviceInfo(CardSetTask instance, AuthDevice  deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectDeviceSettings(CardSetTask instance, LoginStatusContract  deviceSettings) {
        instance.deviceSettings = deviceSettings;
    }

    /**
     * The AnalyticsLogger is stored in reporter.
     */
    public static void injectReporter(CardSetTask instance, AnalyticsLogger  reporter) {
        instance.reporter = reporter;
    }

    public static void injectHttpClient(CardSetTask instance, HttpServiceGateway  httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectSlotStore(CardSetTask instance, AppDataStore  slotStore) {
        instance.slotStore = slotStore;
    }

    public static void injectFelicaCard(CardSetTask instance, FelicaCardApi  felicaCard) {
        instance.felicaCard = felicaCard;
    }

}
