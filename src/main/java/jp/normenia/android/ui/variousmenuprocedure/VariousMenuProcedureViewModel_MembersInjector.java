/*
 * Assigns the view model's four collaborators after construction. injectMembers takes one object
 * from each provider and passes it to the matching static method, which writes the package-visible
 * field directly. The factory calls those static methods itself rather than going through
 * injectMembers. The order of assignment carries no dependency, because each method only stores a
 * reference.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import app.card.register.DeleteDalteTecUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;
import app.mvno.MvnoChecker;

public final class VariousMenuProcedureViewModel_MembersInjector implements MembersInjector<VariousMenuProcedureViewModel> {
  /**
   * Providers are held instead of values, so each injectMembers call asks every provider again.
   */
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  private final Provider<MvnoChecker> mMvnoCheckerProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public VariousMenuProcedureViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<MvnoChecker> mMvnoCheckerProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDeleteDalteTecUseCaseProvider = mDeleteDalteTecUseCaseProvider;
    this.mMvnoCheckerProvider = mMvnoCheckerProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<VariousMenuProcedureViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<MvnoChecker> mMvnoCheckerProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new VariousMenuProcedureViewModel_MembersInjector(mCustomizeModelGetterProvider, mDeleteDalteTecUseCaseProvider, mMvnoCheckerProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(VariousMenuProcedureViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    injectMMvnoChecker(instance, mMvnoCheckerProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * Stores the argument as given, null included; no check is made.
   */
  public static void injectMCustomizeModelGetter(VariousMenuProcedureViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDeleteDalteTecUseCase(VariousMenuProcedureViewModel instance,
      DeleteDalteTecUseCase mDeleteDalteTecUseCase) {
    instance.mDeleteDalteTecUseCase = mDeleteDalteTecUseCase;
  }

  public static void injectMMvnoChecker(VariousMenuProcedureViewModel instance,
      MvnoChecker mMvnoChecker) {
    instance.mMvnoChecker = mMvnoChecker;
  }

  public static void injectMFirebaseUseCase(VariousMenuProcedureViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
