/*
 * Runs the AL11 mini-card resign request and reports the outcome together with the operation date
 * the response carries. A caller sets parameters and a callback, and the injector supplies
 * session, tracker, gateway, app data and FeliCa access. In the background runResign initializes
 * the session, marks the mini recovery flag, sends AL11 unless its requesterStatus entry is TRUE,
 * evaluates the response through AladinResultHandler and finalizes the session in a finally block.
 * onPostExecute and onCancelled both pass a ResignOutcome built from the result and operationDate
 * to the callback.
 */
package jp.normenia.android.domain.tasks;

import java.util.HashMap;
import java.util.Map;

import app.aladin.AladinResultHandler;
import app.aladin.CookieData;
import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.http.aladin.AL11ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import app.processing.ProcessingResult;
import request.CardIfHData;
import app.card.request.CardIfHRequester;
import dcmx.resign.ResignOutcome;
import resign.ResultListener;
import response.ResignParams;
import app.store.AppDataStore;

public class DcmxResignPreTask extends BaseCardTask<Void, Integer, ProcessingResult> {
    private enum RequesterId {
        AL11_MINI_CARD_RESIGN,
    }

    private ResignParams parameters;
    /**
     * One Boolean per RequesterId; a TRUE entry makes runResign skip that request. The constructor
     * and completeCardOperation set every entry back to FALSE.
     */
    private final Map requesterStatus = new HashMap();
    /**
     * Stays null unless a run reaches the assignment after a zero result code; both callbacks pass
     * whatever it holds at that moment.
     */
    private String operationDate;
    private ResultListener callback;

    UserAuthentication session;
    AnalyticsLogger tracker;
    HttpServiceGateway httpClient;
    AppDataStore appData;
    FelicaCardApi felicaCard;

    public DcmxResignPreTask() {
        DcmLog.enter("DcmxResignPreTask", "DcmxResignTask");
        resetRequesterMap();
        DcmLog.exit("DcmxResignPreTask", "DcmxResignTask");
    }

    private void releaseCardReader() {
        DcmLog.enter("DcmxResignPreTask", "finallyCardOperation");
        // Called from runResign's finally block, so the session is finalized after every run that
        // got past the null-parameters check, whatever the outcome.
        session.finalizeAuthentication();
        DcmLog.exit("DcmxResignPreTask", "finallyCardOperation");
    }

    private void resetRequesterMap() {
        DcmLog.enter("DcmxResignPreTask", "initRequesterIdMap");
        for (RequesterId id : RequesterId.values()) {
            requesterStatus.put(id, Boolean.FALSE);
        }
        DcmLog.exit("DcmxResignPreTask", "initRequesterIdMap");
    }

    private void completeCardOperation() {
        DcmLog.enter("DcmxResignPreTask", "postCardOperation");
        this.resetRequesterMap();
        DcmLog.exit("DcmxResignPreTask", "postCardOperation");
    }

    private void startCardOperation() throws DcmAuthenticateException {
        DcmLog.enter("DcmxResignPreTask", "preCardOperation");
        // Needs setParameters to have been called; runResign checks parameters for null before
        // reaching this.
        session.initialize(this.parameters.getServiceKind());
        DcmLog.exit("DcmxResignPreTask", "preCardOperation");
    }

    private void setupMiniRecoveryFlag() {
        DcmLog.enter("DcmxResignPreTask", "setupMiniRecoveryFlag");

        VariousAppData.MiniRecoveryInfo info = this.appData.getMiniRecoveryInfo();
        // Any flag other than 2 becomes 1: 0 becomes 1, 1 stays 1 and 2 stays 2. It is saved
        // before AL11 is sent, and the flag is read from appData again when the response is
        // evaluated.
        if( info.recoveryFlg != 2 ){
            info.recoveryFlg = 1;
        }

        DcmLog.d("DcmxResignPreTask", "setupMiniRecoveryFlag, MiniRecoveryInfo.recoveryFlg: " + info.recoveryFlg);
        appData.setMiniRecoveryInfo(info);
        DcmLog.exit("DcmxResignPreTask", "setupMiniRecoveryFlag");
    }

