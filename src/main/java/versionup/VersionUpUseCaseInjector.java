/*
 * Fills the package-private provider field that VersionUpUseCase.execute reads when building the
 * posted event.
 */
package versionup;

/**
 * VersionUpUseCase Injector
 */
public abstract class VersionUpUseCaseInjector implements dagger.MembersInjector {
  public static void injectProvider(VersionUpUseCase instance,
                              VersionUpDataProvider provider) {
    instance.provider = provider;
  }
}
