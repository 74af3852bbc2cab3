package home2;

import di.Factory;

public abstract class GetHomeContentUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; GetHomeContentUseCaseInjector must fill its fields.
   */
  public static GetHomeContentUseCase create() {
    return new GetHomeContentUseCase();
  }
}
