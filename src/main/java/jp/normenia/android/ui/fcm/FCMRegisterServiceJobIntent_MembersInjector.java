/*
 * Sets the @Inject field mUseCase of FCMRegisterServiceJobIntent. It does this either through
 * injectMembers with a stored provider or directly through the static injectMUseCase, which the
 * factory also calls.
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
public final class FCMRegisterServiceJobIntent_MembersInjector implements MembersInjector<FCMRegisterServiceJobIntent> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterServiceJobIntent_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<FCMRegisterServiceJobIntent> create(
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterServiceJobIntent_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(FCMRegisterServiceJobIntent instance) {
    // Asks the provider on each call, so whether instances share one use case depends on how the
    // provider is scoped.
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static void injectMUseCase(FCMRegisterServiceJobIntent instance, PushProcessingUseCase mUseCase) {
    // Direct field write, possible because mUseCase is package-private and this class is in the
    // same package.
    instance.mUseCase = mUseCase;
  }
}
