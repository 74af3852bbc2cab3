/*
 * Base class for card steps. Each step runs a synchronous task and acts on its result. The fetch
 * helpers repeat a task until it succeeds, times out or a retry is declined. A failure goes to
 * handleInterrupt, which passes it to the OperationListener with a ResultReceiver and then blocks
 * on a CountDownLatch that it stores in slotStore. The reply bundle lands in resultBundle, and
 * isRetryRequested reads it to decide whether to loop again. updateSlot copies card data from
 * cardInfoStore into the slot records kept in slotStore.
 */
package initsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.customize.CustomizeInfoEnvironment;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import custominfo.CardManager;
import app.processing.ProcessingResult;
import app.result.BundleResult;
import app.store.AppDataStore;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;
import response.ContentItem;
import response.FelicaCommandRequest;
import response.PageResult;

/**
 * Base for a single card step. run() calls preExecute, executeOperation and postExecute in that
 * order. Every task field must be filled by CardOperationMembersInjector before run(), because
 * none of them is null-checked.
 */
public abstract class CardOperation {
    /**
     * Source of the common and detail card data for a slot number, read by updateSlot.
     */
    FelicaCardApi cardInfoStore;
    /**
     * Holds the slot records, the recovery info and the latch that handleInterrupt waits on.
     */
    AppDataStore slotStore;

    /**
     * Run by fetchCidList, which reads its card info holder after a successful pass.
     */
    GetCardCidListTask cidListTask;

    /**
     * Run by fetchDalteTecInfo, which gives it a new DefaultTaskParams and the cid list on every
     * pass.
     */
    GetDalteTecInfoTask dalteTecTask;

    /**
     * Used only by fetchCustomizeInfo, to call updateVersion on each entry before the download.
     */
    CustomizeInfoEnvironment customizeController;

    /**
     * Runs the download request in fetchCustomizeInfo's retry loop.
     */
    CardManager customizeTask;

    /**
     * Set by DeleteOldCardOperation.setParam and read in its preExecute and executeOperation.
     */
    protected OldCardInformationModel.OldCardInfo params;
    /**
     * Set to the subclass tag in setParam and carried by each OperationException the subclasses
     * throw.
     */
    protected String operationName;
    /**
     * Set by DeleteDalteTecOperation.setParam and checked field by field in its preExecute.
     */
    protected DalteTecInfo dalteTecInfo;

    protected Map extras = new HashMap();

    /**
     * Last reply bundle from handleInterrupt's receiver. It is null before the first interrupt and
     * after an interrupted wait. The retry checks read BUTTON_TYPE from it.
     */
    protected Bundle resultBundle;

    /**
     * Callbacks owned by the caller, reached through getTask. The subclasses call onRecoveryInfo
     * and onFinish on it.
     */
    private OperationTasks task;

    /**
     * May be null, in which case handleInterrupt and updateSlot send no notification.
     */
    protected OperationListener listener;

    /**
     * Returns the card info holder after a successful GetCardCidListTask run, or null on timeout
     * or on a handled failure whose reply declines the retry. The loop keeps going after an
     * unhandled result, and after a handled result whose reply has BUTTON_TYPE 0.
     */
    protected MfiCardInfoHolder fetchCidList() {
        DcmLog.enter(TAG, "executeGetCidList");
        boolean isLoop = true;
        ProcessingResult result = new ProcessingResult(0);
        while (isLoop) {
            // The execution type and main info are reset on every pass, so each retry runs with
            // the same settings.
            cidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
            cidListTask.setMainDalteTecInfo(null);
            try {
                result = cidListTask.syncExecute(Long.MAX_VALUE);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeGetCidList Exception " + e);
                // A timeout becomes a result with code 1000 and ends the loop without an
                // interrupt.
                result = new ProcessingResult(1000);
                isLoop = false;
                break;
            }
            if (result.isSuccess()) {
                break;
            } else {
                handleInterrupt(result);
                // The empty branch means loop again. For example, a handled result with a reply of
                // BUTTON_TYPE 1 sets isLoop false, and the method then returns null.
                if (!result.isHandled() || isRetryRequested()) {
                } else {
                    isLoop = false;
                }
            }
        }
        DcmLog.exit(TAG, "executeGetCidList");
        // Any result that is not a success, timeout included, yields null.
        if (result.isSuccess()) {
            return cidListTask.getCardInfoHolder();
        } else {
            return null;
        }
    }

