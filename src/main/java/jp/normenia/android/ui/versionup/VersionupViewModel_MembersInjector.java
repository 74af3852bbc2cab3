/*
 * Sets the two injectable fields of VersionupViewModel, mVersionUpUseCase and mFirebaseUseCase, by
 * direct assignment, so both fields must stay visible to this package. injectMembers reads one
 * value from each provider in that order. The static setters are also what
 * VersionupViewModel_Factory calls after construction.
 */
package jp.normenia.android.ui.versionup;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import versionup.VersionUpUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionupViewModel_MembersInjector implements MembersInjector<VersionupViewModel> {
  private final Provider<VersionUpUseCase> mVersionUpUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public VersionupViewModel_MembersInjector(Provider<VersionUpUseCase> mVersionUpUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mVersionUpUseCaseProvider = mVersionUpUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<VersionupViewModel> create(
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new VersionupViewModel_MembersInjector(mVersionUpUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(VersionupViewModel instance) {
    // Fetches a fresh value from the provider on every call, so injecting the same instance twice
    // may replace the field with a different object.
    injectMVersionUpUseCase(instance, mVersionUpUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMVersionUpUseCase(VersionupViewModel instance,
      VersionUpUseCase mVersionUpUseCase) {
    // Plain assignment with no null check; a null from the caller is stored as is.
    instance.mVersionUpUseCase = mVersionUpUseCase;
  }

  public static void injectMFirebaseUseCase(VersionupViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
