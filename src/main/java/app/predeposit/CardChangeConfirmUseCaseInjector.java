/*
 * Sets the repository field of a CardChangeConfirmUseCase directly; getCardList and needDeleteCard
 * need it before they run.
 */
package app.predeposit;

import app.card.register.DalteTecRepository;

import dagger.MembersInjector;

public abstract class CardChangeConfirmUseCaseInjector implements MembersInjector {
    public static void injectCardRepository(CardChangeConfirmUseCase view, DalteTecRepository repository) {
        view.cardRepository = repository;
    }
}
