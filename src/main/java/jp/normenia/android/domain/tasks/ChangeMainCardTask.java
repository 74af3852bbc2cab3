/*
 * Changes the main card in the background in up to three steps: an IF15 request built from FeliCa
 * and IC data, an online FeliCa operation at the URL that IF15 returns, and, for card state 0, an
 * IDS05 enable request. The requesterStatus map marks each finished step, so a repeated run on the
 * same instance skips it, and the map is cleared only after all steps pass. The collaborator
 * fields are package-private and set by ChangeMainCardTaskInjector, and setParameters must be
 * called before running.
 */
package jp.normenia.android.domain.tasks;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.card.request.APLRequesterBase;
import app.card.request.IDS05Requester;
import app.card.request.PrislotIdmRequest;
import app.apl.AuthErrorResult;
import app.felica.FelicaResult;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.result.onetime.OnetimeUrlResult;
import app.startup2.ResultCallback;
import app.store.AppDataStore;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;
import request.ServiceRequest;
import request.TransactionHistoryRequest;
import params.ChangeMainCardParams;
import ids.InterfaceIds;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IF15ResponseData;
import jp.normenia.android.domain.definition.http.apl.IF15ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

/**
 *
 * メインカード変更処理.
 *
 */
public class ChangeMainCardTask extends BaseCardTask<Void, Void, ProcessingResult> {

    /** カード操作時のAPL接続リクエスト. */
    private enum ChangeMainCardRequester {
        /** IF15のリクエスター. */
        IF15_REQUESTER,
        /** オンライン処理のリクエスター. */
        ONLINE_REQUESTER,
        /** [IDS05]カード有効化のリクエスター. */
        IDS05_REQUESTER
    }

    /** リクエスタMapのリクエスター状態. */
    private final Map<ChangeMainCardRequester, Boolean> requesterStatus = new HashMap<>();
    /** メインカード変更のパラメータ. */
    private ChangeMainCardParams parameters;
    /** コールバック. */
    private ResultCallback callback;
    /** IF15の結果. */
    private IF15ResultData if15Result;
    /** API Callの指定に使用する. */
    HttpServiceGateway httpClient;
    /** FeliCaCardAPIの指定に使用する. */
    FelicaCardApi felicaCard;
    /** アプリデータ操作のクラス. */
    AppDataStore appData;
    /** IDS05リクエスターに渡すクラス. */
    LoginStatusContract deviceSettings;
    /** ICカード系の処理を扱うクラス. */
    AuthDevice icCard;
    /** 認証管理クラス. */
    UserAuthentication session;
    /** 履歴ログ出力クラス. */
    AnalyticsLogger historyLogger;

    /**
     * Package-private, so instances come from ChangeMainCardTaskFactory.create. Every step must
     * start as FALSE: with no entry, Boolean.FALSE.equals(null) is false and the step would be
     * skipped.
     */
    ChangeMainCardTask() {
        DcmLog.enter("ChangeMainCardTask", "ChangeMainCardTask");
        resetRequesterStatus();
        DcmLog.exit("ChangeMainCardTask", "ChangeMainCardTask");
    }

    /**
     *
     * requesterStatusとIF15結果を初期化する.
     *
     */
    private void resetRequesterStatus() {
        DcmLog.enter("ChangeMainCardTask", "initRequesterIdMap");
        // Marks all three requesters FALSE and drops the stored IF15 response, so the next run
        // begins again at IF15 and cannot reuse an old response.
        for (ChangeMainCardRequester requester : ChangeMainCardRequester.values()) {
            requesterStatus.put(requester, Boolean.FALSE);
        }
        if15Result = null;
        DcmLog.exit("ChangeMainCardTask", "initRequesterIdMap");
    }

