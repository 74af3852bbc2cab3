/*
 * Builds ChangeModelViewModel instances for dependency injection. get creates one with the
 * no-argument constructor, then fills its use case field from the provider through the members
 * injector. The provider is raw, so its result is cast to DepositCardUseCase.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import di.Factory;

import javax.inject.Provider;

public final class ChangeModelViewModel_Factory implements Factory {
  private final Provider mDepositCardUseCaseProvider;

  public ChangeModelViewModel_Factory(Provider mDepositCardUseCaseProvider) {
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
  }

  @Override
  public ChangeModelViewModel get() {
    ChangeModelViewModel instance = newInstance();
    ChangeModelViewModel_MembersInjector.injectMDepositCardUseCase(instance, (DepositCardUseCase) mDepositCardUseCaseProvider.get());
    return instance;
  }

  public static ChangeModelViewModel_Factory create(
      Provider mDepositCardUseCaseProvider) {
    return new ChangeModelViewModel_Factory(mDepositCardUseCaseProvider);
  }

  public static ChangeModelViewModel newInstance() {
    return new ChangeModelViewModel();
  }
}
