/*
 * Sets FCMRegisterWorker's use-case field from a stored provider. FCMRegisterWorker_Factory calls
 * the static injectMUseCase after construction, which overwrites the value the constructor
 * assigned.
 */
package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import push.PushProcessingUseCase;

public final class FCMRegisterWorker_MembersInjector implements MembersInjector<FCMRegisterWorker> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterWorker_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public void injectMembers(FCMRegisterWorker instance) {
    // Each call fetches a value from the provider, so whether workers share one use case depends
    // on that provider's scope.
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static MembersInjector<FCMRegisterWorker> create(
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterWorker_MembersInjector(mUseCaseProvider);
  }

  public static void injectMUseCase(FCMRegisterWorker instance, PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
