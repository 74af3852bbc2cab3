/*
 * Runs a card issue preparation job off the main thread. It writes recovery info to the
 * repository, starts FeliCa, initializes authentication, optionally disables the current main
 * card, then sends an IDS06 request and keeps the linkage data from its response. Progress and the
 * final ProcessingResult reach the IssueCardCallback through the onPreExecute, onProgressUpdate
 * and onPostExecute hooks. A map of requester states lets a later run on the same instance skip
 * steps that already succeeded, and the map is cleared only after both steps pass. setParameters
 * and the injected collaborators must be in place before the task runs.
 */
package app.card2;

import app.card.register.CardRepository;
import app.card.request.SeInfoRequester;
import app.card.register.IssueCardCallback;
import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.IssueCardRequest;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.Ids06Request;
import request.ServiceRequest;
import requester.DisableRequester;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.http.apl.IDS06ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.LoginTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

public class IssueDalteTecPreTask extends BaseCardTask<Void, Integer, ProcessingResult> {
    /**
     * Set by setParameters and read without a null check by doInBackground and setupRecoveryState,
     * so it must be set before execution.
     */
    private IssueCardRequest parameters;
    private final String TAG = "IssueDalteTecPreTask";
    private IssueCardCallback callback;
    /**
     * Cleared at the start of each run, so a run that never gets a successful IDS06 response
     * reports null to the callback.
     */
    private String linkageData = null;
    /**
     * One constant per step, and values().length also serves as the progress total when both steps
     * run.
     */
    private enum RequesterType {
        DISABLE_REQUESTER,
        IDS06_REQUESTER
    }
    /**
     * TRUE marks a step that finished in an earlier run on this instance, so it is not sent twice;
     * FALSE means the step is still to do.
     */
    private final Map<RequesterType, Boolean> requesterStates = new HashMap<>();
    /**
     * The fields below are package-private so that IssueDalteTecInjector can assign them.
     */
    UserAuthentication cardOperation;
    LoginStatusContract keyStore;
    AnalyticsLogger eventLogger;
    HttpServiceGateway requester;
    AppDataStore cardInfo;
    CardRepository recoveryStore;
    LoginTask cardTask;
    FelicaCardApi felicaManager;

    /**
     * Seeds each requester state with FALSE, so the first run performs every step.
     */
    public IssueDalteTecPreTask() {
        initRequesterMap();
    }

