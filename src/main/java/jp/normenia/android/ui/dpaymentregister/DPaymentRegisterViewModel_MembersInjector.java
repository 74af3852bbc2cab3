/*
 * Assigns the three dependencies of DPaymentRegisterViewModel directly to its package-private
 * fields. This only works because this class sits in the same package. The instance method pulls
 * each value from a provider, and the static methods let the factory inject values it already
 * holds.
 */
package jp.normenia.android.ui.dpaymentregister;

import app.card.register.PaymentRegisterUseCase;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DPaymentRegisterViewModel_MembersInjector implements MembersInjector<DPaymentRegisterViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DPaymentRegisterViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDPaymentRegisterUseCaseProvider = mDPaymentRegisterUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DPaymentRegisterViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DPaymentRegisterViewModel_MembersInjector(mCustomizeModelGetterProvider, mDPaymentRegisterUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Fetches a fresh value from each provider and assigns it. Calling this again overwrites earlier
   * values.
   */
  @Override
  public void injectMembers(DPaymentRegisterViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDPaymentRegisterUseCase(instance, mDPaymentRegisterUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * A plain field write with no null check. A null argument leaves the field null.
   */
  public static void injectMCustomizeModelGetter(DPaymentRegisterViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  /**
   * Stores the use case that checkIssueCard and doRetry depend on.
   */
  public static void injectMDPaymentRegisterUseCase(DPaymentRegisterViewModel instance,
      PaymentRegisterUseCase mDPaymentRegisterUseCase) {
    instance.mDPaymentRegisterUseCase = mDPaymentRegisterUseCase;
  }

  /**
   * Stores the analytics use case. The click and screen-event methods call it without a null
   * check, so it must be set before they run.
   */
  public static void injectMFirebaseUseCase(DPaymentRegisterViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
