/*
 * Builds AppContractViewModel instances by calling the no-argument constructor and then injecting
 * both use case fields. Each field value is taken fresh from its Provider on every get call.
 */
package jp.normenia.android.ui.intro;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import contract.AppContractUseCase;

public final class AppContractViewModel_Factory implements ScopedFactory<AppContractViewModel> {
  private final Provider<AppContractUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public AppContractViewModel_Factory(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public AppContractViewModel get() {
    AppContractViewModel instance = newInstance();
    // The fields are set after construction, so the view model holds null use cases until both of
    // these lines have run.
    AppContractViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    AppContractViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static AppContractViewModel_Factory create(Provider<AppContractUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    // Holds the providers without calling them; no use case is obtained until get runs.
    return new AppContractViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static AppContractViewModel newInstance() {
    return new AppContractViewModel();
  }
}
