/*
 * Fills DpayAppLaunchViewModel's package-private useCase field: injectMembers takes a StatusHolder
 * from the provider and hands it to the static injectUseCase. The factory also calls injectUseCase
 * right after construction, and this direct field write works only because both classes share a
 * package.
 */
package jp.normenia.android.ui.dpaystartup;

import dagger.MembersInjector;

import holder.StatusHolder;

public final class DpayAppLaunchViewModel_MembersInjector implements MembersInjector<DpayAppLaunchViewModel> {
  private final javax.inject.Provider<StatusHolder> useCaseProvider;

  public DpayAppLaunchViewModel_MembersInjector(javax.inject.Provider<StatusHolder> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public void injectMembers(DpayAppLaunchViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  public static MembersInjector<DpayAppLaunchViewModel> create(
      javax.inject.Provider<StatusHolder> useCaseProvider) {
    return new DpayAppLaunchViewModel_MembersInjector(useCaseProvider);
  }

  public static void injectUseCase(DpayAppLaunchViewModel instance, StatusHolder useCase) {
    instance.useCase = useCase;
  }
}
