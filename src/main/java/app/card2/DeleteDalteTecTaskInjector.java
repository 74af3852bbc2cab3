/*
 * Static setters that assign each injected dependency of DeleteDalteTecTask straight to its
 * package-private field, which is why this class sits in the same package. Since runTask never
 * checks the fields for null, all seven setters must be called on a task made by
 * DeleteDalteTecTaskFactory.create before it runs.
 */
package app.card2;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.DalteTecRepository;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import dagger.MembersInjector;

public abstract class DeleteDalteTecTaskInjector implements MembersInjector {
    public static void setUserAuthentication(DeleteDalteTecTask deleteDalteTecTask, UserAuthentication userAuthentication) {
        deleteDalteTecTask.userAuthentication = userAuthentication;
    }

    public static void setDalteTecRepository(DeleteDalteTecTask deleteDalteTecTask, DalteTecRepository dalteTecRepository) {
        deleteDalteTecTask.dalteTecRepository = dalteTecRepository;
    }

    public static void setLoginStatusContract(DeleteDalteTecTask deleteDalteTecTask, LoginStatusContract loginStatusContract) {
        deleteDalteTecTask.loginStatusContract = loginStatusContract;
    }

    public static void setHistoryLogger(DeleteDalteTecTask deleteDalteTecTask, AnalyticsLogger historyLogger) {
        deleteDalteTecTask.historyLogger = historyLogger;
    }

    public static void setRequestHandler(DeleteDalteTecTask deleteDalteTecTask, HttpServiceGateway requestHandler) {
        deleteDalteTecTask.requestHandler = requestHandler;
    }

    public static void setCardStore(DeleteDalteTecTask deleteDalteTecTask, AppDataStore cardStore) {
        deleteDalteTecTask.cardStore = cardStore;
    }

    /**
     * This session is used both for startFelica and endFelica in runTask and by the
     * DeleteRequester that performs the on-card delete.
     */
    public static void setFelicaSession(DeleteDalteTecTask deleteDalteTecTask, FelicaCardApi felicaSession) {
        deleteDalteTecTask.felicaSession = felicaSession;
    }
}
