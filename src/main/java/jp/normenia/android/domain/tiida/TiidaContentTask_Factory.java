/*
 * Builds ready-to-use TiidaContentTask instances for dependency injection. get creates a bare task
 * with newInstance, then writes each repository from its provider through the static inject
 * methods of TiidaContentTask_MembersInjector. Each call to get asks every provider once and
 * returns a new task. Callers still have to set the callback, content kind and refresh mode before
 * running it.
 */
package jp.normenia.android.domain.tiida;

import di.Factory;

import javax.inject.Provider;

import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationRepository;

public final class TiidaContentTask_Factory implements Factory<TiidaContentTask> {
  private final Provider<CampaignRepository> mCampaignRepositoryProvider;

  private final Provider<BrandRepository> mBrandRepositoryProvider;

  private final Provider<InformationRepository> mInformationRepositoryProvider;

  public TiidaContentTask_Factory(
      Provider<CampaignRepository> mCampaignRepositoryProvider,
      Provider<BrandRepository> mBrandRepositoryProvider,
      Provider<InformationRepository> mInformationRepositoryProvider) {
    this.mCampaignRepositoryProvider = mCampaignRepositoryProvider;
    this.mBrandRepositoryProvider = mBrandRepositoryProvider;
    this.mInformationRepositoryProvider = mInformationRepositoryProvider;
  }

  @Override
  public TiidaContentTask get() {
    // Construction and injection are separate steps because the repositories are fields, not
    // constructor parameters.
    TiidaContentTask instance = newInstance();
    TiidaContentTask_MembersInjector.injectMCampaignRepository(instance, mCampaignRepositoryProvider.get());
    TiidaContentTask_MembersInjector.injectMBrandRepository(instance, mBrandRepositoryProvider.get());
    TiidaContentTask_MembersInjector.injectMInformationRepository(instance, mInformationRepositoryProvider.get());
    return instance;
  }

  public static TiidaContentTask_Factory create(
      Provider<CampaignRepository> mCampaignRepositoryProvider,
      Provider<BrandRepository> mBrandRepositoryProvider,
      Provider<InformationRepository> mInformationRepositoryProvider) {
    return new TiidaContentTask_Factory(mCampaignRepositoryProvider, mBrandRepositoryProvider, mInformationRepositoryProvider);
  }

  /**
   * Returns a task whose repositories are still null; use get when those fields must be filled.
   */
  public static TiidaContentTask newInstance() {
    return new TiidaContentTask();
  }
}
