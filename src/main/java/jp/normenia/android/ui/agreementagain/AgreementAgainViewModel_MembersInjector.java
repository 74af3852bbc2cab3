/*
 * Assigns the two use case fields of an existing AgreementAgainViewModel. injectMembers takes one
 * value from each provider and passes it to the static setters, which the factory also calls
 * directly right after construction. The setters use plain field assignment, which works because
 * the fields are reachable from this package.
 */
package jp.normenia.android.ui.agreementagain;

import contract.AppContractUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

public final class AgreementAgainViewModel_MembersInjector implements MembersInjector<AgreementAgainViewModel> {
  private final Provider<AppContractUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public AgreementAgainViewModel_MembersInjector(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<AgreementAgainViewModel> create(
      Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new AgreementAgainViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(AgreementAgainViewModel instance) {
    // The setters are independent, since neither reads the other field.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(AgreementAgainViewModel instance, AppContractUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(AgreementAgainViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
