/*
 * Deletes a card in three resumable steps on a background task: a server request (IDS09) that
 * returns linkage data, a FeliCa-side delete that uses that linkage data, and a server
 * notification (IDS05). Before the steps, runTask writes recovery info into cardStore and starts
 * the FeliCa session. Once authentication has initialized, the finally block finalizes it, clears
 * the operation-card flag and usually ends the session. requesterMap and linkageData live on the
 * instance, so a later runTask call on the same object resumes after the last finished step.
 * Start, progress and result reach the DeleteCardCallback through onPreExecute, onProgressUpdate
 * and onPostExecute.
 */
package app.card2;

import java.util.HashMap;
import java.util.Map;

import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import app.card.register.DalteTecRepository;
import app.card.register.DeleteCardCallback;
import app.card.request.IDS05Requester;
import app.card.request.PermanentDeleteRequester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;
import request.ServiceRequest;
import request.ValueRequest;
import requester.DeleteRequester;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Type arguments follow the AsyncTask pattern: no input, Integer progress counts, and a
 * ProcessingResult that is handed to the callback.
 */
public class DeleteDalteTecTask extends BaseCardTask<Void, Integer, ProcessingResult> {
    // Steps already finished; they are skipped when the task is run again
    private final Map<RequesterId, Boolean> requesterMap;

    /**
     * The injected fields are package-private so DeleteDalteTecTaskInjector can set them. None is
     * null-checked, so all must be set before the task runs.
     */
    FelicaCardApi felicaSession;

    AnalyticsLogger historyLogger;

    UserAuthentication userAuthentication;

    DalteTecRepository dalteTecRepository;

    LoginStatusContract loginStatusContract;

    HttpServiceGateway requestHandler;

    AppDataStore cardStore;

    /**
     * May stay null; every callback use is guarded, so the task then runs without reporting.
     */
    private DeleteCardCallback callback;
    /**
     * Must be set through setParameters before the task runs, because setupRecoveryState4 reads it
     * first.
     */
    private CardInfoTaskParams params;
    /**
     * When true, a successful run leaves the FeliCa session open; a failed run still ends it.
     */
    private boolean throughEndFelica = false;
    /**
     * Linkage data returned by IDS09 and consumed by the FeliCa delete; it is kept across runs so
     * a resumed run can skip IDS09.
     */
    private String linkageData;
    private final String tag = "DeleteDalteTecTask";

    public DeleteDalteTecTask() {
        // The map is filled with FALSE for every step right away, so get() never returns null for
        // a known step.
        this.requesterMap = new HashMap();
        initRequesterIdMap();
    }

