/*
 * Fills the twelve collaborators of a CardTabUseCase through static calls, one setter per field.
 * No setter checks its argument, so a null is stored as given. Because each call writes a
 * different field, the calls may run in any order.
 */
package app.card.register;

import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IllegalCardDeleteTask;
import app.card2.IssueDalteTecTask;
import account.LoginAccountTask;
import card.CheckExpiration;
import felica2.FelicaCardApi;
import cardmanager.CardManager;
import app.store.AppDataStore;
import app.tasks.GetMainDalteTecInfoTask;

/**
 * Each method assigns one package-visible field of CardTabUseCase and does nothing else. The field
 * written follows the parameter type, not the method name: setPendingTask stores the
 * CardInfoRepository, setLoginAccountTask the LoginAccountTask and
 * setTaskTracker the FeliCa API.
 */
public abstract class MfiCardUseCaseInjector implements dagger.MembersInjector {
    
    public static void setExpirationCheckTask(final CardTabUseCase useCase, final CheckExpiration task) {
        useCase.expirationCheckTask = task;
    }
    
    public static void setEnableDalteTecTask(final CardTabUseCase useCase, final EnableDalteTecTask task) {
        useCase.enableDalteTecTask = task;
    }
    
    public static void setCardCidListTask(final CardTabUseCase useCase, final GetCardCidListTask task) {
        useCase.cardCidListTask = task;
    }
    
    public static void setPendingTask(final CardTabUseCase useCase, final CardInfoRepository holder) {
        useCase.pendingTask = holder;
    }
    
    public static void setDalteTecInfoTask(final CardTabUseCase useCase, final GetDalteTecInfoTask task) {
        useCase.dalteTecInfoTask = task;
    }

    /**
     * The CardManager goes into customInfoManager, whereas CardUseCaseInjector stores the same
     * type as customInfoTask on the dialog use case.
     */
    public static void setCustomInfoManager(final CardTabUseCase useCase, final CardManager manager) {
        useCase.customInfoManager = manager;
    }
    
    public static void setMainDalteTecInfoTask(final CardTabUseCase useCase, final GetMainDalteTecInfoTask task) {
        useCase.mainDalteTecInfoTask = task;
    }

    public static void setIllegalCardDeleteTask(final CardTabUseCase useCase, final IllegalCardDeleteTask task) {
        useCase.illegalCardDeleteTask = task;
    }
    
    /**
     * The AppDataStore goes into cardStorage; RegisterCardUseCaseInjector stores the same type as
     * cardDataHelper.
     */
    public static void setCardStorage(final CardTabUseCase useCase, final AppDataStore storage) {
        useCase.cardStorage = storage;
    }
    
    /**
     * doIssueCardTask takes an IssueDalteTecTask, whereas RegisterCardUseCase issues cards through
     * IssueDalteTecPreTask.
     */
    public static void setDoIssueCardTask(final CardTabUseCase useCase, final IssueDalteTecTask task) {
        useCase.doIssueCardTask = task;
    }
    
    public static void setLoginAccountTask(final CardTabUseCase useCase, final LoginAccountTask task) {
        useCase.loginAccountTask = task;
    }
    
    public static void setTaskTracker(final CardTabUseCase useCase, final FelicaCardApi task) {
        useCase.taskTracker = task;
    }
    
}
