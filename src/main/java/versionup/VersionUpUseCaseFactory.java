package versionup;

/**
 * VersionUpUseCase Factory
 */
public abstract class VersionUpUseCaseFactory implements X0.b_2 {
  /**
   * Returns a new instance on each call, with provider still unset until injected.
   */
  public static VersionUpUseCase create() {
    return new VersionUpUseCase();
  }
}
