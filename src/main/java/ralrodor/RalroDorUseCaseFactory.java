package ralrodor;

import di.Factory;

public abstract class RalroDorUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; RalroDorUseCaseInjector must fill its fields.
   */
  public static RalroDorUseCase create() {
    return new RalroDorUseCase();
  }
}
