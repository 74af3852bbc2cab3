/*
 * Writes the view model's three package-private dependency fields. injectMembers takes one value
 * from each provider in turn and passes it to the matching static setter. The factory also calls
 * these setters directly after constructing the view model, so both paths fill the same fields.
 */
package jp.normenia.android.ui.changephoneusesid;

import app.card.register.DepositCardUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class IDCardChangePhoneFragmentViewModel_MembersInjector implements MembersInjector<IDCardChangePhoneFragmentViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public IDCardChangePhoneFragmentViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<IDCardChangePhoneFragmentViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new IDCardChangePhoneFragmentViewModel_MembersInjector(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(IDCardChangePhoneFragmentViewModel instance) {
    // Each call takes fresh values from the providers, so injecting twice may replace existing
    // dependencies.
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(
      IDCardChangePhoneFragmentViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
    // The field is assigned directly, which works only because the view model declares it
    // package-private in this same package.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDepositCardUseCase(
      IDCardChangePhoneFragmentViewModel instance, DepositCardUseCase mDepositCardUseCase) {
    // The deposit use case set here is what startDepositCard and doRetry call.
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(
      IDCardChangePhoneFragmentViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
    // The analytics use case set here receives every click, screen and pair event that the view
    // model sends.
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
