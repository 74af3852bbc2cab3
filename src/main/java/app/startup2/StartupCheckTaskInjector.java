/*
 * Static setters that fill eight package-private fields of an InitialStatusCheckMidTask, one field
 * per method. Each is a plain assignment that replaces any earlier value with no null check, so
 * the calls can come in any order.
 */
package app.startup2;

import app.auth2.UserAuthentication;
import app.device.state.DeviceStateSource;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import dagger.MembersInjector;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import versionup.DeviceInfoSource;

public abstract class StartupCheckTaskInjector implements MembersInjector {

    /**
     * The field named settings receives a DeviceStateSource.
     */
    public static void setSettings(InitialStatusCheckMidTask task, DeviceStateSource settings) {
        task.settings = settings;
    }

    public static void setAnalytics(InitialStatusCheckMidTask task, AnalyticsLogger analytics) {
        task.analytics = analytics;
    }

    public static void setHttpClient(InitialStatusCheckMidTask task, HttpServiceGateway httpClient) {
        task.httpClient = httpClient;
    }

    public static void setAppData(InitialStatusCheckMidTask task, AppDataStore appData) {
        task.appData = appData;
    }

    public static void setFelica(InitialStatusCheckMidTask task, FelicaCardApi felica) {
        task.felica = felica;
    }

    /**
     * The field named resourceManager receives a DeviceInfoSource, and chipWriteState below
     * receives a StartupStatusCallbacks.
     */
    public static void setResourceManager(InitialStatusCheckMidTask task, DeviceInfoSource resourceManager) {
        task.resourceManager = resourceManager;
    }

    public static void setChipWriteState(InitialStatusCheckMidTask task, StartupStatusCallbacks chipWriteState) {
        task.chipWriteState = chipWriteState;
    }

    public static void setUserAuthentication(InitialStatusCheckMidTask task, UserAuthentication userAuthentication) {
        task.userAuthentication = userAuthentication;
    }

}
