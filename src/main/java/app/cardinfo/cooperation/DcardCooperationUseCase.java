/*
 * Serves card requests from other packages and answers each one through a DcardResponseListener
 * method tagged with the caller's package name. Initialize is a chain of tasks:
 * startInitialStatusCheck opens the FeliCa session and runs the initial check. On OK, the mid
 * check runs and ends in a main card change, a direct success, or a cloud card refresh through
 * updateDalteTec and its callbacks. Contract info first makes sure a SPSP2 cookie is active and
 * requests one if not. Card info, pull and set each run one task whose listener is replaced on
 * every request. Every collaborator is a package-private field filled by
 * DcardCooperationUseCaseInjector, so all must be set before the flows that read them run.
 */
package app.cardinfo.cooperation;

import android.text.TextUtils;

import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.processing.ProcessingResult;
import app.startup2.CountTaskResultListener;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.startup2.ResultCallback;
import app.startup2.TaskResult;
import app.store.AppDataStore;

import auth.usecase.AuthDevice;
import auth.usecase.AuthenticationCallback;
import auth.usecase.AuthenticationResult;

import felica2.FelicaCardApi;

import launcher.BootStateManager;

import java.util.List;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.request.RequestGetCardInfoData;
import jp.normenia.android.domain.tasks.data.request.RequestGetContractInfoData;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;

import login.contract.LoginStatusContract;

import params.ChangeMainCardParams;
import response.ArticleResponse;
import response.FlagResponse;
import response.IndexHolder;
import response.ListResponse;
import response.SearchListResponse;

/**
 * Fields stay package-private so the injector and the callback classes in this package can reach
 * them. The no-argument constructor leaves every collaborator null.
 */
public class DcardCooperationUseCase {
    FelicaCardApi felicaController;
    LoginStatusContract sessionStore;
    AuthDevice cookieManager;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask cloudSyncTask;
    /**
     * Set by requestSpsp2Cookie and kept so notifyFinishSpsp2CookieActivity can deliver a later
     * result to the same callback. Before any cookie request it is null, and finish notifications
     * are then dropped.
     */
    private AuthenticationCallback spsp2Callback;
    GetContractInfoCooperationTask contractTask;
    PullDcardCooperationTask pullCardTask;
    SetDcardCooperationTask setCardTask;
    GetCardInfoCooperationTask cardInfoTask;
    GetSpsp2CookieTask cookieTask;
    AppDataStore resourceStore;
    ChangeMainCardTask changeMainCardTask;
    InitialStatusCheckTask initialStatusTask;
    InitialStatusCheckMidTask midCheckTask;
    private final String logTag = "DcardCooperationUseCase";

    DcardCooperationUseCase() {
    }

    /**
     * The callback is stored in the field before the task runs, so a result arriving through
     * notifyFinishSpsp2CookieActivity reaches the same callback that the task holds.
     */
    private void requestSpsp2Cookie(AuthenticationCallback callback) {
        DcmLog.enter(logTag, "requestSpsp2Cookie ");

        spsp2Callback = callback;

        cookieTask.setAuthConfig(new IndexHolder(2));
        cookieTask.setCallback(spsp2Callback);
        cookieTask.manageExecute();

        DcmLog.exit(logTag, "requestSpsp2Cookie ");
    }

    /**
     * These four helpers pass a task's response straight to the matching listener method, along
     * with the package name captured when the request was made.
     */
    private static void notifyContractInfo(DcardResponseListener listener, String packageName, ArticleResponse contractInfo) {
        listener.responseCompleteGetContractInfo(contractInfo, packageName);
    }

    private static void notifyCardInfoDcard(DcardResponseListener listener, String packageName, FlagResponse cardInfo) {
        listener.responseCompleteGetCardInfoDcard(cardInfo, packageName);
    }

    private static void notifyPullDcard(DcardResponseListener listener, String packageName, ListResponse pullResult) {
        listener.responseCompletePullDcard(pullResult, packageName);
    }

    private static void notifySetDcard(DcardResponseListener listener, String packageName, SearchListResponse setResult) {
        listener.responseCompleteSetDcard(setResult, packageName);
    }

