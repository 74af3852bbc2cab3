/*
 * Builds IntroViewModel instances: get creates one with the no-argument constructor through
 * newInstance, then fills mUseCase and mFirebaseUseCase from the two providers through
 * IntroViewModel_MembersInjector. The providers are raw, so each value is cast to its use case
 * type, and a provider returning another type fails with ClassCastException when get is called.
 */
package jp.normenia.android.ui.intro;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import contract.AppContractUseCase;

public final class IntroViewModel_Factory implements ScopedFactory {
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public IntroViewModel_Factory(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    IntroViewModel instance = newInstance();
    IntroViewModel_MembersInjector.injectMUseCase(instance, (AppContractUseCase) mUseCaseProvider.get());
    IntroViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static IntroViewModel_Factory create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new IntroViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static IntroViewModel newInstance() {
    return new IntroViewModel();
  }
}
