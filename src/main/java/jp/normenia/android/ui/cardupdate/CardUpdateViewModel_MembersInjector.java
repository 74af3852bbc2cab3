/*
 * Injects the three dependencies of an existing CardUpdateViewModel: the update use case, the
 * customize model getter and the Firebase event use case. injectMembers draws one value from each
 * Provider and hands it to the matching static setter. CardUpdateViewModel_Factory calls the same
 * static setters directly, so renaming or retyping a field affects both classes.
 */
package jp.normenia.android.ui.cardupdate;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import daltetec.UpdateDalteTecUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardUpdateViewModel_MembersInjector implements MembersInjector<CardUpdateViewModel> {
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardUpdateViewModel_MembersInjector(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<CardUpdateViewModel> create(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardUpdateViewModel_MembersInjector(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(CardUpdateViewModel instance) {
    // None of the setters reads another field, so this order carries no dependency between them.
    injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * Plain assignment with no null check. A null from a Provider leaves the field null, and the
   * failure shows only when the view model first uses it.
   */
  public static void injectMUpdateDalteTecUseCase(CardUpdateViewModel instance,
      UpdateDalteTecUseCase mUpdateDalteTecUseCase) {
    instance.mUpdateDalteTecUseCase = mUpdateDalteTecUseCase;
  }

  public static void injectMCustomizeModelGetter(CardUpdateViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(CardUpdateViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
