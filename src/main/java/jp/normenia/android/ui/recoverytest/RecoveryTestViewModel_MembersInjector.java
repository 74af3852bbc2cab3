/*
 * Sets RecoveryTestViewModel's use-case field after construction. injectMembers pulls one value
 * from the provider and writes it through the static injectMUseCase, which the factory also calls
 * directly.
 */
package jp.normenia.android.ui.recoverytest;

import dagger.MembersInjector;

import recovery.RecoveryInfoUseCase;

public final class RecoveryTestViewModel_MembersInjector implements MembersInjector<RecoveryTestViewModel> {
  private final javax.inject.Provider<RecoveryInfoUseCase> mUseCaseProvider;

  public RecoveryTestViewModel_MembersInjector(javax.inject.Provider<RecoveryInfoUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public void injectMembers(RecoveryTestViewModel instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
  }

  public static MembersInjector<RecoveryTestViewModel> create(
      javax.inject.Provider<RecoveryInfoUseCase> mUseCaseProvider) {
    return new RecoveryTestViewModel_MembersInjector(mUseCaseProvider);
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the ViewModel's package.
   * The value is stored without a null check.
   */
  public static void injectMUseCase(RecoveryTestViewModel instance,
      RecoveryInfoUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