    /**
     * Slot 1 selects Slot1 and any other value selects Slot2, so 0 or 3 both give Slot2. The
     * callback ends the FeliCa session whatever the outcome. A result code of 0 reports success
     * with the count of cards in use. Any other code reports the mid check task's write limit
     * count and write limit hours as the first two response values.
     */
    private void startChangeMainCard(int slotNumber, DcardResponseListener listener, String packageName) {
        DcmLog.enter(logTag, "startChangeMainCard");

        VariousAppData.Slot mainCard = null;
        if (slotNumber == 1) {
            mainCard = new VariousAppData.Slot1();
        } else {
            mainCard = new VariousAppData.Slot2();
        }

        ChangeMainCardParams parameters = new ChangeMainCardParams(0, mainCard, 2);
        changeMainCardTask.setCallback(new ResultCallback() {
            public void onResult(ProcessingResult result) {
                DcmLog.enter(logTag, "onCompleted(ChangeMainCardCallBack)");
                DcmLog.d(logTag, "endFeliCa() from %s#onCompleted(ChangeMainCardCallBack)", logTag);

                felicaController.endFelica();

                ResponseInitializeData responseInit = new ResponseInitializeData(2);
                if (result.getCode() == 0) {
                    responseInit.setCardSetNum(getCardSetNum(midCheckTask.getCardList()));
                    listener.responseInitialize(responseInit, packageName);
                    DcmLog.exit(logTag, "onCompleted(ChangeMainCardCallBack) result OK, init Done");
                    return;
                }

                listener.responseInitialize(new ResponseInitializeData(
                        midCheckTask.getWriteLimitCount(),
                        midCheckTask.getWriteLimitHours(),
                        0), packageName);
                DcmLog.exit(logTag, "onCompleted(ChangeMainCardCallBack)");
            }
        });
        changeMainCardTask.setParameters(parameters);
        changeMainCardTask.manageExecute();

        DcmLog.exit(logTag, "startChangeMainCard");
    }

    /**
     * Leaves the FeliCa session open. Neither UpdateDalteTecCallback nor DalteTecListCallback
     * calls endFelica, so this branch differs from the other initialize endings.
     */
    private void updateDalteTec(DcardResponseListener listener, String packageName) {
        DcmLog.d(logTag, "updateDalteTec start");

        // The CID list result goes to UpdateDalteTecCallback, which sends the initialize response
        // for this flow.
        cardCidListTask.setThroughEndFelica(false);
        cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
        cardCidListTask.setCallback(new UpdateDalteTecCallback(this, listener, packageName));
        cardCidListTask.manageExecute();
    }

    /**
     * Counts entries whose mUseFlg is true. A null list gives 0, and flags true, false, true give
     * 2. The initialize success responses use it to fill the card set number.
     */
    int getCardSetNum(List<CardInfoCommon> cardInfoList) {
        int cardSetNum = 0;

        DcmLog.enter(logTag, "getCardSetNum");

        if (cardInfoList != null) {
            for(CardInfoCommon cardInfo : cardInfoList) {
                if (cardInfo.mUseFlg) {
                    ++cardSetNum;
                }
            }
        }

        DcmLog.d(logTag, "cardSetNum = " + cardSetNum);
        DcmLog.exit(logTag, "getCardSetNum");
        return cardSetNum;
    }

    /**
     * Calls unbind on the FeliCa controller, which is a different call from the endFelica used by
     * the initialize flow.
     */
    public void cancelFelicaSession() {
        felicaController.unbind();
    }

    /**
     * Three gates are checked in order: the resource store is ready, the package passes
     * checkSignature, and BootStateManager reports no processing. The first gate that fails
     * returns false, and later checks are skipped.
     */
    public boolean checkAccept(String packageName) {
        boolean result = false;
        DcmLog.enter(logTag, "checkAccept ");
        if (!resourceStore.isReady()) {
            DcmLog.d(logTag, "checkAccept  resource file error");
            DcmLog.exit(logTag, "checkAccept ");
            return false;
        }

        result = this.checkSignature(packageName);
        if (!result) {
            DcmLog.d(logTag, "checkAccept signature error");
            DcmLog.exit(logTag, "checkAccept ");
            return false;
        }

        boolean processing = BootStateManager.getInstance().isProcessing();
        DcmLog.d(logTag, "checkAccept processing: " + processing);
        if (processing) {
            DcmLog.exit(logTag, "checkAccept ");
            return false;
        }

        DcmLog.exit(logTag, "checkAccept ");
        return true;
    }

