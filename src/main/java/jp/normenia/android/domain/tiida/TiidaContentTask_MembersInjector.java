/*
 * Fills the three repository fields of an already constructed TiidaContentTask from stored
 * providers. injectMembers asks each provider once and writes the campaign, brand and information
 * repositories in that order. The static inject methods do the single assignments and are also
 * called by TiidaContentTask_Factory. Because it writes the package-private fields directly, it
 * has to stay in the task's package.
 */
package jp.normenia.android.domain.tiida;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationRepository;

public final class TiidaContentTask_MembersInjector implements MembersInjector<TiidaContentTask> {
  private final Provider<CampaignRepository> mCampaignRepositoryProvider;

  private final Provider<BrandRepository> mBrandRepositoryProvider;

  private final Provider<InformationRepository> mInformationRepositoryProvider;

  public TiidaContentTask_MembersInjector(
      Provider<CampaignRepository> mCampaignRepositoryProvider,
      Provider<BrandRepository> mBrandRepositoryProvider,
      Provider<InformationRepository> mInformationRepositoryProvider) {
    this.mCampaignRepositoryProvider = mCampaignRepositoryProvider;
    this.mBrandRepositoryProvider = mBrandRepositoryProvider;
    this.mInformationRepositoryProvider = mInformationRepositoryProvider;
  }

  @Override
  public void injectMembers(TiidaContentTask instance) {
    injectMCampaignRepository(instance, mCampaignRepositoryProvider.get());
    injectMBrandRepository(instance, mBrandRepositoryProvider.get());
    injectMInformationRepository(instance, mInformationRepositoryProvider.get());
  }

  /**
   * Plain field write with no null check. A null repository is stored as is and only fails when
   * the task calls a method on it.
   */
  public static void injectMCampaignRepository(
        TiidaContentTask instance, CampaignRepository mCampaignRepository) {
      instance.mCampaignRepository = mCampaignRepository;
  }

  public static void injectMBrandRepository(
        TiidaContentTask instance, BrandRepository mBrandRepository) {
      instance.mBrandRepository = mBrandRepository;
  }

  public static void injectMInformationRepository(
        TiidaContentTask instance, InformationRepository mInformationRepository) {
      instance.mInformationRepository = mInformationRepository;
}

  /**
   * Returns a new injector bound to the given providers; nothing is injected until injectMembers
   * runs.
   */
  public static MembersInjector<TiidaContentTask> create(
      Provider<CampaignRepository> mCampaignRepositoryProvider,
      Provider<BrandRepository> mBrandRepositoryProvider,
      Provider<InformationRepository> mInformationRepositoryProvider) {
    return new TiidaContentTask_MembersInjector(mCampaignRepositoryProvider, mBrandRepositoryProvider, mInformationRepositoryProvider);
  }
}