    /**
     *
     * IDS05の実行を行う.
     *
     * @param parameters メインカード変更用パラメータ
     * @return IDS05結果
     * @throws PackageManager.NameNotFoundException Packege名例外
     * @throws DcmAuthenticateException 認証例外
     * @throws JSONException JSON例外
     */
    private HttpResultData requestIds05(final ChangeMainCardParams parameters) throws PackageManager.NameNotFoundException,
            DcmAuthenticateException, JSONException {
        DcmLog.enter("ChangeMainCardTask", "requestIDS05 ");
        final ServiceRequest request = new ServiceRequest(parameters.getRequestKey());
        // Builds an ENABLE card operation with the card option on, the card's cid as primary and
        // its pno as secondary, keyed by the request key of the parameters.
        final CardOperationRequest req = new CardOperationRequest.CardOperationBuilder(request)
                .setCardOption(true)
                .setPrimary(parameters.getCardInfo().cardCid)
                .setSecondary(parameters.getCardInfo().cardPno)
                .build(CardOperationRequest.OperationType.ENABLE);
        final APLRequesterBase requester = new IDS05Requester(httpClient, deviceSettings, req, session);
        DcmLog.exit("ChangeMainCardTask", "requestIDS05 ");
        return (HttpResultData) requester.execute();
    }

    /**
     *
     * IF15を実行する.
     *
     * @param parameters メインカード変更用パラメータ
     * @return IF15結果
     * @throws PackageManager.NameNotFoundException Packege名例外
     * @throws DcmAuthenticateException 認証例外
     * @throws JSONException JSON例外
     */
    private HttpResultData requestIf15(final ChangeMainCardParams parameters) throws PackageManager.NameNotFoundException,
            DcmAuthenticateException, JSONException {
        DcmLog.enter("ChangeMainCardTask", "requestIF15 ");
        // The slot number is prefixed with a zero by string concatenation, so slot 3 is sent as
        // "03" and slot 12 as "012". The IDm and container info come from FeliCa and the IC code
        // from icCard.
        final TransactionHistoryRequest request = new TransactionHistoryRequest(parameters.getRequestKey()
                , httpClient.getAppVersion()
                , felicaCard.getIDm()
                , icCard.getICCode()
                , felicaCard.getContainerInfo()
                , "0" + parameters.getCardInfo().slotNumber
                , httpClient.getSCode(InterfaceIds.ERROR_TITLE_ID));
        // PrislotIdmRequest carries out the IF15 call with the shared session, and
        // executeInBackground casts its result to IF15ResultData.
        final APLRequesterBase requester = new PrislotIdmRequest(httpClient, request, session);
        DcmLog.exit("ChangeMainCardTask", "requestIF15 ");
        return (HttpResultData) requester.execute();
    }

