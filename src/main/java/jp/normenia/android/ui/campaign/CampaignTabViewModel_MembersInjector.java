/*
 * Assigns the two use case fields of an existing CampaignTabViewModel. injectMembers takes one
 * value from each provider and hands them to the static setters, and the factory calls those same
 * setters directly after construction.
 */
package jp.normenia.android.ui.campaign;

import usecase.TiidaCampaignUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class CampaignTabViewModel_MembersInjector implements MembersInjector<CampaignTabViewModel> {
  private final Provider<TiidaCampaignUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CampaignTabViewModel_MembersInjector(Provider<TiidaCampaignUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<CampaignTabViewModel> create(
      Provider<TiidaCampaignUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CampaignTabViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(CampaignTabViewModel instance) {
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the view model's package.
   * A null value makes the view model's load methods start no request.
   */
  public static void injectMUseCase(CampaignTabViewModel instance, TiidaCampaignUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(CampaignTabViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
