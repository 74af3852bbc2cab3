/*
 * Static setters that fill the package-private collaborator fields of a DcmxResignTask. runDelete
 * dereferences felicaCard, session, appData and httpClient-backed requesters without null checks,
 * so every setter should run before execution.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import app.store.AppDataStore;

public abstract class DcmxResignTaskInjector implements dagger.MembersInjector {

    public static void injectSession(DcmxResignTask target, UserAuthentication session) {
        target.session = session;
    }

    public static void injectTracker(DcmxResignTask target, AnalyticsLogger tracker) {
        target.tracker = tracker;
    }

    public static void injectHttpClient(DcmxResignTask target, HttpServiceGateway httpClient) {
        target.httpClient = httpClient;
    }

    public static void injectAppData(DcmxResignTask target, AppDataStore appData) {
        target.appData = appData;
    }

    public static void injectFelicaCard(DcmxResignTask target, FelicaCardApi felicaCard) {
        target.felicaCard = felicaCard;
    }
}
