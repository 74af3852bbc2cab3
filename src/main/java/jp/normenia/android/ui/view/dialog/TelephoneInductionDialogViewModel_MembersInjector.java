/*
 * Sets the analytics dependency on a telephone dialog view model after it has been constructed.
 * Use the instance route, injectMembers, when a provider is at hand, or the static route,
 * injectMFirebaseUseCase, with a ready-made value; the factory uses the static one.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class TelephoneInductionDialogViewModel_MembersInjector implements MembersInjector<TelephoneInductionDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public TelephoneInductionDialogViewModel_MembersInjector(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<TelephoneInductionDialogViewModel> create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new TelephoneInductionDialogViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(TelephoneInductionDialogViewModel instance) {
    // Asks the provider on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(TelephoneInductionDialogViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    // Writes the field directly, which works only because the field is package-private.
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
