/*
 * Disables one stored card over a FeliCa session, sends an IDS05 request through the HTTP gateway,
 * and then rereads the card list to update the stored main-card pairing. doInBackground runs these
 * three steps in order. Each step is guarded by a flag in requesterStates, so a finished step is
 * skipped while its flag stays set. Recovery data naming the card and task type is saved before
 * the session opens and cleared only after all three steps finish. Progress and the final
 * ProcessingResult reach the listener through the callbacks. The collaborators and cardParams are
 * assigned from outside before the task runs.
 */
package app.card2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.register.DeleteCardCallback;
import app.card.request.IDS05Requester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.TargetedTaskParams;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;
import request.ServiceRequest;
import requester.DisableRequester;
import requester.GetCardListRequester;

public class DisableDalteTecTask extends jp.normenia.android.domain.tasks.BaseCardTask<Void, Integer, ProcessingResult> {

    private final String tag = "DisableDalteTecTask";

    AppDataStore cardStore;

    FelicaCardApi felicaSession;

    UserAuthentication cardOperator;

    AnalyticsLogger resultLogger;

    LoginStatusContract cardListGateway;

    HttpServiceGateway ids05Gateway;

    private DeleteCardCallback listener;

    protected TargetedTaskParams cardParams = null;

    /**
     * One flag per RequesterId: false means the step still has to run and true means it finished.
     * The flags are reset only by initRequesterStates, which runs from the constructor and after
     * full success.
     */
    private final Map<RequesterId, Boolean> requesterStates = new HashMap<>();

    /**
     * Starts with every step marked pending. The collaborators and cardParams are still null at
     * this point.
     */
    public DisableDalteTecTask() {
        DcmLog.enter(this.tag, "DisableDalteTecTask");
        this.initRequesterStates();
        DcmLog.exit(this.tag, "DisableDalteTecTask");
    }

    /**
     * Reads the stored recovery record, clears it and writes it back, so the store no longer holds
     * recovery data for the finished operation.
     */
    private void clearRecoveryState() {
        DcmLog.enter(this.tag, "clearRecoveryState");
        VariousAppData.MfiRecoveryInfo recovery = this.cardStore.getMfiRecoveryInfo();
        recovery.clear();
        this.cardStore.setMfiRecoveryInfo(recovery);
        DcmLog.exit(this.tag, "clearRecoveryState");
    }

    /**
     * Builds a list with the task's target cid, plus the stored DalteTec cid when one exists. For
     * example, with a stored entry the list is [target, storedCid].
     */
    private boolean updateDalteTecInfo() {
        DcmLog.enter(this.tag, "executeUpdateDalteTecInfoTask");
        boolean result = false;
        List<String> params = new ArrayList<String>();
        DalteTecInfo dalteTecInfo = this.cardStore.getDalteTec();
        if (dalteTecInfo == null) {
            params.add(this.cardParams.getTarget());
        } else {
            String[] targets = {this.cardParams.getTarget(), dalteTecInfo.getCid()};
            params.addAll(Arrays.asList(targets));
        }
        DcmLog.exit(this.tag, "executeUpdateDalteTecInfoTask");
        return result;
    }

    /**
     * Runs in the finally block of doInBackground, so authentication is finalized on success, on
     * early returns and on caught exceptions. The null check covers a task whose cardOperator was
     * never assigned.
     */
    private void finishCardOperation() {
        DcmLog.enter(this.tag, "finallyCardOperation");
        if(this.cardOperator != null) {
            this.cardOperator.finalizeAuthentication();
        }
        DcmLog.exit(this.tag, "finallyCardOperation");
    }

    /**
     * Returns the first card at position 0 with status 1, or null when no card matches. The caller
     * passes only non-null, non-empty lists.
     */
    private MfiCardInfo findMainCardInfo(List<MfiCardInfo> cardList) {
        DcmLog.enter(this.tag, "findMainCardInfo ");
        MfiCardInfo mainCardInfo = null;
        for(MfiCardInfo c: cardList) {
            if(c.getCardPosition() == 0 && c.getCardStatus() == 1) {
                mainCardInfo = c;
                break;
            }
        }
        DcmLog.exit(this.tag, "findMainCardInfo ");
        return mainCardInfo;
    }

    private void initRequesterStates() {
        DcmLog.enter(this.tag, "initRequesterIdMap");
        for(RequesterId value: RequesterId.values()) {
            this.requesterStates.put(value, false);
        }
        DcmLog.exit(this.tag, "initRequesterIdMap");
    }


    /**
     * Reached only after all three steps. It clears the recovery data and resets the step flags,
     * so a later run starts again from the disable step.
     */
    private void postCardOperation() {
        DcmLog.enter(this.tag, "postCardOperation");
        this.clearRecoveryState();
        this.initRequesterStates();
        this.updateDalteTecInfo();
        DcmLog.exit(this.tag, "postCardOperation");
    }

