/*
 * Builds DcardCooperationBinder instances for the dependency-injection framework. get() constructs
 * the binder from the context provider, then injects the three use cases through
 * DcardCooperationBinder_MembersInjector. Every get() call asks each provider again and returns a
 * new binder.
 */
package jp.normenia.android.ui.cooperation.dcard;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.cardinfo.cooperation.DcardCooperationUseCase;

import contract.AppContractUseCase;

import android.content.Context;

public final class DcardCooperationBinder_Factory implements Factory<DcardCooperationBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<DcardCooperationUseCase> mUseCaseProvider;

  private final Provider<AppContractUseCase> mAppContractUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DcardCooperationBinder_Factory(
      Provider<Context> contextProvider,
      Provider<DcardCooperationUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mUseCaseProvider = mUseCaseProvider;
    this.mAppContractUseCaseProvider = mAppContractUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public DcardCooperationBinder get() {
    // Construction comes first and field injection follows, so the use cases are available only
    // once get() returns.
    DcardCooperationBinder instance = newInstance(contextProvider.get());
    DcardCooperationBinder_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    DcardCooperationBinder_MembersInjector.injectMAppContractUseCase(
        instance, mAppContractUseCaseProvider.get());
    DcardCooperationBinder_MembersInjector.injectMFirebaseUseCase(
        instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static DcardCooperationBinder_Factory create(
      Provider<Context> contextProvider,
      Provider<DcardCooperationUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardCooperationBinder_Factory(
        contextProvider, mUseCaseProvider, mAppContractUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Builds a binder without injection, so its three use case fields stay null until injected.
   */
  public static DcardCooperationBinder newInstance(Context context) {
    return new DcardCooperationBinder(context);
  }
}
