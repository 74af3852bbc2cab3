/*
 * Fills the five collaborators that RegisterCardUseCase uses: the card-list task, the data store,
 * the issue task, the repository and the startup callbacks. Each setter writes one package-visible
 * field without checks. A null argument or a setter that is never called therefore leaves a field
 * that the use case will dereference.
 */
package app.card.register;

import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import app.startup2.StartupStatusCallbacks;
import app.store.AppDataStore;

public abstract class RegisterCardUseCaseInjector implements dagger.MembersInjector {
    
    public static void setCardListTask(final RegisterCardUseCase useCase, final GetCardCidListTask task) {
        useCase.cardListTask = task;
    }

    public static void setCardDataHelper(final RegisterCardUseCase useCase, final AppDataStore cardDataHelper) {
        useCase.cardDataHelper = cardDataHelper;
    }
    
    public static void setIssueCardTask(final RegisterCardUseCase useCase, final IssueDalteTecPreTask task) {
        useCase.issueCardTask = task;
    }
    
    public static void setCardRepository(final RegisterCardUseCase useCase, final CardRepository cardRepository) {
        useCase.cardRepository = cardRepository;
    }
    
    public static void setMfiSupport(final RegisterCardUseCase useCase, final StartupStatusCallbacks mfiSupport) {
        useCase.mfiSupport = mfiSupport;
    }
    
}
