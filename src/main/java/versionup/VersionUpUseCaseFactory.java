/*
 * Creates a VersionUpUseCase whose provider is still unset; injection must follow.
 */
package versionup;

/**
 * VersionUpUseCase Factory
 */
public abstract class VersionUpUseCaseFactory implements di.Factory {
  public static VersionUpUseCase create() {
    return new VersionUpUseCase();
  }
}
