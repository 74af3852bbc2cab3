/*
 * Writes the three dependency fields of an existing DeleteCardCompletedViewModel. injectMembers
 * takes one value from each provider. The static inject methods let the factory do the same
 * without an injector instance. All writes go straight to the package-private fields, so this
 * class must stay in the view model's package.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DeleteCardCompletedViewModel_MembersInjector implements MembersInjector<DeleteCardCompletedViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DeleteCardCompletedViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DeleteCardCompletedViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DeleteCardCompletedViewModel_MembersInjector(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(DeleteCardCompletedViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(
      DeleteCardCompletedViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
    // Stores the value as given, with no null check. A null from the provider leaves the field
    // null.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDepositCardUseCase(DeleteCardCompletedViewModel instance,
      DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(DeleteCardCompletedViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
