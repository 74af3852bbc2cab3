/*
 * Runs a mini card join in the background. It starts FeliCa, opens the session with the auth kind
 * from the parameters, and sets the stored mini recovery flag to 6. It then sends AL09 and, with
 * the operation date that AL09 returns, AL03. Each response is logged and passed to
 * AladinResultHandler, and a nonzero code stops the task with a CookieData action named after the
 * result code. requesterStatus marks finished requests so a repeated run on the same instance
 * skips them, and the map is cleared only after both succeed. Once FeliCa has started, the finally
 * block finalizes the session, but it ends FeliCa only on failure.
 */
package jp.normenia.android.domain.tasks;

import app.aladin.AladinResultHandler;
import app.aladin.CookieData;
import app.apl.AuthErrorResult;
import app.card.request.CardNetworkPasswordChangeRequester;
import app.card.request.CardNetworkPasswordRequester;
import dcmx.DcmxJoinCallback;
import app.welrezo.ProcessingOutcomeHolder;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.CardNetworkPasswordChangeData;
import request.CardNetworkPasswordData;
import response.JoinParams;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.http.aladin.AL03ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL09ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/**
 *
 * ミニカード入会処理.
 *
 */
public class DcmxJoinTask extends BaseCardTask<Void, Integer, ProcessingResult> {

    /**
     *
     * ミニカード入会でのAPL接続リクエスト.
     *
     */
    private enum DcmxJoinRequester {
        /** [AL09]認証要求. */
        AL09_AUTHENTICATION,
        /** [AL03]ミニカード入会要求. */
        AL03_MINI_CARD_JOIN
    }

    /** リクエスタMapの定義(リクエスタ状態). */
    private final Map<DcmxJoinRequester, Boolean> requesterStatus = new HashMap<>();
    /** 入会のパラメータ. */
    private JoinParams parameters;
    /** コールバック. */
    private DcmxJoinCallback callback;
    /** AL09で取得した処理日時.  */
    private String operationDate;

    /** API Callの指定に使用クラス. */
    HttpServiceGateway httpClient;
    /** FeliCa操作に使用するクラス. */
    FelicaCardApi felicaCard;
    /** 端末状態取得に使用するクラス. */
    AppDataStore appData;
    /** APL接続処理に使用するクラス. */
    UserAuthentication session;
    /** 履歴ログ出力クラス. */
    AnalyticsLogger historyLogger;

    /**
     * Sets both requests to FALSE. With no entry, Boolean.FALSE.equals(null) would be false and
     * the request would be skipped.
     */
    public DcmxJoinTask() {
        DcmLog.enter("DcmxJoinTask", "DcmxJoinTask");
        resetRequesterStatus();
        DcmLog.exit("DcmxJoinTask", "DcmxJoinTask");
    }

    /**
     *
     * カード操作の終了処理.
     *
     */
    private void releaseCard() {
        DcmLog.enter("DcmxJoinTask", "finallyCardOperation");
        // Called from the finally block even when session.initialize failed.
        session.finalizeAuthentication();
        DcmLog.exit("DcmxJoinTask", "finallyCardOperation");
    }

    /**
     *
     * requesterStatusを初期化する.
     *
     */
    private void resetRequesterStatus() {
        DcmLog.enter("DcmxJoinTask", "initRequesterIdMap");
        for (final DcmxJoinRequester requester : DcmxJoinRequester.values()) {
            requesterStatus.put(requester, Boolean.FALSE);
        }
        DcmLog.exit("DcmxJoinTask", "initRequesterIdMap");
    }

    /**
     *
     * カード操作後、requesterStatusを初期化を実行する.
     *
     */
    private void completeCardOperation() {
        DcmLog.enter("DcmxJoinTask", "postCardOperation");
        resetRequesterStatus();
        DcmLog.exit("DcmxJoinTask", "postCardOperation");
    }

    /**
     *
     * カード操作の前処理.
     *
     * @throws DcmAuthenticateException 認証例外
     */
    private void prepareCard() throws DcmAuthenticateException {
        DcmLog.enter("DcmxJoinTask", "preCardOperation");
        // A failed initialization throws before any request is sent. A null parameters object
        // fails here with a NullPointerException, which the generic catch turns into 10001, and
        // FeliCa is then ended because the code is nonzero.
        session.initialize(parameters.getAuthKind());
        DcmLog.exit("DcmxJoinTask", "preCardOperation");
    }

