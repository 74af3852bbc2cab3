/*
 * Builds MenusDCardRegisterViewModel instances for Dagger. get creates the object with newInstance
 * and then fills its three fields through the static setters of
 * MenusDCardRegisterViewModel_MembersInjector, calling get on each Provider once per call. create
 * and the constructor only store the providers; nothing is resolved until get runs.
 */
package jp.normenia.android.ui.menusdcardregister;

import di.Factory;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import app.withdraw.WithdrawCardUseCase;

public final class MenusDCardRegisterViewModel_Factory implements Factory<MenusDCardRegisterViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider;

  public MenusDCardRegisterViewModel_Factory(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mWithdrawCardUseCaseProvider = mWithdrawCardUseCaseProvider;
  }

  @Override
  public MenusDCardRegisterViewModel get() {
    // Between newInstance and the three inject calls the object's dependencies are null, so it
    // must not be handed out before all three assignments are done.
    MenusDCardRegisterViewModel instance = newInstance();
    MenusDCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(instance, this.mCustomizeModelGetterProvider.get());
    MenusDCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(instance, this.mFirebaseUseCaseProvider.get());
    MenusDCardRegisterViewModel_MembersInjector.injectMWithdrawCardUseCase(instance, this.mWithdrawCardUseCaseProvider.get());
    return instance;
  }

  public static MenusDCardRegisterViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider) {
    return new MenusDCardRegisterViewModel_Factory(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mWithdrawCardUseCaseProvider);
  }

  /**
   * Calls the package-private no-argument constructor, which only works because this class is in
   * the same package.
   */
  public static MenusDCardRegisterViewModel newInstance() {
    return new MenusDCardRegisterViewModel();
  }
}
