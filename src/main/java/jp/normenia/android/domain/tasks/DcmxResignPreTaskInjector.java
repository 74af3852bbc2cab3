package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import app.store.AppDataStore;

/**
 * Static setters for the package-private collaborators. All five must be set before the task runs,
 * because runResign uses them without checking for null.
 */
public abstract class DcmxResignPreTaskInjector implements dagger.MembersInjector {

    public static void injectCardReader(DcmxResignPreTask target, UserAuthentication cardReader) {
        target.cardReader = cardReader;
    }

    public static void injectTracker(DcmxResignPreTask target, AnalyticsLogger tracker) {
        target.tracker = tracker;
    }

    public static void injectCardService(DcmxResignPreTask target, HttpServiceGateway cardService) {
        target.cardService = cardService;
    }

    public static void injectAppData(DcmxResignPreTask target, AppDataStore appData) {
        target.appData = appData;
    }

    public static void injectFelicaSession(DcmxResignPreTask target, FelicaCardApi felicaSession) {
        target.felicaSession = felicaSession;
    }
}
