/*
 * Sets the three dependency fields of an already constructed WithdrawDcardMiniViewModel.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter, which writes the package-private field directly. The factory calls the same static
 * setters right after construction, so both paths fill the fields the same way and in the same
 * order.
 */
package jp.normenia.android.ui.modelchange;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.withdraw.WithdrawCardUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class WithdrawDcardMiniViewModel_MembersInjector implements dagger.MembersInjector<WithdrawDcardMiniViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public WithdrawDcardMiniViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mWithdrawCardUseCaseProvider = mWithdrawCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static dagger.MembersInjector<WithdrawDcardMiniViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<WithdrawCardUseCase> mWithdrawCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new WithdrawDcardMiniViewModel_MembersInjector(mCustomizeModelGetterProvider, mWithdrawCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Calls each provider once per injected instance. A provider that returns new objects therefore
   * gives every view model its own dependencies, and a provider returning a shared object makes
   * them share it.
   */
  @Override
  public void injectMembers(WithdrawDcardMiniViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMWithdrawCardUseCase(instance, mWithdrawCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally and stores a null argument as is. A
   * later injection replaces the earlier value.
   */
  public static void injectMCustomizeModelGetter(WithdrawDcardMiniViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMWithdrawCardUseCase(WithdrawDcardMiniViewModel instance,
      WithdrawCardUseCase mWithdrawCardUseCase) {
    instance.mWithdrawCardUseCase = mWithdrawCardUseCase;
  }

  public static void injectMFirebaseUseCase(WithdrawDcardMiniViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
