/*
 * Answers initialize and card requests from calling packages and sends every reply through the
 * ResponseCallback passed in. requestInitialize records the caller as the processing package in
 * BootStateManager, opens the FeliCa session and runs the initial status check, then the mid
 * check. From there the flow ends in a main card change, an offline finish, a failure reply or the
 * cloud update handled by CloudUpdateCallback and DalteTecInfoCallback, and each path ends in a
 * responseInitialize call. The card request methods validate their arguments and require the
 * caller to match the recorded processing package, then run a shared task whose listener forwards
 * its response unchanged.
 */
package ralrodor;

import android.text.TextUtils;

import java.util.List;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.request.RequestCheckCardData;
import jp.normenia.android.domain.tasks.data.request.RequestDeleteCardData;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.request.RequestStoreCardData;
import jp.normenia.android.domain.tasks.data.request.RequestUpdateCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseCheckCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseDeleteCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.domain.tasks.data.response.ResponsePullCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseSetCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseStoreCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseUpdateCardData;
import jp.normenia.android.shared.log.DcmLog;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.cardissue.CheckCardTask;
import app.cardissue.CidIssueSetCardTask;
import app.cardissue.DeleteCardTask;
import app.cardissue.PullCardTask;
import app.cardissue.SetPrimaryCardTask;
import app.cardissue.StoreCardTask;
import app.cardissue.UpdateCardTask;
import app.processing.ProcessingResult;
import app.startup2.CountTaskResultListener;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.startup2.ResultCallback;
import app.startup2.ResultHolder;
import app.startup2.TaskResult;
import app.store.AppDataStore;
import app.card.ValidCodeList.RefreshMode;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import params.ChangeMainCardParams;
import org.greenrobot.eventbus.EventBus;

public class RalroDorUseCase{

    /**
     * Read only by isProcessing.
     */
    LoginStatusContract serviceState;
    /**
     * Package-visible because CloudUpdateCallback clears the DalteTec info and stores the fetch
     * time through it. Here it supplies the wallet login flag, the privacy agreement, the known
     * package keys and readiness.
     */
    AppDataStore settings;

    /**
     * Opened by startFelica in startInitialStatusCheck and closed by endFelica on the ending
     * branches. cancelFeliCa unbinds it instead.
     */
    FelicaCardApi feliCaSession;

    // notify results
    CheckCardTask checkCardTask;
    /**
     * Each card task is one instance reused for every request of its kind. Its listener is set
     * again just before each manageExecute and captures that call's operation and packageName.
     */
    CidIssueSetCardTask setCardTask;
    UpdateCardTask updateCardTask;
    StoreCardTask storeCardTask;
    PullCardTask pullCardTask;
    DeleteCardTask deleteCardTask;
    SetPrimaryCardTask setPrimaryCardTask;

    InitialStatusCheckTask initialStatusCheckTask;
    /**
     * Its state outlives the run. The main card change, the offline finish and
     * DalteTecInfoCallback read getCardList afterwards to count used cards, and its write-limit
     * values fill failure replies. It is package-visible for DalteTecInfoCallback.
     */
    InitialStatusCheckMidTask initialStatusMidCheckTask;
    ChangeMainCardTask changeMainCardTask;

    /**
     * Runs the cloud card list fetch. dalteTecListTask below is started from CloudUpdateCallback
     * with the active cards and must stay package-visible for it.
     */
    GetCardCidListTask dalteTecUpdateTask;
    GetDalteTecInfoTask dalteTecListTask;

    /**
     * Sets no fields, so every field a method uses has to be assigned before that method is
     * called, or the first use throws NullPointerException.
     */
    RalroDorUseCase() {}

