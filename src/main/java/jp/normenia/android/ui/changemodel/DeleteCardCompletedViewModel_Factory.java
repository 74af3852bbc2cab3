/*
 * Creates DeleteCardCompletedViewModel instances. get() builds one with the no-argument
 * constructor, then fills its three dependency fields through the members injector's static
 * methods. Each call to get() asks every provider again, so whether dependencies are shared
 * between view models depends on how those providers are scoped.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DeleteCardCompletedViewModel_Factory implements ScopedFactory {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DepositCardUseCase> mDepositCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DeleteCardCompletedViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDepositCardUseCaseProvider = mDepositCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public DeleteCardCompletedViewModel get() {
    // The new instance has all dependency fields null. The three injections below must run before
    // it is returned.
    DeleteCardCompletedViewModel instance = newInstance();
    DeleteCardCompletedViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DeleteCardCompletedViewModel_MembersInjector.injectMDepositCardUseCase(instance, mDepositCardUseCaseProvider.get());
    DeleteCardCompletedViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * Static constructor shortcut that takes the same three providers as the public constructor.
   */
  public static DeleteCardCompletedViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DepositCardUseCase> mDepositCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DeleteCardCompletedViewModel_Factory(mCustomizeModelGetterProvider, mDepositCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Returns an instance with no dependencies set. Callers must inject the fields themselves.
   */
  public static DeleteCardCompletedViewModel newInstance() {
    return new DeleteCardCompletedViewModel();
  }
}
