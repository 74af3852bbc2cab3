package recovery;

import di.Factory;

public abstract class RecoveryInfoUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; RecoveryInfoUseCaseInjector must fill its field.
   */
  public static RecoveryInfoUseCase create() {
    return new RecoveryInfoUseCase();
  }
}