    private void startChangeMainCard(int primaryCardCode, ResponseCallback operation, String packageName) {
        DcmLog.enter("RalroDorUseCase", "startChangeMainCard");

        // A code of 1 selects Slot1, and any other value, such as 0 or 2, selects Slot2.
        VariousAppData.Slot mainCard = primaryCardCode == 1 ? new VariousAppData.Slot1() : new VariousAppData.Slot2();
        ChangeMainCardParams changeMainCardRequest = new ChangeMainCardParams(0, mainCard, 2);
        changeMainCardTask.setCallback(new ResultCallback() {
            @Override
            public void onResult(ProcessingResult result) {
                DcmLog.enter("RalroDorUseCase", "onCompleted(ChangeMainCardCallBack)");
                DcmLog.d("RalroDorUseCase", "endFeliCa() from %s#onCompleted(ChangeMainCardCallBack)", "RalroDorUseCase");
                // The session is closed before either reply, whatever the result code.
                feliCaSession.endFelica();
                ResponseInitializeData response = new ResponseInitializeData(2);
                // Only code 0 counts as success and reports the used-card count from the mid
                // check's list. Any other code replies with the mid check's write-limit count and
                // hours and also posts the result in a ResultHolder on the default EventBus.
                if (result.getCode() == 0) {
                    response.setCardSetNum(countUsedCards(initialStatusMidCheckTask.getCardList()));
                    operation.responseInitialize(response, packageName);
                    DcmLog.exit("RalroDorUseCase", "onCompleted(ChangeMainCardCallBack) result OK, init Done");

                } else {
                    operation.responseInitialize(new ResponseInitializeData(initialStatusMidCheckTask.getWriteLimitCount(),
                            initialStatusMidCheckTask.getWriteLimitHours(), 0), packageName);
                    EventBus.getDefault().post(new ResultHolder(result));
                    DcmLog.exit("RalroDorUseCase", "onCompleted(ChangeMainCardCallBack)");
                }
            }
        });
        // The callback and the parameters are both in place before manageExecute.
        changeMainCardTask.setParameters(changeMainCardRequest);
        changeMainCardTask.manageExecute();
        DcmLog.exit("RalroDorUseCase", "startChangeMainCard");
    }

    /**
     * Opens the FeliCa session the rest of the chain uses. The failure branches, the main card
     * change and the offline finish close it here; the cloud update branch does not call
     * endFelica in this class.
     */
    private void startInitialStatusCheck(ResponseCallback operation, String packageName) {

        DcmLog.enter("RalroDorUseCase", "startInitialStatusCheck");
        // Registered before the task runs, so its result reaches onInitialStatusChecked.
        initialStatusCheckTask.setListener(result -> {

            onInitialStatusChecked(operation, packageName, result);

        });

        DcmLog.d("RalroDorUseCase", "startFeliCa() from %s#startInitialStatusCheck", "RalroDorUseCase");

        // The session opens before initBlockMap and manageExecute, and it stays open into the mid
        // check when the result is OK.
        feliCaSession.startFelica();
        initialStatusCheckTask.initBlockMap();
        initialStatusCheckTask.manageExecute();
        DcmLog.exit("RalroDorUseCase", "startInitialStatusCheck");
    }

    /**
     * RESULT_OK moves on to the mid check without closing FeliCa. Any other result closes the
     * session and replies with the check task's primary and secondary codes as the two error
     * values.
     */
    private void onInitialStatusChecked(ResponseCallback operation, String packageName, TaskResult result) {
        DcmLog.enter("RalroDorUseCase", "onCompleted(InitialStatusCheckCallBack)");
        if (result == (TaskResult.RESULT_OK)) {
            startInitialStatusMidCheck(operation, packageName);
            DcmLog.exit("RalroDorUseCase", "onCompleted(InitialStatusCheckCallBack) result OK, execute next check task");
        } else {
            DcmLog.d("RalroDorUseCase", "endFeliCa() from %s#startInitialStatusCheck", "RalroDorUseCase");
            feliCaSession.endFelica();
            operation.responseInitialize(new ResponseInitializeData(initialStatusCheckTask.getPrimaryCode(),
                    initialStatusCheckTask.getSecondaryCode(), 0), packageName);
            DcmLog.exit("RalroDorUseCase", "onCompleted(InitialStatusCheckCallBack)");
        }
    }

