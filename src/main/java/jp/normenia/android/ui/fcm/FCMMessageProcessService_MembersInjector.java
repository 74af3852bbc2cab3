/*
 * Sets the two @Inject fields of FCMMessageProcessService from their providers. The static setters
 * assign the package-private fields directly, so they only work from this package, and the factory
 * reuses them. injectMembers sets the use case before the notification helper.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FCMMessageProcessService_MembersInjector implements MembersInjector<FCMMessageProcessService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageProcessService_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  public static MembersInjector<FCMMessageProcessService> create(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageProcessService_MembersInjector(mUseCaseProvider, mCommonProvider);
  }

  /**
   * Stores the value as given, null included, with no check.
   */
  public static void injectMUseCase(FCMMessageProcessService instance,
      PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMCommon(FCMMessageProcessService instance,
      FCMNotificationCommon mCommon) {
    instance.mCommon = mCommon;
  }

  /**
   * Each provider is asked once per injected instance.
   */
  @Override
  public void injectMembers(FCMMessageProcessService instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMCommon(instance, mCommonProvider.get());
  }
}
