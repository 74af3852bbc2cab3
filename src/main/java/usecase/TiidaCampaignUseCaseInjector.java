/*
 * Assigns the two dependencies TiidaCampaignUseCase reads: the task provider, used on each list
 * request, and the image repository, passed to each image task. Both must be set before any
 * request, because neither is checked for null.
 */
package usecase;

import javax.inject.Provider;

import dagger.MembersInjector;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.domain.tiida.TiidaContentTask;

/**
 * Writes TiidaCampaignUseCase's package-private fields directly.
 */
public abstract class TiidaCampaignUseCaseInjector implements MembersInjector {

  public static void injectContentTaskProvider(TiidaCampaignUseCase instance, Provider<TiidaContentTask> contentTaskProvider) {
    instance.contentTaskProvider = contentTaskProvider;
  }

  public static void injectImageRepository(TiidaCampaignUseCase instance, TiidaContentImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }
}
