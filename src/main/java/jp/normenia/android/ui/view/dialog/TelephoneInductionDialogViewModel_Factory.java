/*
 * Builds the telephone dialog view model in two steps: it calls the no-argument constructor, then
 * sets the analytics field through the members injector. The provider is asked once for each
 * instance built.
 */
package jp.normenia.android.ui.view.dialog;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import di.ScopedFactory;

public final class TelephoneInductionDialogViewModel_Factory implements ScopedFactory<TelephoneInductionDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public TelephoneInductionDialogViewModel_Factory(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public TelephoneInductionDialogViewModel get() {
    TelephoneInductionDialogViewModel instance = newInstance();
    // Injection happens after construction because the constructor takes no dependencies.
    TelephoneInductionDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static TelephoneInductionDialogViewModel_Factory create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new TelephoneInductionDialogViewModel_Factory(mFirebaseUseCaseProvider);
  }

  /**
   * Returns an instance whose analytics field has not been injected yet.
   */
  public static TelephoneInductionDialogViewModel newInstance() {
    return new TelephoneInductionDialogViewModel();
  }
}
