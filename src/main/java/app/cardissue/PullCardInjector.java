/*
 * Static setters that the dependency-injection framework calls to fill UpdateCardTask's fields,
 * one collaborator per method, by direct assignment. Each method overwrites whatever the field
 * held and passes null through unchecked. No setter depends on another, so they can run in any
 * order, but each must run before UpdateCardTask reads the field it sets.
 */
package app.cardissue;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecTask;
import app.card2.UpdateDalteTecTask;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardSetTask;
import login.contract.LoginStatusContract;

public abstract class PullCardInjector implements dagger.MembersInjector {

    /**
     * The same CardSetTask instance is shared with whatever else the injector hands it to, so
     * state set on it in one task is visible to the others.
     */
    public static void injectCardSetTask(UpdateCardTask task, CardSetTask cardSetTask) {
        task.cardSetTask = cardSetTask;
    }

    public static void injectLoginStatus(UpdateCardTask task, LoginStatusContract loginStatus) {
        task.loginStatus = loginStatus;
    }

    public static void injectAnalyticsLogger(UpdateCardTask task, AnalyticsLogger analyticsLogger) {
        task.analyticsLogger = analyticsLogger;
    }

    public static void injectCardCidListTask(UpdateCardTask task, GetCardCidListTask cardCidListTask) {
        task.cardCidListTask = cardCidListTask;
    }

    public static void injectDalteTecInfoTask(UpdateCardTask task, GetDalteTecInfoTask dalteTecInfoTask) {
        task.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void injectAppDataStore(UpdateCardTask task, AppDataStore appDataStore) {
        task.appDataStore = appDataStore;
    }

    public static void injectIssueDalteTecTask(UpdateCardTask task, IssueDalteTecTask issueDalteTecTask) {
        task.issueDalteTecTask = issueDalteTecTask;
    }


    /**
     * The parameter name differs from the field name; the value still ends up in felicaCardApi.
     */
    public static void injectFelicaCardApi(UpdateCardTask task, FelicaCardApi api) {
        task.felicaCardApi = api;
    }

    public static void injectUpdateDalteTecTask(UpdateCardTask task, UpdateDalteTecTask updateDalteTecTask) {
        task.updateDalteTecTask = updateDalteTecTask;
    }

}
