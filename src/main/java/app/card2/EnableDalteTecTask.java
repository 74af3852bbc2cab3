/*
 * Enables one card through a FeliCa session as a background task. It runs three steps in order:
 * the enable request, the IDS05 server request, and a fresh card-list read. requesterStates marks
 * each finished step so that step is skipped if reached again, and progress is published after
 * each one. Before the steps it writes recovery info (kind 7, the card id and the task type) to
 * AppDataStore, and a fully completed run clears it again in postCardOperation. The injected
 * fields and cardRequest must be set before execution; an optional callback gets onStart, then
 * progress, then the result with the card list read.
 */
package app.card2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.register.GetCardListCallback;
import app.card.request.IDS05Requester;
import app.device.state.DeviceStateSource;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.ConfirmTaskParams;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;
import request.ServiceRequest;
import requester.EnableRequester;
import requester.GetCardListRequester;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

public class EnableDalteTecTask extends BaseCardTask<Void, Integer, ProcessingResult> {
    /**
     * An entry is true once its step has finished, and a step runs only while its entry is exactly
     * Boolean.FALSE. Entries keep their values after an early return; only init() and a completed
     * run reset them.
     */
    private final Map<Requester, Boolean> requesterStates = new HashMap();
    private final String tag = "EnableDalteTecTask";
    HttpServiceGateway ids05Client;
    LoginStatusContract ids05Config;
    AnalyticsLogger analytics;
    /**
     * Holds the list read by the card-list step. onPreExecute resets it to null, and it is handed
     * to the callback together with the result.
     */
    List cardList = null;
    DeviceStateSource settings;
    /**
     * Set through setCardRequest and required before execution, because setupRecoveryState reads
     * its card id and task type before any step.
     */
    private ConfirmTaskParams cardRequest = null;
    private GetCardListCallback callback;
    FelicaCardApi felicaSession;
    UserAuthentication cardOperator;
    AppDataStore recoveryRepository;

    public EnableDalteTecTask() {
        DcmLog.enter("EnableDalteTecTask", "EnableDalteTecTask");
        initRequesters();
        DcmLog.exit("EnableDalteTecTask", "EnableDalteTecTask");
    }

    /**
     * Read, clear and write back: the cleared object is stored again through setMfiRecoveryInfo.
     */
    private void clearRecoveryState() {
        DcmLog.enter("EnableDalteTecTask", "clearRecoveryState");
        VariousAppData.MfiRecoveryInfo recoveryInfo = this.recoveryRepository.getMfiRecoveryInfo();
        recoveryInfo.clear();
        this.recoveryRepository.setMfiRecoveryInfo(recoveryInfo);
        DcmLog.exit("EnableDalteTecTask", "clearRecoveryState");
    }

    /**
     * Builds a cid list from the request's card id, followed by the stored main card's cid when
     * one is stored. It returns false in every case, and postCardOperation ignores the value.
     */
    private boolean updateDalteTecInfo() {
        DcmLog.enter("EnableDalteTecTask", "executeUpdateDalteTecInfoTask");
        List<String> cidList = new ArrayList<>();
        DalteTecInfo mainCard = this.recoveryRepository.getDalteTec();
        if (mainCard == null) {
            cidList.add(this.cardRequest.getCardId());
        } else {
            cidList.addAll(Arrays.asList(this.cardRequest.getCardId(), mainCard.getCid()));
        }
        DcmLog.exit("EnableDalteTecTask", "executeUpdateDalteTecInfoTask");
        return false;
    }

    /**
     * Finalizes authentication only when a cardOperator was injected. It is called from the
     * finally block, so it runs after both success and failure.
     */
    private void endCardOperation() {
        DcmLog.enter("EnableDalteTecTask", "finallyCardOperation");
        if (this.cardOperator != null) {
            this.cardOperator.finalizeAuthentication();
        }
        DcmLog.exit("EnableDalteTecTask", "finallyCardOperation");
    }

    /**
     * Returns the first entry with card position 0 and status 1, or null for an empty list or no
     * match. For example, entries (1,1), (0,0), (0,1) yield the third one.
     */
    private MfiCardInfo findMainCardInfo(List<MfiCardInfo> list) {
        DcmLog.enter("EnableDalteTecTask", "findMainCardInfo ");
        MfiCardInfo result = null;
        Iterator info = list.iterator();
        while (info.hasNext()) {
            MfiCardInfo tmpInfo = (MfiCardInfo) info.next();
            if (tmpInfo.getCardPosition() == 0 &&
                    tmpInfo.getCardStatus() == 1) {
                result = tmpInfo;
                break;
            }
        }
        DcmLog.exit("EnableDalteTecTask", "findMainCardInfo ");
        return result;
    }

