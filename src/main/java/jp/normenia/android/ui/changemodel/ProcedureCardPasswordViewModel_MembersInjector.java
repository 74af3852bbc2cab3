/*
 * Assigns the three dependency fields of ProcedureCardPasswordViewModel by writing them directly,
 * which works because those fields are package-private in the same package. injectMembers resolves
 * all three providers and delegates to the static inject methods. The factory calls those static
 * methods itself with values it resolved.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class ProcedureCardPasswordViewModel_MembersInjector implements MembersInjector<ProcedureCardPasswordViewModel> {
  private final javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final javax.inject.Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public ProcedureCardPasswordViewModel_MembersInjector(
      javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      javax.inject.Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, with the same providers as the
   * constructor.
   */
  public static MembersInjector<ProcedureCardPasswordViewModel> create(
      javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      javax.inject.Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new ProcedureCardPasswordViewModel_MembersInjector(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(ProcedureCardPasswordViewModel instance) {
    // Each provider is asked once per injectMembers call, so injecting twice can assign different
    // instances if the provider does not cache.
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * This static method and the two below write a single field with no checks, so a null argument
   * leaves that field null.
   */
  public static void injectMCustomizeModelGetter(
      ProcedureCardPasswordViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDepositCardUseCase(
      ProcedureCardPasswordViewModel instance, DepositCardUseCase mDepositCardUseCase) {
    instance.mDepositCardUseCase = mDepositCardUseCase;
  }

  public static void injectMFirebaseUseCase(
      ProcedureCardPasswordViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
