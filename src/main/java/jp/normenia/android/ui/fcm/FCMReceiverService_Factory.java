/*
 * Builds an FCMReceiverService with its no-argument constructor and then fills its use-case field
 * from the held provider. Each get call therefore yields a new service backed by a fresh provider
 * lookup.
 */
package jp.normenia.android.ui.fcm;

import di.Factory;

import javax.inject.Provider;

import push.PushProcessingUseCase;

public final class FCMReceiverService_Factory implements Factory<FCMReceiverService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMReceiverService_Factory(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public FCMReceiverService get() {
    FCMReceiverService instance = newInstance();
    // Injection follows construction because the use case is a field, not a constructor parameter.
    FCMReceiverService_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static FCMReceiverService_Factory create(
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMReceiverService_Factory(mUseCaseProvider);
  }

  public static FCMReceiverService newInstance() {
    return new FCMReceiverService();
  }
}
