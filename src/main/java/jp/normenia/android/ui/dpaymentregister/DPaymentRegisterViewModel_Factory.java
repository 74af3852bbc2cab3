/*
 * Builds DPaymentRegisterViewModel instances for Hilt. It creates the object through its no-arg
 * constructor and then sets each dependency field from its own Provider, in the same way as the
 * members injector.
 */
package jp.normenia.android.ui.dpaymentregister;

import app.card.register.PaymentRegisterUseCase;

import analytics.FirebaseEventUseCase;

import di.Factory;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import javax.inject.Provider;

public final class DPaymentRegisterViewModel_Factory implements Factory<DPaymentRegisterViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DPaymentRegisterViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDPaymentRegisterUseCaseProvider = mDPaymentRegisterUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  /**
   * Calls each provider once per instance, so a new view model gets whatever those providers yield
   * at that moment: a shared or a new dependency, depending on their scope.
   */
  @Override
  public DPaymentRegisterViewModel get() {
    DPaymentRegisterViewModel instance = newInstance();
    DPaymentRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DPaymentRegisterViewModel_MembersInjector.injectMDPaymentRegisterUseCase(instance, mDPaymentRegisterUseCaseProvider.get());
    DPaymentRegisterViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * A static entry point that just wraps the three providers. Nothing is resolved until get()
   * runs.
   */
  public static DPaymentRegisterViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<PaymentRegisterUseCase> mDPaymentRegisterUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DPaymentRegisterViewModel_Factory(mCustomizeModelGetterProvider, mDPaymentRegisterUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns a view model with every injected field still null. Callers must inject before using
   * it.
   */
  public static DPaymentRegisterViewModel newInstance() {
    return new DPaymentRegisterViewModel();
  }
}
