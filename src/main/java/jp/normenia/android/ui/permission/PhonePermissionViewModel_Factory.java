/*
 * Builds PhonePermissionViewModel instances for the injection graph. get() calls the no-argument
 * constructor, then fills both use-case fields through the members injector. Each get() makes a
 * new view model and calls each provider once; whether the use cases are shared depends on those
 * providers.
 */
package jp.normenia.android.ui.permission;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import usecase.PhonePermissionUseCase;

public final class PhonePermissionViewModel_Factory implements ScopedFactory<PhonePermissionViewModel> {
  private final Provider<PhonePermissionUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public PhonePermissionViewModel_Factory(Provider<PhonePermissionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public PhonePermissionViewModel get() {
    // Fields are set after construction because the view model's constructor takes no arguments.
    PhonePermissionViewModel instance = newInstance();
    PhonePermissionViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    PhonePermissionViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, keeping the given providers for later get() calls.
   */
  public static PhonePermissionViewModel_Factory create(
      Provider<PhonePermissionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new PhonePermissionViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static PhonePermissionViewModel newInstance() {
    return new PhonePermissionViewModel();
  }
}
