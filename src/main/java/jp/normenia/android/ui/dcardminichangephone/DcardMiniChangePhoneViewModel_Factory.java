/*
 * Builds DcardMiniChangePhoneViewModel for Hilt. get() creates it with the no-argument constructor
 * through newInstance. It then sets the customize getter, deposit use case and Firebase use case
 * fields through the static setters of DcardMiniChangePhoneViewModel_MembersInjector, asking each
 * provider on every call. The view model therefore receives its dependencies only as fields, which
 * are still null while its constructor and field initializers run.
 */
package jp.normenia.android.ui.dcardminichangephone;

import app.card.register.DepositCardUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DcardMiniChangePhoneViewModel_Factory implements Factory<DcardMiniChangePhoneViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DcardMiniChangePhoneViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public DcardMiniChangePhoneViewModel get() {
    DcardMiniChangePhoneViewModel instance = newInstance();
    DcardMiniChangePhoneViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DcardMiniChangePhoneViewModel_MembersInjector.injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    DcardMiniChangePhoneViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * create only stores the three providers; none of them is queried until get runs.
   */
  public static DcardMiniChangePhoneViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardMiniChangePhoneViewModel_Factory(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * newInstance leaves all three dependency fields null, so a caller that skips get must inject
   * them before use.
   */
  public static DcardMiniChangePhoneViewModel newInstance() {
    return new DcardMiniChangePhoneViewModel();
  }
}
