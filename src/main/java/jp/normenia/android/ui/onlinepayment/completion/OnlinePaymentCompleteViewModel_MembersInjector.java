/*
 * Sets the two use-case fields of OnlinePaymentCompleteViewModel after it has been constructed.
 * injectMembers takes one value from each provider and passes it to the static setters, which the
 * factory also calls directly with its own providers. The setters assign the fields directly, so
 * those fields must stay accessible from this package.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import usecase.ExchangeInterfaceUseCase;

public final class OnlinePaymentCompleteViewModel_MembersInjector implements MembersInjector<OnlinePaymentCompleteViewModel> {
  private final Provider<ExchangeInterfaceUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public OnlinePaymentCompleteViewModel_MembersInjector(
      Provider<ExchangeInterfaceUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<OnlinePaymentCompleteViewModel> create(
      Provider<ExchangeInterfaceUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new OnlinePaymentCompleteViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentCompleteViewModel instance) {
    // Each call takes new values from the providers, so injecting an instance again may replace
    // both use cases.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(OnlinePaymentCompleteViewModel instance,
      ExchangeInterfaceUseCase mUseCase) {
    // There is no null check, so a null from a provider is stored as it is.
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(OnlinePaymentCompleteViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
