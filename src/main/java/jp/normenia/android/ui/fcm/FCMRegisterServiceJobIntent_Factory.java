/*
 * Dagger factory that builds FCMRegisterServiceJobIntent through its String constructor and then
 * sets mUseCase through the members injector. It takes both values from its providers on each
 * get().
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
public final class FCMRegisterServiceJobIntent_Factory implements Factory<FCMRegisterServiceJobIntent> {
  // Supplies the value that newInstance hands to the String constructor.
  private final Provider<String> nameProvider;

  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterServiceJobIntent_Factory(Provider<String> nameProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.nameProvider = nameProvider;
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public FCMRegisterServiceJobIntent get() {
    // Constructs first, then injects the field, so the instance is complete when returned; each
    // call yields a new instance.
    FCMRegisterServiceJobIntent instance = newInstance(nameProvider.get());
    FCMRegisterServiceJobIntent_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static FCMRegisterServiceJobIntent_Factory create(Provider<String> nameProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterServiceJobIntent_Factory(nameProvider, mUseCaseProvider);
  }

  // Static, so callers can construct an instance without holding a factory.
  public static FCMRegisterServiceJobIntent newInstance(String name) {
    return new FCMRegisterServiceJobIntent(name);
  }
}
