/*
 * Sets AplDialogEvent's package-private AppDataDelegate field. injectMembers takes a value from
 * the provider on each call. The static injectMResultErrorHandlerUseCase takes the value directly
 * and is what AplDialogEvent_Factory uses. Either way the field is simply overwritten, so the last
 * value wins.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class AplDialogEvent_MembersInjector implements MembersInjector<AplDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public AplDialogEvent_MembersInjector(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  public static MembersInjector<AplDialogEvent> create(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new AplDialogEvent_MembersInjector(mResultErrorHandlerUseCaseProvider);
  }

  @Override
  public void injectMembers(AplDialogEvent instance) {
    injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
  }

  public static void injectMResultErrorHandlerUseCase(AplDialogEvent instance,
      AppDataDelegate mResultErrorHandlerUseCase) {
    instance.mResultErrorHandlerUseCase = mResultErrorHandlerUseCase;
  }
}