    /**
     * Called first inside the try. An authentication failure here becomes an AuthErrorResult, and
     * the FeliCa session is still closed by the finally block.
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(this.tag, "preCardOperation");
        this.cardOperator.initialize(0);
        DcmLog.exit(this.tag, "preCardOperation");
    }

    /**
     * Stores a step's request code as the pending recovery request. A code of 0 leaves the
     * previously stored value in place.
     */
    private void setupRecoveryRequest(int recoveryStatus) {
        DcmLog.d(this.tag, "setupRecoveryRequest recoveryStatus:" + recoveryStatus);
        //0以外の場合のみ保存
        if (recoveryStatus != 0) {
            VariousAppData.MfiRecoveryInfo recovery = this.cardStore.getMfiRecoveryInfo();
            recovery.recoveryRequest = recoveryStatus;
            this.cardStore.setMfiRecoveryInfo(recovery);
        }
    }

    /**
     * Written before the FeliCa session opens. If the task fails part way, the store still names
     * the target cid and task type for a later recovery.
     */
    private void setupRecoveryState() {
        DcmLog.enter(this.tag, "setupRecoveryState");
        VariousAppData.MfiRecoveryInfo info = this.cardStore.getMfiRecoveryInfo();
        info.recoveryKind = 7;
        info.cid = this.cardParams.getTarget();
        info.serviceKind = this.cardParams.getTaskType();
        DcmLog.d(this.tag, "setupRecoveryState() recovery [" + info + "]");
        this.cardStore.setMfiRecoveryInfo(info);
        DcmLog.exit(this.tag, "setupRecoveryState");
    }