    /**
     * Runs IF15, then the online step, then IDS05. It returns the result of the first step that
     * fails, or code 0 when all of them finish.
     */
    protected ProcessingResult executeInBackground(final Void... params) {
        DcmLog.enter("ChangeMainCardTask", "doInBackground");

        // パラメータチェック.
        if (parameters == null) {
            DcmLog.d("ChangeMainCardTask", "doInBackgroundparams empty");
            DcmLog.exit("ChangeMainCardTask", "doInBackground");
            // Returns before the session is initialized, so a call without parameters neither
            // opens nor finalizes authentication.
            return new ProcessingResult(10001);
        }

        try {
            // This call sits outside the main try, so a failed initialize returns an
            // AuthErrorResult without reaching finalizeAuthentication in the finally block.
            session.initialize(0);
        } catch (final DcmAuthenticateException e) {
            DcmLog.e("ChangeMainCardTask", "doInBackground, Task Exception: " + e);
            DcmLog.exit("ChangeMainCardTask", "doInBackground");
            return new AuthErrorResult(e.getCidErrorCode());
        }

        ProcessingResult result;
        // Assigned only in the IF15 branch; result is reused by the online step and by the
        // exception handler.
        final ProcessingResult finalResult;
        try {
            // IF15実行
            if (Boolean.FALSE.equals(requesterStatus.get(ChangeMainCardRequester.IF15_REQUESTER))) {
                if15Result = (IF15ResultData) requestIf15(parameters);
                // A null IF15 result or missing response data leaves every extracted field null,
                // and handleError still receives the null result.
                final IF15ResponseData if15ResponseData = if15Result != null ? if15Result.getResponseData() : null;
                // History is logged only when a result came back, tagged "15" with the HTTP
                // response code and the error code if one is present.
                if (if15Result != null) {
                    // IF15実行に対してのhistoryLog処理.
                    historyLogger.logPurchase("15", String.valueOf(if15Result.getResponseCode())
                            , if15ResponseData != null ? if15ResponseData.getErrorCode() : null);
                }

                DcmLog.d("ChangeMainCardTask", "doInBackground, response code IF15: "
                        + (if15Result != null ? if15Result.getResponseCode() : null));
                // ProxyResult.handleError decides the outcome from the IF15 result, its error
                // code, error text and ret value, together with the stored retry interval, mini
                // recovery flag, home-displayed flag and auth kind.
                finalResult = ProxyResult.handleError(if15Result
                        , if15ResponseData != null ? if15ResponseData.getErrorCode() : null
                        , if15ResponseData != null ? if15ResponseData.getError() : null
                        , if15ResponseData != null ? if15ResponseData.getRet() : null
                        , appData.getRetryInterval()
                        , false
                        , false
                        , InterfaceIds.ERROR_TITLE_ID
                        , appData.getMiniRecoveryInfo().recoveryFlg
                        , appData.getHomeDisplayedFlag()
                        , session.getAuthKind());
                // A result that reports success but carries an action is returned here as well.
                if (!finalResult.isSuccess() || finalResult.getAction() != null) {
                    if (if15ResponseData != null) {
                        // Keeps any extras that handleError already set, then adds the response
                        // title under "title" and the error text under "massage". Nothing is added
                        // when there is no response data.
                        final Bundle extras = finalResult.getExtras() != null ? finalResult.getExtras() : new Bundle();
                        extras.putString("title"
                                , if15ResponseData.getTitle());
                        extras.putString("massage"
                                , if15ResponseData.getError());
                        finalResult.setExtras(extras);
                    }

                    if (finalResult.getAction() != null) {
                        DcmLog.d("ChangeMainCardTask", "doInBackground error code: " + finalResult.getAction().getName());
                    }
                    DcmLog.exit("ChangeMainCardTask", "doInBackground result: " + finalResult.getCode());
                    return finalResult;
                } else {
                    // Marked only on a clean IF15 outcome, so the online and IDS05 steps never run
                    // after an IF15 stop.
                    requesterStatus.put(ChangeMainCardRequester.IF15_REQUESTER, Boolean.TRUE);
                }
            }

            // オンライン処理を実行する.
            if (Boolean.FALSE.equals(requesterStatus.get(ChangeMainCardRequester.ONLINE_REQUESTER))) {
                // The URL comes from the IF15 response. That response may be left over from an
                // earlier pass of the same instance when IF15 was already marked done. Without it
                // the task returns 10001.
                IF15ResponseData responseData = if15Result != null ? if15Result.getResponseData() : null;
                if (responseData == null) {
                    DcmLog.e("ChangeMainCardTask", "doInBackground, responseData null");
                    DcmLog.exit("ChangeMainCardTask", "doInBackground");
                    return new ProcessingResult(10001);
                }

                // ワンタイムURLの処理
                try {
                    // OnetimeUrlResult.handleError maps the response of the online FeliCa request
                    // at that URL, and any nonzero code is returned as it is.
                    result = OnetimeUrlResult.handleError(felicaCard.requestOnline(responseData.getUrl()));
                    if (result.getCode() != 0) {
                        DcmLog.e("ChangeMainCardTask", "doInBackground. onetimeUrlResult: " + result.getCode());
                        DcmLog.exit("ChangeMainCardTask", "doInBackground");
                        return result;
                    }
                } catch (BusyException e) {
                    DcmLog.e("ChangeMainCardTask", "doInBackground, conflict error");
                    DcmLog.exit("ChangeMainCardTask", "doInBackground");
                    // A BusyException from the FeliCa request becomes code 610 instead of reaching
                    // the generic handler.
                    return new ProcessingResult(610);
                }

                requesterStatus.put(ChangeMainCardRequester.ONLINE_REQUESTER
                        , Boolean.TRUE);
            }

            // IDS05実行
            if (Boolean.FALSE.equals(requesterStatus.get(ChangeMainCardRequester.IDS05_REQUESTER))) {
                // IDS05 is sent only for card state 0, but the step is marked done for every
                // state.
                if (parameters.getCardState() == 0) {
                    IDS05ResultData result1 = (IDS05ResultData) requestIds05(parameters);
                    // The IDS05 result is only logged, under "ids05". Its response code does not
                    // change the task result, and a null result is simply skipped.
                    if(result1!=null){
                        // IDS05実行に対してのhistoryLog処理.
                        historyLogger.logPurchase("ids05", String.valueOf(result1.getResponseCode())
                                , result1.getResponseData() != null ? result1.getResponseData().getErrorCode() : null);
                    }
                }

                requesterStatus.put(ChangeMainCardRequester.IDS05_REQUESTER, Boolean.TRUE);
            }

            // Reached only when every step passed or was skipped, so a following run starts over
            // at IF15.
            resetRequesterStatus();
        } catch (final HttpRequestException e) {
            DcmLog.e("ChangeMainCardTask", "doInBackground, Task: " + e);
            // FelicaResult.fromException maps the HTTP failure using the home-displayed flag and
            // the busy-retry setting. A failure is returned; a success falls through to code 0 and
            // leaves the statuses as they were.
            result = FelicaResult.fromException(e
                    , appData.getHomeDisplayedFlag()
                    , appData.getFelicaRetryForBusy());

            if (!result.isSuccess()) {
                DcmLog.exit("ChangeMainCardTask", "doInBackground");
                return result;
            }
        } catch (final Exception e) {
            DcmLog.e("ChangeMainCardTask", "doInBackground, Task Exception: " + e);
            DcmLog.exit("ChangeMainCardTask", "doInBackground");
            // Any other exception ends with code 10001. This includes the JSON, package-name and
            // authentication exceptions that the request helpers declare, and failed casts.
            return new ProcessingResult(10001);
        } finally {
            // Runs on every exit from the try, early returns included, so the session opened above
            // is finalized once initialize has succeeded.
            session.finalizeAuthentication();
        }
        DcmLog.exit("ChangeMainCardTask", "doInBackground");
        return new ProcessingResult(0);
    }

