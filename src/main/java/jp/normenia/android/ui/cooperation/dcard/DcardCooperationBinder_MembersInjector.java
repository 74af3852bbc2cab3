/*
 * Dagger members injector that fills the three use-case fields of a DcardCooperationBinder. It
 * holds one Provider per field. injectMembers calls get on each provider in turn and writes the
 * result straight into the binder's fields through the static inject methods, which can also be
 * called alone to set a single field.
 */
package jp.normenia.android.ui.cooperation.dcard;

import contract.AppContractUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import app.cardinfo.cooperation.DcardCooperationUseCase;

import javax.inject.Provider;

public final class DcardCooperationBinder_MembersInjector implements MembersInjector<DcardCooperationBinder> {
  private final Provider<DcardCooperationUseCase> mUseCaseProvider;

  private final Provider<AppContractUseCase> mAppContractUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DcardCooperationBinder_MembersInjector(
      Provider<DcardCooperationUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mAppContractUseCaseProvider = mAppContractUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DcardCooperationBinder> create(
      Provider<DcardCooperationUseCase> mUseCaseProvider,
      Provider<AppContractUseCase> mAppContractUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardCooperationBinder_MembersInjector(mUseCaseProvider, mAppContractUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(DcardCooperationBinder instance) {
    // Each call asks the providers anew, so whether the binder gets shared or new objects depends
    // on the providers' scopes; fields are set in declaration order.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMAppContractUseCase(instance, mAppContractUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the binder's field must be visible within this package; no null
   * check is made.
   */
  public static void injectMUseCase(DcardCooperationBinder instance, DcardCooperationUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMAppContractUseCase(DcardCooperationBinder instance,
      AppContractUseCase mAppContractUseCase) {
    instance.mAppContractUseCase = mAppContractUseCase;
  }

  public static void injectMFirebaseUseCase(DcardCooperationBinder instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
