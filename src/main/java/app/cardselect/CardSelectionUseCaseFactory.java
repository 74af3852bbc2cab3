/*
 * Builds a CardSelectionUseCase with every collaborator unset; CardSelectionUseCaseInjector fills
 * them in afterwards.
 */
package app.cardselect;

import di.ScopedFactory;

public abstract class CardSelectionUseCaseFactory implements ScopedFactory {
    public static CardSelectionUseCase create() {
        return new CardSelectionUseCase();
    }
}
