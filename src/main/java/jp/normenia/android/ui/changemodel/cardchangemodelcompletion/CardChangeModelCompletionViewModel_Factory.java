/*
 * Builds CardChangeModelCompletionViewModel for Hilt. get() calls the empty constructor, then
 * takes one value from each of the three providers and writes it into the view model through the
 * static injector methods, so the returned instance is ready to use. Each call to get() creates a
 * new view model and asks every provider again.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import app.card.register.DepositCardUseCase;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CardChangeModelCompletionViewModel_Factory implements ScopedFactory {
  private final Provider mCustomizeModelGetterProvider;

  private final Provider mDepositCardUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  /**
   * The providers are stored without being called, so dependencies are fetched only when get()
   * runs.
   */
  public CardChangeModelCompletionViewModel_Factory(Provider mCustomizeModelGetterProvider,
      Provider mDepositCardUseCaseProvider, Provider mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CardChangeModelCompletionViewModel get() {
    CardChangeModelCompletionViewModel instance = newInstance();
    // The casts are needed because the providers are raw types. A provider that returns the wrong
    // type fails here with a ClassCastException.
    CardChangeModelCompletionViewModel_MembersInjector.injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    CardChangeModelCompletionViewModel_MembersInjector.injectMDepositCardUseCase(instance, (DepositCardUseCase) mDepositCardUseCaseProvider.get());
    CardChangeModelCompletionViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CardChangeModelCompletionViewModel_Factory create(
      Provider mCustomizeModelGetterProvider, Provider mDepositCardUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new CardChangeModelCompletionViewModel_Factory(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The returned instance has all three fields still null. Only get() injects them.
   */
  public static CardChangeModelCompletionViewModel newInstance() {
    return new CardChangeModelCompletionViewModel();
  }
}
