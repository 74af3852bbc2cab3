/*
 * Static setters that assign each given dependency to the matching field of a
 * CardChangeModelUseCase, doing nothing else.
 */
package app.predeposit;

import app.card.register.DalteTecRepository;
import app.card2.GetDalteTecInfoTask;
import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import cardmanager.CardManager;

public abstract class TaskInjector implements dagger.MembersInjector {
    public static void injectCardRepository(CardChangeModelUseCase instance, DalteTecRepository cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void injectCardListTask(CardChangeModelUseCase instance, GetDalteTecInfoTask cardListTask) {
        instance.cardListTask = cardListTask;
    }

    public static void injectCardManager(CardChangeModelUseCase instance, CardManager cardManager) {
        instance.cardManager = cardManager;
    }

    public static void injectAppDataStore(CardChangeModelUseCase instance, AppDataStore appDataStore) {
        instance.appDataStore = appDataStore;
    }

    /**
     * The injected task still needs its own fields set through PreDepositTaskInjector before it
     * executes.
     */
    public static void injectDepositCardListTask(CardChangeModelUseCase instance, PreDepositCardListTask depositCardListTask) {
        instance.depositCardListTask = depositCardListTask;
    }

    public static void injectProxyStatusTask(CardChangeModelUseCase instance, ProxyStatusTask proxyStatusTask) {
        instance.proxyStatusTask = proxyStatusTask;
    }
}
