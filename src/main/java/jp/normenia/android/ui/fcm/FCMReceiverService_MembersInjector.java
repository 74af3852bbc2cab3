/*
 * Sets FCMReceiverService's use-case field in two ways. injectMembers takes a value from the
 * stored provider, and the static injectMUseCase writes it directly; the factory and injectMembers
 * both go through that static method.
 */
package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import push.PushProcessingUseCase;

public final class FCMReceiverService_MembersInjector implements MembersInjector<FCMReceiverService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMReceiverService_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public void injectMembers(FCMReceiverService instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static MembersInjector<FCMReceiverService> create(
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMReceiverService_MembersInjector(mUseCaseProvider);
  }

  public static void injectMUseCase(FCMReceiverService instance, PushProcessingUseCase mUseCase) {
    // A plain field write, possible because this class shares the service's package and the field
    // has package access.
    instance.mUseCase = mUseCase;
  }
}
