package jp.normenia.android.ui.modelchange;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.withdraw.WithdrawCardUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * The view model is built in two steps: first the no-argument constructor, then field injection
 * through WithdrawDcardMiniViewModel_MembersInjector.
 */
public final class WithdrawDcardMiniViewModel_Factory implements b_2<WithdrawDcardMiniViewModel> {
  private final a_2<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final a_2<WithdrawCardUseCase> mWithdrawCardUseCaseProvider;

  private final a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public WithdrawDcardMiniViewModel_Factory(
      a_2<CustomizeModelGetter> mCustomizeModelGetterProvider,
      a_2<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mWithdrawCardUseCaseProvider = mWithdrawCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public WithdrawDcardMiniViewModel get() {
    WithdrawDcardMiniViewModel instance = newInstance();
    WithdrawDcardMiniViewModel_MembersInjector.injectMCustomizeModelGetterProvider(instance, mCustomizeModelGetterProvider.get());
    WithdrawDcardMiniViewModel_MembersInjector.injectMWithdrawCardUseCase(instance, mWithdrawCardUseCaseProvider.get());
    WithdrawDcardMiniViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static WithdrawDcardMiniViewModel_Factory create(
      a_2<CustomizeModelGetter> mCustomizeModelGetterProvider,
      a_2<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new WithdrawDcardMiniViewModel_Factory(mCustomizeModelGetterProvider, mWithdrawCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The instance returned here still has every injected field null. get() is the only path in this
   * class that fills them.
   */
  public static WithdrawDcardMiniViewModel newInstance() {
    return new WithdrawDcardMiniViewModel();
  }
}