    /**
     * A null or empty package name returns false without touching the store. Otherwise the store
     * must report isPaid, and only then is hasKey checked for that package name.
     */
    public boolean checkSignature(String packageName) {
        boolean result = false;
        DcmLog.enter(logTag, "checkSignature ");
        if (!TextUtils.isEmpty(packageName)) {
            result = this.resourceStore.isPaid();
            if (result) {
                result = this.resourceStore.hasKey(packageName);
            }
        }

        DcmLog.d(logTag, "checkSignature return=" + result);
        DcmLog.exit(logTag, "checkSignature ");
        return result;
    }

    /**
     * The lambda captures the package name, so the contract response is tagged with the same name
     * the request used. The request passes fixed codes together with that name.
     */
    private void fetchContractInfo(String packageName, DcardResponseListener listener) {
        DcmLog.enter(logTag, "onCompletedGetCookie ");

        RequestGetContractInfoData param = new RequestGetContractInfoData(packageName, "30150", "0001");

        contractTask.setListener(contractInfo -> {
            notifyContractInfo(listener, packageName, contractInfo);
        });
        contractTask.manageExecute(param);

        DcmLog.exit(logTag, "onCompletedGetCookie ");
    }

    /**
     * On RESULT_OK the session stays open and the mid check follows. Any other result ends FeliCa
     * and reports the initial task's primary and secondary codes as the first two response values.
     */
    private void onInitialStatusChecked(DcardResponseListener listener, String packageName,
                                         TaskResult result) {
        DcmLog.enter(logTag, "onCompleted(InitialStatusCheckCallBack)");

        if (result == TaskResult.RESULT_OK) {
            startInitialStatusMidCheck(listener, packageName);
            DcmLog.exit(logTag, "onCompleted(InitialStatusCheckCallBack) result OK, execute next check task");
        } else {
            DcmLog.d(logTag, "endFeliCa() from %s#startInitialStatusCheck", logTag);

            felicaController.endFelica();

            ResponseInitializeData responseInit = new ResponseInitializeData(
                    initialStatusTask.getPrimaryCode(),
                    initialStatusTask.getSecondaryCode(),
                    0);
            listener.responseInitialize(responseInit, packageName);

            DcmLog.exit(logTag, "onCompleted(InitialStatusCheckCallBack)");
        }
    }

    /**
     * START_GET_SPSP2_COOKIE hands control to the caller's CookieStartListener.
     * CHECK_PERMISSION_PHONE runs cookieTask again with the config and callback already set on it.
     * OK moves on to the contract fetch. Any other code answers the contract request at once with
     * ArticleResponse(3, 15).
     */
    private void onSpsp2CookieCompleted(CookieStartListener cookieStartListener, String packageName,
                                         DcardResponseListener listener, AuthenticationResult.AuthenticationResultCode resultCode) {
        DcmLog.enter(logTag, "requestSpspCookie onCompleted ");
        DcmLog.d(logTag, "requestSpspCookie onCompleted result code: " + resultCode);

        switch (resultCode) {
            case START_GET_SPSP2_COOKIE:
                cookieStartListener.startCookieRequest();
                break;
            case CHECK_PERMISSION_PHONE:
                cookieTask.manageExecute();
                break;
            case OK:
                fetchContractInfo(packageName, listener);
                break;
            default:
                listener.responseCompleteGetContractInfo(new ArticleResponse(3, 15), packageName);
        }

        DcmLog.exit(logTag, "requestSpspCookie onCompleted ");
    }

    /**
     * Returns the session store's data saver flag unchanged.
     */
    public boolean isAccessAllowed() {
        return sessionStore.isDataSaverEnabled();
    }

    /**
     * resultCode is used as an ordinal into AuthenticationResultCode.values(), so it must lie
     * between 0 and the count of constants minus one. It is ignored when no cookie request has
     * stored a callback yet.
     */
    public void notifyFinishSpsp2CookieActivity(int resultCode) {
        DcmLog.enter(logTag, "notifyFinishSpsp2CookieActivity resultCode : " + resultCode);

        if (spsp2Callback != null) {
            spsp2Callback.onCompleted(AuthenticationResult.AuthenticationResultCode.values()[resultCode]);
        }

        DcmLog.exit(logTag, "notifyFinishSpsp2CookieActivity ");
    }

