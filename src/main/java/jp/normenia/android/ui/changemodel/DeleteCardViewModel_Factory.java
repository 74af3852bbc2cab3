/*
 * Builds DeleteCardViewModel instances with their four fields filled. It keeps one Provider per
 * injected field and resolves none of them until get. Each get creates a fresh view model with the
 * no-argument constructor, then asks every provider again and sets the fields through
 * DeleteCardViewModel_MembersInjector. Whether two view models share a use case therefore depends
 * only on how each provider is scoped; the factory itself caches nothing.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DepositCardUseCase;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DeleteCardViewModel_Factory implements ScopedFactory<DeleteCardViewModel> {
  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public DeleteCardViewModel_Factory(
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mDeleteDalteTecUseCaseProvider = mDeleteDalteTecUseCaseProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  @Override
  public DeleteCardViewModel get() {
    // Fields are set after construction, so anything the constructor runs sees them null.
    DeleteCardViewModel instance = newInstance();
    DeleteCardViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    DeleteCardViewModel_MembersInjector.injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    DeleteCardViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    DeleteCardViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    return instance;
  }

  public static DeleteCardViewModel_Factory create(
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new DeleteCardViewModel_Factory(mDeleteDalteTecUseCaseProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider);
  }

  /**
   * Returns a bare instance; callers other than get receive no injected fields.
   */
  public static DeleteCardViewModel newInstance() {
    return new DeleteCardViewModel();
  }
}
