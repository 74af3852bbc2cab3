/*
 * Builds AplDialogEvent for dependency injection: get() creates an instance through the
 * package-private constructor, then sets its AppDataDelegate field through
 * AplDialogEvent_MembersInjector with a value taken from the provider. Each get() builds a new
 * instance and asks the provider again, so whether instances share a delegate depends on that
 * provider.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class AplDialogEvent_Factory implements ScopedFactory<AplDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public AplDialogEvent_Factory(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  @Override
  public AplDialogEvent get() {
    AplDialogEvent instance = newInstance();
    AplDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
    return instance;
  }

  public static AplDialogEvent_Factory create(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new AplDialogEvent_Factory(mResultErrorHandlerUseCaseProvider);
  }

  public static AplDialogEvent newInstance() {
    return new AplDialogEvent();
  }
}
