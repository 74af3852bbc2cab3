/*
 * Static setters for InformationUseCase's two package-private fields. Call both on an instance
 * from InformationUseCaseFactory.create before using it.
 */
package information;

import javax.inject.Provider;

import dagger.MembersInjector;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.information.InformationRepository;

/**
 * Writes InformationUseCase's package-private fields directly.
 */
public abstract class InformationUseCaseInjector implements MembersInjector {

  public static void injectContentTaskProvider(InformationUseCase instance, Provider<TiidaContentTask> contentTaskProvider) {
    instance.contentTaskProvider = contentTaskProvider;
  }

  public static void injectInformationRepository(InformationUseCase instance, InformationRepository informationRepository) {
    instance.informationRepository = informationRepository;
  }
}
