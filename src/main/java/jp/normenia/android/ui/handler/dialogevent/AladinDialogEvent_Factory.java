/*
 * Builds AladinDialogEvent instances: each get() calls the no-argument constructor and then sets
 * the delegate through the members injector's static method.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.Factory;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class AladinDialogEvent_Factory implements Factory<AladinDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public AladinDialogEvent_Factory(Provider<AppDataDelegate> resultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = resultErrorHandlerUseCaseProvider;
  }

  public static AladinDialogEvent_Factory create(Provider<AppDataDelegate> resultErrorHandlerUseCaseProvider) {
    return new AladinDialogEvent_Factory(resultErrorHandlerUseCaseProvider);
  }

  public static AladinDialogEvent newInstance() {
    return new AladinDialogEvent();
  }

  @Override
  public AladinDialogEvent get() {
    // newInstance alone returns an object whose delegate is null. get() is the path that also
    // injects it, asking the provider once per call.
    AladinDialogEvent aladinDialogEvent = newInstance();
    AladinDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(aladinDialogEvent, this.mResultErrorHandlerUseCaseProvider.get());
    return aladinDialogEvent;
  }
}
