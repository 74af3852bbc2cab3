/*
 * Deletes a card area in two steps: IF13 is sent with terminal data for the request kind, and its
 * outcome is mapped by ProxyResult.handleError; then the online URL from the IF13 response goes to
 * felicaCard.requestOnline, whose code is mapped by OnetimeUrlResult.handleError. The
 * requesterStatus flags and if13Result are kept on the instance between runs. The package-private
 * collaborators must be assigned before the task runs, because doInBackground uses them without
 * null checks. onPostExecute passes the result to the callback given through setCallback.
 */
package jp.normenia.android.domain.tasks;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.request.BasicIdmRequest;
import app.felica.FelicaResult;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.result.onetime.OnetimeUrlResult;
import app.startup2.ResultCallback;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.TerminalInfoResponse;
import response.IntValue;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IF13ResponseData;
import jp.normenia.android.domain.definition.http.apl.IF13ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

/**
 * エリア削除処理: IF13, then the FeliCa online processing with the URL it returns (the
 * counterpart of CardSetTask's area issue with IF12). The parameter's value is the request kind.
 * A run that deleted the area returns an OnetimeUrlResult carrying the online result.
 */
public class AreaDeleteTask extends BaseCardTask<IntValue, Void, ProcessingResult> {

    private static final String TAG = "AreaDeleteTask";

    /** エリア削除のリクエスター. */
    private enum AreaDeleteRequester {
        /** IF13のリクエスター. */
        IF13_REQUESTER,
        /** オンライン処理のリクエスター. */
        ONLINE_REQUESTER
    }

    /** リクエスタMapのリクエスター状態. */
    private final Map<AreaDeleteRequester, Boolean> requesterStatus = new HashMap<>();
    /** IF13の結果. */
    private IF13ResultData if13Result;
    /** コールバック. */
    private ResultCallback callback;

    /** API Callの指定に使用する. */
    HttpServiceGateway httpClient;
    /** FeliCaCardAPI. */
    FelicaCardApi felicaCard;
    /** 端末情報. */
    AuthDevice deviceInfo;
    /** 認証管理クラス. */
    UserAuthentication session;
    /** アプリデータ操作のクラス. */
    AppDataStore slotStore;
    /** 履歴ログ出力クラス. */
    AnalyticsLogger reporter;

    public AreaDeleteTask() {
        // Every flag must exist as FALSE, because the steps compare with Boolean.FALSE.equals; a
        // missing key would read as null and the step would be skipped.
        resetRequesterStatus();
    }

    /**
     * Clears both flags and the stored IF13 result, so the next run starts again from IF13.
     */
    private void resetRequesterStatus() {
        for (AreaDeleteRequester requester : AreaDeleteRequester.values()) {
            requesterStatus.put(requester, Boolean.FALSE);
        }
        if13Result = null;
    }

