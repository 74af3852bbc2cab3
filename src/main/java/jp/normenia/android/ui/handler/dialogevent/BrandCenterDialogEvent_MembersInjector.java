/*
 * Sets BrandCenterDialogEvent's package-private AppDataDelegate field. injectMembers draws a value
 * from the provider, and the static injectMUseCase, used by the factory, takes it directly. Both
 * simply overwrite the field.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class BrandCenterDialogEvent_MembersInjector implements MembersInjector<BrandCenterDialogEvent> {
  private final Provider<AppDataDelegate> mUseCaseProvider;

  public BrandCenterDialogEvent_MembersInjector(Provider<AppDataDelegate> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<BrandCenterDialogEvent> create(
      Provider<AppDataDelegate> mUseCaseProvider) {
    return new BrandCenterDialogEvent_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(BrandCenterDialogEvent instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static void injectMUseCase(BrandCenterDialogEvent instance, AppDataDelegate mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
