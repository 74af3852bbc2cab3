/*
 * Writes the two injectable fields of IDCardChangePhoneActivityViewModel. injectMembers pulls a
 * value from each stored provider and passes it to the matching static method. The view model's
 * factory calls those static methods directly instead, so both paths set the same fields.
 */
package jp.normenia.android.ui.changephoneusesid;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IDCardChangePhoneActivityViewModel_MembersInjector implements MembersInjector<IDCardChangePhoneActivityViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public IDCardChangePhoneActivityViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<IDCardChangePhoneActivityViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new IDCardChangePhoneActivityViewModel_MembersInjector(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(IDCardChangePhoneActivityViewModel instance) {
    // The order is fixed: the model getter first, then the analytics use case. If a provider
    // throws, the second field stays unset.
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(IDCardChangePhoneActivityViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    // A plain assignment into a package-visible field; a null argument is stored as is.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(IDCardChangePhoneActivityViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