    /**
     * No acceptance check runs here. The card info task is started directly with the package name
     * and fixed codes.
     */
    public void requestGetCardInfo(String packageName, DcardResponseListener listener) {
        DcmLog.enter(logTag, "requestGetCardInfo ");

        RequestGetCardInfoData param = new RequestGetCardInfoData(packageName, "30150", "0001");
        cardInfoTask.setListener(cardInfo -> {
            notifyCardInfoDcard(listener, packageName, cardInfo);
        });

        cardInfoTask.manageExecute(param);
        DcmLog.exit(logTag, "requestGetCardInfo ");
    }

    /**
     * deviceIdentifier goes through as the package name of the contract request and of its
     * response. With an active cookie the contract fetch starts at once; otherwise it starts only
     * after the cookie callback reports OK.
     */
    public void requestGetContractInfo(CookieStartListener cookieStartListener,
                                        String deviceIdentifier, DcardResponseListener listener) {
        DcmLog.enter(logTag, "requestGetContractInfo ");

        boolean hasCookie = cookieManager.isActive();
        DcmLog.d(logTag, "requestGetContractInfo has cookie: " + hasCookie);

        if (hasCookie) {
            fetchContractInfo(deviceIdentifier, listener);
            DcmLog.exit(logTag, "requestGetContractInfo ");
        } else {
            requestSpsp2Cookie(callback -> {
                onSpsp2CookieCompleted(cookieStartListener, deviceIdentifier, listener, callback);
            });
            DcmLog.exit(logTag, "requestGetContractInfo ");
        }
    }

    /**
     * BootStateManager holds one processing package. A request from a different package while a
     * non-empty one is recorded gets result value 4 and starts nothing. For example, with "a"
     * recorded, "b" gets 4, while "a" re-records itself and starts the check again.
     */
    public void requestInitialize(String packageName, DcardResponseListener listener) {
        DcmLog.enter(logTag, "requestInitialize ");

        ResponseBaseData responseInit = new ResponseInitializeData(0);
        String processingPkg = BootStateManager.getInstance().getProcessingPackage();
        if (!TextUtils.isEmpty(processingPkg) && !packageName.equals(processingPkg)) {
            responseInit.setResultValue(4);
            listener.responseInitialize(responseInit, packageName);

            DcmLog.exit(logTag, "requestInitialize ");
        } else {
            BootStateManager.getInstance().setProcessingPackage(packageName);
            startInitialStatusCheck(listener, packageName);
            DcmLog.exit(logTag, "requestInitialize ");
        }
    }

    /**
     * An empty or null card code is answered at once with result value 6 and error code 0, and no
     * task runs. Otherwise the pull request carries an empty string and 0 alongside the fixed
     * codes.
     */
    public void requestPullDcard(String packageName, String dcardCode, DcardResponseListener listener) {
        DcmLog.enter(logTag, "requestPullDcard ");

        ListResponse pullResult = new ListResponse(2);

        if (TextUtils.isEmpty(dcardCode)) {
            pullResult.setResultValue(6);
            pullResult.setErrorCode(0);
            listener.responseCompletePullDcard(pullResult, packageName);

            DcmLog.exit(logTag, "requestPullDcard ");
        } else {
            RequestPullCardData param = new RequestPullCardData(
                    packageName, "30150", "0001", "", dcardCode, 0);
            pullCardTask.setCallback(result -> {
                notifyPullDcard(listener, packageName, result);
            });
            pullCardTask.manageExecute(param);
            DcmLog.exit(logTag, "requestPullDcard ");
        }
    }

    /**
     * Mirrors requestPullDcard. An empty code is answered with value 6 and error code 0; otherwise
     * the set task runs with the same request fields.
     */
    public void requestSetDcard(String packageName, String dcardCode, DcardResponseListener listener) {
        DcmLog.enter(logTag, "requestSetDcard ");

        SearchListResponse setResult = new SearchListResponse(2);

        if (TextUtils.isEmpty(dcardCode)) {
            setResult.setResultValue(6);
            setResult.setErrorCode(0);
            listener.responseCompleteSetDcard(setResult, packageName);

            DcmLog.exit(logTag, "requestSetDcard ");
        } else {
            RequestSetCardData param = new RequestSetCardData(
                    packageName, "30150", "0001", "", dcardCode, 0);
            setCardTask.setListener(result -> {
                notifySetDcard(listener, packageName, result);
            });

            setCardTask.manageExecute(param);
            DcmLog.exit(logTag, "requestSetDcard ");
        }
    }

