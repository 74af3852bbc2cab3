/*
 * Sets the AppDataDelegate field of an existing OneTimeUrlDialogEvent. injectMembers takes the
 * value from the stored provider, while the static method takes the value directly and is also
 * what the factory calls. Both paths end in the same field write.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class OneTimeUrlDialogEvent_MembersInjector implements MembersInjector<OneTimeUrlDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public OneTimeUrlDialogEvent_MembersInjector(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  public static MembersInjector<OneTimeUrlDialogEvent> create(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new OneTimeUrlDialogEvent_MembersInjector(mResultErrorHandlerUseCaseProvider);
  }

  @Override
  public void injectMembers(OneTimeUrlDialogEvent instance) {
    injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
  }

  public static void injectMResultErrorHandlerUseCase(OneTimeUrlDialogEvent instance,
      AppDataDelegate mResultErrorHandlerUseCase) {
    // The direct write relies on the field being package-private and on this class being in the
    // same package; a private field would stop this from compiling.
    instance.mResultErrorHandlerUseCase = mResultErrorHandlerUseCase;
  }
}