    /**
     *
     * ミニ復帰情報のリカバリフラグの設定を行う.
     *
     */
    private void setupMiniRecoveryFlag() {
        DcmLog.enter("DcmxJoinTask", "setupMiniRecoveryFlag");
        final VariousAppData.MiniRecoveryInfo miniRecoveryInfo = appData.getMiniRecoveryInfo();
        // The flag is set to 6 and stored back before AL09, so both handler calls below read 6
        // from getMiniRecoveryInfo.
        miniRecoveryInfo.recoveryFlg = 6;
        DcmLog.d("DcmxJoinTask", "setupMiniRecoveryFlag, MiniRecoveryInfo.recoveryFlg: " + miniRecoveryInfo.recoveryFlg);
        appData.setMiniRecoveryInfo(miniRecoveryInfo);
        DcmLog.exit("DcmxJoinTask", "setupMiniRecoveryFlag");
    }

    protected ProcessingResult executeInBackground(final Void... params) {
        DcmLog.enter("DcmxJoinTask", "doInBackground");
        // Starts at 0, so the finally block ends FeliCa only when a failure code has replaced it.
        // An early return of a handler result still passes through that check.
        ProcessingResult result = new ProcessingResult(0);
        DcmLog.d("DcmxJoinTask", "startFeliCa() from DcmxJoinTask");
        // Called before the try, so an exception here skips both releaseCard and the FeliCa end.
        felicaCard.startFelica();
        try {
            prepareCard();

            // 各処理で実行した処理を保持しておくマップの取得ログ
            DcmLog.d("DcmxJoinTask", "doInBackground, Requester execute status" + requesterStatus);

            setupMiniRecoveryFlag();

            // ALの認証が完了していなければ
            if (Boolean.FALSE.equals(requesterStatus.get(DcmxJoinRequester.AL09_AUTHENTICATION))) {
                DcmLog.d("DcmxJoinTask", "doInBackground, execute: AL09");
                final CardNetworkPasswordChangeData cardNetworkPasswordChangeData =
                        new CardNetworkPasswordChangeData(parameters.getAuthKind(), parameters.getCredential());
                // AL09 is sent with the auth kind and credential through the shared HTTP client,
                // FeliCa and session.
                final CardNetworkPasswordChangeRequester requester = new CardNetworkPasswordChangeRequester(httpClient
                        , felicaCard
                        , cardNetworkPasswordChangeData
                        , session);
                final AL09ResultData resultData = (AL09ResultData) requester.execute();

                // AL09実行に対してのhistoryLog処理.
                final String resultCode = resultData != null && resultData.getResponseData() != null ? resultData.getResponseData().getResultCode() : null;

                // Logged under "al09" only when a result came back. The result code comes from the
                // response data and is null when either is missing.
                if (resultData != null) {
                    historyLogger.logPurchase("al09", String.valueOf(resultData.getResponseCode())
                            , resultCode);
                }

                // 端末状態の調査
                final int backoff = appData.getComRetryCount();

                // エラーハンドリング
                result = AladinResultHandler.handleError(resultData
                        , resultCode
                        , appData.getMiniRecoveryInfo().recoveryFlg
                        , appData.getHomeDisplayedFlag()
                        , backoff
                        , requester.getRequestId()
                        , session.getAuthKind());
                DcmLog.d("DcmxJoinTask", "doInBackground, execute result: " + result.getCode());
                // On failure, a CookieData action is attached only when AL09 returned data, and
                // its name is set only for a non-null result code. The handler result is then
                // returned, and the finally block ends FeliCa.
                if (result.getCode() != 0) {
                    if (resultData != null) {
                        final CookieData cookieData = new CookieData();
                        if (resultCode != null) {
                            cookieData.setName(resultCode);
                        }
                        result.setAction(cookieData);
                    }
                    DcmLog.exit("DcmxJoinTask", "doInBackground result: " + result);
                    return result;
                }

                // AL03実行で必要なOperationDateを収得する。
                operationDate = resultData != null && resultData.getResponseData() != null ? resultData.getResponseData().getOperationDate() : null;

                // Marked only after a zero code, with operationDate already stored for AL03.
                requesterStatus.put(DcmxJoinRequester.AL09_AUTHENTICATION, Boolean.TRUE);
            }

            if (Boolean.FALSE.equals(requesterStatus.get(DcmxJoinRequester.AL03_MINI_CARD_JOIN))) {
                DcmLog.d("DcmxJoinTask", "doInBackground, execute: AL03");
                // AL03 carries the join info, option and detail from the parameters, plus the AL09
                // operation date, which is null when AL09 returned no response data.
                final CardNetworkPasswordData cardNetworkPasswordData =
                        new CardNetworkPasswordData(parameters.getAuthKind(),
                                parameters.getCredential(),
                                parameters.getJoinInfo(),
                                operationDate,
                                parameters.getJoinOption(),
                                parameters.getJoinDetail());
                final CardNetworkPasswordRequester requester = new CardNetworkPasswordRequester(httpClient, felicaCard, cardNetworkPasswordData, session);
                final AL03ResultData resultData = (AL03ResultData) requester.execute();

                // AL03実行に対してのhistoryLog処理.
                final String resultCode = resultData != null && resultData.getResponseData() != null ? resultData.getResponseData().getResultCode() : null;
                // Logged under "al03" by the same rule as AL09.
                if (resultData != null) {
                    historyLogger.logPurchase("al03"
                            , String.valueOf(resultData.getResponseCode())
                            , resultCode);
                }

                // 端末状態の調査
                final int backoff = appData.getComRetryCount();

                // エラーハンドリング
                result = AladinResultHandler.handleError(resultData
                        , resultCode
                        , appData.getMiniRecoveryInfo().recoveryFlg
                        , appData.getHomeDisplayedFlag()
                        , backoff
                        , requester.getRequestId()
                        , session.getAuthKind());
                DcmLog.d("DcmxJoinTask", "doInBackground, execute result: " + result.getCode());
                // Unlike AL09, a failing AL03 gets a CookieData action even when no result data
                // came back.
                if (result.getCode() != 0) {
                    final CookieData cookieData = new CookieData();
                    if (resultCode != null) {
                        cookieData.setName(resultCode);
                    }
                    result.setAction(cookieData);
                    DcmLog.exit("DcmxJoinTask", "doInBackground, result: " + result.getCode());
                    return result;
                }
                requesterStatus.put(DcmxJoinRequester.AL03_MINI_CARD_JOIN, Boolean.TRUE);
            }
            // Reached only after both requests passed or were skipped, so the next run begins with
            // AL09 again.
            completeCardOperation();
        } catch (final DcmAuthenticateException e) {
            DcmLog.e("DcmxJoinTask", "doInBackground() Task Exception: " + e);
            // An authentication failure from any call in the try becomes an AuthErrorResult
            // carrying its error code.
            result = new AuthErrorResult(e.getCidErrorCode());
        } catch (final Exception e) {
            DcmLog.e("DcmxJoinTask", "doInBackground() Task Exception: " + e);
            result = new ProcessingResult(10001);
        } finally {
            releaseCard();
            // FeliCa stays started after a success. It is ended for any nonzero code, including
            // 10001 and handler failures.
            if (result.getCode() != 0) {
                DcmLog.d("DcmxJoinTask", "endFeliCa() from DcmxJoinTask");
                felicaCard.endFelica();
            }
        }
        DcmLog.exit("DcmxJoinTask", "doInBackground");
        return result;
    }

