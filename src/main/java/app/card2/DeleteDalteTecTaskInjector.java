package app.card2;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.DalteTecRepository;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import dagger.MembersInjector;

/**
 * Sets the task's package-private dependencies directly. runTask uses all seven without null
 * checks, so every setter must be called before the task executes.
 */
public abstract class DeleteDalteTecTaskInjector implements MembersInjector {
    /**
     * felicaReader receives the UserAuthentication, while the FeliCa card API goes to
     * felicaSession.
     */
    public static void setFelicaReader(DeleteDalteTecTask deleteDalteTecTask, UserAuthentication userAuthentication) {
        deleteDalteTecTask.felicaReader = userAuthentication;
    }

    public static void setUiController(DeleteDalteTecTask deleteDalteTecTask, DalteTecRepository dalteTecRepository) {
        deleteDalteTecTask.uiController = dalteTecRepository;
    }

    public static void setSessionData(DeleteDalteTecTask deleteDalteTecTask, LoginStatusContract loginStatusContract) {
        deleteDalteTecTask.sessionData = loginStatusContract;
    }

    public static void setHistoryLogger(DeleteDalteTecTask deleteDalteTecTask, AnalyticsLogger analyticsLogger) {
        deleteDalteTecTask.historyLogger = analyticsLogger;
    }

    public static void setRequestHandler(DeleteDalteTecTask deleteDalteTecTask, HttpServiceGateway httpServiceGateway) {
        deleteDalteTecTask.requestHandler = httpServiceGateway;
    }

    public static void setCardStore(DeleteDalteTecTask deleteDalteTecTask, AppDataStore appDataStore) {
        deleteDalteTecTask.cardStore = appDataStore;
    }

    public static void setFelicaSession(DeleteDalteTecTask deleteDalteTecTask, FelicaCardApi felicaCardApi) {
        deleteDalteTecTask.felicaSession = felicaCardApi;
    }
}
