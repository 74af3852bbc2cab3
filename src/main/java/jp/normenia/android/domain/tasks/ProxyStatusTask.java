/*
 * ProxyStatusTaskInjector fills the package-private collaborators, and the caller sets the request
 * and optionally the callback, before the task runs. doInBackground opens the session for the
 * request's interface id, executes A13, logs the answer and classifies it into a ProcessingResult,
 * closing the session on every path after opening it. onPostExecute passes that result and the
 * states, null unless the run succeeded, to the callback.
 */
package jp.normenia.android.domain.tasks;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.request.IdmScodeRequest;
import app.cardselect.SelectDcmxListener;
import app.cardselect.SelectDcmxResult;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.IdRequest;
import request.ServiceRequest;

import jp.normenia.android.domain.definition.http.aladin.A13ResponseData;
import jp.normenia.android.domain.definition.http.aladin.A13ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.InvalidSubscriptionStateException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * 入会状態取得処理: sends A13 and reads the entry and deposit states of the card service
 * (SelectDcmxResult) from the answer. The result goes to the callback with the states, and
 * stays readable through getSelectDcmxResult.
 */
public class ProxyStatusTask extends BaseCardTask<Void, Void, ProcessingResult> {

    private static final String TAG = "ProxyStatusTask";

    /** リクエスト. */
    private ServiceRequest request;
    /** コールバック. */
    private SelectDcmxListener callback;
    /** 入会状態 (null until A13 succeeded). */
    private SelectDcmxResult selectDcmxResult;

    /** API Callの指定に使用する. */
    HttpServiceGateway httpClient;
    /** FeliCaCardAPI. */
    FelicaCardApi felicaCard;
    /** アプリデータ操作のクラス. */
    AppDataStore appData;
    /** 認証管理クラス. */
    UserAuthentication session;
    /** 履歴ログ出力クラス. */
    AnalyticsLogger reporter;

    @Override
    protected ProcessingResult doInBackground(final Void... params) {
        DcmLog.enter(TAG, "doInBackground");
        // Cleared first so a run that fails or lacks a request never hands on the states of an
        // earlier run.
        selectDcmxResult = null;
        // A missing request ends with 10001 before the session is initialized, so no
        // finalizeAuthentication is needed on this path.
        if (request == null) {
            DcmLog.exit(TAG, "doInBackground request empty");
            return new ProcessingResult(10001);
        }
        // The request carries the interface id, the app version, the card's IDm and the A13
        // service code taken from the gateway.
        final IdRequest idRequest = new IdRequest(request.getInterfaceId(), httpClient.getAppVersion(),
                felicaCard.getIDm(), httpClient.getSCode(InterfaceIds.A13));
        final IdmScodeRequest a13Requester = new IdmScodeRequest(httpClient, idRequest, session);
        ProcessingResult result;
        try {
            session.initialize(request.getInterfaceId());
            final A13ResultData a13Result = (A13ResultData) a13Requester.execute();
            final A13ResponseData response = a13Result != null ? a13Result.getResponseData() : null;
            if (a13Result != null) {
                // Logged only when a result came back; the ecode is null without a response body.
                reporter.logPurchase("a13", String.valueOf(a13Result.getResponseCode()),
                        response != null ? response.getEcode() : null);
            }
            // Every A13 outcome, including a null result, is classified here together with the
            // app's retry interval, recovery flag, home-displayed flag and the session's auth
            // kind.
            result = ProxyResult.handleErrorSimple(a13Result,
                    response != null ? response.getEcode() : null,
                    response != null ? response.getError() : null,
                    response != null ? response.getResultCode() : null,
                    appData.getRetryInterval(), a13Requester.getRequestId(),
                    appData.getMiniRecoveryInfo().recoveryFlg, appData.getHomeDisplayedFlag(), session.getAuthKind());
            if (result.isSuccess()) {
                // The states are read only on success; on any other result selectDcmxResult stays
                // null.
                selectDcmxResult = new SelectDcmxResult(a13Result.checkEntryState(), a13Result.checkDepositState());
            }
        } catch (final DcmAuthenticateException e) {
            result = new ProcessingResult(e.getCidErrorCode());
        } catch (final InvalidSubscriptionStateException e) {
            DcmLog.e(TAG, e);
            // A subscription state error maps to code 303, keeping the A13 request id.
            result = new ProxyResult(303, a13Requester.getRequestId());
        } catch (final Exception e) {
            DcmLog.e(TAG, e);
            // Any other failure gives 10001, the same code as a missing request.
            result = new ProcessingResult(10001);
        } finally {
            session.finalizeAuthentication();
        }
        DcmLog.exit(TAG, "doInBackground result: " + result.getCode());
        return result;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(final Void... values) {
    }

    @Override
    protected void onCancelled(final ProcessingResult result) {
    }

    @Override
    protected void onPostExecute(final ProcessingResult result) {
        // The callback is optional; without it the states stay readable through
        // getSelectDcmxResult.
        if (callback != null) {
            callback.onCompleted(result, selectDcmxResult);
        }
    }

    public void setCallback(final SelectDcmxListener callback) {
        this.callback = callback;
    }

    public void setRequest(final ServiceRequest request) {
        this.request = request;
    }

    public SelectDcmxResult getSelectDcmxResult() {
        return selectDcmxResult;
    }
}
