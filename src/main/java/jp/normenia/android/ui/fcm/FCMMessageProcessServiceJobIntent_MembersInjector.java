/*
 * Sets the two @Inject fields of FCMMessageProcessServiceJobIntent from their providers. The
 * static setters write the package-private fields directly, which only works from this package.
 * The factory reuses them, and injectMembers calls them in a fixed order, use case first.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FCMMessageProcessServiceJobIntent_MembersInjector implements MembersInjector<FCMMessageProcessServiceJobIntent> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageProcessServiceJobIntent_MembersInjector(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  public static MembersInjector<FCMMessageProcessServiceJobIntent> create(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageProcessServiceJobIntent_MembersInjector(mUseCaseProvider, mCommonProvider);
  }

  /**
   * Assigns the value as given, null included, with no check.
   */
  public static void injectMUseCase(FCMMessageProcessServiceJobIntent instance,
      PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMCommon(FCMMessageProcessServiceJobIntent instance,
      FCMNotificationCommon mCommon) {
    instance.mCommon = mCommon;
  }

  /**
   * Asks each provider once per injected instance.
   */
  @Override
  public void injectMembers(FCMMessageProcessServiceJobIntent instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMCommon(instance, mCommonProvider.get());
  }
}
