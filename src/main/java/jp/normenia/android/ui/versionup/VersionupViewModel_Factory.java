/*
 * Builds a VersionupViewModel in two steps: get() passes a VersionUpUseCase from the first
 * provider to the constructor, then sets the mVersionUpUseCase and mFirebaseUseCase fields through
 * the static setters of VersionupViewModel_MembersInjector. Because the fields are set after
 * construction, any value the constructor gave those two fields is replaced. Each get() call asks
 * every provider for a value again, so whether instances are shared depends on the providers
 * passed in.
 */
package jp.normenia.android.ui.versionup;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import versionup.VersionUpUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionupViewModel_Factory implements ScopedFactory<VersionupViewModel> {
  // Supplies the constructor argument, separate from the provider used for the field of the same
  // type.
  private final Provider<VersionUpUseCase> versionUpUseCaseProvider;

  private final Provider<VersionUpUseCase> mVersionUpUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public VersionupViewModel_Factory(Provider<VersionUpUseCase> versionUpUseCaseProvider,
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.versionUpUseCaseProvider = versionUpUseCaseProvider;
    this.mVersionUpUseCaseProvider = mVersionUpUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public VersionupViewModel get() {
    VersionupViewModel instance = newInstance(versionUpUseCaseProvider.get());
    VersionupViewModel_MembersInjector.injectMVersionUpUseCase(instance, mVersionUpUseCaseProvider.get());
    VersionupViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static VersionupViewModel_Factory create(
      Provider<VersionUpUseCase> versionUpUseCaseProvider,
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new VersionupViewModel_Factory(versionUpUseCaseProvider, mVersionUpUseCaseProvider, mFirebaseUseCaseProvider);
  }

  // Plain constructor call with no field setting; get() adds the field step after it.
  public static VersionupViewModel newInstance(VersionUpUseCase versionUpUseCase) {
    return new VersionupViewModel(versionUpUseCase);
  }
}
