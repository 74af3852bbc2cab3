/*
 * Builds SupportTabViewModel instances for Hilt. get() calls the no-argument constructor, then
 * fills the analytics and push use cases through the members injector's static setters, drawing
 * each value from its provider. The providers are raw types, so each value is cast to its use case
 * type.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

public final class SupportTabViewModel_Factory implements di.Factory {
  private final Provider mFirebaseUseCaseProvider;

  private final Provider mPushProcessingUseCaseProvider;

  public SupportTabViewModel_Factory(Provider mFirebaseUseCaseProvider,
      Provider mPushProcessingUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mPushProcessingUseCaseProvider = mPushProcessingUseCaseProvider;
  }

  @Override
  public SupportTabViewModel get() {
    SupportTabViewModel instance = newInstance();
    // Each get() asks the providers again, so whether instances are shared depends on the
    // providers' own scoping.
    SupportTabViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    SupportTabViewModel_MembersInjector.injectMPushProcessingUseCase(instance, (PushProcessingUseCase) mPushProcessingUseCaseProvider.get());
    return instance;
  }

  public static SupportTabViewModel_Factory create(
      Provider mFirebaseUseCaseProvider,
      Provider mPushProcessingUseCaseProvider) {
    return new SupportTabViewModel_Factory(mFirebaseUseCaseProvider, mPushProcessingUseCaseProvider);
  }

  public static SupportTabViewModel newInstance() {
    return new SupportTabViewModel();
  }
}
