/*
 * Returns a new CardChangeModelUseCase per call; its collaborator fields start null and must be
 * set afterward.
 */
package app.predeposit;

import di.ScopedFactory;

public abstract class CardChangeModelUseCaseFactory implements ScopedFactory {
    public static CardChangeModelUseCase create() {
        return new CardChangeModelUseCase();
    }
}