    protected ProcessingResult runTask(Void... voids) {
        DcmLog.enter("DeleteDalteTecTask", "doInBackground");
        // Default result 0 is returned unchanged when all three steps pass without a handler
        // replacing it.
        ProcessingResult processingResult = new ProcessingResult(0);
        // Recovery info is saved before any FeliCa or server work, so an interruption leaves a
        // record of which card and task type were in progress.
        setupRecoveryState4();
        DcmLog.d("DeleteDalteTecTask", "startFeliCa() from DeleteDalteTecTask");
        this.felicaSession.startFelica();
        try {
            this.userAuthentication.initialize(params.getTaskType());
        } catch (DcmAuthenticateException exception) {
            // An auth failure returns outside the try block, so the online flag is never set and
            // neither finalizeAuthentication nor endFelica runs.
            DcmLog.exit("DeleteDalteTecTask", "doInBackground");
            return new AuthErrorResult(exception.getCidErrorCode());
        }
        try {
            setDeterrence(true);
            ServiceRequest serviceRequest = new ServiceRequest(this.params.getTaskType());
            String cid = this.params.getCardId();
            String name = this.params.getCardName();
            String type = this.params.getCardType();
            // Boolean.TRUE.equals turns a null getIsMain into false instead of throwing on
            // unboxing.
            boolean isMain = Boolean.TRUE.equals(this.params.getIsMain());
            DalteTecInfo dalteTecInfo = this.cardStore.findDalteTec(cid);
            // A stored record overrides the issuer code, pattern number and main-card flag from
            // the parameters; with no record the parameter values are used.
            if (dalteTecInfo != null) {
                DcmLog.d("DeleteDalteTecTask", "doInBackground dalteTecInfo is not null");
                name = dalteTecInfo.getIssuerCode();
                type = dalteTecInfo.getPatternNumber();
                isMain = dalteTecInfo.isMainCard();
            }
            CardOperationRequest build = new CardOperationRequest.CardOperationBuilder(serviceRequest).setCardOption(isMain).setPrimary(name).setSecondary(type).build(CardOperationRequest.OperationType.DELETE);
            ValueRequest valueRequest = new ValueRequest(serviceRequest, cid);
            // The total is the number of steps, three, matching the three incrementAndGet calls
            // below; 0 is published first so the UI starts at zero.
            initProgressCount(RequesterId.values().length, 0);
            Integer[] integerArr = new Integer[1];
            Integer valueOf = 0;
            integerArr[0] = valueOf;
            publishProgress(integerArr);
            int authKind;
            IDS09ResponseData responseData;
            IDS09ResultData ids09Data;
            // IDS09 runs when there is no linkage data yet or when the step is not marked done. A
            // run with IDS09 done but linkageData null repeats it.
            if (this.linkageData == null || Boolean.FALSE.equals(this.requesterMap.get(RequesterId.IDS09_REQUESTER))) {
                DcmLog.d("DeleteDalteTecTask", "doInBackground start [IDS09] iD削除開始要求API");
                PermanentDeleteRequester permanentDeleteRequester = new PermanentDeleteRequester(this.requestHandler, valueRequest, this.userAuthentication);
                // Each step records its request type in the recovery info before calling out, so
                // the stored info names the step that was running.
                setRecoveryRequest(permanentDeleteRequester.getRequestType());
                ids09Data = (IDS09ResultData) permanentDeleteRequester.execute();
                DcmLog.d("DeleteDalteTecTask", "doInBackground ids09ResultData: " + ids09Data);
                if (ids09Data != null) {
                    responseData = ids09Data.getResponseData();
                } else {
                    responseData = null;
                }
                if (ids09Data != null) {
                    AnalyticsLogger analyticsLogger = this.historyLogger;
                    String dcmCode = String.valueOf(ids09Data.getResponseCode());
                    String errorCode;
                    if (responseData != null) {
                        errorCode = responseData.getEcode();
                    } else {
                        errorCode = null;
                    }
                    analyticsLogger.logPurchase("ids09", dcmCode, errorCode);
                }
                int requestId = permanentDeleteRequester.getRequestId();
                int recoveryFlg = this.cardStore.getMiniRecoveryInfo().recoveryFlg;
                boolean isChanged = this.cardStore.getHomeDisplayedFlag();
                authKind = this.userAuthentication.getAuthKind();
                String errorCode2;
                if (responseData != null) {
                    errorCode2 = responseData.getEcode();
                } else {
                    errorCode2 = null;
                }
                String errorDetail;
                if (responseData != null) {
                    errorDetail = responseData.getError();
                } else {
                    errorDetail = null;
                }
                // handleError folds the response, the recovery flag, the home-displayed flag, the
                // auth kind, the error details and the retry count into one result; a null
                // ids09Data is passed through with null error fields.
                processingResult = AplResultHandler.handleError(ids09Data, requestId, recoveryFlg, isChanged, authKind, errorCode2, errorDetail, this.cardStore.getComRetryCount());

                DcmLog.d("DeleteDalteTecTask", "doInBackground handle AplResult result: " + processingResult);
                // Only a successful result stores the linkage data and marks IDS09 done; a failure
                // returns at once, and the finally block then ends the session because the result
                // is not a success.
                if (processingResult.isSuccess()) {
                    if (responseData != null) {
                        this.linkageData = responseData.getLinkageData();
                    } else {
                        this.linkageData = null;
                    }
                    this.requesterMap.put(RequesterId.IDS09_REQUESTER, Boolean.TRUE);
                } else {
                    DcmLog.exit("DeleteDalteTecTask", "doInBackground result : " + processingResult);
                    return processingResult;
                }
            }
            publishProgress(incrementAndGet());
            // The FeliCa delete runs only if it has not already finished; on a resumed run it
            // reuses the linkageData kept from the earlier IDS09 call.
            if (Boolean.FALSE.equals(this.requesterMap.get(RequesterId.DELETE_REQUESTER))) {
                DcmLog.d("DeleteDalteTecTask", "doInBackground start [DeleteRequester] ");
                DeleteRequester deleteRequester = new DeleteRequester(this.felicaSession, this.cardStore);
                setRecoveryRequest(deleteRequester.getRequestCode());
                try {
                    deleteRequester.deleteCard(this.linkageData, cid);
                } catch (Exception deleteException) {
                    DcmLog.e("DeleteDalteTecTask", deleteException);
                    // A thrown exception is mapped by FelicaResult.fromException; if that mapping
                    // counts as success, the step is still marked done and the task continues.
                    processingResult = FelicaResult.fromException(deleteException, this.cardStore.getHomeDisplayedFlag(), this.cardStore.getFelicaRetryForBusy());
                    if (!processingResult.isSuccess()) {
                        DcmLog.exit("DeleteDalteTecTask", "doInBackground delete request error");
                        return processingResult;
                    }
                }
                this.requesterMap.put(RequesterId.DELETE_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // IDS05 uses the CardOperationRequest built above with the DELETE type and the
            // possibly overridden name, type and main flag.
            if (Boolean.FALSE.equals(this.requesterMap.get(RequesterId.IDS05_REQUESTER))) {
                DcmLog.d("DeleteDalteTecTask", "doInBackground start [IDS05] ");
                IDS05Requester ids05Requester = new IDS05Requester(this.requestHandler, this.loginStatusContract, build, this.userAuthentication);
                setRecoveryRequest(ids05Requester.getRequestType());
                IDS05ResultData ids05Data = (IDS05ResultData) ids05Requester.execute();
                if (ids05Data != null) {
                    // The response code and optional error code are logged; the step is then
                    // recorded as done.
                    this.historyLogger.logPurchase("ids05", String.valueOf(ids05Data.getResponseCode()), ids05Data.getResponseData() != null ? ids05Data.getResponseData().getErrorCode() : null);
                }
                this.requesterMap.put(RequesterId.IDS05_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // isMain here may come from the stored record rather than from the parameters.
            if (isMain) {
                DcmLog.d("DeleteDalteTecTask", " delete the main card to not display dialog DIG062");
                this.cardStore.removeMainCardInfo();
            }
            this.dalteTecRepository.removeDepositWaitingCard();
            // Recovery info and the step map are reset only when every step has passed, so the
            // next run of this instance starts from IDS09 again.
            clearRecoveryState();
            initRequesterIdMap();
        } catch (HttpRequestException e) {
            DcmLog.e("DeleteDalteTecTask", "doInBackground() Task HttpRequestException : " + e);
            // An HttpRequestException is mapped like a FeliCa error; a non-success result returns
            // at once, a success falls through to the final return.
            processingResult = FelicaResult.fromException(e, this.cardStore.getHomeDisplayedFlag(), this.cardStore.getFelicaRetryForBusy());
            if (!processingResult.isSuccess()) {
                DcmLog.exit("DeleteDalteTecTask", "doInBackground");
                return processingResult;
            }
        } catch (Exception taskException) {
            DcmLog.e("DeleteDalteTecTask", "doInBackground() Task Exception");
            DcmLog.e("DeleteDalteTecTask", taskException);
            DcmLog.exit("DeleteDalteTecTask", "doInBackground");
            processingResult = new ProcessingResult(10001);
        } finally {
            // Runs on every exit after authentication initialized, including the early returns
            // above, since each of them leaves a failed processingResult for the endFelica check.
            this.userAuthentication.finalizeAuthentication();
            setDeterrence(false);
            // Example: with throughEndFelica true and a successful result the session stays open;
            // with it false, or on any failure, endFelica is called.
            if (!this.throughEndFelica || !processingResult.isSuccess()) {
                DcmLog.d("DeleteDalteTecTask", "endFelica() from DeleteDalteTecTask");
                this.felicaSession.endFelica();
            }
        }
        DcmLog.exit("DeleteDalteTecTask", "doInBackground");
        return processingResult;
    }

    /**
     * Public so callers can reset progress by hand; the constructor and a fully successful run
     * also call it.
     */
    public void initRequesterIdMap() {
        DcmLog.enter("DeleteDalteTecTask", "initRequesterIdMap");
        for (RequesterId requesterId : RequesterId.values()) {
            this.requesterMap.put(requesterId, Boolean.FALSE);
        }
        DcmLog.exit("DeleteDalteTecTask", "initRequesterIdMap");
    }

    /**
     * Cancellation only logs; recovery info and the step map are left as they were.
     */
    protected void handleCancelled(ProcessingResult processingResult) {
        DcmLog.enter("DeleteDalteTecTask", "onCancelled result");
        DcmLog.exit("DeleteDalteTecTask", "onCancelled result");
    }

    protected void handlePostExecute(ProcessingResult processingResult) {
        DcmLog.enter("DeleteDalteTecTask", "onPostExecute result: " + processingResult);
        if (this.callback != null) {
            // The result, success or failure, goes to the callback.
            this.callback.onCompleted(processingResult);
        }
        DcmLog.exit("DeleteDalteTecTask", "onPostExecute");
    }

    protected void handleProgressUpdate(Integer... values) {
        DcmLog.enter("DeleteDalteTecTask", "onProgressUpdate value: " + values[0]);
        // Only the first value is reported, and a null entry is skipped.
        if (this.callback != null && values[0] != null) {
            this.callback.onProgress(values[0]);
        }
        DcmLog.exit("DeleteDalteTecTask", "onProgressUpdate");
    }

    /**
     * Sets recoveryKind from the mini recovery flag: 1 gives 9, 2 gives 10, any other value gives
     * 6. It also stores the card id and task type from params.
     */
    private void setupRecoveryState4() {
        DcmLog.enter("DeleteDalteTecTask", "setupRecoveryState");
        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = this.cardStore.getMfiRecoveryInfo();
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.cardStore.getMiniRecoveryInfo();
        DcmLog.d("DeleteDalteTecTask", "setupRecoveryState() miniRecoveryFlag = " + miniRecoveryInfo.recoveryFlg);
        int recoveryFlg = miniRecoveryInfo.recoveryFlg;
        if (recoveryFlg != 1) {
            if (recoveryFlg != 2) {
                mfiRecoveryInfo.recoveryKind = 6;
            } else {
                mfiRecoveryInfo.recoveryKind = 10;
            }
        } else {
            mfiRecoveryInfo.recoveryKind = 9;
        }
        mfiRecoveryInfo.cid = this.params.getCardId();
        mfiRecoveryInfo.serviceKind = this.params.getTaskType();
        DcmLog.d("DeleteDalteTecTask", "setupRecoveryState() recovery [" + mfiRecoveryInfo + "]");
        this.cardStore.setMfiRecoveryInfo(mfiRecoveryInfo);
        DcmLog.exit("DeleteDalteTecTask", "setupRecoveryState");
    }

    private void setRecoveryRequest(int recoveryRequest) {
        DcmLog.enter("DeleteDalteTecTask", "setupRecoveryRequest recoveryStatus:" + recoveryRequest);
        // A request code of 0 leaves the stored recoveryRequest unchanged.
        if (recoveryRequest != 0) {
            VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = this.cardStore.getMfiRecoveryInfo();
            mfiRecoveryInfo.recoveryRequest = recoveryRequest;
            this.cardStore.setMfiRecoveryInfo(mfiRecoveryInfo);
        }
        DcmLog.exit("DeleteDalteTecTask", "setupRecoveryRequest");
    }

    private void clearRecoveryState() {
        DcmLog.enter("DeleteDalteTecTask", "clearRecoveryState");
        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = this.cardStore.getMfiRecoveryInfo();
        mfiRecoveryInfo.clear();
        this.cardStore.setMfiRecoveryInfo(mfiRecoveryInfo);
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.cardStore.getMiniRecoveryInfo();
        // Only flag value 1 is reset to 0; other values, such as 2, stay stored.
        if (miniRecoveryInfo.recoveryFlg == 1) {
            miniRecoveryInfo.recoveryFlg = 0;
            this.cardStore.setMiniRecoveryInfo(miniRecoveryInfo);
        }
        DcmLog.exit("DeleteDalteTecTask", "clearRecoveryState");
    }

    /**
     * Set to true before the steps and back to false in the finally block of runTask.
     */
    private void setDeterrence(boolean isDeterrence) {
        DcmLog.enter("DeleteDalteTecTask", "deterrenceMultipleCheck isDeterrence: " + isDeterrence);
        this.cardStore.setOperationCardFlag(isDeterrence);
        DcmLog.exit("DeleteDalteTecTask", "deterrenceMultipleCheck");
    }

    public void setCallback(DeleteCardCallback deleteCallback) {
        DcmLog.enter("DeleteDalteTecTask", "setCallback");
        this.callback = deleteCallback;
        DcmLog.exit("DeleteDalteTecTask", "setCallback");
    }

    public void setParameters(CardInfoTaskParams cardInfoTaskParams) {
        // The argument is dereferenced for logging, so a null parameter object throws here.
        DcmLog.enter("DeleteDalteTecTask", "setParameters Cid: " + cardInfoTaskParams.getCardId() + " Issuer Code: " + cardInfoTaskParams.getCardName() + " Pattern Number: " + cardInfoTaskParams.getCardType() + " Is Main Card: " + cardInfoTaskParams.getIsMain());
        this.params = cardInfoTaskParams;
        DcmLog.exit("DeleteDalteTecTask", "setParameters");
    }

    /**
     * Must be called before the task runs, since the finally block of runTask reads it.
     */
    public void setThroughEndFelica(boolean throughEndFelica) {
        DcmLog.d("DeleteDalteTecTask", "setThroughEndFelica : " + throughEndFelica);
        this.throughEndFelica = throughEndFelica;
    }

    @Override
    protected ProcessingResult doInBackground(Void... voids) {
        return runTask(voids);
    }

    @Override
    protected void onCancelled(ProcessingResult processingResult) {
        handleCancelled(processingResult);
    }

    @Override
    protected void onPostExecute(ProcessingResult processingResult) {
        handlePostExecute(processingResult);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter("DeleteDalteTecTask", "onPreExecute");
        if (this.callback != null) {
            this.callback.onStart();
        }
        DcmLog.exit("DeleteDalteTecTask", "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgressUpdate(values);
    }

    /**
     * The declaration order is the order runTask performs the steps, and values().length sizes the
     * progress count.
     */
    private enum RequesterId {
        IDS09_REQUESTER,
        DELETE_REQUESTER,
        IDS05_REQUESTER
    }
}
