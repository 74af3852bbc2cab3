/*
 * Sets the three dependency fields of a DcardMiniChangePhoneViewModel that is already constructed.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. The view model factory calls those same setters directly, so both paths assign in the
 * same way. The setters write the fields without checks, so the fields must stay visible within
 * this package, and a null from a provider is stored as it is.
 */
package jp.normenia.android.ui.dcardminichangephone;

import app.card.register.DepositCardUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DcardMiniChangePhoneViewModel_MembersInjector implements MembersInjector<DcardMiniChangePhoneViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DcardMiniChangePhoneViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DcardMiniChangePhoneViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardMiniChangePhoneViewModel_MembersInjector(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(DcardMiniChangePhoneViewModel instance) {
    // Fields are set in declaration order: customize getter, then deposit use case, then Firebase
    // use case, each resolved at this call.
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(DcardMiniChangePhoneViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDepositCardUseCase(DcardMiniChangePhoneViewModel instance,
      DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(DcardMiniChangePhoneViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
