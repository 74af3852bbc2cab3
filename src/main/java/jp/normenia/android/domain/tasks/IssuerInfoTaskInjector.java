package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.CardImageLoader;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;

/**
 * Writes each dependency straight into a package-visible GetIssuerInfoTask field. A second call
 * replaces the earlier value, and no argument is checked for null.
 */
public abstract class IssuerInfoTaskInjector implements MembersInjector {
    public static void injectSession(GetIssuerInfoTask instance, UserAuthentication session) {
        instance.session = session;
    }

    public static void injectTracker(GetIssuerInfoTask instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }

    public static void injectHttpClient(GetIssuerInfoTask instance, HttpServiceGateway httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectAppData(GetIssuerInfoTask instance, AppDataStore appData) {
        instance.appData = appData;
    }

    public static void injectIssuerInfoStore(GetIssuerInfoTask instance,
            CardImageLoader issuerInfoStore) {
        instance.issuerInfoStore = issuerInfoStore;
    }
}