    private void startInitialStatusMidCheck(ResponseCallback operation, String packageName) {
        DcmLog.enter("RalroDorUseCase", "startInitialStatusMidCheck");
        // The two callbacks lead to separate endings. onStartupCount hands the main slot to
        // startChangeMainCard. onCompleted finishes offline, starts the cloud update or reports
        // failure.
        initialStatusMidCheckTask.setListener(new CountTaskResultListener() {
            @Override
            public void onStartupCount(int mainSlot) {
                DcmLog.enter("RalroDorUseCase", "onWaitResponse(InitialStatusMidCheckCallBack)");
                // mainSlot becomes primaryCardCode, so 1 means Slot1 and every other value means
                // Slot2.
                startChangeMainCard(mainSlot, operation, packageName);
                DcmLog.exit("RalroDorUseCase", "onWaitResponse(InitialStatusMidCheckCallBack)");
            }

            @Override
            public void onTaskResult(TaskResult result) {
                DcmLog.enter("RalroDorUseCase", "onCompleted(InitialStatusMidCheckCallBack)");
                if (result == TaskResult.RESULT_OK) {
                    // Offline, the flow ends here with the number of cards in use. Online,
                    // endFelica is not called and the cloud update carries on.
                    if (!settings.getWalletLoginFlag()) {
                        //drop connect.
                        DcmLog.d("RalroDorUseCase", "endFeliCa() from %s#onCompleted(InitialStatusMidCheckCallBack)", "RalroDorUseCase");
                        feliCaSession.endFelica();
                        ResponseInitializeData response = new ResponseInitializeData(2);
                        response.setCardSetNum(countUsedCards(initialStatusMidCheckTask.getCardList()));
                        operation.responseInitialize(response, packageName);
                        DcmLog.exit("RalroDorUseCase", "onCompleted(InitialStatusMidCheckCallBack) result OK, init Done");
                    } else {
                        //keep connect.
                        startDalteTecUpdate(operation, packageName);
                    }
                } else {
                    DcmLog.d("RalroDorUseCase", "result != InitStatusCheckResult.RESULT_OK) ");
                    DcmLog.d("RalroDorUseCase", "endFeliCa() from %s#onCompleted(InitialStatusMidCheckCallBack)", "RalroDorUseCase");
                    // A failed mid check closes the session and replies with the write-limit count
                    // and hours, as a failed main card change does.
                    feliCaSession.endFelica();
                    operation.responseInitialize(new ResponseInitializeData(initialStatusMidCheckTask.getWriteLimitCount(),
                            initialStatusMidCheckTask.getWriteLimitHours(), 0), packageName);
                    DcmLog.exit("RalroDorUseCase", "onCompleted(InitialStatusMidCheckCallBack)");
                }
            }
        });
        // As in startInitialStatusCheck, the listener is in place and the block map is initialised
        // before the task executes.
        initialStatusMidCheckTask.initCheckBlockMap();
        initialStatusMidCheckTask.manageExecute();
        DcmLog.exit("RalroDorUseCase", "startInitialStatusMidCheck");
    }
    private void startDalteTecUpdate(ResponseCallback operation, String packageName) {
        DcmLog.d("RalroDorUseCase", "updateDalteTec start");
        // Runs as RefreshMode.IN_TASK with setThroughEndFelica(false). The reply for this branch
        // is sent from CloudUpdateCallback or DalteTecInfoCallback.
        dalteTecUpdateTask.setThroughEndFelica(false);
        dalteTecUpdateTask.setExecutionType(RefreshMode.IN_TASK);
        // A fresh callback for each run carries this use case and the caller's operation and
        // packageName into the cloud update.
        dalteTecUpdateTask.setCallback(new CloudUpdateCallback(this, operation, packageName));
        dalteTecUpdateTask.manageExecute();
    }
    /**
     * Package-private because DalteTecInfoCallback also calls it. A null list counts as 0.
     * Otherwise only entries with mUseFlg set are counted, so flags true, false, true give 2.
     */
    int countUsedCards(List<CardInfoCommon> cardList) {
        int count = 0;
        if (cardList != null) {
            for (CardInfoCommon info : cardList) {
                if (info.mUseFlg) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Called only from checkAccept. A null or empty name returns false without reading settings;
     * otherwise the name is valid only if settings holds it as a key.
     */
    private boolean isPackageNameValid(String packageName) {
        DcmLog.enter("RalroDorUseCase", "checkPackage ");
        if (TextUtils.isEmpty(packageName)) {
            DcmLog.d("RalroDorUseCase", "checkPackage package name empty");
            DcmLog.exit("RalroDorUseCase", "checkPackage ");
            return false;
        }
        boolean valid = settings.hasKey(packageName);
        DcmLog.d("RalroDorUseCase", "checkPackage : return=" + valid);
        DcmLog.exit("RalroDorUseCase", "checkPackage ");
        return valid;
    }

    /**
     * Admits only one initialize at a time. If no processing package is recorded, the caller is
     * recorded, and if the privacy policy is agreed the check chain starts and sends the reply
     * later; without agreement the reply is 8 at once. If any package is already recorded, even
     * the caller's own, the reply is 4.
     */
    public void requestInitialize(String packageName, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestInitialize ");

        // On both paths that reach the reply below, setResultValue replaces the constructor value
        // with 8 or 4.
        ResponseBaseData response = new ResponseInitializeData(2);
        if (TextUtils.isEmpty(BootStateManager.getInstance().getProcessingPackage())) {
            // no record about processing
            BootStateManager.getInstance().setProcessingPackage(packageName);
            if (settings.isApplicationPrivacyPolicyAgreed()) {
                // check OK
                startInitialStatusCheck(operation, packageName);
                DcmLog.exit("RalroDorUseCase", "requestInitialize ");
                return;
            }
            // check ng
            response.setResultValue(8);
        } else {
            // already in processing
            response.setResultValue(4);
        }

        operation.responseInitialize(response, packageName);
        DcmLog.exit("RalroDorUseCase", "requestInitialize ");
    }

    /**
     * Arguments are checked before ownership. Result 7 is returned for an empty cid,
     * ctype, uid or pwd, or for a main other than 0 or 1. Result 4 is returned
     * for a caller that is not the recorded processing package. Otherwise the task's response is
     * passed back unchanged.
     */
    public void requestPullCard(String packageName, String cid, String ctype, String uid, String pwd, int main, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestPullCard ");

        ResponseBaseData response = new ResponsePullCardData(2);

        // For example, main 2 with all strings set gives 7, and main 0 with an empty pwd also
        // gives 7.
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(pwd) || (main != 0 && main != 1)) {
            response.setResultValue(7);
            operation.responsePullCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestPullCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestPullCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestPullCard processing package name: " + processPackageName);

        // With no package recorded, the comparison fails for any non-empty caller name, so the
        // reply is 4.
        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responsePullCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestPullCard ");
            return;
        }

        RequestPullCardData requestPullCardData = new RequestPullCardData(
                packageName, cid, ctype, uid, pwd, main);

        // The listener is set before execution and captures this call's operation and packageName.
        pullCardTask.setListener(responsePullCard -> respondPullCard(operation, packageName, responsePullCard));
        pullCardTask.manageExecute(requestPullCardData);
        DcmLog.exit("RalroDorUseCase", "requestPullCard ");
    }

    /**
     * Takes the same arguments and applies the same checks and result values as requestPullCard,
     * then runs setCardTask. Its listener is registered with setResultListener rather than
     * setListener.
     */
    public void requestSetCard(String packageName, String cid, String ctype, String uid, String pwd, int main, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestSetCard ");

        ResponseBaseData response = new ResponseSetCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(pwd) || (main != 0 && main != 1)) {
            response.setResultValue(7);
            operation.responseSetCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestSetCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestSetCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestSetCard processing package name: " + processPackageName);

        // Validation runs first, so a caller with bad arguments gets 7 even when it is not the
        // processing package.
        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseSetCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestSetCard ");
            return;
        }
        RequestSetCardData requestSetCardData = new RequestSetCardData(
                packageName, cid, ctype, uid, pwd, main);

        setCardTask.setResultListener(responseSetCard -> respondSetCard(operation, packageName, responseSetCard));
        setCardTask.manageExecute(requestSetCardData);
        DcmLog.exit("RalroDorUseCase", "requestSetCard ");
    }

    /**
     * There is no main check here; userNo joins the required strings. The failure values
     * match requestPullCard.
     */
    public void requestSetPrimaryCard(String packageName, String cid, String ctype, String userNo, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestSetPrimaryCard ");

        ResponseBaseData response = new ResponseSetPrimaryCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(userNo)) {
            response.setResultValue(7);
            operation.responseSetPrimaryCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestSetPrimaryCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestSetPrimaryCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestSetPrimaryCard processing package name: " + processPackageName);

        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseSetPrimaryCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestSetPrimaryCard ");
            return;
        }

        // The request carries userNo where the pull and set requests carry uid, pwd and main.
        RequestSetPrimaryCardData requestSetPrimaryCardData = new RequestSetPrimaryCardData(
                packageName, cid, ctype, userNo);

        setPrimaryCardTask.setListener(responseSetPrimaryCard -> respondSetPrimaryCard(operation, packageName, responseSetPrimaryCard));
        setPrimaryCardTask.manageExecute(requestSetPrimaryCardData);
        DcmLog.exit("RalroDorUseCase", "requestSetPrimaryCard ");
    }