    /**
     * Only records the flag in the resource store; nothing in this class reads it back.
     */
    public void setPhonePermissionError() {
        DcmLog.enter(logTag, "setPhonePermissionError ");
        resourceStore.setPhonePermissionErrorFlag(true);
        DcmLog.exit(logTag, "setPhonePermissionError ");
    }

    /**
     * The listener is set before execution so the completion reaches it. startFelica() on the FeliCa
     * controller and initBlockMap() both run before each new check.
     */
    public void startInitialStatusCheck(DcardResponseListener listener, String packageName) {
        DcmLog.enter(logTag, "startInitialStatusCheck");

        initialStatusTask.setListener(result -> {
            onInitialStatusChecked(listener, packageName, result);
        });

        DcmLog.d(logTag, "startFeliCa() from %s#startInitialStatusCheck", logTag);
        felicaController.startFelica();
        initialStatusTask.initBlockMap();
        initialStatusTask.manageExecute();

        DcmLog.exit(logTag, "startInitialStatusCheck");
    }

    /**
     * onStartupCount moves on to the main card change with the reported main slot. onCompleted
     * either finishes, when the result is OK and the store is offline, or refreshes cloud cards,
     * when the result is OK and the store is online. Any other result ends with an error. Only the
     * finishing and error paths stop the FeliCa session here.
     */
    public void startInitialStatusMidCheck(DcardResponseListener listener, String packageName) {
        DcmLog.enter(logTag, "startInitialStatusMidCheck");

        midCheckTask.setListener(new CountTaskResultListener() {
            // The response for this branch comes from startChangeMainCard's callback, which is
            // also where the FeliCa session ends.
            public void onStartupCount(int mainSlot) {
                DcmLog.enter(logTag, "onWaitResponse(InitialStatusMidCheckCallBack)");

                startChangeMainCard(mainSlot, listener, packageName);

                DcmLog.exit(logTag, "onWaitResponse(InitialStatusMidCheckCallBack)");
            }

            public void onTaskResult(TaskResult result) {
                DcmLog.enter(logTag, "onCompleted(InitialStatusMidCheckCallBack)");

                if (result == TaskResult.RESULT_OK) {
                    if (!resourceStore.getWalletLoginFlag()) {
                        DcmLog.d(logTag, "endFeliCa() from %s#onCompleted(InitialStatusMidCheckCallBack)", logTag);

                        felicaController.endFelica();

                        ResponseInitializeData responseInit = new ResponseInitializeData(2);
                        responseInit.setCardSetNum(getCardSetNum(midCheckTask.getCardList()));
                        listener.responseInitialize(responseInit, packageName);

                        DcmLog.exit(logTag, "onCompleted(InitialStatusMidCheckCallBack) result OK, init Done");
                    } else {
                        updateDalteTec(listener, packageName);
                    }
                } else {
                    DcmLog.d(logTag, "result != InitStatusCheckResult.RESULT_OK) ");
                    DcmLog.d(logTag, "endFeliCa() from %s#onCompleted(InitialStatusMidCheckCallBack)", logTag);

                    felicaController.endFelica();

                    // The failure response reuses the mid check task's write limit count and hours
                    // as its first two values, the same shape that startChangeMainCard uses on
                    // failure.
                    ResponseInitializeData responseInit = new ResponseInitializeData(
                            midCheckTask.getWriteLimitCount(),
                            midCheckTask.getWriteLimitHours(),
                            0);
                    listener.responseInitialize(responseInit, packageName);

                    DcmLog.exit(logTag, "onCompleted(InitialStatusMidCheckCallBack)");
                }
            }
        });

        // The block map is reset before each run, the same way initBlockMap runs before the
        // initial check.
        midCheckTask.initCheckBlockMap();
        midCheckTask.manageExecute();

        DcmLog.exit(logTag, "startInitialStatusMidCheck");
    }

    /**
     * Implemented by the caller and called when the cookie result is START_GET_SPSP2_COOKIE, so
     * the caller can begin the cookie request itself.
     */
    public interface CookieStartListener {
        void startCookieRequest();
    }
}