    /**
     * Same retry rules as fetchCidList, applied to GetDalteTecInfoTask with the given cid list. It
     * returns the task's info list on success and null otherwise.
     */
    protected List fetchDalteTecInfo(List list) {
        DcmLog.enter(TAG, "executeGetDalteTecInfo");
        boolean isLoop = true;
        ProcessingResult result = new ProcessingResult(0);
        while (isLoop) {
            dalteTecTask.setParameter(new DefaultTaskParams(), list);
            dalteTecTask.setRequestDatabaseCache(false);
            try {
                result = dalteTecTask.syncExecute(Long.MAX_VALUE);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeGetDalteTecInfo Exception " + e);
                result = new ProcessingResult(1000);
                isLoop = false;
                break;
            }
            if (result.isSuccess()) {
                break;
            } else {
                handleInterrupt(result);
                if (!result.isHandled() || isRetryRequested()) {
                } else {
                    isLoop = false;
                }
            }
        }
        DcmLog.exit(TAG, "executeGetDalteTecInfo");
        if (result.isSuccess()) {
            return dalteTecTask.getDalteTecInfoList();
        } else {
            return null;
        }
    }

    /**
     * Runs the steps in a fixed order with no try or finally. If preExecute throws, the other two
     * steps never run. If executeOperation throws, postExecute is skipped and the exception
     * reaches the caller.
     */
    public OperationResult run() {
        DcmLog.enter(TAG, "executeOperation");
        CardOperation.OperationResult result;
        preExecute();
        result = executeOperation();
        postExecute();
        DcmLog.exit(TAG, "executeOperation");
        return result;
    }

    abstract OperationResult executeOperation();

