/*
 * Builds CidIssuerBinder objects. get() first creates a bare instance through the no-argument
 * constructor, then sets its three use-case fields through the static setters of
 * CidIssuerBinder_MembersInjector, pulling a value from each stored Provider on every call.
 */
package jp.normenia.android.ui.cooperation.issure;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import ralrodor.RalroDorUseCase;

import contract.AppContractUseCase;

public final class CidIssuerBinder_Factory implements Factory<CidIssuerBinder> {
  private final Provider<RalroDorUseCase> mUseCaseProvider;

  private final Provider<AppContractUseCase> mAppContractUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CidIssuerBinder_Factory(Provider<RalroDorUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mAppContractUseCaseProvider = mAppContractUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CidIssuerBinder get() {
    // The object is fully built before any field is assigned, and it is returned only after all
    // three providers have answered. Each get() returns a new binder, and whether the injected use
    // cases are shared between binders depends on the providers.
    CidIssuerBinder instance = newInstance();
    CidIssuerBinder_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    CidIssuerBinder_MembersInjector.injectMAppContractUseCase(instance, mAppContractUseCaseProvider.get());
    CidIssuerBinder_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CidIssuerBinder_Factory create(Provider<RalroDorUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CidIssuerBinder_Factory(mUseCaseProvider, mAppContractUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static CidIssuerBinder newInstance() {
    return new CidIssuerBinder();
  }
}