    /**
     * Puts false for every Requester constant, so a newly added constant also starts as pending.
     */
    private void initRequesters() {
        DcmLog.enter("EnableDalteTecTask", "initRequesterIdMap");
        for (Requester requester : Requester.values()) {
            this.requesterStates.put(requester, false);
        }
        DcmLog.exit("EnableDalteTecTask", "initRequesterIdMap");
    }

    /**
     * Reached only when all three steps finish without an early return or exception. It clears the
     * recovery info, marks every step pending again, then calls updateDalteTecInfo.
     */
    private void postCardOperation() {
        DcmLog.enter("EnableDalteTecTask", "postCardOperation");
        clearRecoveryState();
        initRequesters();
        updateDalteTecInfo();
        DcmLog.exit("EnableDalteTecTask", "postCardOperation");
    }

    /**
     * Initializes card authentication with 0. A DcmAuthenticateException here skips every step and
     * becomes an AuthErrorResult.
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter("EnableDalteTecTask", "preCardOperation");
        this.cardOperator.initialize(0);
        DcmLog.exit("EnableDalteTecTask", "preCardOperation");
    }

    /**
     * A code of 0 leaves the stored recovery info untouched. Any other code overwrites its
     * recoveryRequest before the matching request runs.
     */
    private void setupRecoveryRequest(int requestCode) {
        DcmLog.d("EnableDalteTecTask", "setupRecoveryRequest recoveryStatus:" + requestCode);
        if (requestCode != 0) {
            VariousAppData.MfiRecoveryInfo recoveryInfo = this.recoveryRepository.getMfiRecoveryInfo();
            recoveryInfo.recoveryRequest = requestCode;
            this.recoveryRepository.setMfiRecoveryInfo(recoveryInfo);
        }
    }

    private void setupRecoveryState() {
        DcmLog.enter("EnableDalteTecTask", "setupRecoveryState");
        VariousAppData.MfiRecoveryInfo recoveryInfo = this.recoveryRepository.getMfiRecoveryInfo();
        recoveryInfo.recoveryKind = 7;
        recoveryInfo.cid = this.cardRequest.getCardId();
        recoveryInfo.serviceKind = this.cardRequest.getTaskType();
        DcmLog.d("EnableDalteTecTask", "setupRecoveryState() recovery [" + recoveryInfo + "]");
        this.recoveryRepository.setMfiRecoveryInfo(recoveryInfo);
        DcmLog.exit("EnableDalteTecTask", "setupRecoveryState");
    }

