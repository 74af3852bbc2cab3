package app.predeposit;

import app.card.register.DalteTecRepository;
import app.card2.GetDalteTecInfoTask;
import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import cardmanager.CardManager;

/**
 * Static setters that write straight into CardChangeModelUseCase fields. Each one overwrites any
 * earlier value with no null check, and nothing here verifies that all six were called before the
 * use case runs.
 */
public abstract class TaskInjector implements dagger.MembersInjector {
    public static void a(CardChangeModelUseCase instance, DalteTecRepository dalteTecRepository) {
        instance.cardRepository = dalteTecRepository;
    }

    public static void b(CardChangeModelUseCase instance, GetDalteTecInfoTask getDalteTecInfoTask) {
        instance.cardListTask = getDalteTecInfoTask;
    }

    public static void c(CardChangeModelUseCase instance, CardManager mfiHolder) {
        instance.cardChangeView = mfiHolder;
    }

    public static void d(CardChangeModelUseCase instance, AppDataStore preCalculatedParams) {
        instance.cardTypeRepository = preCalculatedParams;
    }

    public static void e(CardChangeModelUseCase instance, PreDepositCardListTask preDepositCardListTask) {
        instance.depositCardListTask = preDepositCardListTask;
    }

    public static void f(CardChangeModelUseCase instance, ProxyStatusTask proxyStatusTask) {
        instance.proxyStatusTask = proxyStatusTask;
    }
}
