/*
 * Static setters that fill a DepositDalteTecTask made by RecoveryTaskFactory.create by writing its
 * fields directly, so those fields must be visible inside package app.card2. Most take the same
 * dependency types as DeleteDalteTecTaskInjector under other field names: UserAuthentication goes
 * to sessionHelper, DalteTecRepository to depositStore, AnalyticsLogger to statusLogger,
 * AppDataStore to mainCardStore and FelicaCardApi to felicaReader.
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

/**
 * Each setter writes the DepositDalteTecTask field it is named for.
 */
public abstract class RecoveryTaskInjector implements MembersInjector {
    public static void setSessionHelper(DepositDalteTecTask depositDalteTecTask, UserAuthentication sessionHelper) {
        depositDalteTecTask.sessionHelper = sessionHelper;
    }

    public static void setDepositStore(DepositDalteTecTask depositDalteTecTask, DalteTecRepository depositStore) {
        depositDalteTecTask.depositStore = depositStore;
    }

    public static void setLoginStatusContract(DepositDalteTecTask depositDalteTecTask, LoginStatusContract loginStatusContract) {
        depositDalteTecTask.loginStatusContract = loginStatusContract;
    }

    public static void setStatusLogger(DepositDalteTecTask depositDalteTecTask, AnalyticsLogger statusLogger) {
        depositDalteTecTask.statusLogger = statusLogger;
    }

    /**
     * The only setter with no counterpart in DeleteDalteTecTaskInjector; it stores a
     * GetDalteTecInfoTask as cardListSyncer.
     */
    public static void setCardListSyncer(DepositDalteTecTask depositDalteTecTask, GetDalteTecInfoTask cardListSyncer) {
        // Assigns the given GetDalteTecInfoTask instance as is; no new instance is created here.
        depositDalteTecTask.cardListSyncer = cardListSyncer;
    }

    public static void setRequestHandler(DepositDalteTecTask depositDalteTecTask, HttpServiceGateway requestHandler) {
        depositDalteTecTask.requestHandler = requestHandler;
    }

    public static void setMainCardStore(DepositDalteTecTask depositDalteTecTask, AppDataStore mainCardStore) {
        depositDalteTecTask.mainCardStore = mainCardStore;
    }

    public static void setFelicaReader(DepositDalteTecTask depositDalteTecTask, FelicaCardApi felicaReader) {
        depositDalteTecTask.felicaReader = felicaReader;
    }
}