    @Override
    protected ProcessingResult doInBackground(Void... params) {
        DcmLog.enter(TAG, "doInBackground");
        // Starts at code 0, which the finally block treats as the case that leaves FeliCa running.
        ProcessingResult result = new ProcessingResult(0);
        String errorMsg = null;
        linkageData = null;

        // Runs before startFelica and outside the try, so an exception here skips the finally
        // cleanup and reaches the caller.
        setupRecoveryState();
        DcmLog.d("IssueDalteTecPreTask", "startFeliCa() from IssueDalteTecPreTask");
        felicaManager.startFelica();
        try {
            // A DcmAuthenticateException from here becomes an AuthErrorResult, and
            // endCardOperation still runs in finally.
            prepareCardOperation();
            // Sets the repository's main-card-existing flag to true for the whole operation, and
            // finally sets it back to false.
            checkDeterrence(true);
            ServiceRequest serviceRequest = new ServiceRequest(parameters.getServiceKind());
            String issuerCode = parameters.getIssuerCode();
            String patternNumber = parameters.getPatternNumber();
            String password = parameters.getPassword();
            String accessCode = parameters.getAccessCode();
            boolean disableForegroundCard = parameters.isDisableForegroundCard();
            Ids06Request ids06Request = new Ids06Request(serviceRequest, "05", issuerCode, patternNumber, password, accessCode);
            // Passes 2 when the disable step is included, one per RequesterType, and 1 otherwise,
            // with 0 as the start; each step below then publishes incrementAndGet().
            initProgressCount(disableForegroundCard ? RequesterType.values().length : 1, 0);
            publishProgress(0);

            if (disableForegroundCard) {
                // Runs only if the disable step has not already succeeded on this instance and a
                // main card exists; otherwise it is skipped but still counts one progress tick.
                if (Boolean.FALSE.equals(requesterStates.get(RequesterType.DISABLE_REQUESTER))
                        && cardInfo.isExistsMainCard()) {
                    DcmLog.d(TAG, "doInBackground() isDisableForegroundCard=true, run DisableRequester");
                    DisableRequester disableRequester = new DisableRequester(felicaManager, cardInfo);
                    // The request code is stored in recovery info before the call, so the stored
                    // record names the pending request if the call fails.
                    setRecoveryRequest(disableRequester.getRequestCode());
                    try {
                        disableRequester.disableCard(null);
                    } catch (Exception e) {
                        DcmLog.e(TAG, e);
                        // The exception is mapped to a FeliCa result; only a failing result stops
                        // the task, and a result that counts as success falls through so the step
                        // is marked done.
                        result = FelicaResult.fromException(e, cardInfo.getHomeDisplayedFlag(), cardInfo.getFelicaRetryForBusy());
                        if (!result.isSuccess()) {
                            DcmLog.exit(TAG, "doInBackground DisableRequester error");
                            return result;
                        }
                    }
                    requesterStates.put(RequesterType.DISABLE_REQUESTER, Boolean.TRUE);
                } else {
                    DcmLog.d(TAG, "doInBackground() isDisableForegroundCard=true, need not run DisableRequester");
                }
                publishProgress(incrementAndGet());
            }

            // Skipped when an earlier run on this instance already completed IDS06.
            if (Boolean.FALSE.equals(requesterStates.get(RequesterType.IDS06_REQUESTER))) {
                DcmLog.d(TAG, "doInBackground() run IDS06RequesterEx");
                SeInfoRequester ids06Requester = new SeInfoRequester(requester, felicaManager, keyStore, ids06Request, cardOperation);
                setRecoveryRequest(ids06Requester.getRequestType());
                IDS06ResultData data;
                try {
                    // MfiSilentStartException is the only exception caught here, and any other one
                    // goes to the outer handlers.
                    data = (IDS06ResultData) ids06Requester.execute();
                } catch (MfiSilentStartException e) {
                    DcmLog.e(TAG, e);
                    result = FelicaResult.fromException(e, cardInfo.getHomeDisplayedFlag(), cardInfo.getFelicaRetryForBusy());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackgroundIDS06_REQUESTER felica error result = " + result.getCode());
                        return result;
                    }
                    // A FeliCa exception that maps to success continues with null data, leaving
                    // AplResultHandler to turn the missing response into a result.
                    data = null;
                }
                if (data != null) {
                    // Analytics are logged only when a response object came back, with the ecode
                    // only when response data exists.
                    eventLogger.logPurchase("ids06", String.valueOf(data.getResponseCode()),
                            data.getResponseData() != null ? data.getResponseData().getEcode() : null);
                }
                IDS06ResponseData responseData = (data != null) ? data.getResponseData() : null;
                // AplResultHandler gives the final IDS06 verdict from the data, request id,
                // recovery flag, auth kind, ecode, error text and retry count; errorMsg stays null
                // in this method, so the error text is null whenever responseData is missing.
                result = AplResultHandler.handleError(data, ids06Requester.getRequestId(),
                        cardInfo.getMiniRecoveryInfo().recoveryFlg, cardInfo.getHomeDisplayedFlag(),
                        cardOperation.getAuthKind(),
                        responseData != null ? responseData.getEcode() : null,
                        responseData != null ? responseData.getError() : errorMsg,
                        cardInfo.getComRetryCount());
                DcmLog.d(TAG, "doInBackground() IDS06RequesterEx ids06ResultData" + data);
                DcmLog.d(TAG, "doInBackground() IDS06RequesterEx result code: " + result.getCode());
                if (!result.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackgroundIDS06_REQUESTER error result = " + result.getCode());
                    return result;
                }
                // Linkage data is kept only once the result has been confirmed as success.
                if (data != null && data.getResponseData() != null) {
                    linkageData = data.getResponseData().getLinkageData();
                }
                requesterStates.put(RequesterType.IDS06_REQUESTER, Boolean.TRUE);
            } else {
                DcmLog.d(TAG, "doInBackground() run IDS06RequesterEx");
            }
            publishProgress(incrementAndGet());
            // Both steps succeeded, so the states go back to FALSE and the next run starts from
            // scratch; early returns skip this and keep finished steps marked.
            resetRequesterMap();
        } catch (DcmAuthenticateException e) {
            result = new AuthErrorResult(e.getCidErrorCode());
        } catch (HttpRequestException e) {
            DcmLog.e(TAG, "doInBackground() Task Exception: " + e);
            result = FelicaResult.fromException(e, cardInfo.getHomeDisplayedFlag(), cardInfo.getFelicaRetryForBusy());
        } catch (Exception e) {
            DcmLog.e(TAG, "doInBackground() Task Exception");
            DcmLog.e(TAG, e);
            // Any other exception becomes result code 10001.
            result = new ProcessingResult(10001);
        } finally {
            // Runs on every exit from the try, early returns included, finalizing authentication
            // and clearing the main-card flag.
            endCardOperation();
            checkDeterrence(false);
            // FeliCa is ended only for a non-zero result code, so a code-0 run leaves it started.
            if (result.getCode() != 0) {
                DcmLog.d(TAG, "endFeliCa() from IssueDalteTecPreTask");
                felicaManager.endFelica();
            }
        }