    /**
     * pwd and userNo are required, and there is no main check.
     */
    public void requestStoreCard(String packageName, String cid, String ctype, String pwd, String userNo, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestStoreCard ");

        ResponseBaseData response = new ResponseStoreCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(userNo)) {
            response.setResultValue(7);
            operation.responseStoreCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestStoreCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestStoreCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestStoreCard processing package name: " + processPackageName);

        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseStoreCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestStoreCard ");
            return;
        }

        // The request takes pwd and userNo but no uid or main.
        RequestStoreCardData requestStoreCardData = new RequestStoreCardData(
                packageName, cid, ctype, pwd, userNo);

        storeCardTask.setListener(responseStoreCard -> respondStoreCard(operation, packageName, responseStoreCard));
        storeCardTask.manageExecute(requestStoreCardData);
        DcmLog.exit("RalroDorUseCase", "requestStoreCard ");
    }

    /**
     * The same strings as in requestPullCard are required; main must still be 0 or 1.
     */
    public void requestUpdateCard(String packageName, String cid, String ctype, String uid, String pwd, int main, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestUpdateCard ");

        ResponseBaseData response = new ResponseUpdateCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(pwd) || (main != 0 && main != 1)) {
            response.setResultValue(7);
            operation.responseUpdateCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestUpdateCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestUpdateCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestUpdateCard processing package name: " + processPackageName);

        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseUpdateCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestUpdateCard ");
            return;
        }
        // main reaches the request as 0 or 1, the only values the check above lets through.
        RequestUpdateCardData requestUpdateCardData = new RequestUpdateCardData(
                packageName, cid, ctype, uid, pwd, main);

        updateCardTask.setListener(responseUpdateCard -> respondUpdateCard(operation, packageName, responseUpdateCard));
        updateCardTask.manageExecute(requestUpdateCardData);
    }

    /**
     * Only cid, ctype and userNo are required.
     */
    public void requestCheckCard(String packageName, String cid, String ctype, String userNo, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestCheckCard ");

        ResponseBaseData response = new ResponseCheckCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(userNo) ) {
            response.setResultValue(7);
            operation.responseCheckCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestCheckCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestCheckCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestCheckCard processing package name: " + processPackageName);

        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseCheckCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestCheckCard ");
            return;
        }
        RequestCheckCardData checkData = new RequestCheckCardData(
                packageName, cid, ctype, userNo);

        checkCardTask.setListener(responseCheckCard -> respondCheckCard(operation, packageName, responseCheckCard));
        checkCardTask.manageExecute(checkData);
    }

    /**
     * userNo is required alongside cid and ctype.
     */
    public void requestDeleteCard(String packageName, String cid, String ctype, String userNo, ResponseCallback operation) {
        DcmLog.enter("RalroDorUseCase", "requestDeleteCard ");

        ResponseBaseData response = new ResponseDeleteCardData(2);

        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(userNo) ) {
            response.setResultValue(7);
            operation.responseDeleteCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestDeleteCard ");
            return;
        }

        String processPackageName = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d("RalroDorUseCase", "requestDeleteCard package name: " + packageName);
        DcmLog.d("RalroDorUseCase", "requestDeleteCard processing package name: " + processPackageName);

        if (!packageName.equals(processPackageName)) {
            response.setResultValue(4);
            operation.responseDeleteCard(response, packageName);
            DcmLog.exit("RalroDorUseCase", "requestDeleteCard ");
            return;
        }
        // The request carries packageName, cid, ctype and userNo, the same fields as the check
        // request.
        RequestDeleteCardData requestDeleteCardData = new RequestDeleteCardData(
                packageName, cid, ctype, userNo);

        deleteCardTask.setListener(responseDeleteCard -> respondDeleteCard(operation, packageName, responseDeleteCard));
        deleteCardTask.manageExecute(requestDeleteCardData);
        DcmLog.exit("RalroDorUseCase", "requestDeleteCard ");
    }

    /**
     * Its only effect is settings.setAgreementInfo(). The FeliCa session and the recorded
     * processing package are left as they are.
     */
    public void release() {
        settings.setAgreementInfo();
    }

    /**
     * Unbinds the session rather than calling endFelica as the initialize branches do.
     */
    public void cancelFeliCa() {
        feliCaSession.unbind();
    }

    /**
     * Each responder forwards the task's response object unchanged to the matching ResponseCallback
     * method.
     */
    private static void respondStoreCard(ResponseCallback operation, String packageName, ResponseStoreCardData responseStoreCard) {
        operation.responseStoreCard(responseStoreCard, packageName);
    }

    private static void respondUpdateCard(ResponseCallback operation, String packageName, ResponseUpdateCardData responseUpdateCard) {
        operation.responseUpdateCard(responseUpdateCard, packageName);
    }

    private static void respondCheckCard(ResponseCallback operation, String packageName, ResponseCheckCardData responseCheckCard) {
        operation.responseCheckCard(responseCheckCard, packageName);
    }

    private static void respondDeleteCard(ResponseCallback operation, String packageName, ResponseDeleteCardData responseDeleteCard) {
        operation.responseDeleteCard(responseDeleteCard, packageName);
    }

    private static void respondSetPrimaryCard(ResponseCallback operation, String packageName, ResponseSetPrimaryCardData responseSetPrimaryCard) {
        operation.responseSetPrimaryCard(responseSetPrimaryCard, packageName);
    }

    private static void respondSetCard(ResponseCallback operation, String packageName, ResponseSetCardData responseSetCard) {
        operation.responseSetCard(responseSetCard, packageName);
    }

    private static void respondPullCard(ResponseCallback operation, String packageName, ResponsePullCardData responsePullCard) {
        operation.responsePullCard(responsePullCard, packageName);
    }

    /**
     * The checks run in order: settings readiness, then a known package name, then
     * BootStateManager's processing state. The first to fail returns false and logs which one, so
     * a ready store and a known name still give false while processing is underway.
     */
    public boolean checkAccept(String packageName) {
        DcmLog.enter("RalroDorUseCase", "checkAccept ");
        if (!settings.isReady()) {
            DcmLog.d("RalroDorUseCase", "checkAccept  resource file error");
            DcmLog.exit("RalroDorUseCase", "checkAccept ");
            return false;
        }
        if (!isPackageNameValid(packageName)) {
            DcmLog.d("RalroDorUseCase", "checkAccept  package name invalid");
            DcmLog.exit("RalroDorUseCase", "checkAccept ");
            return false;
        }
        if (BootStateManager.getInstance().isProcessing()) {
            DcmLog.d("RalroDorUseCase", "checkAccept  processing");
            DcmLog.exit("RalroDorUseCase", "checkAccept ");
            return false;
        }
        DcmLog.exit("RalroDorUseCase", "checkAccept ");
        return true;
    }
    /**
     * True only when getCounter (the contract version still to agree) returns 0 and settings are enabled. Any other value counts
     * as not agreed.
     */
    public boolean isAgreed() {
        DcmLog.enter("RalroDorUseCase", "isAgreed ");

        // Both values are read and logged before the result is formed, so both settings calls
        // happen even when the first already decides it.
        int agreeVersion = settings.getNeedAgreeContractVersion();
        boolean agreed = settings.isApplicationPrivacyPolicyAgreed();

        DcmLog.d("RalroDorUseCase", "isAgreed  needAgreedContractVersion=" + agreeVersion);
        DcmLog.d("RalroDorUseCase", "isAgreed  isApplicationPrivacyPolicyAgreed=" + agreed);

        DcmLog.exit("RalroDorUseCase", "isAgreed ");
        // For example, 0 with agreement gives true, while 3 with agreement, or 0 without it, gives
        // false.
        return agreeVersion == 0 && agreed;
    }

    /**
     * Answers from serviceState.isDataSaverEnabled(). checkAccept's processing test reads
     * BootStateManager instead, so the two answers can differ.
     */
    public boolean isProcessing() {
        return serviceState.isDataSaverEnabled();
    }
}
