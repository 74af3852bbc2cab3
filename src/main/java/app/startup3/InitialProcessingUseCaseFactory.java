package app.startup3;

/**
 * Creates InitialProcessingUseCase; InitialProcessingUseCaseInjector fills its fields afterward.
 */
public abstract class InitialProcessingUseCaseFactory implements di.Factory {
    public static InitialProcessingUseCase create() {
        return new InitialProcessingUseCase();
    }
}
