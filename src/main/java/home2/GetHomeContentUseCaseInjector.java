/*
 * Static setters that fill GetHomeContentUseCase's package-private fields, which works only
 * because they share its package. Call each once on an instance from
 * GetHomeContentUseCaseFactory.create before that instance is used.
 */
package home2;

import javax.inject.Provider;

import dagger.MembersInjector;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.information.InformationRepository;

/**
 * Writes GetHomeContentUseCase's package-private fields directly.
 */
public abstract class GetHomeContentUseCaseInjector implements MembersInjector {

  public static void injectContentTaskProvider(GetHomeContentUseCase instance, Provider<TiidaContentTask> contentTaskProvider) {
    instance.contentTaskProvider = contentTaskProvider;
  }

  public static void injectImageRepository(GetHomeContentUseCase instance, TiidaContentImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectInformationRepository(GetHomeContentUseCase instance, InformationRepository informationRepository) {
    instance.informationRepository = informationRepository;
  }
}
