/*
 * Fills PreLoginViewModel's two use-case fields from providers. injectMembers fetches one value
 * from each provider and passes it to the static setters, which the factory also calls directly.
 * The setters write the fields directly, so this class must stay in the ViewModel's package. The
 * login use case is assigned before the Firebase one, in the same order the factory uses.
 */
package jp.normenia.android.ui.prelogin;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import login.LoginUseCase;

public final class PreLoginViewModel_MembersInjector implements MembersInjector<PreLoginViewModel> {
  private final javax.inject.Provider<LoginUseCase> mLoginUseCaseProvider;

  private final javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public PreLoginViewModel_MembersInjector(javax.inject.Provider<LoginUseCase> mLoginUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public void injectMembers(PreLoginViewModel instance) {
    injectMLoginUseCase(instance, mLoginUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static MembersInjector<PreLoginViewModel> create(
      javax.inject.Provider<LoginUseCase> mLoginUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new PreLoginViewModel_MembersInjector(mLoginUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Whatever is passed, including null, is stored without a check.
   */
  public static void injectMFirebaseUseCase(PreLoginViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMLoginUseCase(PreLoginViewModel instance, LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }
}
