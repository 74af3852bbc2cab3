/*
 * Sets the three dependency fields of MenusDCardRegisterViewModel by direct assignment, which
 * works because those fields are package-private and this class is in their package. injectMembers
 * resolves each Provider once and writes the fields in a fixed order. The static inject methods
 * are also called directly by MenusDCardRegisterViewModel_Factory, which supplies the values
 * itself. A null argument is stored as null, with no check.
 */
package jp.normenia.android.ui.menusdcardregister;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import app.withdraw.WithdrawCardUseCase;

public final class MenusDCardRegisterViewModel_MembersInjector implements MembersInjector<MenusDCardRegisterViewModel> {
  private final javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final javax.inject.Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider;

  public MenusDCardRegisterViewModel_MembersInjector(
      javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      javax.inject.Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mWithdrawCardUseCaseProvider = mWithdrawCardUseCaseProvider;
  }

  /**
   * Returns a new injector on each call; it holds only the providers and keeps no per-instance
   * state.
   */
  public static MembersInjector<MenusDCardRegisterViewModel> create(
      javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      javax.inject.Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider) {
    return new MenusDCardRegisterViewModel_MembersInjector(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mWithdrawCardUseCaseProvider);
  }

  @Override
  public void injectMembers(MenusDCardRegisterViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMWithdrawCardUseCase(instance, mWithdrawCardUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(
      MenusDCardRegisterViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(MenusDCardRegisterViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMWithdrawCardUseCase(MenusDCardRegisterViewModel instance,
      WithdrawCardUseCase mWithdrawCardUseCase) {
    instance.mWithdrawCardUseCase = mWithdrawCardUseCase;
  }
}