    /**
     * Returns true only when the loop leaves through the default case, that is, for a result code
     * not listed in the switch. A timeout and every listed error path return false.
     */
    protected boolean fetchCustomizeInfo(List list) {
        DcmLog.enter(TAG, "getCustomizeInfo");
        // The list is cast unchecked to CardTypeEntry. Each entry has updateVersion called with 0
        // and false before any request is sent.
        for (CardTypeEntry entry : (List<CardTypeEntry>) list) {
            customizeController.updateVersion(entry.getCardTypeInfo(), 0, false);
        }
        boolean isLoop = true;
        // The request is built once and reused on every retry.
        CardTypeRequest request = CardTypeRequest.create(CardTypeRequest.RequestMode.BACKGROUND, 9, list);
        DownloadResult result = new DownloadResult(DownloadResult.ResultCode.UPDATE_SUCCESS);
        while (isLoop) {
            try {
                result = customizeTask.syncExecute(Long.MAX_VALUE, request);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "getCustomizeInfo Exception " + e);
                return false;
            }
            // A break inside these cases leaves only the switch, so the while loop calls
            // syncExecute again. Only a return or the default case ends the method.
            switch (result.getCode()) {
                case REQUEST_CONFIRM_UPDATE:
                    // Notifies with 1053 and retries if the reply asks for it. Otherwise it sends
                    // a second interrupt with 1063 and fails.
                    handleInterrupt(new BundleResult(1053));
                    DcmLog.exit(TAG, "getCustomizeInfo");
                    if (isRetryRequested()) {
                        break;
                    } else {
                        handleInterrupt(new BundleResult(1063));
                        DcmLog.exit(TAG, "getCustomizeInfo");
                        return false;
                    }
                case ERROR_FORMAT_FOR_NOTIFY:
                    // Notifies with 1001, then returns false whatever the reply says.
                    handleInterrupt(new BundleResult(1001));
                    DcmLog.exit(TAG, "getCustomizeInfo");
                    return false;
                // These codes fail with no interrupt, so the listener is not told.
                case ERROR_FORMAT:
                case ERROR_CONNECTION:
                    DcmLog.exit(TAG, "getCustomizeInfo");
                    return false;
                case RESULT_ERROR:
                    // A null error info, or one not handled after the interrupt, gives false. A
                    // reply with BUTTON_TYPE 0 loops again.
                    app.processing.ProcessingResult error = result.getErrorInfo();
                    if(error != null) {
                        handleInterrupt(error);
                        if (!error.isHandled()) {
                            DcmLog.exit(TAG, "getCustomizeInfo");
                            return false;
                        }
                        if (isRetryRequested()) {
                            // リトライする
                            DcmLog.exit(TAG, "getCustomizeInfo");
                            break;
                        } else {
                            return false;
                        }
                    }else{
                        DcmLog.exit(TAG, "getCustomizeInfo");
                        return false;
                    }
                default:
                    isLoop = false;
            }
        }
        DcmLog.exit(TAG, "getCustomizeInfo");
        return true;
    }

    private static final String TAG = "CardOperation";

    protected void preExecute() {
        DcmLog.enter(TAG, "preExecute");
        DcmLog.exit(TAG, "preExecute");
    }

    protected void postExecute() {
        DcmLog.enter(TAG, "postExecute");
        DcmLog.exit(TAG, "postExecute");
    }

    protected OperationTasks getTask() {
        DcmLog.enter(TAG, "getTask");
        DcmLog.exit(TAG, "getTask");
        return task;
    }

    public void setTask(OperationTasks task) {
        this.task = task;
    }

    public void setListener(OperationListener listener){
        this.listener = listener;
    }

    /**
     * True only when resultBundle is non-null and its BUTTON_TYPE is 0. A missing key reads as
     * Integer.MIN_VALUE, so it counts as no retry.
     */
    protected boolean isRetryRequested() {
        boolean isRetry;
        if (resultBundle != null && resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) == 0) {
            isRetry = true;
        } else {
            isRetry = false;
        }
        return isRetry;
    }

    /**
     * Sends the result to the listener and blocks the calling thread until the latch stored in
     * slotStore is counted down by whoever holds it. The receiver's reply is stored in
     * resultBundle for the retry checks.
     */
    protected void handleInterrupt(ProcessingResult result) {
        DcmLog.enter(TAG, "interrupt");
        // A fresh looper thread runs the receiver callback on each call, because the calling
        // thread is blocked in await and cannot handle messages.
        final HandlerThread thread = new HandlerThread("CARD_OPERATION_INTERRUPT_THREAD");
        thread.start();
        ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // Each reply overwrites the bundle from the previous interrupt.
                resultBundle = resultData;
            }
        };
        initsetting.OperationResult request = new initsetting.OperationResult(result, receiver);
        CountDownLatch cdl = new CountDownLatch(1);
        // The latch is stored before the listener is notified, so the side that handles the
        // notification can find it in slotStore and count it down.
        slotStore.setInitialSettingCountDownLatch(cdl);
        if (listener != null) {
            listener.notifyInterrupt(request);
        }
        try {
            // Waits with no timeout, whether or not a listener was notified.
            cdl.await();
        } catch (InterruptedException e) {
            DcmLog.e(TAG, e);
            // Clearing the bundle makes isRetryRequested return false after an interrupted wait.
            resultBundle = null;
        }
        // quitSafely stops the thread's looper once messages already due have been handled.
        thread.quitSafely();
        DcmLog.exit(TAG, "interrupt");
    }

    /**
     * Refreshes one slot record from cardInfoStore and saves it. The remote status flag is reset
     * to 0 and the access code is cleared.
     */
    protected void updateSlot(int slotNo) {
        DcmLog.enter(TAG, "updateSlotInSharedPreferences");
        try {
            CardInfoCommon commonInfo = cardInfoStore.getCardInfoCommon(slotNo);
            CardInfoDetail detailInfo = cardInfoStore.getCardDetail(slotNo);
            VariousAppData.Slot slot = slotStore.getSlot(slotNo);
            slot.cardCid = commonInfo.mCid;
            slot.cardPno = commonInfo.mPno;
            slot.cardName = commonInfo.mCardName;
            slot.cardPublisher = commonInfo.mPublisher;
            slot.serviceKind = detailInfo.mCardData;
            slot.remoteStatusFlag = 0;
            slot.accesscode = null;
            DcmLog.d(TAG, "updateSlotInSharedPreferences() slot=%s.", slot.toString());
            slotStore.saveSlot(slot);
        } catch (BusyException e) {
            DcmLog.d(TAG, "updateSlotInSharedPreferences() catch BusyException.");
            DcmLog.e(TAG, e);
            // If the store is busy, the listener gets result 1067 with no receiver and no wait,
            // and the slot record is not saved.
            BundleResult bundleResult = new BundleResult(1067);
            initsetting.OperationResult request = new initsetting.OperationResult(bundleResult);
            if (listener != null) {
                listener.notifyInterrupt(request);
            }
        }
        DcmLog.exit(TAG, "updateSlotInSharedPreferences");
    }

    /**
     * The action reported through OperationResult.getAction; a new OperationResult starts as
     * SUCCESS.
     */
    public enum ResultType {
        SUCCESS,
        DELETE
    }

    /**
     * Callbacks supplied through setTask. The operations here call onRecoveryInfo after a
     * successful delete and onFinish in postExecute.
     */
    interface OperationTasks {

        public boolean onCardRegister(FelicaCommandRequest request, ContentItem item, PageResult params, int mode);

        public InitSettingCardTask.DepositParams createRegisterTask(String cid, String pno, int serviceKind, int slot);

        public InitSettingCardTask.DepositParams createRegisterTaskWithOptions(String cid, String pno, int serviceKind,String cardName, boolean isMainCard, int slotNo, String accessCode);

        public boolean onTaskResult(InitSettingCardTask.DepositParams result);

        public boolean onTaskCancelled(InitSettingCardTask.DepositParams result);

        public boolean onFinish();

        void onRecoveryInfo(VariousAppData.RecoveryInfo recoveryInfo);
    }

    /*
     * カード操作の実行結果
     */
    class OperationResult implements OldCardInformationModel.PostActionResult {
        /**
         * The old card info this result refers to, fixed when the result is built.
         */
        private final OldCardInformationModel.OldCardInfo param;
        /**
         * SUCCESS until setResultType changes it.
         */
        private ResultType resultType;

        public OperationResult(OldCardInformationModel.OldCardInfo param) {
            DcmLog.enter("OperationResult", "OperationResult");
            this.resultType = ResultType.SUCCESS;
            this.param = param;
            DcmLog.exit("OperationResult", "OperationResult");
        }

        @Override
        public ResultType getAction() {
            DcmLog.enter("OperationResult", "getOperationResultType");
            DcmLog.exit("OperationResult", "getOperationResultType");
            return resultType;
        }

        public void setResultType(ResultType type) {
            DcmLog.enter("OperationResult", "setResultType");
            resultType = type;
            DcmLog.exit("OperationResult", "setResultType");
        }
    }

    /**
     * カード操作途中のエラー
     */
    class OperationException extends RuntimeException {
        /**
         * Thrown when a step fails. It is unchecked, so it passes out of run() to whoever started
         * the operation.
         */
        public String operationName;
        public String issuerCode;
        public String patternNumber;

        /**
         * The cid argument is stored in issuerCode. Callers pass the card's issuer code here.
         */
        public OperationException(String operationName, String cid, String pno) {
            this.operationName = operationName;
            this.issuerCode = cid;
            this.patternNumber = pno;
        }
    }
}
