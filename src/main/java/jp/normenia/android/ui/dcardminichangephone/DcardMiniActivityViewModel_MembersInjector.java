/*
 * Sets the mFirebaseUseCase field of a DcardMiniActivityViewModel that is already constructed.
 * injectMembers asks the held provider for a FirebaseEventUseCase and passes it to the static
 * injectMFirebaseUseCase, which assigns the field directly, so that field cannot be private.
 */
package jp.normenia.android.ui.dcardminichangephone;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class DcardMiniActivityViewModel_MembersInjector implements MembersInjector<DcardMiniActivityViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DcardMiniActivityViewModel_MembersInjector(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<DcardMiniActivityViewModel> create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DcardMiniActivityViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(DcardMiniActivityViewModel instance) {
    // The provider is asked again on each call, so whether view models share one use case depends
    // on how it is bound.
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(DcardMiniActivityViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
