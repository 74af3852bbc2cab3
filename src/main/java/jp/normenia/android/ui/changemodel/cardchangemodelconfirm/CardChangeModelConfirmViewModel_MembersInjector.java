/*
 * Sets the three dependency fields of CardChangeModelConfirmViewModel from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers then calls get on each
 * provider and passes the value to the matching static inject method, which writes the field
 * directly. Callers that already hold the values can use those static methods on their own.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.predeposit.CardChangeConfirmUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CardChangeModelConfirmViewModel_MembersInjector implements MembersInjector<CardChangeModelConfirmViewModel> {
  // Queried once per injectMembers call, so each instance gets whatever the provider yields at
  // that moment.
  private final Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public CardChangeModelConfirmViewModel_MembersInjector(
      Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mConfirmUseCaseProvider = mConfirmUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  public static MembersInjector<CardChangeModelConfirmViewModel> create(
      Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new CardChangeModelConfirmViewModel_MembersInjector(mConfirmUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider);
  }

  @Override
  public void injectMembers(CardChangeModelConfirmViewModel instance) {
    // Fields are written in a fixed order: confirm use case, analytics use case, then the model
    // getter. A provider that throws leaves the later fields unset.
    injectMConfirmUseCase(instance, mConfirmUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
  }

  public static void injectMConfirmUseCase(CardChangeModelConfirmViewModel instance,
      CardChangeConfirmUseCase mConfirmUseCase) {
    // This is a direct field write, so the target field must stay visible from this package and
    // cannot be private.
    instance.mConfirmUseCase = mConfirmUseCase;
  }

  public static void injectMFirebaseUseCase(CardChangeModelConfirmViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCustomizeModelGetter(CardChangeModelConfirmViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
