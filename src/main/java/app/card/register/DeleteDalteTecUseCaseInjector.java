/*
 * Assigns each dependency of a DeleteDalteTecUseCase by writing its package-visible field
 * directly, one static method per field. Every method must run before the use case is used, since
 * the factory leaves all fields null; for example, getCidList calls feliCaController.startFelica
 * and deleteCard uses deleteCardTask with no null check.
 */
package app.card.register;

import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class DeleteDalteTecUseCaseInjector implements dagger.MembersInjector {
	public static void injectDeleteCardTask(DeleteDalteTecUseCase instance, DeleteDalteTecTask deleteCardTask) {
		instance.deleteCardTask = deleteCardTask;
	}

	public static void injectCardCidTask(DeleteDalteTecUseCase instance, GetCardCidListTask cardCidTask) {
		instance.cardCidTask = cardCidTask;
	}

	public static void injectDalteTecListTask(DeleteDalteTecUseCase instance, GetDalteTecInfoTask dalteTecListTask) {
		instance.dalteTecListTask = dalteTecListTask;
	}

	public static void injectSessionState(DeleteDalteTecUseCase instance, AppDataStore sessionState) {
		instance.sessionState = sessionState;
	}

	public static void injectFeliCaController(DeleteDalteTecUseCase instance, FelicaCardApi feliCaController) {
		instance.feliCaController = feliCaController;
	}

	public static void injectCardRepository(DeleteDalteTecUseCase instance, CardRepository cardRepository) {
		instance.cardRepository = cardRepository;
	}
}
