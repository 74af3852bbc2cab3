package usecase;

import di.Factory;

public abstract class ExchangeInterfaceUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; ExchangeInterfaceUseCaseInjector must fill its field.
   */
  public static ExchangeInterfaceUseCase create() {
    return new ExchangeInterfaceUseCase();
  }
}
