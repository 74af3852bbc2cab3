package daltetec;

/**
 * Creates UpdateDalteTecUseCase; UpdateDalteTecUseCaseInjector fills its fields afterward.
 */
public abstract class UpdateDalteTecUseCaseFactory implements di.Factory {
    public static UpdateDalteTecUseCase create() {
        return new UpdateDalteTecUseCase();
    }
}
