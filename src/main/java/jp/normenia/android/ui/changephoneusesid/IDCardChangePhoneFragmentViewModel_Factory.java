/*
 * Builds IDCardChangePhoneFragmentViewModel instances for Hilt. get constructs one with the
 * no-argument constructor, then sets each of its three dependencies through the members injector's
 * static setters. It takes a value from each Provider on every call. create only wraps the three
 * providers.
 */
package jp.normenia.android.ui.changephoneusesid;

import app.card.register.DepositCardUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class IDCardChangePhoneFragmentViewModel_Factory implements Factory<IDCardChangePhoneFragmentViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public IDCardChangePhoneFragmentViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public IDCardChangePhoneFragmentViewModel get() {
    // The view model has no injecting constructor, so dependencies are set after construction.
    // Until the three setters run, its use-case fields are null.
    IDCardChangePhoneFragmentViewModel instance = newInstance();
    // The setters run in a fixed order: customize getter, deposit use case, analytics use case.
    IDCardChangePhoneFragmentViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    IDCardChangePhoneFragmentViewModel_MembersInjector.injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    IDCardChangePhoneFragmentViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static IDCardChangePhoneFragmentViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new IDCardChangePhoneFragmentViewModel_Factory(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns an instance whose injected fields are all still null; callers must inject them before
   * use.
   */
  public static IDCardChangePhoneFragmentViewModel newInstance() {
    return new IDCardChangePhoneFragmentViewModel();
  }
}
