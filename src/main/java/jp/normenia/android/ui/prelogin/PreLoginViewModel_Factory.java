/*
 * Builds PreLoginViewModel objects for the dependency graph. get() calls the no-argument
 * constructor first. It then assigns a LoginUseCase and a FirebaseEventUseCase, taken from the two
 * providers, through the members injector's static setters. Each get() asks both providers again,
 * so whether two ViewModels share a use case depends on how those providers are scoped.
 */
package jp.normenia.android.ui.prelogin;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import login.LoginUseCase;

public final class PreLoginViewModel_Factory implements Factory<PreLoginViewModel> {
  private final Provider<LoginUseCase> mLoginUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public PreLoginViewModel_Factory(Provider<LoginUseCase> mLoginUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public PreLoginViewModel get() {
    // The object exists before either use case is assigned, so the ViewModel constructor cannot
    // rely on them. They are set only by the two lines below, login first.
    PreLoginViewModel instance = newInstance();
    PreLoginViewModel_MembersInjector.injectMLoginUseCase(instance, mLoginUseCaseProvider.get());
    PreLoginViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static PreLoginViewModel_Factory create(Provider<LoginUseCase> mLoginUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new PreLoginViewModel_Factory(mLoginUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static PreLoginViewModel newInstance() {
    return new PreLoginViewModel();
  }
}
