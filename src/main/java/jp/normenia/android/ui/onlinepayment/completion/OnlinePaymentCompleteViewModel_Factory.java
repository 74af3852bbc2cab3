/*
 * Builds OnlinePaymentCompleteViewModel instances for the dependency graph. The view model is made
 * with its no-argument constructor, then its two fields are set from the providers through the
 * members injector's static setters. Each get call asks both providers again, so how far instances
 * are shared depends on the providers' scoping.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import usecase.ExchangeInterfaceUseCase;

public final class OnlinePaymentCompleteViewModel_Factory implements Factory<OnlinePaymentCompleteViewModel> {
  private final Provider<ExchangeInterfaceUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public OnlinePaymentCompleteViewModel_Factory(
      Provider<ExchangeInterfaceUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public OnlinePaymentCompleteViewModel get() {
    // Construction comes first because the fields are set on an existing object, so the view
    // model's constructor cannot read mUseCase or mFirebaseUseCase.
    OnlinePaymentCompleteViewModel instance = newInstance();
    OnlinePaymentCompleteViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    OnlinePaymentCompleteViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static OnlinePaymentCompleteViewModel_Factory create(
      Provider<ExchangeInterfaceUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new OnlinePaymentCompleteViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static OnlinePaymentCompleteViewModel newInstance() {
    return new OnlinePaymentCompleteViewModel();
  }
}
