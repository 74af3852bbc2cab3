/*
 * Builds CardUpdateViewModel instances for Hilt. get creates one with the no-argument constructor,
 * then writes its three dependency fields through CardUpdateViewModel_MembersInjector's static
 * methods, drawing one fresh value from each Provider. create is a static shortcut for the
 * constructor.
 */
package jp.normenia.android.ui.cardupdate;

import di.Factory;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import daltetec.UpdateDalteTecUseCase;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class CardUpdateViewModel_Factory implements Factory<CardUpdateViewModel> {
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardUpdateViewModel_Factory(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CardUpdateViewModel get() {
    // The view model is usable only after all three injections. A request method called on an
    // object from newInstance alone would dereference a null use case.
    CardUpdateViewModel instance = newInstance();
    CardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    CardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    CardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CardUpdateViewModel_Factory create(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardUpdateViewModel_Factory(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns an uninjected instance. Callers must set the fields themselves, as get does.
   */
  public static CardUpdateViewModel newInstance() {
    return new CardUpdateViewModel();
  }
}
