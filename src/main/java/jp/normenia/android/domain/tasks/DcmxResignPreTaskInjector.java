/*
 * Static setters that write each collaborator into the package-private fields of a
 * DcmxResignPreTask. They should all be called before execution: runResign dereferences session,
 * appData, httpClient and tracker without null checks, and passes felicaCard to the AL11
 * requester.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import app.store.AppDataStore;

public abstract class DcmxResignPreTaskInjector implements dagger.MembersInjector {

    public static void injectSession(DcmxResignPreTask target, UserAuthentication session) {
        target.session = session;
    }

    public static void injectTracker(DcmxResignPreTask target, AnalyticsLogger tracker) {
        target.tracker = tracker;
    }

    public static void injectHttpClient(DcmxResignPreTask target, HttpServiceGateway httpClient) {
        target.httpClient = httpClient;
    }

    public static void injectAppData(DcmxResignPreTask target, AppDataStore appData) {
        target.appData = appData;
    }

    public static void injectFelicaCard(DcmxResignPreTask target, FelicaCardApi felicaCard) {
        target.felicaCard = felicaCard;
    }
}
