/*
 * Assigns each collaborator of a DisableDalteTecTask by writing its package-private field
 * directly, with one static setter per field. Callers must set these before the task runs, since
 * the task mostly uses them without null checks.
 */
package app.card2;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

public abstract class DisableDalteTecTaskInjector implements dagger.MembersInjector {
    public static void setCardOperator(DisableDalteTecTask task, UserAuthentication cardOperator) {
        task.cardOperator = cardOperator;
    }
    public static void setCardListGateway(DisableDalteTecTask task, LoginStatusContract cardListGateway) {
        task.cardListGateway = cardListGateway;
    }
    public static void setResultLogger(DisableDalteTecTask task, AnalyticsLogger resultLogger) {
        task.resultLogger = resultLogger;
    }
    public static void setIds05Gateway(DisableDalteTecTask task, HttpServiceGateway ids05Gateway) {
        task.ids05Gateway = ids05Gateway;
    }
    public static void setCardStore(DisableDalteTecTask task, AppDataStore cardStore) {
        task.cardStore = cardStore;
    }
    /**
     * The same session object is used by both card-reading requesters and is opened and closed by
     * doInBackground.
     */
    public static void setFelicaSession(DisableDalteTecTask task, FelicaCardApi felicaSession) {
        task.felicaSession = felicaSession;
    }
}
