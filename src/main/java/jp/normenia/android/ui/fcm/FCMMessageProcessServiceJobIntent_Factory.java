/*
 * Builds FCMMessageProcessServiceJobIntent through its no-argument constructor, then sets mUseCase
 * and mCommon through the members injector's static setters. Each get() asks both providers again,
 * so whether instances are shared depends on the providers.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import di.Factory;
import javax.inject.Provider;

public final class FCMMessageProcessServiceJobIntent_Factory implements Factory<FCMMessageProcessServiceJobIntent> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageProcessServiceJobIntent_Factory(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  /**
   * Fields are set only after construction, so the service's constructor cannot see them.
   */
  @Override
  public FCMMessageProcessServiceJobIntent get() {
    FCMMessageProcessServiceJobIntent instance = newInstance();
    FCMMessageProcessServiceJobIntent_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    FCMMessageProcessServiceJobIntent_MembersInjector.injectMCommon(instance, mCommonProvider.get());
    return instance;
  }

  public static FCMMessageProcessServiceJobIntent_Factory create(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageProcessServiceJobIntent_Factory(mUseCaseProvider, mCommonProvider);
  }

  /**
   * Creates the service without injection; callers must set its fields themselves.
   */
  public static FCMMessageProcessServiceJobIntent newInstance() {
    return new FCMMessageProcessServiceJobIntent();
  }
}
