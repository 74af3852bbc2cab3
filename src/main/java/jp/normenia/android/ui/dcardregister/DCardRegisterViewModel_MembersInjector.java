/*
 * Sets DCardRegisterViewModel's three dependency fields after construction. injectMembers takes
 * one value from each provider per call and hands it to a static setter.
 * DCardRegisterViewModel_Factory calls the same setters directly with its own provider values. The
 * setters write package-visible fields, so this class must stay in the ViewModel's package.
 */
package jp.normenia.android.ui.dcardregister;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.card.register.RegisterCardUseCase;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DCardRegisterViewModel_MembersInjector implements MembersInjector<DCardRegisterViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DCardRegisterViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mRegisterCardUseCaseProvider = mRegisterCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DCardRegisterViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DCardRegisterViewModel_MembersInjector(mCustomizeModelGetterProvider, mRegisterCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(DCardRegisterViewModel instance) {
    // Same order as the factory's get. None of the setters reads another field, so the order does
    // not change the result.
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMRegisterCardUseCase(instance, mRegisterCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(DCardRegisterViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    // Plain assignment. Whatever the caller passes, null included, is stored unchanged.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMRegisterCardUseCase(DCardRegisterViewModel instance,
      RegisterCardUseCase mRegisterCardUseCase) {
    // Replaces any use case already set. Calling it again simply overwrites the field.
    instance.mRegisterCardUseCase = mRegisterCardUseCase;
  }

  public static void injectMFirebaseUseCase(DCardRegisterViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    // Overwrites the field on each call, so the last value passed is the one the ViewModel uses.
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