    protected void onProgressUpdateValues(final Integer... values) {
    }

    /**
     * Cancellation passes the result to the callback in the same wrapper as normal completion.
     */
    protected void onCancelledHook(final ProcessingResult result) {
        if (null != callback) {
            final ProcessingOutcomeHolder outcome = new ProcessingOutcomeHolder(result);
            callback.onOutcome(outcome);
        }
    }

    @Override
    protected void onPreExecute() {
    }

    protected void deliverResult(final ProcessingResult result) {
        DcmLog.enter("DcmxJoinTask", "onPostExecute");
        // Without a callback the outcome is dropped.
        if (null != callback) {
            final ProcessingOutcomeHolder outcome = new ProcessingOutcomeHolder(result);
            callback.onOutcome(outcome);
        }
        DcmLog.exit("DcmxJoinTask", "onPostExecute");
    }

    /**
     *
     * コールバックの指定.
     *
     * @param callback ミニカード入会のコールバック
     */
    public void setCallback(final DcmxJoinCallback callback) {
        this.callback = callback;
    }

    /**
     *
     * パラメータの設定.
     *
     * @param parameters ミニカード入会時のパラメータ
     */
    public void setParameters(final JoinParams parameters) {
        // Must be set before running; prepareCard reads it first.
        this.parameters = parameters;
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

    @Override
    protected void onProgressUpdate(final Integer... values) {
        onProgressUpdateValues(values);
    }
}
