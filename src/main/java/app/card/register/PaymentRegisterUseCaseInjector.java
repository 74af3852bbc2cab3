/*
 * Fills each dependency of a PaymentRegisterUseCase by writing its package-visible field, one
 * static method per field. All four must be assigned before checkIssueCard, which calls
 * cardRepository.hasMainCard and then the tasks.
 */
package app.card.register;

import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import app.store.AppDataStore;

public abstract class PaymentRegisterUseCaseInjector implements dagger.MembersInjector {
	public static void injectCardListTask(PaymentRegisterUseCase instance, GetCardCidListTask cardListTask) {
		instance.cardListTask = cardListTask;
	}

	public static void injectCardSetup(PaymentRegisterUseCase instance, AppDataStore cardSetup) {
		instance.cardSetup = cardSetup;
	}

	public static void injectIssueCardTask(PaymentRegisterUseCase instance, IssueDalteTecPreTask issueCardTask) {
		instance.issueCardTask = issueCardTask;
	}

	public static void injectCardRepository(PaymentRegisterUseCase instance, CardRepository cardRepository) {
		instance.cardRepository = cardRepository;
	}
}
