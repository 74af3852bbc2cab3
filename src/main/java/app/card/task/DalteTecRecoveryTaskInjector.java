/*
 * Static setters assign each dependency of a DalteTecRecoveryTask straight into its
 * package-private @Inject fields, one field per method. They have to run before the task executes,
 * because doInBackground uses cardRepository, felicaCardApi, stateManager, httpServiceGateway,
 * ids05Service and resultLogger without null checks.
 */
package app.card.task;

import app.auth2.UserAuthentication;

import app.card.register.CardInfoRepository;

import analytics.AnalyticsLogger;

import app.store.AppDataStore;

import errormessage.HttpServiceGateway;

import felica2.FelicaCardApi;

import login.contract.LoginStatusContract;

public abstract class DalteTecRecoveryTaskInjector implements dagger.MembersInjector {

    public static void setResultLogger(DalteTecRecoveryTask instance, AnalyticsLogger resultLogger) {
        instance.resultLogger = resultLogger;
    }

    public static void setResponseHandler(DalteTecRecoveryTask instance, CardInfoRepository responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setFelicaCardApi(DalteTecRecoveryTask instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }

    public static void setStateManager(DalteTecRecoveryTask instance, UserAuthentication stateManager) {
        instance.stateManager = stateManager;
    }

    public static void setIds05Service(DalteTecRecoveryTask instance, LoginStatusContract ids05Service) {
        instance.ids05Service = ids05Service;
    }

    /**
     * cardRepository is used to read and clear the recovery info and to feed the FeliCa and HTTP
     * error mappings.
     */
    public static void setCardRepository(DalteTecRecoveryTask instance, AppDataStore cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void setHttpServiceGateway(DalteTecRecoveryTask instance, HttpServiceGateway httpServiceGateway) {
        instance.httpServiceGateway = httpServiceGateway;
    }

}
