/*
 * Builds RegistCardViewModel for Hilt. get creates an instance with the no-argument constructor,
 * then assigns the four dependencies through RegistCardViewModel_MembersInjector's static setters,
 * taking each from its own provider. Every get call returns a new ViewModel and calls each
 * provider once. Whether a provider returns a shared object depends on its own binding.
 */
package jp.normenia.android.ui.cardregist;

import app.card.register.RegisterCardUseCase;

import app.cardselect.CardSelectionUseCase;

import di.Factory;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class RegistCardViewModel_Factory implements Factory {
  /**
   * The providers are stored here and read only when get runs, so nothing is resolved when the
   * factory is built.
   */
  private final javax.inject.Provider mCustomizeModelGetterProvider;

  private final javax.inject.Provider mUseCaseProvider;

  private final javax.inject.Provider mFirebaseUseCaseProvider;

  private final javax.inject.Provider mCardSelectionUseCaseProvider;

  public RegistCardViewModel_Factory(
      javax.inject.Provider mCustomizeModelGetterProvider,
      javax.inject.Provider mUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mCardSelectionUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCardSelectionUseCaseProvider = mCardSelectionUseCaseProvider;
  }

  @Override
  public RegistCardViewModel get() {
    // Fields are assigned after construction, so the ViewModel constructor must not touch the use
    // cases.
    RegistCardViewModel instance = newInstance();
    // Dependencies are set in declaration order; each cast fails with ClassCastException if a
    // provider returns the wrong type.
    RegistCardViewModel_MembersInjector.injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    RegistCardViewModel_MembersInjector.injectMUseCase(instance, (RegisterCardUseCase) mUseCaseProvider.get());
    RegistCardViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    RegistCardViewModel_MembersInjector.injectMCardSelectionUseCase(instance, (CardSelectionUseCase) mCardSelectionUseCaseProvider.get());
    return instance;
  }

  public static RegistCardViewModel_Factory create(
      javax.inject.Provider mCustomizeModelGetterProvider,
      javax.inject.Provider mUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mCardSelectionUseCaseProvider) {
    return new RegistCardViewModel_Factory(mCustomizeModelGetterProvider, mUseCaseProvider, mFirebaseUseCaseProvider, mCardSelectionUseCaseProvider);
  }

  /**
   * Builds a bare instance with all four dependency fields still null.
   */
  public static RegistCardViewModel newInstance() {
    return new RegistCardViewModel();
  }
}
