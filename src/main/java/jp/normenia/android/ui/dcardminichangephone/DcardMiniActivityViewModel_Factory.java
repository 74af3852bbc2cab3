/*
 * Creates DcardMiniActivityViewModel instances for the dependency graph: get builds one with the
 * no-argument constructor, then writes the analytics use case taken from the provider into its
 * field.
 */
package jp.normenia.android.ui.dcardminichangephone;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class DcardMiniActivityViewModel_Factory implements ScopedFactory<DcardMiniActivityViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DcardMiniActivityViewModel_Factory(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public DcardMiniActivityViewModel get() {
    DcardMiniActivityViewModel instance = newInstance();
    // Injection happens after construction, so the view model cannot use mFirebaseUseCase in its
    // constructor.
    DcardMiniActivityViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static DcardMiniActivityViewModel_Factory create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardMiniActivityViewModel_Factory(mFirebaseUseCaseProvider);
  }

  /**
   * Builds a bare instance without injection; mFirebaseUseCase stays null until get() or the
   * members injector fills it.
   */
  public static DcardMiniActivityViewModel newInstance() {
    return new DcardMiniActivityViewModel();
  }
}
