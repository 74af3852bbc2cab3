/*
 * Sets the analytics dependency on a Wi-Fi confirmation view model after it has been constructed.
 * Use the instance route, injectMembers, when a provider is at hand, or the static route,
 * injectMFirebaseUseCase, with a ready-made value; the factory uses the static one.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class WifiConfirmationDialogViewModel_MembersInjector implements MembersInjector<WifiConfirmationDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public WifiConfirmationDialogViewModel_MembersInjector(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<WifiConfirmationDialogViewModel> create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new WifiConfirmationDialogViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(WifiConfirmationDialogViewModel instance) {
    // Asks the provider on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(WifiConfirmationDialogViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    // Writes the field directly, which works only because the field is package-private.
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
