/*
 * Runs a staged online card payment. An A15 server request comes first, then an online call to the
 * card client with the URL A15 returned, then an A16 request whose result code picks one of three
 * paths. Path "000" makes a second card call and an A17 request, "001" sends the startup record's
 * URL value in an A18 request, and "002" makes a third card call and an A19 request. Each server
 * stage sits between preCardOperation and finallyCardOperation, and each card call's status is
 * sent in the request that follows it. requesterFlags records finished stages, so resetRequesters
 * must run first, and running again after a failure resumes at the failed stage.
 */
package app.onlinepayment;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.request.CardRegisterRequest;
import app.card.request.PpinRequest;
import app.card.request.RetScodeRequest;
import app.card.request.ScodeRequest;
import app.card.request.ScodeRetRequest;
import app.processing.ProcessingResult;
import app.result.onetime.OnetimeUrlResult;
import app.result.payment.OnlinePaymentResult;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import netsettle.OnlinePaymentCallback;
import jp.normenia.android.domain.definition.http.apl.A15ResultData;
import jp.normenia.android.domain.definition.http.apl.A16ResultData;
import jp.normenia.android.domain.definition.http.apl.A17ResultData;
import jp.normenia.android.domain.definition.http.apl.A18ResultData;
import jp.normenia.android.domain.definition.http.apl.A19ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;
import model2.DetailRecord;
import request.ExtendedCardRequest;
import request.NameKindHolder;
import request.NameKindRequest;
import request.NameKindResponse;
import request.NameKindResponseExt;

import java.util.HashMap;
import java.util.Map;

import x3.InterfaceIds;

/**
 * オンライン決済をサポートするクラス.<br>
 *
 */
public class OnlinePaymentTask
        extends BaseCardTask