    private HttpResultData requestIf13(final int kind) throws PackageManager.NameNotFoundException,
            DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "requestIF13 ");
        // The request carries the kind, app version, IDm, IC code, carrier code and the S code of
        // BASIC_IDM; the cast at 630 assumes execute returns an HttpResultData.
        final TerminalInfoResponse request = new TerminalInfoResponse(kind, httpClient.getAppVersion(),
                felicaCard.getIDm(), deviceInfo.getICCode(), felicaCard.getFelicaCarrierCode(),
                httpClient.getSCode(InterfaceIds.BASIC_IDM));
        final BasicIdmRequest requester = new BasicIdmRequest(httpClient, request, session);
        DcmLog.exit(TAG, "requestIF13 ");
        return (HttpResultData) requester.execute();
    }

    /**
     * Runs IF13 and then the online processing. A step that succeeds is flagged, so a later run
     * on the same instance resumes at the first unfinished step.
     */
    @Override
    protected ProcessingResult doInBackground(final IntValue... params) {
        DcmLog.enter(TAG, "doInBackground");
        // With no parameter, or a null one, the kind becomes 0.
        final int kind = params != null && params.length > 0 && params[0] != null ? params[0].getValue() : 0;

        try {
            // This try is outside the one whose finally calls finalizeAuthentication, so a failed
            // initialization returns an AuthErrorResult without it.
            session.initialize(kind);
        } catch (final DcmAuthenticateException e) {
            DcmLog.exit(TAG, "doInBackground auth error");
            return new AuthErrorResult(e.getCidErrorCode());
        }

        try {
            // A run that already passed IF13 skips straight to the online step and reuses the
            // if13Result from that run.
            if (Boolean.FALSE.equals(requesterStatus.get(AreaDeleteRequester.IF13_REQUESTER))) {
                if13Result = (IF13ResultData) requestIf13(kind);
                final IF13ResponseData response = if13Result != null ? if13Result.getResponseData() : null;
                if (if13Result != null) {
                    // The log entry holds the interface "13", the HTTP status and the server error
                    // code, or null when the body was not parsed.
                    reporter.logPurchase("13", String.valueOf(if13Result.getResponseCode()),
                            response != null ? response.getErrorcode() : null);
                }
                final ProcessingResult result = ProxyResult.handleError(if13Result,
                        response != null ? response.getErrorcode() : null,
                        response != null ? response.getError() : null,
                        response != null ? response.getResultCode() : null,
                        slotStore.getRetryInterval(), false, false, InterfaceIds.BASIC_IDM,
                        slotStore.getMiniRecoveryInfo().recoveryFlg, slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                // A failure, or a success that still asks for an action, ends the run; the IF13
                // flag stays FALSE, so the next run repeats IF13.
                if (!result.isSuccess() || result.getAction() != null) {
                    if (response != null) {
                        final Bundle extras = result.getExtras() != null ? result.getExtras() : new Bundle();
                        extras.putString("title", response.getTitle());
                        // The error text is stored under the key "massage", so readers of these
                        // extras must use that spelling.
                        extras.putString("massage", response.getError());
                        result.setExtras(extras);
                    }
                    DcmLog.exit(TAG, "doInBackground IF13 result: " + result.getCode());
                    return result;
                }
                // The flag is set only after IF13 has passed, so a later failure resumes at the
                // online step.
                requesterStatus.put(AreaDeleteRequester.IF13_REQUESTER, Boolean.TRUE);
            }

            // Stays 0 when the online step finished in an earlier run, so the final result then
            // carries 0.
            int onlineResult = 0;
            if (Boolean.FALSE.equals(requesterStatus.get(AreaDeleteRequester.ONLINE_REQUESTER))) {
                final IF13ResponseData response = if13Result != null ? if13Result.getResponseData() : null;
                // With no parsed response or an empty URL, the run returns 10001, the same code as
                // the generic exception path.
                if (response == null || TextUtils.isEmpty(response.getOnlineUrl())) {
                    DcmLog.exit(TAG, "doInBackground no online url");
                    return new ProcessingResult(10001);
                }
                try {
                    onlineResult = felicaCard.requestOnline(response.getOnlineUrl());
                } catch (final BusyException e) {
                    DcmLog.exit(TAG, "doInBackground conflict error");
                    return new ProcessingResult(610);
                }
                final OnetimeUrlResult result = OnetimeUrlResult.handleError(onlineResult);
                // A nonzero mapped code ends the run with the online flag still FALSE, so a retry
                // repeats only the online step.
                if (result.getCode() != 0) {
                    DcmLog.exit(TAG, "doInBackground online result: " + onlineResult);
                    return result;
                }
                requesterStatus.put(AreaDeleteRequester.ONLINE_REQUESTER, Boolean.TRUE);
            }

            // Both steps are done, so the flags are cleared before returning success.
            resetRequesterStatus();
            final OnetimeUrlResult result = new OnetimeUrlResult(0);
            result.setFaverOnlineResult(onlineResult);
            DcmLog.exit(TAG, "doInBackground");
            return result;
        } catch (final HttpRequestException e) {
            DcmLog.e(TAG, "doInBackground: " + e);
            final ProcessingResult result = FelicaResult.fromException(e, slotStore.getHomeDisplayedFlag(), slotStore.getFelicaRetryForBusy());
            DcmLog.exit(TAG, "doInBackground");
            // When the exception maps to success, it is replaced by a plain code 0 result.
            return result.isSuccess() ? new ProcessingResult(0) : result;
        } catch (final Exception e) {
            DcmLog.e(TAG, "doInBackground: " + e);
            DcmLog.exit(TAG, "doInBackground");
            return new ProcessingResult(10001);
        } finally {
            // Runs after every outcome of the main try, early returns included.
            session.finalizeAuthentication();
        }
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
        // With no callback set, the result is dropped.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setCallback(final ResultCallback callback) {
        this.callback = callback;
    }
}