    protected ProcessingResult runResign(Void... params) {
        DcmLog.enter("DcmxResignPreTask", "doInBackground");
        // Without setParameters the task returns 10001 at once, and the session is neither
        // initialized nor finalized.
        if (parameters == null) {
            DcmLog.exit("DcmxResignPreTask", "doInBackground params empty");
            return new ProcessingResult(10001);
        }
        ProcessingResult result = new ProcessingResult(0);
        try {
            this.startCardOperation();

            DcmLog.d("DcmxResignPreTask", "doInBackground, Requester execute status" + this.requesterStatus);

            this.setupMiniRecoveryFlag();

            if (Boolean.FALSE.equals(this.requesterStatus.get(RequesterId.AL11_MINI_CARD_RESIGN))) {
                DcmLog.d("DcmxResignPreTask", "doInBackground, execute: AL11");
                // The card number is hashed through the gateway and sent together with the service
                // kind and password.
                String cardIfh = httpClient.getHash(this.parameters.getCardNumber());
                CardIfHData data = new CardIfHData(this.parameters.getServiceKind(), this.parameters.getPassword(), cardIfh);
                CardIfHRequester requester = new CardIfHRequester(httpClient, felicaCard, data, session);
                AL11ResultData responseData = (AL11ResultData) requester.execute();

                String resultCode = null;
                if (responseData != null && responseData.getResponseData() != null) {
                    resultCode = responseData.getResponseData().getResultCode();
                }

                // Logged only when a response arrived; resultCode may still be null here.
                if (responseData != null) {
                    this.tracker.logPurchase("al11", String.valueOf(responseData.getResponseCode()), resultCode);
                }

                int retryCount = this.appData.getComRetryCount();
                DcmLog.d("DcmxResignPreTask", "doInBackground retryCount: " + retryCount );
                // handleError turns the response, result code, recovery flag, home-displayed flag,
                // retry count, request id and auth kind into a ProcessingResult, where code 0
                // means success.
                result = AladinResultHandler.handleError(responseData, resultCode, this.appData.getMiniRecoveryInfo().recoveryFlg, this.appData.getHomeDisplayedFlag(), retryCount, requester.getRequestId(), session.getAuthKind());

                DcmLog.d("DcmxResignPreTask", "doInBackground, execute result: " + result.getCode());

                // On a non-zero code the method returns early. The AL11 entry stays FALSE,
                // completeCardOperation is skipped and operationDate keeps its earlier value, but
                // the finally block still finalizes the session.
                if (result.getCode() != 0) {
                    DcmLog.exit("DcmxResignPreTask", "doInBackground");

                    // Every error result gets a CookieData, which is named with the result code
                    // only when one was received.
                    CookieData action = new CookieData();
                    if (null != resultCode) {
                        action.setName(resultCode);
                    }
                    result.setAction(action);
                    return result;
                }

                operationDate = responseData != null && responseData.getResponseData() != null
                        ? responseData.getResponseData().getOperationDate() : null;
                // The entry turns TRUE here, and completeCardOperation then resets the whole map,
                // so a successful run ends with every entry FALSE again.
                this.requesterStatus.put(RequesterId.AL11_MINI_CARD_RESIGN, Boolean.TRUE);
            }

            this.completeCardOperation();
        } catch (DcmAuthenticateException e) {
            DcmLog.e("DcmxResignPreTask", "doInBackground() Task Exception: " + e);
            // Authentication failures become an AuthErrorResult carrying the exception's error
            // code; any other exception becomes code 10001.
            result = new AuthErrorResult(e.getCidErrorCode());
        } catch (Exception e) {
            DcmLog.e("DcmxResignPreTask", "doInBackground() Task Exception: " + e);
            result = new ProcessingResult(10001);
        } finally {
            this.releaseCardReader();
        }

        DcmLog.exit("DcmxResignPreTask", "doInBackground result: " + result.getCode());
        return result;
    }

    protected void notifyCancelled(ProcessingResult result) {
        DcmLog.enter("DcmxResignPreTask", "onCancelled result: " + result);
        if (this.callback != null) {
            // Cancellation reports the same kind of outcome as completion, including whatever
            // operationDate holds at that point.
            this.callback.onResult(new ResignOutcome(result, this.operationDate, true));
        }
        DcmLog.exit("DcmxResignPreTask", "onCancelled");
    }

    protected void notifyPostExecute(ProcessingResult result) {
        DcmLog.enter("DcmxResignPreTask", "onPostExecute result: " + result);

        if (this.callback != null) {
            this.callback.onResult(new ResignOutcome(result, this.operationDate, true));
        }
        DcmLog.exit("DcmxResignPreTask", "onPostExecute");
    }

    protected void onPreExecute() {
    }

    protected void handleProgress(Integer... values) {
    }

    public void setCallback(ResultListener callback) {
        DcmLog.enter("DcmxResignPreTask", "setCallBack");
        this.callback = callback;
        DcmLog.exit("DcmxResignPreTask", "setCallBack");
    }

    public void setParameters(ResignParams params) {
        // params must not be null, because its getters are called for this log line before it is
        // stored; the password is masked in the log.
        DcmLog.enter("DcmxResignPreTask", "setParameters ServiceKind: " + params.getServiceKind() + " CardNumber: " + params.getCardNumber() + " Password: ****" + " OperationDate: " + params.getOperationDate());
        this.parameters = params;
        DcmLog.exit("DcmxResignPreTask", "setParameters");
    }

    @Override
    protected ProcessingResult doInBackground(Void... args) {
        // runResign takes the resign data from the field set by setParameters, not from these Void
        // arguments.
        return runResign(args);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        notifyPostExecute(result);
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        notifyCancelled(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }
}
