package jp.normenia.android.ui.fcm;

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
  private final Provider<UseCase> mUseCaseProvider;

  public FCMRegisterServiceJobIntent_MembersInjector(Provider<UseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<FCMRegisterServiceJobIntent> create(
      Provider<UseCase> mUseCaseProvider) {
    return new FCMRegisterServiceJobIntent_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(FCMRegisterServiceJobIntent instance) {
    // A value is taken from the provider on every call, so whether instances are shared depends on
    // the UseCase binding.
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static void injectMUseCase(FCMRegisterServiceJobIntent instance, UseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
