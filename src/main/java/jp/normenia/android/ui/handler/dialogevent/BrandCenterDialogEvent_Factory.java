/*
 * Builds BrandCenterDialogEvent for dependency injection: get() creates an instance through the
 * package-private constructor, then sets its AppDataDelegate field through
 * BrandCenterDialogEvent_MembersInjector with a value from the provider. Each call builds a new
 * instance and asks the provider again.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

import javax.inject.Provider;

import appdata.AppDataDelegate;

public final class BrandCenterDialogEvent_Factory implements ScopedFactory<BrandCenterDialogEvent> {
  private final Provider<AppDataDelegate> mUseCaseProvider;

  public BrandCenterDialogEvent_Factory(Provider<AppDataDelegate> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public BrandCenterDialogEvent get() {
    BrandCenterDialogEvent instance = newInstance();
    BrandCenterDialogEvent_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static BrandCenterDialogEvent_Factory create(Provider<AppDataDelegate> mUseCaseProvider) {
    return new BrandCenterDialogEvent_Factory(mUseCaseProvider);
  }

  public static BrandCenterDialogEvent newInstance() {
    return new BrandCenterDialogEvent();
  }
}