    @Override
    protected ProcessingResult doInBackground(Void... unused) {
        DcmLog.enter(this.tag, "doInBackground");
        // Default result code 0. It is replaced when a step's exception is classified or an outer
        // catch runs.
        ProcessingResult result = new ProcessingResult(0);
        //------------------------------------------------------------
        //リカバリー情報を保存
        //------------------------------------------------------------
        this.setupRecoveryState();

        //------------------------------------------------------------
        //Felica接続
        //------------------------------------------------------------
        DcmLog.d(this.tag, "startFeliCa() from %s#doInBackground", this.tag);
        // Opened before the try, so if startFelica throws, neither endFelica nor
        // finishCardOperation runs.
        this.felicaSession.startFelica();
        try {
            this.preCardOperation();
            ServiceRequest serviceRequest = new ServiceRequest(
                this.cardParams.getTaskType(),
                this.cardParams.isFromExternalApp(),
                this.cardParams.isRetryable()
            );

            String cid = this.cardParams.getTarget();
            DalteTecInfo dalteTec = this.cardStore.findDalteTec(cid);
            if(dalteTec == null) {
                dalteTec = this.cardStore.findDalteTec(cid);
            }
            // A cid with no stored DalteTec is handled by the catch blocks below, so the task ends
            // with an error result instead of crashing.
            if (dalteTec == null) {
                throw new ApplicationRuntimeException("invalid card cid.");
            }
            // Uses the stored card's issuer code and pattern number to build a DISABLE request for
            // the IDS05 step.
            CardOperationRequest cardOperation = new CardOperationRequest.CardOperationBuilder(serviceRequest)
                .setPrimary(dalteTec.getIssuerCode())
                .setSecondary(dalteTec.getPatternNumber())
                .build(CardOperationRequest.OperationType.DISABLE);

            // progress max value
            this.initProgressCount(RequesterId.values().length, 0);
            // The progress maximum equals the number of RequesterId values, which is three. 0 is
            // published first, and each step boundary publishes the next count.
            this.publishProgress(0);

            //------------------------------------------------------------
            //DisableRequester
            //------------------------------------------------------------
            if (Boolean.FALSE.equals(this.requesterStates.get(RequesterId.DISABLE_REQUESTER))) {
                DisableRequester requester = new DisableRequester(
                    this.felicaSession,
                    this.cardStore
                );
                this.setupRecoveryRequest(requester.getRequestCode());
                // A failing disable is classified by FelicaResult.fromException. A non-success
                // result returns at once, with the finally block still closing the session. A
                // success-classified result is kept as the task result and the step counts as
                // done.
                try {
                    requester.disableCard(cid);
                } catch(Exception e) {
                    DcmLog.e(this.tag, e);
                    result = FelicaResult.fromException(
                        e,
                        this.cardStore.getHomeDisplayedFlag(),
                        this.cardStore.getFelicaRetryForBusy()
                    );
                    if(!result.isSuccess()) {
                        DcmLog.exit(this.tag, "doInBackground DisableRequester error");
                        return result;
                    }
                }
                this.requesterStates.put(RequesterId.DISABLE_REQUESTER, true);
            }

            //------------------------------------------------------------
            //IDS05Requester
            //------------------------------------------------------------
            this.publishProgress(this.incrementAndGet());
            if(Boolean.FALSE.equals(this.requesterStates.get(RequesterId.IDS05_REQUESTER))) {
                IDS05Requester requester = new IDS05Requester(
                    this.ids05Gateway,
                    this.cardListGateway,
                    cardOperation,
                    this.cardOperator
                );
                this.setupRecoveryRequest(requester.getRequestType());
                // Exceptions from this request are not caught here. Authentication and HTTP
                // failures reach the outer catches and become an AuthErrorResult or a
                // FeliCa-classified result, and anything else becomes 10001.
                IDS05ResultData responseData = (IDS05ResultData) requester.execute();
                // Logs the response code and, when response data exists, its error code. A null
                // response skips logging, but the step still counts as done.
                if(responseData != null) {
                    this.resultLogger.logPurchase(
                        "ids05",
                        String.valueOf(responseData.getResponseCode()),
                        responseData.getResponseData() != null?
                            responseData.getResponseData().getErrorCode(): null
                    );
                }
                this.requesterStates.put(RequesterId.IDS05_REQUESTER, true);
            }

            //------------------------------------------------------------
            //GetCardListRequester
            //------------------------------------------------------------
            this.publishProgress(this.incrementAndGet());
            if(Boolean.FALSE.equals(this.requesterStates.get(RequesterId.GET_CARD_LIST_REQUESTER))) {
                GetCardListRequester requester = new GetCardListRequester(
                    this.felicaSession,
                    this.cardStore
                );
                this.setupRecoveryRequest(requester.getRequestCode());
                List<MfiCardInfo> cardList = null;
                // Uses the same classification as the disable step. After a success-classified
                // exception, cardList stays null and the stored pairing is left unchanged.
                try {
                    cardList = requester.getCardList();
                } catch(Exception e) {
                    DcmLog.e(this.tag, e);
                    result = FelicaResult.fromException(
                        e,
                        this.cardStore.getHomeDisplayedFlag(),
                        this.cardStore.getFelicaRetryForBusy()
                    );
                    if(!result.isSuccess()) {
                        DcmLog.exit(this.tag, "doInBackground GetCardListRequester error");
                        return result;
                    }
                }
                // With a non-empty list, no main card means the stored main-card info is removed.
                // A main card whose cid equals the disabled card's cid is saved as a pair with it.
                // A different main card changes nothing.
                if(cardList != null && !cardList.isEmpty()) {
                    MfiCardInfo mainCardInfo = this.findMainCardInfo(cardList);
                    if (mainCardInfo == null) {
                        this.cardStore.removeMainCardInfo();
                    } else if(TextUtils.equals(dalteTec.getCid(), mainCardInfo.getCid())) {
                        this.cardStore.saveCardPair(dalteTec, mainCardInfo);
                    }
                }
                this.requesterStates.put(RequesterId.GET_CARD_LIST_REQUESTER, true);
            }
            //------------------------------------------------------------
            //後処理
            //------------------------------------------------------------
            this.publishProgress(this.incrementAndGet());
            this.postCardOperation();
        } catch (DcmAuthenticateException e) {
            DcmLog.e(this.tag, "doInBackground() Task DcmAuthenticateException: " + e);
            result = new AuthErrorResult(e.getCidErrorCode());
        } catch (HttpRequestException e) {
            DcmLog.e(this.tag, "doInBackground() Task HttpRequestException: " + e);
            result = FelicaResult.fromException(
                e,
                this.cardStore.getHomeDisplayedFlag(),
                this.cardStore.getFelicaRetryForBusy()
            );
        } catch (Exception e) {
            DcmLog.e(this.tag, "doInBackground() Task Exception");
            DcmLog.e(this.tag, e);
            result = new ProcessingResult(10001);
        } finally {
            // Authentication is finalized before the FeliCa session is closed. Both run even when
            // the try block returns early.
            this.finishCardOperation();
            //------------------------------------------------------------
            //Felica切断
            //------------------------------------------------------------
            DcmLog.d(this.tag, "endFeliCa() from %s#doInBackground", this.tag);
            this.felicaSession.endFelica();
        }
        DcmLog.exit(this.tag, "doInBackground");
        return result;
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        DcmLog.enter(this.tag, "onCancelled result");
        DcmLog.exit(this.tag, "onCancelled result");
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        DcmLog.enter(this.tag, "onPostExecute result: " + result.getCode());
        // Hands the final result to the listener. Without a listener, the result is only logged.
        if(this.listener != null) {
            this.listener.onCompleted(result);
        }
        DcmLog.exit(this.tag, "onPostExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        DcmLog.enter(this.tag, "onProgressUpdate value: " + values[0]);
        // Only the first progress value is used, and a null value is not passed on.
        if(this.listener != null && values[0] != null) {
            this.listener.onProgress(values[0]);
        }
        DcmLog.exit(this.tag, "onProgressUpdate");
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(this.tag, "onPreExecute");
        if(this.listener != null) {
            this.listener.onStart();
        }
        DcmLog.exit(this.tag, "onPreExecute");
    }

    /**
     * Must be called before the task runs, because setupRecoveryState and doInBackground read
     * cardParams without a null check.
     */
    public void setCardParams(TargetedTaskParams cardParams) {
        this.cardParams = cardParams;
    }

    /**
     * The declaration order matches the order in which doInBackground runs the steps, and
     * values().length sets the progress maximum.
     */
    private enum RequesterId {
        DISABLE_REQUESTER,
        IDS05_REQUESTER,
        GET_CARD_LIST_REQUESTER,
    }
}
