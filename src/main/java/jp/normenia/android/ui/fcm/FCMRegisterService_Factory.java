/*
 * Dagger factory for FCMRegisterService: get() calls the no-argument constructor, then injects
 * mUseCase from the provider, and returns a new instance on each call.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FCMRegisterService_Factory implements Factory<FCMRegisterService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterService_Factory(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public FCMRegisterService get() {
    FCMRegisterService instance = newInstance();
    // Field injection after construction, since the service constructor takes no parameters.
    FCMRegisterService_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static FCMRegisterService_Factory create(Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterService_Factory(mUseCaseProvider);
  }

  public static FCMRegisterService newInstance() {
    return new FCMRegisterService();
  }
}
