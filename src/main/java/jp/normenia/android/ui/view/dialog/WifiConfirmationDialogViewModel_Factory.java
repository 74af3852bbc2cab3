/*
 * Builds the Wi-Fi confirmation view model in two steps: it calls the no-argument constructor,
 * then sets the analytics field through the members injector. The provider is asked once for each
 * instance built.
 */
package jp.normenia.android.ui.view.dialog;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import di.ScopedFactory;

public final class WifiConfirmationDialogViewModel_Factory implements ScopedFactory<WifiConfirmationDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public WifiConfirmationDialogViewModel_Factory(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public WifiConfirmationDialogViewModel get() {
    WifiConfirmationDialogViewModel instance = newInstance();
    // Injection happens after construction because the constructor takes no dependencies.
    WifiConfirmationDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static WifiConfirmationDialogViewModel_Factory create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new WifiConfirmationDialogViewModel_Factory(mFirebaseUseCaseProvider);
  }

  /**
   * Returns an instance whose analytics field is still null.
   */
  public static WifiConfirmationDialogViewModel newInstance() {
    return new WifiConfirmationDialogViewModel();
  }
}