        DcmLog.exit(TAG, "doInBackground");
        return result;
    }

    /**
     * Returns the value from the last run, which is null unless IDS06 succeeded with response
     * data.
     */
    public String getLinkageData() {
        DcmLog.enter(TAG, "getLinkageData");
        DcmLog.exit(TAG, "getLinkageData linkageData: " + linkageData);
        return linkageData;
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");

        if (this.callback != null) {
            this.callback.onStart();
        }

        DcmLog.exit(TAG, "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the first progress value is forwarded.
        DcmLog.enter(TAG, "onProgressUpdate value: " + values[0]);

        if (this.callback != null) {
            this.callback.onProgress(values[0]);
        }

        DcmLog.exit(TAG, "onProgressUpdate");
    }

    @Override
    protected void onPostExecute(final ProcessingResult result) {
        DcmLog.enter(TAG, "onPostExecute result: " + result + " linkageData: " + linkageData);

        if (this.callback != null) {
            // linkageData is passed along with the result and is null when IDS06 did not supply
            // it.
            this.callback.onCompleted(result, linkageData);
        }

        DcmLog.exit(TAG, "onPostExecute");
    }

    @Override
    protected void onCancelled(final ProcessingResult result) {
        // Only logs; the callback is not told about cancellation.
        DcmLog.enter(TAG, "onCancelled result result: " + result);

        DcmLog.exit(TAG, "onCancelled result");
    }

    /**
     * The callback may stay null, because each hook that uses it checks for null first.
     */
    public void setCallback(IssueCardCallback callback) {
        DcmLog.enter(TAG, "setCallback");

        this.callback = callback;

        DcmLog.exit(TAG, "setCallback");
    }

    /**
     * Must be called before the task runs, and param must be non-null because its getters are
     * called for the log line.
     */
    public void setParameters(IssueCardRequest param) {
        // access code and password are secrets and are not written to the log
        DcmLog.enter(TAG, "setParameters issuerCode: " + param.getIssuerCode() + " accessCode: ****" + " password: ****" + " patternNumber: " + param.getPatternNumber() + " serviceKind: " + param.getServiceKind() + " isDisableForegroundCard: " + param.isDisableForegroundCard());

        this.parameters = param;

        DcmLog.exit(TAG, "setParameters");
    }

    /**
     * Writes the flag as the repository's main-card-existing value; doInBackground passes true at
     * start and false in finally.
     */
    private void checkDeterrence(final boolean responceCode) {
        DcmLog.enter(TAG, "deterrenceMultipleCheck" + " isDeterrence: " + responceCode);
        recoveryStore.setMainCardExisting(responceCode);
        DcmLog.exit(TAG, "deterrenceMultipleCheck");
    }

    /**
     * Called from finally, so it runs even if initialize threw.
     */
    private void endCardOperation() {
        DcmLog.enter(TAG, "finallyCardOperation");
        cardOperation.finalizeAuthentication();
        DcmLog.exit(TAG, "finallyCardOperation");
    }

    /**
     * Puts FALSE for each RequesterType, overwriting any TRUE left from an earlier run.
     */
    private void initRequesterMap() {
        DcmLog.enter(TAG, "initRequesterIdMap");
        for (RequesterType requesterType : RequesterType.values()) {
            requesterStates.put(requesterType, false);
        }
        DcmLog.exit(TAG, "initRequesterIdMap");
    }

    private void resetRequesterMap() {
        DcmLog.enter(TAG, "postCardOperation");
        initRequesterMap();
        DcmLog.exit(TAG, "postCardOperation");
    }

    /**
     * Its DcmAuthenticateException is handled by doInBackground's catch.
     */
    private void prepareCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "preCardOperation");

        cardOperation.initialize(parameters.getServiceKind());

        DcmLog.exit(TAG, "preCardOperation");
    }

    /**
     * Reads, changes and writes back the MFI recovery info, so the other fields set by
     * setupRecoveryState are kept.
     */
    private void setRecoveryRequest(int requestId) {
        DcmLog.enter(TAG, "setupRecoveryRequest recoveryStatus:" + requestId);
        VariousAppData.MfiRecoveryInfo recovery;
        // 0 means no recovery request
        if (requestId != 0) {
            recovery = recoveryStore.getMfiRecoveryInfo();
            recovery.recoveryRequest = requestId;
            recoveryStore.setMfiRecoveryInfo(recovery);
        }
        DcmLog.exit(TAG, "setupRecoveryRequest");
    }

    /**
     * Rebuilds the MFI recovery record from the request before FeliCa starts.
     */
    private void setupRecoveryState() {
        DcmLog.enter(TAG, "setupRecoveryState");
        VariousAppData.MfiRecoveryInfo recovery = recoveryStore.getMfiRecoveryInfo();

        VariousAppData.MiniRecoveryInfo miniRecovery = recoveryStore.getMiniRecoveryInfo();
        DcmLog.d(TAG, "setupRecoveryState() miniRecoveryFlag = " + miniRecovery.recoveryFlg);
        // map the mini recovery flag to the recovery kind
        switch (miniRecovery.recoveryFlg) {
            // For example, recoveryFlg 2 gives recoveryKind 10, 6 gives 8, and any other value, 0
            // included, gives 1.
            case 2:
                recovery.recoveryKind = 10;
                break;
            case 6:
                recovery.recoveryKind = 8;
                break;
            default:
                recovery.recoveryKind = 1;
                break;
        }
        // Issuer, pattern and service kind are copied on each run, replacing the previous record's
        // values.
        recovery.issuerCode = parameters.getIssuerCode();
        recovery.patternNumber = parameters.getPatternNumber();
        recovery.serviceKind = parameters.getServiceKind();

        // The cid is copied only when the foreground card will be disabled and stored DalteTec
        // info exists; otherwise the existing cid stays.
        if (parameters.isDisableForegroundCard()) {
            DalteTecInfo dalteTecInfo = recoveryStore.getDalteTec();
            if (dalteTecInfo != null) {
                recovery.cid = dalteTecInfo.getCid();
            }
        }

        DcmLog.d(TAG, "setupRecoveryState() recovery [" + recovery + "]");

        // Writes back the whole record, and setRecoveryRequest later changes only its request
        // field.
        recoveryStore.setMfiRecoveryInfo(recovery);
        DcmLog.exit(TAG, "setupRecoveryState");
    }
}
