/*
 * Builds CampaignTabViewModel for dependency injection. It creates the instance with the
 * no-argument constructor, then assigns both use cases through the members injector. Each get()
 * call asks both providers for a value.
 */
package jp.normenia.android.ui.campaign;

import usecase.TiidaCampaignUseCase;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import di.Factory;

public final class CampaignTabViewModel_Factory implements Factory<CampaignTabViewModel> {
  private final Provider<TiidaCampaignUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CampaignTabViewModel_Factory(Provider<TiidaCampaignUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CampaignTabViewModel get() {
    // Between construction and these two calls both use case fields are still null.
    CampaignTabViewModel instance = newInstance();
    CampaignTabViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    CampaignTabViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CampaignTabViewModel_Factory create(
      Provider<TiidaCampaignUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CampaignTabViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Uses the package-private constructor, so this factory must live in the same package.
   */
  public static CampaignTabViewModel newInstance() {
    return new CampaignTabViewModel();
  }
}
