/*
 * Assigns collaborators to a SetPrimaryCardTask through eight static methods. They cover a
 * ChangeMainCardTask and an EnableDalteTecTask, the card list and info tasks, and the analytics
 * logger, data store, FeliCa API and login-status checker. Each method overwrites its field
 * without a null check, and the class keeps no state, so call order does not matter. They belong
 * after SetPrimaryCardTaskProvider.create().
 */
package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import login.contract.LoginStatusContract;

/**
 * These write SetPrimaryCardTask fields directly, so the fields must stay non-private in this
 * package.
 */
public abstract class SetPrimaryCardTaskInjector implements dagger.MembersInjector {
    public static void injectChangeMainCardTask(SetPrimaryCardTask instance, ChangeMainCardTask changeMainCardTask) {
        instance.changeMainCardTask = changeMainCardTask;
    }

    public static void injectAirplaneModeChecker(SetPrimaryCardTask instance, LoginStatusContract airplaneModeChecker) {
        instance.airplaneModeChecker = airplaneModeChecker;
    }

    public static void injectEnableDalteTecTask(SetPrimaryCardTask instance, EnableDalteTecTask enableDalteTecTask) {
        instance.enableDalteTecTask = enableDalteTecTask;
    }

    public static void injectAnalyticsLogger(SetPrimaryCardTask instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    /**
     * cardCidListTask and dalteTecInfoTask take the same task types that CidIssueSetCardTask
     * receives as mfiCardTaskHolder and cardListTask.
     */
    public static void injectCardCidListTask(SetPrimaryCardTask instance, GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    public static void injectDalteTecInfoTask(SetPrimaryCardTask instance, GetDalteTecInfoTask dalteTecInfoTask) {
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void injectAppDataStore(SetPrimaryCardTask instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    public static void injectFelicaCardApi(SetPrimaryCardTask instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }
}
