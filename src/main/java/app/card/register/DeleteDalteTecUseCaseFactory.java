package app.card.register;

/**
 * Returns a new DeleteDalteTecUseCase with every dependency unset; the injector fills them.
 */
public abstract class DeleteDalteTecUseCaseFactory implements di.Factory {
	public static DeleteDalteTecUseCase create() {
		return new DeleteDalteTecUseCase();
	}
}
