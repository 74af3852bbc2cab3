/*
 * Creates IDCardChangePhoneActivityViewModel instances for Dagger. get builds a new object with
 * the empty constructor and then fills its two fields through the static methods of
 * IDCardChangePhoneActivityViewModel_MembersInjector.
 */
package jp.normenia.android.ui.changephoneusesid;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class IDCardChangePhoneActivityViewModel_Factory implements Factory<IDCardChangePhoneActivityViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public IDCardChangePhoneActivityViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public IDCardChangePhoneActivityViewModel get() {
    // Each get call yields a fresh view model and queries both providers again. The object is
    // complete only after both fields are written.
    IDCardChangePhoneActivityViewModel instance = newInstance();
    IDCardChangePhoneActivityViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    IDCardChangePhoneActivityViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  // Static entry point that mirrors the constructor and takes the two providers in field order.
  public static IDCardChangePhoneActivityViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new IDCardChangePhoneActivityViewModel_Factory(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  // Calls the package-private constructor, which this class can reach because it shares the view
  // model's package.
  public static IDCardChangePhoneActivityViewModel newInstance() {
    return new IDCardChangePhoneActivityViewModel();
  }
}
