/*
 * Sets the AppDataDelegate field of an existing FelicaDialogEvent in one of two ways.
 * injectMembers takes the value from the stored provider, while the static method takes it
 * directly and is also what the factory calls. Both paths end in the same field write.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class FelicaDialogEvent_MembersInjector implements MembersInjector<FelicaDialogEvent> {
  private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

  public FelicaDialogEvent_MembersInjector(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
  }

  public static MembersInjector<FelicaDialogEvent> create(
      Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
    return new FelicaDialogEvent_MembersInjector(mResultErrorHandlerUseCaseProvider);
  }

  @Override
  public void injectMembers(FelicaDialogEvent instance) {
    injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
  }

  public static void injectMResultErrorHandlerUseCase(FelicaDialogEvent instance,
      AppDataDelegate mResultErrorHandlerUseCase) {
    // Writing the field directly works only because the field is package-private and this class is
    // in the same package. Making the field private would break this line.
    instance.mResultErrorHandlerUseCase = mResultErrorHandlerUseCase;
  }
}
