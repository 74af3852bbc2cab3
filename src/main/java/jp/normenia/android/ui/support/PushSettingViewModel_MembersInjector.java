/*
 * Writes PushProcessingUseCase and FirebaseEventUseCase into the ViewModel's package-visible
 * fields. The factory calls the two static setters directly after construction. injectMembers
 * fills an existing instance with values taken from the providers held here. Because the providers
 * are raw, each value is cast, and a wrong type fails at run time.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import push.PushProcessingUseCase;

public final class PushSettingViewModel_MembersInjector implements MembersInjector {
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public PushSettingViewModel_MembersInjector(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new PushSettingViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The untyped overload casts, so an object that is not a PushSettingViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushSettingViewModel) instance);
  }

  /**
   * Each call asks each provider again, so calling it twice may store different instances.
   */
  public void injectMembers(PushSettingViewModel instance) {
    injectMUseCase(instance, (PushProcessingUseCase) mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(PushSettingViewModel instance,
      PushProcessingUseCase mUseCase) {
    // The field is written directly, so this class must stay in the ViewModel's package.
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(PushSettingViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
