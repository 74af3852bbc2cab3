/*
 * Static setters that each write one dependency of a DeleteCardViewModel: the delete and deposit
 * use cases, the Firebase event use case and the customize model getter. They assign directly,
 * with no null check and no return value, so a later call replaces an earlier one.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DepositCardUseCase;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Sets the four package-private ViewModel fields; DeleteCardViewModel_Factory and the component
 * call these after construction.
 */
public final class DeleteCardViewModel_MembersInjector {
  /**
   * Not instantiable; only the static setters are meant for use.
   */
  private DeleteCardViewModel_MembersInjector() {
  }

  public static void injectMDeleteDalteTecUseCase(DeleteCardViewModel instance,
      DeleteDalteTecUseCase mDeleteDalteTecUseCase) {
    instance.mDeleteDalteTecUseCase = mDeleteDalteTecUseCase;
  }

  public static void injectMDepositCardUseCase(DeleteCardViewModel instance,
      DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(DeleteCardViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCustomizeModelGetter(DeleteCardViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
