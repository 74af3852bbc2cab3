/*
 * Static setters that fill the package-private dependency fields of WithdrawCardUseCase, sharing
 * its package to reach them. All three must run before startWithdraw or retry, which call the
 * tasks and data store without null checks.
 */
package app.withdraw;

import dagger.MembersInjector;

import app.card2.GetCardCidListTask;
import app.card2.WithdrawDalteTecTask;
import app.store.AppDataStore;

public abstract class WithdrawUseCaseInjector implements dagger.MembersInjector {
    public static void setCardListTask(WithdrawCardUseCase instance, GetCardCidListTask cardListTask) {
        instance.cardListTask = cardListTask;
    }

    public static void setCardRepository(WithdrawCardUseCase instance, AppDataStore cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void setWithdrawTask(WithdrawCardUseCase instance, WithdrawDalteTecTask withdrawTask) {
        instance.withdrawTask = withdrawTask;
    }
}
