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
 * Setter names match DeleteDalteTecTaskInjector but the target fields differ: setFelicaReader
 * sets sessionHelper, setSessionData sets felicaHelper, setCardStore sets mainCardStore and
 * setFelicaSession sets felicaReader.
 */
public abstract class RecoveryTaskInjector implements MembersInjector {
    public static void setFelicaReader(DepositDalteTecTask depositDalteTecTask, UserAuthentication userAuthentication) {
        depositDalteTecTask.sessionHelper = userAuthentication;
    }

    public static void setUiController(DepositDalteTecTask depositDalteTecTask, DalteTecRepository dalteTecRepository) {
        depositDalteTecTask.depositStore = dalteTecRepository;
    }

    public static void setSessionData(DepositDalteTecTask depositDalteTecTask, LoginStatusContract loginStatusContract) {
        depositDalteTecTask.felicaHelper = loginStatusContract;
    }

    public static void setHistoryLogger(DepositDalteTecTask depositDalteTecTask, AnalyticsLogger analyticsLogger) {
        depositDalteTecTask.statusLogger = analyticsLogger;
    }

    /**
     * The only setter with no counterpart in DeleteDalteTecTaskInjector; it stores a
     * GetDalteTecInfoTask as cardListSyncer.
     */
    public static void setRecoveryHandler(DepositDalteTecTask depositDalteTecTask, GetDalteTecInfoTask getDalteTecInfoTask) {
        depositDalteTecTask.cardListSyncer = getDalteTecInfoTask;
    }

    public static void setRequestHandler(DepositDalteTecTask depositDalteTecTask, HttpServiceGateway httpServiceGateway) {
        depositDalteTecTask.requestHandler = httpServiceGateway;
    }

    public static void setCardStore(DepositDalteTecTask depositDalteTecTask, AppDataStore appDataStore) {
        depositDalteTecTask.mainCardStore = appDataStore;
    }

    public static void setFelicaSession(DepositDalteTecTask depositDalteTecTask, FelicaCardApi felicaCardApi) {
        depositDalteTecTask.felicaReader = felicaCardApi;
    }
}
