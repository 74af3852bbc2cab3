/*
 * Builds PushSettingViewModel in two steps: it calls the no-argument constructor, then writes both
 * use cases into its fields through the members injector's static methods. Each get() takes a new
 * value from each provider. The providers are raw, so every value is cast to its use-case type.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import push.PushProcessingUseCase;

public final class PushSettingViewModel_Factory implements di.Factory {
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public PushSettingViewModel_Factory(Provider mUseCaseProvider, Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public PushSettingViewModel get() {
    // The fields are still null while the constructor runs; they are set only after it, so the
    // constructor must not use them.
    PushSettingViewModel instance = newInstance();
    PushSettingViewModel_MembersInjector.injectMUseCase(instance,
        (PushProcessingUseCase) mUseCaseProvider.get());
    PushSettingViewModel_MembersInjector.injectMFirebaseUseCase(instance,
        (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * Static creator that only wraps the two providers.
   */
  public static PushSettingViewModel_Factory create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new PushSettingViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Plain construction without injection; a caller that uses this alone gets null use cases.
   */
  public static PushSettingViewModel newInstance() {
    return new PushSettingViewModel();
  }
}
