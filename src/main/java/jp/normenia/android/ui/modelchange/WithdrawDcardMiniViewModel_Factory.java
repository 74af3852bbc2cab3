/*
 * Builds WithdrawDcardMiniViewModel instances for dependency injection. get() creates the view
 * model through its no-argument constructor. It then fills the three package-private fields from
 * the three stored providers, using the members injector's static setters in a fixed order:
 * customize getter, withdraw use case, analytics use case.
 */
package jp.normenia.android.ui.modelchange;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.withdraw.WithdrawCardUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class WithdrawDcardMiniViewModel_Factory implements Factory<WithdrawDcardMiniViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public WithdrawDcardMiniViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mWithdrawCardUseCaseProvider = mWithdrawCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public WithdrawDcardMiniViewModel get() {
    // The view model has no constructor that takes dependencies, so all three fields are null
    // until the injections below run. Do not use the instance before get() returns.
    WithdrawDcardMiniViewModel instance = newInstance();
    WithdrawDcardMiniViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    WithdrawDcardMiniViewModel_MembersInjector.injectMWithdrawCardUseCase(instance, mWithdrawCardUseCaseProvider.get());
    WithdrawDcardMiniViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    // Each provider is queried on every get(), so whether two view models share a dependency
    // depends only on what that provider returns.
    return instance;
  }

  /**
   * Static equivalent of the constructor. It stores the providers without calling them, so no
   * dependency is created until get() runs.
   */
  public static WithdrawDcardMiniViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new WithdrawDcardMiniViewModel_Factory(mCustomizeModelGetterProvider, mWithdrawCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns a bare instance with all three dependencies unset, and callers must inject them before
   * use, as get() does.
   */
  public static WithdrawDcardMiniViewModel newInstance() {
    return new WithdrawDcardMiniViewModel();
  }
}
