/*
 * Creates RecoveryTestViewModel objects. get() constructs one with the no-argument constructor and
 * then sets its use-case field from the provider through the members injector. Each call therefore
 * returns a new ViewModel holding whatever the provider currently yields.
 */
package jp.normenia.android.ui.recoverytest;

import di.Factory;

import javax.inject.Provider;

import recovery.RecoveryInfoUseCase;

public final class RecoveryTestViewModel_Factory implements Factory<RecoveryTestViewModel> {
  private final Provider<RecoveryInfoUseCase> mUseCaseProvider;

  public RecoveryTestViewModel_Factory(Provider<RecoveryInfoUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public RecoveryTestViewModel get() {
    RecoveryTestViewModel instance = newInstance();
    // Until this line runs the ViewModel's use case is unset, so the instance must not be handed
    // out before it.
    RecoveryTestViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static RecoveryTestViewModel_Factory create(
      Provider<RecoveryInfoUseCase> mUseCaseProvider) {
    return new RecoveryTestViewModel_Factory(mUseCaseProvider);
  }

  public static RecoveryTestViewModel newInstance() {
    return new RecoveryTestViewModel();
  }
}
