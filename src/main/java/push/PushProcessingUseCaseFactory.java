/*
 * Creates a bare PushProcessingUseCase whose collaborator fields are still null until the
 * injector's setters run.
 */
package push;

import di.ScopedFactory;

public abstract class PushProcessingUseCaseFactory implements ScopedFactory {
    public static PushProcessingUseCase createUseCase() {
        return new PushProcessingUseCase();
    }
}
