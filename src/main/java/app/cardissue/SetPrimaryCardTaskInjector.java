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
 * package. Method names do not match their targets: injectMfiCardTask sets enableDalteTecTask,
 * and injectCardTaskDependency sets changeMainCardTask.
 */
public abstract class SetPrimaryCardTaskInjector implements dagger.MembersInjector {
    public static void injectCardTaskDependency(SetPrimaryCardTask instance, ChangeMainCardTask changeMainCardTask) {
        instance.changeMainCardTask = changeMainCardTask;
    }

    public static void injectAirplaneModeChecker(SetPrimaryCardTask instance, LoginStatusContract airplaneModeChecker) {
        instance.airplaneModeChecker = airplaneModeChecker;
    }

    public static void injectMfiCardTask(SetPrimaryCardTask instance, EnableDalteTecTask enableDalteTecTask) {
        instance.enableDalteTecTask = enableDalteTecTask;
    }

    public static void injectUserProperties(SetPrimaryCardTask instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectMfiCardTaskHolder(SetPrimaryCardTask instance, GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    public static void injectCardListTask(SetPrimaryCardTask instance, GetDalteTecInfoTask dalteTecInfoTask) {
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void injectCardRepository(SetPrimaryCardTask instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    public static void injectFelicaManager(SetPrimaryCardTask instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }
}
