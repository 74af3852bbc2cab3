/*
 * Sets the launcher ViewModel's single use case field. injectMembers takes one object from the
 * provider per call, and the static injectMUseCase is also called by the factory right after
 * construction.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import dagger.MembersInjector;

import app.payment.OnlinePaymentStartupCheckUseCase;

import javax.inject.Provider;

public final class OnlinePaymentBrowserLauncherViewModel_MembersInjector implements MembersInjector<OnlinePaymentBrowserLauncherViewModel> {
  private final Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider;

  public OnlinePaymentBrowserLauncherViewModel_MembersInjector(
      Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<OnlinePaymentBrowserLauncherViewModel> create(
      Provider<OnlinePaymentStartupCheckUseCase> mUseCaseProvider) {
    return new OnlinePaymentBrowserLauncherViewModel_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentBrowserLauncherViewModel instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static void injectMUseCase(OnlinePaymentBrowserLauncherViewModel instance,
      OnlinePaymentStartupCheckUseCase mUseCase) {
    // Writes the field directly, so mUseCase must stay visible within this package.
    instance.mUseCase = mUseCase;
  }
}
