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
 * The field written follows the parameter type, not the method name: setLogger stores the HTTP
 * gateway, setEventBus the MVNO checker and setValidator the FeliCa API.
 */
public abstract class CardUseCaseInjector implements dagger.MembersInjector {
    
    /**
     * A second call replaces the earlier value, and null is stored as given.
     */
    public static void setTaskProvider(final CardDetailDialogUseCase useCase, final AuthDevice task) {
        useCase.felicaReader = task;
    }
    
    public static void setDataCache(final CardDetailDialogUseCase useCase, final CustomMenuProvider cache) {
        useCase.menuProvider = cache;
    }
    
    public static void setRequestSender(final CardDetailDialogUseCase useCase, final DeleteDalteTecTask task) {
        useCase.deleteCardTask = task;
    }
    
    public static void setResponseHandler(final CardDetailDialogUseCase useCase, final EnableDalteTecTask task) {
        useCase.mainCardTask = task;
    }
    
    public static void setResultListener(final CardDetailDialogUseCase useCase, final GetCardCidListTask task) {
        useCase.cidListTask = task;
    }
    
    public static void setErrorHandler(final CardDetailDialogUseCase useCase, final GetDalteTecInfoTask task) {
        useCase.cardInfoTask = task;
    }
    
    public static void setPreferenceStore(final CardDetailDialogUseCase useCase, final CardManager manager) {
        useCase.customInfoTask = manager;
    }
    
    public static void setLogger(final CardDetailDialogUseCase useCase, final HttpServiceGateway gateway) {
        useCase.versionChecker = gateway;
    }
    
    public static void setNetworkClient(final CardDetailDialogUseCase useCase, final AppDataStore cardDataHelper) {
        useCase.mainCardStore = cardDataHelper;
    }
    
    public static void setEventBus(final CardDetailDialogUseCase useCase, final MvnoChecker mvnoChecker) {
        useCase.mvnoChecker = mvnoChecker;
    }
    
    public static void setValidator(final CardDetailDialogUseCase useCase, final FelicaCardApi felicaCardApi) {
        useCase.progressManager = felicaCardApi;
    }
    
    public static void setTaskRunner(final CardDetailDialogUseCase useCase, final ProxyStatusTask task) {
        useCase.proxyStatusTask = task;
    }
    
    public static void setSessionManager(final CardDetailDialogUseCase useCase, final UserAuthentication session) {
        useCase.cardRegistry = session;
    }
    
}