    /**
     * Starts from result code 0. The steps replace it only with a fromException mapping, and the
     * catch blocks replace it with a failure result.
     */
    protected ProcessingResult runEnableDalteTec(Void... arrayOfVoid) {
        DcmLog.enter("EnableDalteTecTask", "doInBackground");
        ProcessingResult taskResult = new ProcessingResult(0);
        setupRecoveryState();
        DcmLog.d("EnableDalteTecTask", "startFeliCa() from EnableDalteTecTask");
        // Starts the shared FeliCa session before this task's own work.
        this.felicaSession.startFelica();
        try {
            preCardOperation();
            ServiceRequest serviceRequest = new ServiceRequest(this.cardRequest.getTaskType(), this.cardRequest.isFromExternalApp(), this.cardRequest.isRetryable());
            String cid = this.cardRequest.getCardId();
            // With skipConfirm set, the card comes from the initialize card data; otherwise it
            // comes from the stored DalteTec entries. A missing card throws, the catch blocks
            // below turn that into a failure result, and finally still runs.
            DalteTecInfo targetCard = this.cardRequest.isSkipConfirm() ? recoveryRepository.getInitializeCardData().findCardInfo(cid) : recoveryRepository.findDalteTec(cid);
            if (targetCard == null) {
                throw new ApplicationRuntimeException("invalid card cid.");
            }
            CardOperationRequest operationRequest = new CardOperationRequest.CardOperationBuilder(serviceRequest).setPrimary(targetCard.getIssuerCode()).setSecondary(targetCard.getPatternNumber()).build(CardOperationRequest.OperationType.ENABLE);
            // The progress total is the number of Requester constants, three. One update goes out
            // before the steps and one after each step.
            initProgressCount(Requester.values().length, 0);
            publishProgress(0);
            // fromException may map an enable exception to a success result. In that case the run
            // continues and the step is still marked done.
            if (Boolean.FALSE.equals(this.requesterStates.get(Requester.ENABLE_REQUESTER))) {
                EnableRequester enableRequester = new EnableRequester(this.felicaSession, this.recoveryRepository);
                setupRecoveryRequest(enableRequester.getRequestCode());
                try {
                    enableRequester.enableCard(cid);
                } catch (Exception e) {
                    DcmLog.e("EnableDalteTecTask", e);
                    taskResult = FelicaResult.fromException(e,
                            this.recoveryRepository.getHomeDisplayedFlag(), this.recoveryRepository.getFelicaRetryForBusy());
                    if (!taskResult.isSuccess()) {
                        DcmLog.exit("EnableDalteTecTask", "doInBackground EnableRequester error");
                        return taskResult;
                    }
                }
                this.requesterStates.put(Requester.ENABLE_REQUESTER, true);
            }
            IDS05Requester ids05Requester;
            Map map;
            Requester requester;
            publishProgress(incrementAndGet());
            if (Boolean.FALSE.equals(this.requesterStates.get(Requester.IDS05_REQUESTER))) {
                ids05Requester = new IDS05Requester(this.ids05Client, this.ids05Config, operationRequest, this.cardOperator);
                setupRecoveryRequest(ids05Requester.getRequestType());
                // Exceptions from execute are not caught here. HttpRequestException is mapped
                // through fromException, DcmAuthenticateException becomes an AuthErrorResult, and
                // any other exception gives code 10001.
                IDS05ResultData resultdata = (IDS05ResultData) ids05Requester.execute();
                if (resultdata != null) {
                    // Logs the response code and, when response data exists, its error code. A
                    // null result skips logging, but the step is still marked done.
                    this.analytics.logPurchase("ids05",
                            String.valueOf(resultdata.getResponseCode()),
                            (resultdata.getResponseData() == null ? null : resultdata.getResponseData().getErrorCode()));
                }
                map = this.requesterStates;
                requester = Requester.IDS05_REQUESTER;
                map.put(requester, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            GetCardListRequester getCardListRequester;
            if (Boolean.FALSE.equals(this.requesterStates.get(Requester.GET_CARD_LIST_REQUESTER))) {
                getCardListRequester =
                        new GetCardListRequester(this.felicaSession, this.recoveryRepository);
                setupRecoveryRequest(getCardListRequester.getRequestCode());
                try {
                    // Kept in the field, so handlePostExecute passes it to the callback even when
                    // a later line fails.
                    this.cardList = getCardListRequester.getCardList();
                } catch (Exception e) {
                    DcmLog.e("EnableDalteTecTask", e);
                    taskResult = FelicaResult.fromException(e,
                            this.recoveryRepository.getHomeDisplayedFlag(), this.recoveryRepository.getFelicaRetryForBusy());
                    if (!taskResult.isSuccess()) {
                        DcmLog.exit("EnableDalteTecTask", "doInBackground GetCardListRequester error");
                        return taskResult;
                    }
                }
                if (this.cardList != null && !this.cardList.isEmpty()) {
                    MfiCardInfo mainCardInfo = findMainCardInfo(this.cardList);
                    // The pair is saved only when the list's main card is the card being enabled,
                    // compared by cid with TextUtils.equals.
                    if (mainCardInfo != null && TextUtils.equals(targetCard.getCid(), mainCardInfo.getCid())) {
                        this.recoveryRepository.saveCardPair(targetCard, mainCardInfo);
                    }
                }
                this.requesterStates.put(Requester.GET_CARD_LIST_REQUESTER, true);
            }
            publishProgress(incrementAndGet());
            Bundle bundle = new Bundle();
            bundle.putString("change_maincard_name",
                    taskResult.isSuccess() ? targetCard.getConvertNameForFirebase() : "NG");
            BitSet flags = this.settings.getFlags();
            // Flag bit 1 clear gives "なし". Bits 1 and 2 both set give "AES+DES". Bit 1 alone gives
            // "DES", or "DES(カードなし)" when the session has no main card info.
            String description_method =
                    flags.get(1) ? flags.get(2) ? "AES+DES" : this.felicaSession.getMainCardInfo() == null ? "DES(カードなし)" : "DES" : "なし";
            bundle.putString("description_method", description_method);
            this.analytics.logBundleEvent("finish_change_maincard", bundle);
            postCardOperation();
        } catch (DcmAuthenticateException e) {
            taskResult = new AuthErrorResult(e.getCidErrorCode());
            DcmLog.e("EnableDalteTecTask", "doInBackground() Task DcmAuthenticateException: " + e);
        } catch (HttpRequestException e2) {
            DcmLog.e("EnableDalteTecTask", "doInBackground() Task HttpRequestException: " + e2);
            taskResult = FelicaResult.fromException(e2,
                    this.recoveryRepository.getHomeDisplayedFlag(), this.recoveryRepository.getFelicaRetryForBusy());
        } catch (Exception e3) {
            DcmLog.e("EnableDalteTecTask", "doInBackground() Task Exception");
            DcmLog.e("EnableDalteTecTask", e3);
            // Any other exception yields result code 10001.
            taskResult = new ProcessingResult(10001);
        } finally {
            // Runs on every exit from the try, including the early returns inside it, so
            // authentication is finalized and the session ended once per run.
            endCardOperation();
            DcmLog.d("EnableDalteTecTask", "endFeliCa() from EnableDalteTecTask");
            this.felicaSession.endFelica();
        }
        DcmLog.exit("EnableDalteTecTask", "doInBackground");
        return taskResult;
    }

    /**
     * Resets every step to pending and clears the stored recovery info, discarding step progress
     * kept from an earlier unfinished run.
     */
    public void init() {
        DcmLog.enter("EnableDalteTecTask", "init");
        initRequesters();
        clearRecoveryState();
        DcmLog.exit("EnableDalteTecTask", "init");
    }

    protected void handleCancelled(ProcessingResult taskResult) {
        DcmLog.enter("EnableDalteTecTask", "onCancelled result");
        DcmLog.exit("EnableDalteTecTask", "onCancelled result");
    }

    protected void handlePostExecute(ProcessingResult taskResult) {
        DcmLog.enter("EnableDalteTecTask", "onPostExecute");
        // cardList is null unless the card-list step ran in this execution, because onPreExecute
        // resets it first.
        if (this.callback != null) {
            this.callback.onCompleted(taskResult, this.cardList);
        }
        DcmLog.exit("EnableDalteTecTask", "onPostExecute");
    }

    protected void handleProgressUpdate(Integer... arrayOfInteger) {
        DcmLog.enter("EnableDalteTecTask", "onProgressUpdate value: " + arrayOfInteger[0]);
        // Forwards only the first value and skips it when null.
        if (this.callback != null && arrayOfInteger[0] != null) {
            this.callback.onProgress(arrayOfInteger[0]);
        }
        DcmLog.exit("EnableDalteTecTask", "onProgressUpdate");
    }

    public void setCallback(GetCardListCallback getCardListCallback) {
        DcmLog.enter("EnableDalteTecTask", "setCallback");
        this.callback = getCardListCallback;
        DcmLog.exit("EnableDalteTecTask", "setCallback");
    }

    public void setCardRequest(ConfirmTaskParams confirmTaskParams) {
        this.cardRequest = confirmTaskParams;
    }

    /**
     * Each framework hook below delegates to its handle method, so the work and the callback calls
     * live in those methods.
     */
    @Override
    protected ProcessingResult doInBackground(Void... arrayOfVoid) {
        return this.runEnableDalteTec(arrayOfVoid);
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        this.handleCancelled(result);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        this.handlePostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter("EnableDalteTecTask", "onPreExecute");
        // Cleared before onStart, so the callback never receives a list from a previous execution.
        this.cardList = null;
        if (callback != null) {
            callback.onStart();
        }
        DcmLog.exit("EnableDalteTecTask", "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer[] integers) {
        this.handleProgressUpdate(integers);
    }

    /**
     * The number of constants sets the progress total, and initRequesters gives every constant a
     * pending entry.
     */
    private enum Requester {
        ENABLE_REQUESTER,
        IDS05_REQUESTER,
        GET_CARD_LIST_REQUESTER

    }
}
