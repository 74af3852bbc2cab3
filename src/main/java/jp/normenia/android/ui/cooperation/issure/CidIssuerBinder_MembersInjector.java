package jp.normenia.android.ui.cooperation.issure;

import contract.AppContractUseCase;

import W0.a_2;

import analytics.FirebaseEventUseCase;

import ralrodor.RalroDorUseCase;

/**
 * Assigns CidIssuerBinder fields directly rather than through setters. Those fields must therefore
 * stay non-private and the binder must stay in this package.
 */
public final class CidIssuerBinder_MembersInjector implements a_2<CidIssuerBinder> {
  private final Y0.a_2<RalroDorUseCase> mUseCaseProvider;

  private final Y0.a_2<AppContractUseCase> mAppContractUseCaseProvider;

  private final Y0.a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CidIssuerBinder_MembersInjector(Y0.a_2<RalroDorUseCase> mUseCaseProvider,
      Y0.a_2<AppContractUseCase> mAppContractUseCaseProvider,
      Y0.a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mAppContractUseCaseProvider = mAppContractUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static a_2<CidIssuerBinder> create(Y0.a_2<RalroDorUseCase> mUseCaseProvider,
      Y0.a_2<AppContractUseCase> mAppContractUseCaseProvider,
      Y0.a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CidIssuerBinder_MembersInjector(mUseCaseProvider, mAppContractUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Each call reads every provider exactly once. The order matches CidIssuerBinder_Factory.get():
   * use case, then contract, then Firebase.
   */
  @Override
  public void injectMembers(CidIssuerBinder instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMAppContractUseCase(instance, mAppContractUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * These static setters are shared with the factory. They assign whatever value is passed,
   * including null, without any check.
   */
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
