/*
 * Builds AgreementAgainViewModel instances for dependency injection. get creates the object
 * through the package-private no-argument constructor, then fills both use case fields from their
 * providers through the members injector's static setters. Each get call asks each provider anew,
 * so the providers decide whether use cases are shared.
 */
package jp.normenia.android.ui.agreementagain;

import contract.AppContractUseCase;

import analytics.FirebaseEventUseCase;

import di.ScopedFactory;

import javax.inject.Provider;

public final class AgreementAgainViewModel_Factory implements ScopedFactory<AgreementAgainViewModel> {
  private final Provider<AppContractUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public AgreementAgainViewModel_Factory(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public AgreementAgainViewModel get() {
    AgreementAgainViewModel instance = newInstance();
    AgreementAgainViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    AgreementAgainViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static AgreementAgainViewModel_Factory create(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new AgreementAgainViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Static and in the same package, so it can reach the package-private constructor.
   */
  public static AgreementAgainViewModel newInstance() {
    return new AgreementAgainViewModel();
  }
}
