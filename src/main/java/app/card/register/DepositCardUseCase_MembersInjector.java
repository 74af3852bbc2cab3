/*
 * Static setters that assign each of DepositCardUseCase's four package-private dependencies
 * directly on an instance. All four must run before the use case's methods that read those fields.
 * Otherwise a deposit, a retry or a list getter throws NullPointerException.
 */
package app.card.register;

import app.card2.DepositDalteTecTask;
import app.card2.GetCardCidListTask;
import app.store.AppDataStore;
import dagger.MembersInjector;

public abstract class DepositCardUseCase_MembersInjector implements dagger.MembersInjector {
  public static void setCardStore(DepositCardUseCase instance, DalteTecRepository cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setDepositTask(DepositCardUseCase instance, DepositDalteTecTask depositTask) {
    instance.depositTask = depositTask;
  }

  public static void setCardListTask(DepositCardUseCase instance, GetCardCidListTask cardListTask) {
    instance.cardListTask = cardListTask;
  }

  public static void setAppDataStore(DepositCardUseCase instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

}
