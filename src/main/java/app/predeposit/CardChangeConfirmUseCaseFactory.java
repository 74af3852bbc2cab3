/*
 * Returns a new CardChangeConfirmUseCase per call, with its repository not yet set.
 */
package app.predeposit;

import di.ScopedFactory;

public abstract class CardChangeConfirmUseCaseFactory implements ScopedFactory {
    public static CardChangeConfirmUseCase create() {
        return new CardChangeConfirmUseCase();
    }
}
