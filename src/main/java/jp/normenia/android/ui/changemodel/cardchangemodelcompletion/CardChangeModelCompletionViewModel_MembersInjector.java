/*
 * Sets the three dependencies of CardChangeModelCompletionViewModel by plain field assignment.
 * injectMembers gets a value from each provider in turn and passes it to the static inject
 * methods, which the factory also calls directly. Because the view model's fields are
 * package-private, these assignments only compile from a class in the same package.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import app.card.register.DepositCardUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CardChangeModelCompletionViewModel_MembersInjector implements MembersInjector<CardChangeModelCompletionViewModel> {
  private final Provider mCustomizeModelGetterProvider;

  private final Provider mDepositCardUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public CardChangeModelCompletionViewModel_MembersInjector(
      Provider mCustomizeModelGetterProvider, Provider mDepositCardUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<CardChangeModelCompletionViewModel> create(
      Provider mCustomizeModelGetterProvider, Provider mDepositCardUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new CardChangeModelCompletionViewModel_MembersInjector(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The order is customize getter, deposit use case, then Firebase use case. Calling this again
   * replaces all three fields with new provider values.
   */
  @Override
  public void injectMembers(CardChangeModelCompletionViewModel instance) {
    injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    injectMDepositCardUseCase(instance, (DepositCardUseCase) mDepositCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(
      CardChangeModelCompletionViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
    // There is no null check here, so a null argument leaves the field null, and later view model
    // calls that use it would fail.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDepositCardUseCase(
      CardChangeModelCompletionViewModel instance, DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(
      CardChangeModelCompletionViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
