/*
 * Fills the collaborators of a CardDetailDialogUseCase through static calls, one per dependency.
 * No setter checks its argument, so a null is stored as given. A setter that is never called
 * leaves its field as the use case already holds it. Because each call writes a different field,
 * the calls may run in any order.
 */
package app.card.register;

import app.auth2.UserAuthentication;
import app.card2.DeleteDalteTecTask;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import cardmanager.CardManager;
import app.mvno.MvnoChecker;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;

/**
 * Each method assigns one package-visible field of CardDetailDialogUseCase and does nothing else.
 */
public abstract class CardUseCaseInjector implements dagger.MembersInjector {
    
    /**
     * Stores an AuthDevice under the name felicaReader, so trace this dependency by its type
     * rather than by its name.
     */
    public static void setFelicaReader(final CardDetailDialogUseCase useCase, final AuthDevice felicaReader) {
        useCase.felicaReader = felicaReader;
    }
    
    public static void setMenuProvider(final CardDetailDialogUseCase useCase, final CustomMenuProvider menuProvider) {
        useCase.menuProvider = menuProvider;
    }
    
    public static void setDeleteCardTask(final CardDetailDialogUseCase useCase, final DeleteDalteTecTask deleteCardTask) {
        useCase.deleteCardTask = deleteCardTask;
    }
    
    public static void setMainCardTask(final CardDetailDialogUseCase useCase, final EnableDalteTecTask mainCardTask) {
        useCase.mainCardTask = mainCardTask;
    }
    
    public static void setCidListTask(final CardDetailDialogUseCase useCase, final GetCardCidListTask cidListTask) {
        useCase.cidListTask = cidListTask;
    }
    
    public static void setCardInfoTask(final CardDetailDialogUseCase useCase, final GetDalteTecInfoTask cardInfoTask) {
        useCase.cardInfoTask = cardInfoTask;
    }
    
    /**
     * customInfoTask receives a CardManager, not a task type; MfiCardUseCaseInjector stores the
     * same type as customInfoManager.
     */
    public static void setCustomInfoTask(final CardDetailDialogUseCase useCase, final CardManager customInfoTask) {
        useCase.customInfoTask = customInfoTask;
    }
    
    /**
     * versionChecker receives an HttpServiceGateway, so look up that type to see what the dialog
     * use case can call on it.
     */
    public static void setVersionChecker(final CardDetailDialogUseCase useCase, final HttpServiceGateway versionChecker) {
        useCase.versionChecker = versionChecker;
    }
    
    /**
     * mainCardStore receives an AppDataStore, the same type on which RegisterCardUseCase calls
     * clearCampaign.
     */
    public static void setMainCardStore(final CardDetailDialogUseCase useCase, final AppDataStore mainCardStore) {
        useCase.mainCardStore = mainCardStore;
    }
    
    public static void setMvnoChecker(final CardDetailDialogUseCase useCase, final MvnoChecker mvnoChecker) {
        useCase.mvnoChecker = mvnoChecker;
    }
    
    public static void setFelicaCardApi(final CardDetailDialogUseCase useCase, final FelicaCardApi felicaCardApi) {
        useCase.felicaCardApi = felicaCardApi;
    }
    
    public static void setProxyStatusTask(final CardDetailDialogUseCase useCase, final ProxyStatusTask proxyStatusTask) {
        useCase.proxyStatusTask = proxyStatusTask;
    }
    
    public static void setUserAuthentication(final CardDetailDialogUseCase useCase, final UserAuthentication userAuthentication) {
        useCase.userAuthentication = userAuthentication;
    }
    
}
