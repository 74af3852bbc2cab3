/*
 * Builds DpayAppLaunchViewModel instances: get() calls the no-argument constructor, then sets
 * useCase through DpayAppLaunchViewModel_MembersInjector with a fresh useCaseProvider.get() result
 * on each call. create is a static shortcut to the constructor.
 */
package jp.normenia.android.ui.dpaystartup;

import di.ScopedFactory;

import javax.inject.Provider;

import holder.StatusHolder;

public final class DpayAppLaunchViewModel_Factory implements ScopedFactory<DpayAppLaunchViewModel> {
  private final Provider<StatusHolder> useCaseProvider;

  public DpayAppLaunchViewModel_Factory(Provider<StatusHolder> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DpayAppLaunchViewModel get() {
    DpayAppLaunchViewModel newInstance = newInstance();
    DpayAppLaunchViewModel_MembersInjector.injectUseCase(newInstance, useCaseProvider.get());
    return newInstance;
  }

  public static DpayAppLaunchViewModel_Factory create(Provider<StatusHolder> useCaseProvider) {
    return new DpayAppLaunchViewModel_Factory(useCaseProvider);
  }

  public static DpayAppLaunchViewModel newInstance() {
    return new DpayAppLaunchViewModel();
  }
}
