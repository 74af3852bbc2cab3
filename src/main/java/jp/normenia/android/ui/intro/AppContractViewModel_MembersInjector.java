/*
 * Fills the two package-private use case fields of an AppContractViewModel. injectMembers takes
 * one value from each Provider and assigns it. The static setters are also called directly by the
 * factory, so both paths assign the fields the same way.
 */
package jp.normenia.android.ui.intro;

import contract.AppContractUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

public final class AppContractViewModel_MembersInjector implements MembersInjector<AppContractViewModel> {
  private final Provider<AppContractUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public AppContractViewModel_MembersInjector(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<AppContractViewModel> create(
      Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new AppContractViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(AppContractViewModel instance) {
    // Both assignments must complete before any view model getter or sendScreenDisplayEvent is
    // called, since those methods dereference these fields.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(AppContractViewModel instance,
      AppContractUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(AppContractViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
