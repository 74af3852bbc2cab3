/*
 * Static setters that put the HTTP gateway, FeliCa card API, device info, session, slot store and
 * reporter into the package-private fields of an AreaDeleteTask. AreaDeleteTaskFactory returns
 * tasks with all six unset, so a task holds them only after these calls.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import dagger.MembersInjector;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * Holds no state; every member is a static assignment that does no null check.
 */
public abstract class AreaDeleteTaskInjector implements MembersInjector {

    public static void injectHttpClient(AreaDeleteTask instance, HttpServiceGateway httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectFelicaCard(AreaDeleteTask instance, FelicaCardApi felicaCard) {
        instance.felicaCard = felicaCard;
    }

    public static void injectDeviceInfo(AreaDeleteTask instance, AuthDevice deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectSession(AreaDeleteTask instance, UserAuthentication session) {
        instance.session = session;
    }

    public static void injectSlotStore(AreaDeleteTask instance, AppDataStore slotStore) {
        instance.slotStore = slotStore;
    }

    public static void injectReporter(AreaDeleteTask instance, AnalyticsLogger reporter) {
        instance.reporter = reporter;
    }
}
