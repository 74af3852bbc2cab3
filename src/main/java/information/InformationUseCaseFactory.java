package information;

import di.Factory;

public abstract class InformationUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; InformationUseCaseInjector must fill its fields.
   */
  public static InformationUseCase create() {
    return new InformationUseCase();
  }
}
