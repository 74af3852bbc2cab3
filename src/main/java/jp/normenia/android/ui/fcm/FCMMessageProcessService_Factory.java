/*
 * Builds FCMMessageProcessService through its no-argument constructor, then sets mUseCase and
 * mCommon through the members injector's static setters. Every get() asks both providers again, so
 * sharing depends on their scopes.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import di.Factory;
import javax.inject.Provider;

public final class FCMMessageProcessService_Factory implements Factory<FCMMessageProcessService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageProcessService_Factory(Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  /**
   * Injection follows construction, so the constructor sees both fields unset.
   */
  @Override
  public FCMMessageProcessService get() {
    FCMMessageProcessService instance = newInstance();
    FCMMessageProcessService_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    FCMMessageProcessService_MembersInjector.injectMCommon(instance, mCommonProvider.get());
    return instance;
  }

  public static FCMMessageProcessService_Factory create(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageProcessService_Factory(mUseCaseProvider, mCommonProvider);
  }

  /**
   * Returns an uninjected service; its fields stay unset until a caller fills them.
   */
  public static FCMMessageProcessService newInstance() {
    return new FCMMessageProcessService();
  }
}
