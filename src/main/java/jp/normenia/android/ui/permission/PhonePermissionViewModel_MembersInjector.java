/*
 * Assigns the two public use-case fields of PhonePermissionViewModel. injectMembers pulls one
 * value from each provider per call, while the static methods take values already obtained and are
 * called directly by the factory. Assignment is plain, so a repeat call replaces the earlier
 * values.
 */
package jp.normenia.android.ui.permission;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import usecase.PhonePermissionUseCase;

public final class PhonePermissionViewModel_MembersInjector implements MembersInjector<PhonePermissionViewModel> {
  private final Provider<PhonePermissionUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public PhonePermissionViewModel_MembersInjector(
      Provider<PhonePermissionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<PhonePermissionViewModel> create(
      Provider<PhonePermissionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new PhonePermissionViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(PhonePermissionViewModel instance) {
    // The use case is injected first, then the analytics use case; each provider is asked once per
    // call.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(PhonePermissionViewModel instance,
      PhonePermissionUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(PhonePermissionViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
