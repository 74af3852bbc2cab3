/*
 * Builds ProcedureCardPasswordViewModel in two steps. The no-argument constructor runs first, and
 * each of the three dependencies is then set through the static members-injector methods. The
 * providers are held until get is called, so every get call asks each provider afresh and returns
 * a new view model.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class ProcedureCardPasswordViewModel_Factory implements Factory<ProcedureCardPasswordViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public ProcedureCardPasswordViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  /**
   * Static entry point that just wraps the constructor with the same three providers.
   */
  public static ProcedureCardPasswordViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new ProcedureCardPasswordViewModel_Factory(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns a view model whose dependency fields are still null; callers must inject them before
   * use, as get does.
   */
  public static ProcedureCardPasswordViewModel newInstance() {
    return new ProcedureCardPasswordViewModel();
  }

  @Override
  public ProcedureCardPasswordViewModel get() {
    // Each call creates a separate instance and calls get on all three providers, so the view
    // model is never shared between calls.
    ProcedureCardPasswordViewModel instance = newInstance();
    ProcedureCardPasswordViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    ProcedureCardPasswordViewModel_MembersInjector.injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    ProcedureCardPasswordViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }
}
