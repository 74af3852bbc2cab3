/*
 * Static setters for the five package-private collaborators of ProxyStatusTask, each a plain
 * assignment. doInBackground uses them once a request is set, so all must be injected before such
 * a run; with a null request it returns 10001 before touching any of them.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import dagger.MembersInjector;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

public abstract class ProxyStatusTaskInjector implements MembersInjector {

    public static void injectHttpClient(ProxyStatusTask instance, HttpServiceGateway httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectFelicaCard(ProxyStatusTask instance, FelicaCardApi felicaCard) {
        instance.felicaCard = felicaCard;
    }

    public static void injectAppData(ProxyStatusTask instance, AppDataStore appData) {
        instance.appData = appData;
    }

    public static void injectSession(ProxyStatusTask instance, UserAuthentication session) {
        instance.session = session;
    }

    public static void injectReporter(ProxyStatusTask instance, AnalyticsLogger reporter) {
        instance.reporter = reporter;
    }
}
