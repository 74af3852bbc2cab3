/*
 * Builds a fully wired view model. get creates the instance through the no-arg constructor, then
 * assigns its four collaborator fields through the members injector's static methods, pulling one
 * object from each provider per call. Because the fields are set after construction, the view
 * model's constructor must not use them. create only stores the providers; nothing is fetched
 * until get runs.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import app.card.register.DeleteDalteTecUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;
import app.mvno.MvnoChecker;

public final class VariousMenuProcedureViewModel_Factory implements Factory<VariousMenuProcedureViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  private final Provider<MvnoChecker> mMvnoCheckerProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public VariousMenuProcedureViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<MvnoChecker> mMvnoCheckerProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDeleteDalteTecUseCaseProvider = mDeleteDalteTecUseCaseProvider;
    this.mMvnoCheckerProvider = mMvnoCheckerProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public VariousMenuProcedureViewModel get() {
    // Each get returns a new view model; whether its collaborators are shared depends on what the
    // providers return.
    VariousMenuProcedureViewModel instance = newInstance();
    VariousMenuProcedureViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    VariousMenuProcedureViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    VariousMenuProcedureViewModel_MembersInjector.injectMMvnoChecker(instance, mMvnoCheckerProvider.get());
    VariousMenuProcedureViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static VariousMenuProcedureViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<MvnoChecker> mMvnoCheckerProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new VariousMenuProcedureViewModel_Factory(mCustomizeModelGetterProvider, mDeleteDalteTecUseCaseProvider, mMvnoCheckerProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns a bare instance whose four collaborator fields are still null.
   */
  public static VariousMenuProcedureViewModel newInstance() {
    return new VariousMenuProcedureViewModel();
  }
}
