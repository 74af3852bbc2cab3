/*
 * Assigns collaborators to a CidIssueSetCardTask by writing its package-private fields directly,
 * through nine static methods, one per field. None of them checks for null, and each overwrites
 * any earlier value. The class holds no state, so the order of these calls does not matter. They
 * belong after CidIssueSetCardTaskProvider.create() and before the task executes, because
 * doInBackground and setUserProperties use the fields without null checks.
 */
package app.cardissue;

import analytics.AnalyticsLogger;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardSetTask;
import login.contract.LoginStatusContract;

public abstract class CidIssueSetCardTaskInjector implements dagger.MembersInjector {
    public static void injectTaskExecutor(CidIssueSetCardTask instance, CardSetTask taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    public static void injectAirplaneModeChecker(CidIssueSetCardTask instance, LoginStatusContract airplaneModeChecker) {
        instance.airplaneModeChecker = airplaneModeChecker;
    }

    public static void injectUserProperties(CidIssueSetCardTask instance, AnalyticsLogger userProperties) {
        instance.userProperties = userProperties;
    }

    /**
     * This GetCardCidListTask becomes mfiCardTaskHolder, which the chained path runs up to twice
     * per issue.
     */
    public static void injectMfiCardTaskHolder(CidIssueSetCardTask instance, GetCardCidListTask mfiCardTaskHolder) {
        instance.mfiCardTaskHolder = mfiCardTaskHolder;
    }

    public static void injectCardListTask(CidIssueSetCardTask instance, GetDalteTecInfoTask cardListTask) {
        instance.cardListTask = cardListTask;
    }

    public static void injectCardRepository(CidIssueSetCardTask instance, AppDataStore cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void injectMfiCardTask(CidIssueSetCardTask instance, IssueDalteTecPreTask mfiCardTask) {
        instance.mfiCardTask = mfiCardTask;
    }

    public static void injectCardRegistrationTask(CidIssueSetCardTask instance, IssueDalteTecTask cardRegistrationTask) {
        instance.cardRegistrationTask = cardRegistrationTask;
    }

    public static void injectFelicaManager(CidIssueSetCardTask instance, FelicaCardApi felicaManager) {
        instance.felicaManager = felicaManager;
    }
}
