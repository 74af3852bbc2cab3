/*
 * Sets the package-private mDepositCardUseCase field of a ChangeModelViewModel after construction.
 * The instance methods take the value from the provider held since creation. The static
 * injectMDepositCardUseCase assigns a given value directly and is the method the factory calls.
 * The Object overload casts, so passing another type throws ClassCastException.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import dagger.MembersInjector;

public final class ChangeModelViewModel_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mDepositCardUseCaseProvider;

  public ChangeModelViewModel_MembersInjector(
      javax.inject.Provider mDepositCardUseCaseProvider) {
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider mDepositCardUseCaseProvider) {
    return new ChangeModelViewModel_MembersInjector(mDepositCardUseCaseProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ChangeModelViewModel) instance);
  }

  public void injectMembers(ChangeModelViewModel instance) {
    injectMDepositCardUseCase(instance, (DepositCardUseCase) mDepositCardUseCaseProvider.get());
  }

  public static void injectMDepositCardUseCase(ChangeModelViewModel instance,
      DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }
}
