/*
 * Static setters that the dependency-injection framework calls to fill PullCardTask's
 * package-private fields, one collaborator per method, by direct assignment. pullCard reads every
 * one of these fields, and none of the setters checks for null. cardSetTask is used only on the
 * slot path; the withdraw, pull, main-card and card-list tasks are used only on the other path.
 */
package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardSetTask;
import login.contract.LoginStatusContract;

public abstract class PullCardTaskInjector implements dagger.MembersInjector {


    public static void injectCardSetTask(PullCardTask task, CardSetTask cardSetTask) {
        task.cardSetTask = cardSetTask;
    }

    /**
     * pullCard calls only isAirplaneModeOn on this object, and a true result rejects the pull.
     */
    public static void injectAirplaneChecker(PullCardTask task, LoginStatusContract airplaneChecker) {
        task.airplaneChecker = airplaneChecker;
    }

    public static void injectUserPropertyStore(PullCardTask task, AnalyticsLogger userPropertyStore) {
        task.userPropertyStore = userPropertyStore;
    }

    /**
     * The same instance runs twice in one pull, so the throughEndFelica and execution-type values
     * set before each run carry over between runs.
     */
    public static void injectMainCardTask(PullCardTask task, GetCardCidListTask mainCardTask) {
        task.mainCardTask = mainCardTask;
    }

    public static void injectCardListTask(PullCardTask task, GetDalteTecInfoTask cardListTask) {
        task.cardListTask = cardListTask;
    }

    /**
     * Supplies the slot, duplicate-card, authentication-limit and recovery checks, and the card
     * lists that setUserProperties logs.
     */
    public static void injectCardRepository(PullCardTask task, AppDataStore cardRepository) {
        task.cardRepository = cardRepository;
    }

    /**
     * pullTask's parameters include linkage data read from withdrawDalteTecTask, so both injected
     * instances take part in the same pull.
     */
    public static void injectPullTask(PullCardTask task, IssueDalteTecTask pullTask) {
        task.pullTask = pullTask;
    }


    /**
     * The FeliCa API goes into felicaHelper, which pullCard starts at the beginning and stops in its
     * finally block.
     */
    public static void injectFelicaHelper(PullCardTask task, FelicaCardApi felicaHelper) {
        task.felicaHelper = felicaHelper;
    }

    public static void injectWithdrawDalteTecTask(PullCardTask task, WithdrawDalteTecTask withdrawDalteTecTask) {
        task.withdrawDalteTecTask = withdrawDalteTecTask;
    }

}
