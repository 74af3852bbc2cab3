/*
 * Builds FelicaDialogEvent handlers with their AppDataDelegate filled in. get creates a plain
 * instance and then sets the field through the members injector's static method. Unlike the
 * factories without dependencies, create returns a new factory on each call, because each factory
 * holds its own provider.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class FelicaDialogEvent_Factory implements ScopedFactory<FelicaDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public FelicaDialogEvent_Factory(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  @Override
  public FelicaDialogEvent get() {
    FelicaDialogEvent instance = newInstance();
    // The provider is asked once per get call, so whether handlers share a delegate depends on
    // what that provider returns.
    FelicaDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
    return instance;
  }

  public static FelicaDialogEvent_Factory create(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new FelicaDialogEvent_Factory(mResultErrorHandlerUseCaseProvider);
  }

  public static FelicaDialogEvent newInstance() {
    return new FelicaDialogEvent();
  }
}
