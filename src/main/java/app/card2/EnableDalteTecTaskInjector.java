/*
 * Static setters assign each collaborator straight into the task's package-private fields, which
 * this class can reach because it shares the app.card2 package. No setter checks for null or
 * enforces an order. runEnableDalteTec reads every field set here, so all must be assigned before
 * the task executes.
 */
package app.card2;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.device.state.DeviceStateSource;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

public abstract class EnableDalteTecTaskInjector implements dagger.MembersInjector {

    public static void setAnalytics(EnableDalteTecTask _instance, AnalyticsLogger analytics) {
        _instance.analytics = analytics;
    }

    public static void setCardOperator(EnableDalteTecTask _instance, UserAuthentication cardOperator) {
        _instance.cardOperator = cardOperator;
    }

    public static void setIds05Client(EnableDalteTecTask _instance, HttpServiceGateway ids05Client) {
        _instance.ids05Client = ids05Client;
    }

    public static void setIds05Config(EnableDalteTecTask _instance, LoginStatusContract ids05Config) {
        _instance.ids05Config = ids05Config;
    }

    public static void setSettings(EnableDalteTecTask _instance, DeviceStateSource settings) {
        _instance.settings = settings;
    }

    public static void setRecoveryRepository(EnableDalteTecTask _instance, AppDataStore recoveryRepository) {
        _instance.recoveryRepository = recoveryRepository;
    }

    /**
     * This session is also the one handed to EnableRequester and GetCardListRequester.
     */
    public static void setFelicaSession(EnableDalteTecTask _instance, FelicaCardApi felicaSession) {
        _instance.felicaSession = felicaSession;
    }

}