{
    /**
     * Tag for every DcmLog call; the labels logged with it follow the task callback names rather
     * than the Java method names, e.g. runInBackground logs as doInBackground and requestA15 as
     * executeA15Requester.
     */
    private final String logTag = "OnlinePaymentTask";

    /** スタートアップパラメータ */
    private DetailRecord startupParam;

    /** 実行結果コールバック */
    private OnlinePaymentCallback callBack;

    /** ユーザ認証IF */
    // ユーザー認証サービス
    UserAuthentication userAuthentication;

    /** デバイス情報保持IF */
    // デバイス情報Model
    AuthDevice authDevice;

    /** サーバー間通信Entity */
    // サーバー間通信Entity
    HttpServiceGateway httpServiceGateway;

    /** MFC情報保持IF */
    // MFC情報Model
    FelicaCardApi mfcClient;

    /** アプリ設定 */
    AppDataStore settings;

    /** アナリティクス */
    AnalyticsLogger recorder;

    /** A15/A16から取得したMFCのURL */
    private String url;

    /** 認証エラー回数 */
    private int authErrorCount = 0;

    /** A16から取得したresultCode */
    private String operationCode = "";

    /** mfc処理結果。デフォルトは0 */
    private int mfcStatus = 0;

    /** 処理済みのrequester判定用flag */
    private final Map requesterFlags = new HashMap();

    /** rquesterId */
    private enum RequesterId {A15_REQUESTER, MFC_GETONLINE1,
        /**
         * resetRequesters puts false for each of these eight ids into requesterFlags;
         * runInBackground runs a stage only while its id maps to Boolean.FALSE and stores true
         * once the stage succeeds.
         */
        A16_REQUESTER, MFC_GETONLINE2, A17_REQUESTER, A18_REQUESTER, MFC_GETONLINE3, A19_REQUESTER}

    /**
     * isAuthError treats any error code ending in these two characters as an authentication error,
     * e.g. "E0096" matches and "9600" does not.
     */
    private static final String ERROR_CODE_SUFFIX_AUTHENTICATION = "96";

    /**
     * コンストラクタ.
     */
    public OnlinePaymentTask() {
    }

    /**
     * Progress updates only enter and leave the log; no progress value is read.
     */
    protected void handleProgressUpdate(Integer... progress) {

        DcmLog.enter(logTag, "onProgressUpdate");

        DcmLog.exit(logTag, "onProgressUpdate");
    }
    /**
     * Hands the final result to the callback given to setCallBack; with no callback set, the
     * result is dropped after logging.
     */
    protected void notifyCallBack(ProcessingResult result) {

        DcmLog.enter(logTag, "onPostExecute");

        if (callBack != null) {
            callBack.onComplete(result);
        }
        DcmLog.exit(logTag, "onPostExecute");
    }

    /**
     * Walks the stages in order, skips each stage whose flag is not Boolean.FALSE, and returns on
     * the first failure, so the caller can run again and resume there. Before resetRequesters the
     * map is empty, get returns null, and every stage is skipped. After A16 the branch depends on
     * operationCode; any value other than "000", "001" or "002" ends the run with A16's result.
     */
    protected ProcessingResult runInBackground(Void... params) {
        DcmLog.enter(logTag, "doInBackground");

        // Code 0 is what comes back when every stage this run reaches was already marked done.
        ProcessingResult returnValue = new ProcessingResult(0);

        // 処理済みのrequesterはスルーする
        if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A15_REQUESTER))) {
            // The finally block runs finallyCardOperation on every exit from this try, including
            // the auth-error return below.
            try {
                // カード処理事前処理
                preCardOperation();

                // a15処理
                returnValue = requestA15();
                // A failed A15 leaves its flag false, so the next run repeats the authentication
                // setup and the request.
                if (returnValue.getCode() != 0) {
                    finallyCardOperation();
                    DcmLog.e(logTag, "doInBackground A15_REQUESTER error");
                    DcmLog.exit(logTag, "doInBackground");
                    return returnValue;
                } else {
                    requesterFlags.put(RequesterId.A15_REQUESTER, true);
                }
            } catch (DcmAuthenticateException exception) {
                DcmLog.e(logTag, "doInBackgroundTask Exception: " + exception);
                // Only preCardOperation can throw this here, because requestA15 turns its own auth
                // exception into a result; the A15 flag stays false.
                return new AuthErrorResult(exception.getCidErrorCode());
            } finally {
                // カード処理事後処理
                finallyCardOperation();
            }
        }

        //mfc1 処理
        if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.MFC_GETONLINE1))) {
            try {
                // mfc処理
                mfcStatus = getOnlineMfcResult();

                // The raw MFC status is turned into a result code. On a nonzero code the flag
                // stays false, so a rerun calls requestOnline again with the current url.
                ProcessingResult mfcResult = OnetimeUrlResult.handleError(mfcStatus);

                if (mfcResult.getCode() != 0) {
                    DcmLog.e(logTag, "doInBackground" + mfcResult.getCode());
                    return mfcResult;
                }
                requesterFlags.put(RequesterId.MFC_GETONLINE1, true);
            } catch (BusyException e) {
                DcmLog.e(logTag, "doInBackground MFC_GETONLINE1 conflict error");
                DcmLog.exit(logTag, "doInBackground");
                // 610 reports a busy card client; the flag stays false, so MFC1 is tried again on
                // the next run.
                return new ProcessingResult(610);
            }
        }

        //a16処理
        if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A16_REQUESTER))) {
            // A16 sends mfcStatus, which as a field still holds the MFC1 status when MFC1 was
            // finished on an earlier run and skipped on this one.
            try {
                // カード処理事前処理
                preCardOperation();

                // a16処理
                returnValue = requestA16(mfcStatus);

                // A nonzero code from requestA16 stops the run here, before any branch is chosen.
                if (returnValue.getCode() != 0) {
                    finallyCardOperation();
                    DcmLog.e(logTag, "doInBackground A16_REQUESTER error");
                    DcmLog.exit(logTag, "doInBackground");
                    return returnValue;
                } else {
                    // With A16 marked done, later runs reuse the stored operationCode instead of
                    // asking the server again.
                    requesterFlags.put(RequesterId.A16_REQUESTER, true);
                }
            } catch (DcmAuthenticateException exception) {
                DcmLog.e(logTag, "doInBackgroundTask Exception: " + exception);
                return new AuthErrorResult(exception.getCidErrorCode());
            } finally {
                // カード処理事後処理
                finallyCardOperation();
            }
        }

        // operationCodeで処理分岐
        if ("000".equals(operationCode)) {
            // オフライン
            DcmLog.d(logTag, "offline settle");

            //mfc2 処理
            if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.MFC_GETONLINE2))) {
                // Cleared first so that, if requestOnline throws, the MFC1 status does not stay in
                // mfcStatus; the busy path then returns 610 and this stage runs again next time.
                mfcStatus = 0;

                try {
                    // mfc処理
                    mfcStatus = getOnlineMfcResult();

                    // Same conversion as MFC1: a nonzero code returns before the flag is set, and
                    // A17 is not reached.
                    ProcessingResult mfcResult = OnetimeUrlResult.handleError(mfcStatus);

                    if (mfcResult.getCode() != 0) {
                        DcmLog.e(logTag, "doInBackground" + mfcResult.getCode());
                        return mfcResult;
                    }
                    requesterFlags.put(RequesterId.MFC_GETONLINE2, true);
                } catch (BusyException e) {
                    DcmLog.d(logTag, "doInBackground MFC_GETONLINE2 conflict error");
                    DcmLog.exit(logTag, "doInBackground");
                    return new ProcessingResult(610);
                }
            }

            //a17処理
            if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A17_REQUESTER))) {
                // A17 receives the MFC2 status held in mfcStatus.
                try {
                    // カード処理事前処理
                    preCardOperation();

                    // a17処理
                    returnValue = requestA17(mfcStatus);

                    if (returnValue.getCode() != 0) {
                        finallyCardOperation();
                        DcmLog.e(logTag, "doInBackground A17_REQUESTER error");
                        DcmLog.exit(logTag, "doInBackground");
                        return returnValue;
                    } else {
                        requesterFlags.put(RequesterId.A17_REQUESTER, true);
                    }
                } catch (DcmAuthenticateException exception) {
                    DcmLog.e(logTag, "doInBackgroundTask Exception: " + exception);
                    return new AuthErrorResult(exception.getCidErrorCode());
                } finally {
                    // カード処理事後処理
                    finallyCardOperation();
                }
            }
        } else if ("001".equals(operationCode)) {
            // オンライン
            DcmLog.d(logTag, "online settle");

            // Applies only while no auth error has been counted: a startup record without a URL
            // value stops the run with 619. Once authErrorCount is above zero the check is skipped
            // and A18 is sent with whatever the record holds. A null startupParam also skips the
            // check and fails inside requestA18 with 611.
            if (authErrorCount == 0
                    && startupParam != null
                    && startupParam.getUrl() == null) {
                // 未入力の場合はパスワード入力画面を表示させる
                DcmLog.d(logTag, "doInBackground show input password screen");
                DcmLog.exit(logTag, "doInBackground");
                return new ProcessingResult(619);
            }

            //a18処理
            if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A18_REQUESTER))) {
                // On a rerun after 619, A15, MFC1 and A16 are already flagged done, so only A18 is
                // sent, using the stored operationCode.
                try {
                    // カード処理事前処理
                    preCardOperation();

                    // a18処理
                    returnValue = requestA18();

                    // requestA18 raises authErrorCount before returning 619 for an auth error, so
                    // the count checked below already includes the current failure.
                    if (returnValue.getCode() != 0) {
                        //認証エラー4回目の場合はエラー
                        if (authErrorCount >= 4) {
                            // Any nonzero A18 result returns 621 once the count reaches 4. Trace
                            // with no earlier auth errors: the first three failing A18 runs leave
                            // the count at 1, 2 and 3 and return 619, the fourth makes it 4 and
                            // returns 621. Auth errors counted in A16 or A17 also add to this
                            // count.
                            finallyCardOperation();
                            DcmLog.e(logTag, "doInBackground exceed times auth error");
                            DcmLog.exit(logTag, "doInBackground");
                            return new ProcessingResult(621);
                        } else {
                            finallyCardOperation();
                            DcmLog.exit(logTag, "doInBackground");
                            // Below the limit the A18 result itself is returned, and the A18 flag
                            // stays false for the retry.
                            return returnValue;
                        }
                    } else {
                        requesterFlags.put(RequesterId.A18_REQUESTER, true);
                    }
                } catch (DcmAuthenticateException exception) {
                    DcmLog.e(logTag, "doInBackgroundTask Exception: " + exception);
                    return new AuthErrorResult(exception.getCidErrorCode());
                } finally {
                    // カード処理事後処理
                    finallyCardOperation();
                }
                // Reached only after A18 succeeds; that success result is returned directly, and
                // the online branch has no card call after A18.
                DcmLog.e(logTag, "doInBackground A18_REQUESTER error");
                DcmLog.exit(logTag, "doInBackground");
                return returnValue;
            }
        } else if ("002".equals(operationCode)) {
            // ネガヒットエラー
            DcmLog.d(logTag, "nega hit error");

            //mfc3 処理
            if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.MFC_GETONLINE3))) {
                // Cleared for the same reason as in the MFC2 stage, so a throwing call leaves no
                // stale status for A19.
                mfcStatus = 0;
                try {
                    // mfc処理
                    mfcStatus = getOnlineMfcResult();

                    ProcessingResult mfcResult = OnetimeUrlResult.handleError(mfcStatus);

                    if (mfcResult.getCode() != 0) {
                        DcmLog.e(logTag, "doInBackground" + mfcResult.getCode());
                        return mfcResult;
                    }
                    requesterFlags.put(RequesterId.MFC_GETONLINE3, true);
                } catch (BusyException e) {
                    DcmLog.e(logTag, "doInBackground MFC_GETONLINE3 conflict error");
                    DcmLog.exit(logTag, "doInBackground");
                    return new ProcessingResult(610);
                }
            }

            //a19処理
            if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A19_REQUESTER))) {
                // A19 receives the MFC3 status held in mfcStatus.
                try {
                    // カード処理事前処理
                    preCardOperation();

                    // a19処理
                    returnValue = requestA19(mfcStatus);

                    if (returnValue.getCode() != 0) {
                        finallyCardOperation();
                        DcmLog.e(logTag, "doInBackground A19_REQUESTER error");
                        DcmLog.exit(logTag, "doInBackground");
                        return returnValue;
                    } else {
                        requesterFlags.put(RequesterId.A19_REQUESTER, true);
                    }
                } catch (DcmAuthenticateException exception) {
                    DcmLog.e(logTag, "doInBackgroundTask Exception: " + exception);
                    return new AuthErrorResult(exception.getCidErrorCode());
                } finally {
                    // カード処理事後処理
                    finallyCardOperation();
                }
                // Once A19 succeeds, the run ends with 620 rather than with A19's own result.
                DcmLog.exit(logTag, "doInBackground");
                return new ProcessingResult(620);
            }
        }
        // Reached when the offline branch finishes, when a branch's stages were already flagged
        // done, or when operationCode matched no branch; returnValue then holds the last stage
        // result of this run, or code 0.
        DcmLog.exit(logTag, "doInBackground");
        return returnValue;
    }

    /**
     * Cancellation only logs; the callback is not told about a cancelled run.
     */
    protected void handleCancelled(ProcessingResult returnValue) {
        DcmLog.enter(logTag, "onCancelled");

        DcmLog.exit(logTag, "onCancelled");
    }

    /**
     * Nothing is prepared before the background run beyond logging.
     */
    @Override
    protected void onPreExecute() {
        DcmLog.enter(logTag, "onPreExecute");

        DcmLog.exit(logTag, "onPreExecute");
    }

    /**
     * The params are ignored; all inputs come from setStartupParam, the injected fields and
     * requesterFlags.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground();
    }

    /**
     * The cast holds because runInBackground is declared to return a ProcessingResult.
     */
    @Override
    protected void onCancelled(Object result) {
        handleCancelled((ProcessingResult) result);
    }

    /**
     * Passes the run's ProcessingResult on to notifyCallBack, the only path by which a result
     * reaches the callback.
     */
    @Override
    protected void onPostExecute(Object result) {
        notifyCallBack((ProcessingResult) result);
    }

    /**
     * Forwards to handleProgressUpdate, which only logs.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        handleProgressUpdate((Integer[]) values);
    }

    /**
     * カード処理事前処理.
     * @throws DcmAuthenticateException 認証エラー
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(logTag, "preCardOperation");
        // initialize is skipped when either value is null, but finallyCardOperation still
        // calls finalizeAuthentication whenever userAuthentication is set.
        if (userAuthentication != null && startupParam != null) {
            userAuthentication.initialize(startupParam.getRequestCode());
            DcmLog.exit(logTag, "preCardOperation");
        }
    }

    /**
     * カード処理事後処理.
     */
    private void finallyCardOperation() {
        // Called after each server stage, from the finally blocks and also before the early error
        // returns.
        DcmLog.enter(logTag, "finallyCardOperation");
        if (userAuthentication != null) {
            userAuthentication.finalizeAuthentication();
        }
        DcmLog.exit(logTag, "finallyCardOperation");
    }

    /**
     * A15リクエスト処理.
     * @return 処理結果
     */
    private ProcessingResult requestA15() {
        // Builds the A15 request from the startup record, the device, the S code for A15 and card
        // data read from a slot, posts it through CardRegisterRequest and maps the reply to a
        // result; the reply's URL is kept for MFC1.
        DcmLog.enter(logTag, "executeA15Requester");
        ProcessingResult processingResult;

        // 611 means no startup record was set; each of the five request methods checks this first.
        if (startupParam == null) {
            DcmLog.exit(logTag, "executeA15Requester ERROR_STARTUP_PARAM");
            return new ProcessingResult(611);
        }

        // The startup record's status code picks the slot read offline, and the same number is
        // also sent as text with a leading zero, e.g. 3 becomes "03" and 12 becomes "012".
        int slotNumber = startupParam.getStatusCode();

        // A15リクエスト作成
        ExtendedCardRequest requestData
                = new ExtendedCardRequest(startupParam.getRequestCode(),
                authDevice.getDeviceId(),
                authDevice.getIDm(), // IDm
                httpServiceGateway.getSCode(InterfaceIds.A15),
                authDevice.getICCode(),
                mfcClient.getContainerInfo(),
                mfcClient.readCardOffline(slotNumber), // カード番号
                startupParam.getDetail(),
                "0" + slotNumber,
                startupParam.getTitle(),
                startupParam.getMessage());

        // requesterオブジェクトを作成
        CardRegisterRequest dataPoster = new CardRegisterRequest(
                userAuthentication, requestData, httpServiceGateway);

        // リクエスト処理
        A15ResultData resultData;
        try {
            // An authentication failure in execute becomes an AuthErrorResult carrying the
            // exception's CID error code. Other failures are judged as an empty result.
            resultData = (A15ResultData) dataPoster.execute();
        } catch (Exception exception) {
            DcmLog.e(logTag, "executeA15Requester Exception: " + exception);
            if (exception instanceof DcmAuthenticateException) {
                DcmLog.exit(logTag, "executeA15Requester");
                return new AuthErrorResult(((DcmAuthenticateException) exception).getCidErrorCode());
            }
            resultData = null;
        }

        // アナリティクス
        if (resultData != null) {
            // Analytics gets the interface name, the response code and the error code, or null for
            // the error code when the reply carried no data.
            recorder.logPurchase(
                    "a15",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorcode() : null);
        }

        String errorCode = null;
        String onlineErrorCode = null;
        // MFC1 calls requestOnline with this URL. If the response has no data, the previous url is
        // kept. If the data has no URL, url becomes null.
        if(resultData != null && resultData.getResponseData() != null) {
            // MFCのURLを取得
            url = resultData.getResponseData().getUrl();

            // Both codes stay null when the reply or its data is missing, and handleError then
            // receives the nulls along with the settings flags and the auth kind.
            errorCode = resultData.getResponseData().getErrorcode();
            onlineErrorCode = resultData.getResponseData().getOnlinePaymentErrorcode();
        }

        // リクエスト結果判定
        processingResult
                = OnlinePaymentResult.handleError(resultData, errorCode, onlineErrorCode, settings.isOverComRetryMax(),
                dataPoster.getRequestId(), settings.getMiniRecoveryInfo().recoveryFlg,
                settings.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

        // A non-success result here makes runInBackground return before MFC1 and leaves the A15
        // flag false.
        DcmLog.exit(logTag, "executeA15Requester");
        return processingResult;
    }

    /**
     * A16リクエスト処理.
     * @param mfcStatus MFC処理結果
     * @return 処理結果
     */
    private ProcessingResult requestA16(int mfcStatus) {
        // Sends the MFC1 status to A16 and reads back the result code that picks runInBackground's
        // branch; it also renews url and counts auth errors.
        DcmLog.enter(logTag, "executeA16Requester");
        ProcessingResult returnValue;

        if (startupParam == null) {
            DcmLog.exit(logTag, "executeA16Requester ERROR_STARTUP_PARAM");
            return new ProcessingResult(611);
        }

        // A16リクエスト作成
        NameKindRequest requestData
                = new NameKindRequest(startupParam.getRequestCode(),
                authDevice.getDeviceId(),
                httpServiceGateway.getSCode(InterfaceIds.A16),
                String.valueOf(mfcStatus));

        // RetScodeRequest posts the A16 request; its request id is passed to handleError below.
        RetScodeRequest dataPoster
                = new RetScodeRequest(userAuthentication, requestData, httpServiceGateway);

        // リクエスト処理
        A16ResultData resultData;
        // As in A15, an auth exception becomes an AuthErrorResult and any other exception is
        // judged as a missing reply.
        try {
            resultData = (A16ResultData) dataPoster.execute();
        } catch (Exception exception) {
            DcmLog.e(logTag, "executeA16Requester Exception: " + exception);
            if (exception instanceof DcmAuthenticateException) {
                DcmLog.exit(logTag, "executeA16Requester");
                return new AuthErrorResult(((DcmAuthenticateException) exception).getCidErrorCode());
            }
            resultData = null;
        }


        // アナリティクス
        if (resultData != null) {
            recorder.logPurchase(
                    "a16",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorcode() : null);
        }

        String errorCode = null;
        String onlineErrorCode = null;
        // MFC2 and MFC3 call requestOnline with this URL, which replaces the one from A15.
        if(resultData != null && resultData.getResponseData() != null) {
            // MFCのURLを再取得
            url = resultData.getResponseData().getUrl();

            errorCode = resultData.getResponseData().getErrorcode();
            onlineErrorCode = resultData.getResponseData().getOnlinePaymentErrorcode();
        }

        // An error code ending in "96" raises authErrorCount, which the online branch checks
        // before A18 and against its limit of four.
        if (isAuthError(errorCode)) {
            this.authErrorCount++;
        }

        // リクエスト結果判定
        returnValue
                = OnlinePaymentResult.handleError(resultData, errorCode, onlineErrorCode, settings.isOverComRetryMax(),
                dataPoster.getRequestId(), settings.getMiniRecoveryInfo().recoveryFlg,
                settings.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

        // On failure operationCode is left as it was, so a later A16 is compared against the older
        // value.
        if (!returnValue.isSuccess()) {
            return returnValue;
        }

        String operationCodeNext = null;
        if(resultData != null && resultData.getResponseData() != null) {
            // resultCode
            operationCodeNext = resultData.getResponseData().getResultCode();
        }

        // operationCode survives resetRequesters, so a later A16 on the same task must return the
        // same result code; e.g. a stored "000" followed by "001" stores "001" and returns 618.
        // The first A16 sees the empty initial value and skips the comparison.
        if (!"".equals(operationCode) && !operationCode.equals(operationCodeNext)) {
            // 前回のresultCodeと一致しない場合はエラー
            operationCode = operationCodeNext;
            DcmLog.e(logTag, "executeA16Requester not equal operationCode error");
            DcmLog.exit(logTag, "executeA16Requester");
            return new ProcessingResult(618);

        }
        operationCode = operationCodeNext;

        DcmLog.exit(logTag, "executeA16Requester");
        return returnValue;
    }

    /**
     * A17リクエスト処理.
     * @param mfcStatus MFC処理結果
     * @return 処理結果
     */
    private ProcessingResult requestA17(int mfcStatus) {
        // Sends the MFC2 status in the offline branch; auth errors are counted here but, unlike in
        // A18, not turned into a separate result.
        DcmLog.enter(logTag, "executeA17Requester");
        ProcessingResult returnValue;

        if (startupParam == null) {
            DcmLog.exit(logTag, "executeA17Requester ERROR_STARTUP_PARAM");
            return new ProcessingResult(611);
        }

        // A17リクエスト作成
        NameKindHolder requestData
                = new NameKindHolder(startupParam.getRequestCode(),
                authDevice.getDeviceId(),
                httpServiceGateway.getSCode(InterfaceIds.A17),
                String.valueOf(mfcStatus));

        // ScodeRetRequest posts the A17 request; its request id goes to handleError.
        ScodeRetRequest dataPoster = new ScodeRetRequest(
                userAuthentication, requestData, httpServiceGateway);

        // リクエスト処理
        A17ResultData resultData;
        try {
            resultData = (A17ResultData) dataPoster.execute();
        } catch (Exception exception) {
            DcmLog.e(logTag, "executeA17Requester Exception: " + exception);
            if (exception instanceof DcmAuthenticateException) {
                DcmLog.exit(logTag, "executeA17Requester");
                return new AuthErrorResult(((DcmAuthenticateException) exception).getCidErrorCode());
            }
            resultData = null;
        }

        // アナリティクス
        if (resultData != null) {
            recorder.logPurchase(
                    "a17",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorcode() : null);
        }

        String errorCode = null;
        String onlineErrorCode = null;
        if(resultData != null && resultData.getResponseData() != null) {
            errorCode = resultData.getResponseData().getErrorcode();
            onlineErrorCode = resultData.getResponseData().getOnlinePaymentErrorcode();
        }

        if (isAuthError(errorCode)) {
            this.authErrorCount++;
        }

        // リクエスト結果判定
        returnValue = OnlinePaymentResult.handleError(resultData, errorCode, onlineErrorCode,
                settings.isOverComRetryMax(), dataPoster.getRequestId(),
                settings.getMiniRecoveryInfo().recoveryFlg,
                settings.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

        // runInBackground marks A17 done only when this result's code is 0.
        DcmLog.exit(logTag, "executeA17Requester");
        return returnValue;
    }

    /**
     * A18リクエスト処理.
     * @return 処理結果
     */
    private ProcessingResult requestA18() {
        // Sends the startup record's URL value through PpinRequest in the online branch.
        DcmLog.enter(logTag, "executeA18Requester");

        ProcessingResult returnValue;

        if (startupParam == null) {
            DcmLog.exit(logTag, "executeA18Requester ERROR_STARTUP_PARAM");
            return new ProcessingResult(611);
        }

        // A18リクエスト作成
        NameKindResponse requestData
                = new NameKindResponse(startupParam.getRequestCode(),
                authDevice.getDeviceId(),
                httpServiceGateway.getSCode(InterfaceIds.A18),
                startupParam.getUrl());

        PpinRequest dataPoster
                = new PpinRequest(userAuthentication, requestData, httpServiceGateway);

        // リクエスト処理
        A18ResultData resultData;
        try {
            resultData = (A18ResultData) dataPoster.execute();
        } catch (Exception exception) {
            DcmLog.e(logTag, "executeA18Requester Exception: " + exception);
            if (exception instanceof DcmAuthenticateException) {
                DcmLog.exit(logTag, "executeA18Requester");
                return new AuthErrorResult(((DcmAuthenticateException) exception).getCidErrorCode());
            }
            resultData = null;
        }

        // アナリティクス
        if (resultData != null) {
            recorder.logPurchase(
                    "a18",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorcode() : null);
        }

        String errorCode = null;
        String onlineErrorCode = null;
        if(resultData != null && resultData.getResponseData() != null) {
            errorCode = resultData.getResponseData().getErrorcode();
            onlineErrorCode = resultData.getResponseData().getOnlinePaymentErrorcode();
        }

        // An auth error skips handleError and returns 619 with the request id, the same code
        // runInBackground uses when the URL value is missing.
        if (isAuthError(errorCode)) {
            this.authErrorCount++;
            // 認証エラーの場合
            return new OnlinePaymentResult(619, dataPoster.getRequestId());
        }

        // Non-auth failures and success are judged by handleError, as in the other stages.
        returnValue
                = OnlinePaymentResult.handleError(resultData, errorCode, onlineErrorCode, settings.isOverComRetryMax(),
                dataPoster.getRequestId(), settings.getMiniRecoveryInfo().recoveryFlg,
                settings.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

        DcmLog.exit(logTag, "executeA18Requester");
        return returnValue;
    }

    /**
     * A19リクエスト処理.
     * @param mfcStatus MFC処理結果
     * @return 処理結果
     */
    private ProcessingResult requestA19(int mfcStatus) {
        // Sends the MFC3 status in the "002" branch; unlike A16 to A18, it counts no auth errors
        // and changes no fields.
        DcmLog.enter(logTag, "executeA19Requester");

        ProcessingResult returnValue;

        if (startupParam == null) {
            DcmLog.exit(logTag, "executeA19Requester ERROR_STARTUP_PARAM");
            return new ProcessingResult(611);
        }

        // A19リクエスト作成
        NameKindResponseExt requestData
                = new NameKindResponseExt(startupParam.getRequestCode(),
                authDevice.getDeviceId(),
                httpServiceGateway.getSCode(InterfaceIds.A19),
                String.valueOf(mfcStatus));

        // ScodeRequest posts the A19 request; its request id goes to handleError.
        ScodeRequest dataPoster
                = new ScodeRequest(userAuthentication, requestData, httpServiceGateway);

        // リクエスト処理
        A19ResultData resultData;
        try {
            resultData = (A19ResultData) dataPoster.execute();
        } catch (Exception exception) {
            DcmLog.e(logTag, "executeA19Requester Exception: " + exception);
            if (exception instanceof DcmAuthenticateException) {
                DcmLog.exit(logTag, "executeA19Requester");
                return new AuthErrorResult(((DcmAuthenticateException) exception).getCidErrorCode());
            }
            resultData = null;
        }


        // アナリティクス
        if (resultData != null) {
            recorder.logPurchase(
                    "a19",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorcode() : null);
        }

        String errorCode = null;
        String onlineErrorCode = null;
        if(resultData != null && resultData.getResponseData() != null) {
            errorCode = resultData.getResponseData().getErrorcode();
            onlineErrorCode = resultData.getResponseData().getOnlinePaymentErrorcode();
        }

        // リクエスト結果判定
        returnValue
                = OnlinePaymentResult.handleError(resultData, errorCode, onlineErrorCode, settings.isOverComRetryMax(),
                dataPoster.getRequestId(), settings.getMiniRecoveryInfo().recoveryFlg,
                settings.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

        // runInBackground turns a successful result from here into 620.
        DcmLog.exit(logTag, "executeA19Requester");
        return returnValue;
    }

    /**
     * 認証エラーの判定.
     * @param errorCode errorCode
     * @return 判定結果
     */
    public boolean isAuthError(String errorCode) {
        DcmLog.enter(logTag, "isAuthError errorCode = " + errorCode);
        // A null code never counts as an auth error, so a missing reply never raises
        // authErrorCount.
        boolean boolRes = errorCode != null && errorCode.endsWith(ERROR_CODE_SUFFIX_AUTHENTICATION);
        DcmLog.enter(logTag, "isAuthError result = " + boolRes);
        return boolRes;
    }

    /**
     * MFC呼び出し処理.<br>
     *
     * @return MFC処理結果
     * @throws BusyException MFC処理競合
     */
    public int getOnlineMfcResult()
            throws BusyException
    {
        // Passes the current url, from A15 or the latest A16, to requestOnline, even when it is
        // null. A BusyException reaches runInBackground, which returns 610.
        DcmLog.enter(logTag, "getOnlineMfcClient");

        int intMfcStatus = mfcClient.requestOnline(url);

        DcmLog.exit(logTag, "getOnlineMfcClient");
        return intMfcStatus;
    }

    /**
     * スタートアップ情報を取得.<br>
     *
     * @return startParam スタートアップ情報
     */
    public DetailRecord getStartupParam() {
        return startupParam;
    }

    /**
     * require状況初期化.
     */
    public void resetRequesters() {
        // Must run before the first execution: it fills requesterFlags with false for all eight
        // ids so every stage runs, and clears the auth-error count. url, mfcStatus and
        // operationCode keep their values.
        DcmLog.enter(logTag, "initRequesterIdMap");
        for (RequesterId prop: RequesterId.values()) {
            requesterFlags.put(prop, false);
        }
        this.authErrorCount = 0;
        DcmLog.exit(logTag, "initRequesterIdMap");
    }

    /**
     * コールバックを設定.<br>
     *
     * <pre>
     *     タスク終了時に設定されたコールバックへ実行結果を通知する。<br>
     * </pre>
     *
     * @param callBackParam コールバック
     */
    public void setCallBack(OnlinePaymentCallback callBackParam) {
        DcmLog.enter(logTag, "setCallBack");

        // The callback receives the result in notifyCallBack once the run ends.
        this.callBack = callBackParam;

        DcmLog.exit(logTag, "setCallBack");
    }

    /**
     * The startup record supplies the request code, slot, details and the URL value for A18;
     * without it each request method returns 611.
     */
    public void setStartupParam(DetailRecord startupParam) {
        this.startupParam = startupParam;
    }
}
