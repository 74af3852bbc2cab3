/*
 * Fills the collaborators of a DcardCooperationUseCase after the factory creates it. The setters
 * touch separate fields, so the order of calls does not matter, but every field a flow reads must
 * be set before that flow runs.
 */
package app.cardinfo.cooperation;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.store.AppDataStore;

import auth.usecase.AuthDevice;

import felica2.FelicaCardApi;

import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;

import login.contract.LoginStatusContract;

/**
 * Static setters for the package-private fields of DcardCooperationUseCase. Each writes one field
 * and checks nothing, so a missing setter call shows up only when a flow first uses that field.
 * The initialize flow reads initialStatusTask, midCheckTask, changeMainCardTask, cardCidListTask,
 * cloudSyncTask, resourceStore and felicaController. The contract flow reads cookieManager,
 * cookieTask and contractTask. spsp2Callback has no setter; requestSpsp2Cookie sets it.
 */
public abstract class DcardCooperationUseCaseInjector implements dagger.MembersInjector {

    public static void injectCookieManager(DcardCooperationUseCase aInstance, AuthDevice cookieManager) {
        aInstance.cookieManager = cookieManager;
    }

    /**
     * Read by startChangeMainCard, which sets a new callback and parameters on each use.
     */
    public static void injectChangeMainCardTask(DcardCooperationUseCase aInstance, ChangeMainCardTask changeMainCardTask) {
        aInstance.changeMainCardTask = changeMainCardTask;
    }

    /**
     * Read only by isAccessAllowed.
     */
    public static void injectSessionStore(DcardCooperationUseCase aInstance, LoginStatusContract sessionStore) {
        aInstance.sessionStore = sessionStore;
    }

    public static void injectCardCidListTask(DcardCooperationUseCase aInstance, GetCardCidListTask cardCidListTask) {
        aInstance.cardCidListTask = cardCidListTask;
    }

    /**
     * Read by requestGetCardInfo, which replaces its listener on every call.
     */
    public static void injectCardInfoTask(DcardCooperationUseCase aInstance, GetCardInfoCooperationTask cardInfoTask) {
        aInstance.cardInfoTask = cardInfoTask;
    }

    /**
     * Read through the use case by UpdateDalteTecCallback, which sets the parameter and the
     * DalteTecListCallback before running it.
     */
    public static void injectCloudSyncTask(DcardCooperationUseCase aInstance, GetDalteTecInfoTask cloudSyncTask) {
        aInstance.cloudSyncTask = cloudSyncTask;
    }

    public static void injectContractTask(DcardCooperationUseCase aInstance, GetContractInfoCooperationTask contractTask) {
        aInstance.contractTask = contractTask;
    }

    /**
     * requestSpsp2Cookie sets its config and callback on each call. A CHECK_PERMISSION_PHONE
     * result runs it again as it stands.
     */
    public static void injectCookieTask(DcardCooperationUseCase aInstance, GetSpsp2CookieTask cookieTask) {
        aInstance.cookieTask = cookieTask;
    }

    public static void injectMidCheckTask(DcardCooperationUseCase aInstance, InitialStatusCheckMidTask midCheckTask) {
        aInstance.midCheckTask = midCheckTask;
    }

    public static void injectInitialStatusTask(DcardCooperationUseCase aInstance, InitialStatusCheckTask initialStatusTask) {
        aInstance.initialStatusTask = initialStatusTask;
    }

    /**
     * Read by the initialize flow, by checkAccept, checkSignature and setPhonePermissionError, and
     * through the use case by UpdateDalteTecCallback.
     */
    public static void injectResourceStore(DcardCooperationUseCase aInstance, AppDataStore resourceStore) {
        aInstance.resourceStore = resourceStore;
    }

    /**
     * Read by the initialize flow for startFelica and endFelica, and by cancelFelicaSession for
     * unbind.
     */
    public static void injectFelicaController(DcardCooperationUseCase aInstance, FelicaCardApi felicaController) {
        aInstance.felicaController = felicaController;
    }

    /**
     * Read by requestPullDcard, which replaces its callback on every non-empty request.
     */
    public static void injectPullCardTask(DcardCooperationUseCase aInstance, PullDcardCooperationTask pullCardTask) {
        aInstance.pullCardTask = pullCardTask;
    }

    /**
     * Read by requestSetDcard. DcardTaskFactory and DcardTaskInjector build and fill the object
     * passed here.
     */
    public static void injectSetCardTask(DcardCooperationUseCase aInstance, SetDcardCooperationTask setCardTask) {
        aInstance.setCardTask = setCardTask;
    }
}
