/*
 * Fills the three use-case fields of an existing CidIssuerBinder by assigning them directly, so
 * those fields cannot be private. injectMembers reads one value from each Provider and passes it
 * to the matching static setter. The setters can also be called on their own, as
 * CidIssuerBinder_Factory does, with a value obtained elsewhere.
 */
package jp.normenia.android.ui.cooperation.issure;

import contract.AppContractUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import ralrodor.RalroDorUseCase;

public final class CidIssuerBinder_MembersInjector implements MembersInjector<CidIssuerBinder> {
  private final javax.inject.Provider<RalroDorUseCase> mUseCaseProvider;

  private final javax.inject.Provider<AppContractUseCase> mAppContractUseCaseProvider;

  private final javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CidIssuerBinder_MembersInjector(javax.inject.Provider<RalroDorUseCase> mUseCaseProvider,
      javax.inject.Provider<AppContractUseCase> mAppContractUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mAppContractUseCaseProvider = mAppContractUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  /**
   * Returns a new injector that only holds the given providers; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<CidIssuerBinder> create(javax.inject.Provider<RalroDorUseCase> mUseCaseProvider,
      javax.inject.Provider<AppContractUseCase> mAppContractUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CidIssuerBinder_MembersInjector(mUseCaseProvider, mAppContractUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(CidIssuerBinder instance) {
    // Providers are resolved in this order, once per call: use case, app contract, analytics.
    // Calling this twice on one binder replaces all three fields with whatever the providers
    // return the second time.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMAppContractUseCase(instance, mAppContractUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(CidIssuerBinder instance, RalroDorUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMAppContractUseCase(CidIssuerBinder instance,
      AppContractUseCase mAppContractUseCase) {
    instance.mAppContractUseCase = mAppContractUseCase;
  }

  public static void injectMFirebaseUseCase(CidIssuerBinder instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
