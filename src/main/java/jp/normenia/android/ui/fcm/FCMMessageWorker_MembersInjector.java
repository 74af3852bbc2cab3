/*
 * Assigns FCMMessageWorker's package-private mUseCase and mCommon fields after construction,
 * taking each value from its provider at injection time. The static inject methods let other code,
 * such as the worker factory, set one field at a time without an injector instance.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMMessageWorker_MembersInjector implements MembersInjector<FCMMessageWorker> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageWorker_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  public static MembersInjector<FCMMessageWorker> create(
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageWorker_MembersInjector(mUseCaseProvider, mCommonProvider);
  }

  @Override
  public void injectMembers(FCMMessageWorker instance) {
    // Each call asks the providers again, so injecting the same worker twice can replace its
    // collaborators with other objects.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMCommon(instance, mCommonProvider.get());
  }

  public static void injectMUseCase(FCMMessageWorker instance, PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMCommon(FCMMessageWorker instance, FCMNotificationCommon mCommon) {
    instance.mCommon = mCommon;
  }
}
