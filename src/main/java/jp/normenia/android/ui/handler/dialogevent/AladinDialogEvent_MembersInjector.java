/*
 * Sets the single injected field of an AladinDialogEvent, its AppDataDelegate, from a provider
 * held since construction. The static inject method lets the factory set the same field without
 * creating an injector instance.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class AladinDialogEvent_MembersInjector implements MembersInjector<AladinDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public AladinDialogEvent_MembersInjector(Provider<AppDataDelegate> resultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = resultErrorHandlerUseCaseProvider;
  }

  public static MembersInjector<AladinDialogEvent> create(Provider<AppDataDelegate> resultErrorHandlerUseCaseProvider) {
    return new AladinDialogEvent_MembersInjector(resultErrorHandlerUseCaseProvider);
  }

  public static void injectMResultErrorHandlerUseCase(AladinDialogEvent aladinDialogEvent, AppDataDelegate resultErrorHandlerUseCase) {
    aladinDialogEvent.mResultErrorHandlerUseCase = resultErrorHandlerUseCase;
  }

  /**
   * Asks the provider on every call, so injecting the same object twice replaces the delegate with
   * whatever the provider returns then.
   */
  public void injectMembers(AladinDialogEvent aladinDialogEvent) {
    injectMResultErrorHandlerUseCase(aladinDialogEvent, this.mResultErrorHandlerUseCaseProvider.get());
  }
}