    protected void onCancelledHook(final ProcessingResult result) {
    }

    protected void onProgressUpdate(final Void... result) {
    }

    @Override
    protected void onPreExecute() {
    }

    protected void deliverResult(final ProcessingResult result) {
        DcmLog.enter("ChangeMainCardTask", "onPostExecute");
        if (callback != null) {
            callback.onResult(result);
        }
        DcmLog.exit("ChangeMainCardTask", "onPostExecute");
    }

    /**
     *
     * コールバック指定.
     *
     * @param callback 処理結果を渡すコールバック
     */
    public void setCallback(final ResultCallback callback) {
        DcmLog.enter("ChangeMainCardTask", "setChangeMainCardCallBack");
        this.callback = callback;
        DcmLog.exit("ChangeMainCardTask", "setChangeMainCardCallBack");
    }

    /**
     *
     * パラメータ指定.
     *
     * @param parameters メインカード変更用パラメータ
     */
    public void setParameters(final ChangeMainCardParams parameters) {
        DcmLog.enter("ChangeMainCardTask", "setParameters");
        // Read at the start of executeInBackground; if it is left null, the task returns 10001 at
        // once.
        this.parameters = parameters;
        DcmLog.exit("ChangeMainCardTask", "setParameters");
    }

    @Override
    protected ProcessingResult doInBackground(final Void... params) {
        return executeInBackground();
    }

    @Override
    protected void onCancelled(final ProcessingResult result) {
        onCancelledHook(result);
    }

    @Override
    protected void onPostExecute(final ProcessingResult result) {
        deliverResult(result);
    }

}
