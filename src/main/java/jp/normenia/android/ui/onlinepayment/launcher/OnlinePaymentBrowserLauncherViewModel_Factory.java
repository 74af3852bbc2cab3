/*
 * Hilt factory for the launcher ViewModel. get builds a new instance through the no-argument
 * constructor, then sets its use case field from the provider. Each call therefore yields a
 * separate ViewModel holding the use case obtained at that moment.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import di.Factory;

import javax.inject.Provider;

import app.payment.OnlinePaymentStartupCheckUseCase;

public final class OnlinePaymentBrowserLauncherViewModel_Factory implements Factory<OnlinePaymentBrowserLauncherViewModel> {
  private final Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider;

  public OnlinePaymentBrowserLauncherViewModel_Factory(
      Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public OnlinePaymentBrowserLauncherViewModel get() {
    OnlinePaymentBrowserLauncherViewModel instance = newInstance();
    // Field injection comes after construction because the constructor takes no arguments.
    OnlinePaymentBrowserLauncherViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static OnlinePaymentBrowserLauncherViewModel_Factory create(
      Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider) {
    return new OnlinePaymentBrowserLauncherViewModel_Factory(mUseCaseProvider);
  }

  public static OnlinePaymentBrowserLauncherViewModel newInstance(
      ) {
    return new OnlinePaymentBrowserLauncherViewModel();
  }
}
