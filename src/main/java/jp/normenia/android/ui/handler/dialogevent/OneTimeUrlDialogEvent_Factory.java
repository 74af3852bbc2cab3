/*
 * Builds OneTimeUrlDialogEvent handlers with their AppDataDelegate set. get makes a plain instance
 * and then fills the field through the members injector's static method, asking the provider once
 * per call. create returns a new factory each time, because each factory keeps its own provider.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class OneTimeUrlDialogEvent_Factory implements ScopedFactory<OneTimeUrlDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public OneTimeUrlDialogEvent_Factory(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  @Override
  public OneTimeUrlDialogEvent get() {
    OneTimeUrlDialogEvent instance = newInstance();
    // Without this step the handler's delegate stays null, and the shop path in goShop would fail
    // when it logs the event.
    OneTimeUrlDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
    return instance;
  }

  public static OneTimeUrlDialogEvent_Factory create(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new OneTimeUrlDialogEvent_Factory(mResultErrorHandlerUseCaseProvider);
  }

  public static OneTimeUrlDialogEvent newInstance() {
    return new OneTimeUrlDialogEvent();
  }
}
