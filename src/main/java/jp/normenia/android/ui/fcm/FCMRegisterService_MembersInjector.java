/*
 * Sets FCMRegisterService.mUseCase, either through injectMembers with the stored provider or
 * through the static injectMUseCase that FCMRegisterService_Factory calls.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FCMRegisterService_MembersInjector implements MembersInjector<FCMRegisterService> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterService_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<FCMRegisterService> create(Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterService_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(FCMRegisterService instance) {
    // Fetches a use case from the provider on each call.
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static void injectMUseCase(FCMRegisterService instance, PushProcessingUseCase mUseCase) {
    // Assigns the package-private field directly, which requires this class to share the service's
    // package.
    instance.mUseCase = mUseCase;
  }
}
