/*
 * Converts the outcome of an IDS-series HTTP call into a numeric status for AplResultHandler.
 * handleError first runs the shared HttpProcessingResult.handleHttpError. Only when that returns 0
 * does it run resolveErrorByApl, which checks success, the body result code, the HTTP status and
 * the cookie kind in a fixed order. A body result code is decoded by mapErrorCode from its message
 * text and its fourth and fifth characters. Retry-limited cases go through resolveRetryCount,
 * which the null-data path also uses. handleError then sets the handled flag, an optional
 * NamedValue action and the extras Bundle from buildParamBundle.
 */
package app.apl;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.HttpURLConnection;

import app.card.ServiceCodeLists;
import app.processing.HttpProcessingResult;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.shared.log.DcmLog;

import app.model.NamedValue;
import definition.InterfaceIds;

/**
 * Maps an IDS-series HTTP result to a numeric status, an optional NamedValue action and an extras
 * Bundle.
 */
public final class AplResultHandler extends HttpProcessingResult {

    /**
     * コンストラクタ.
     */
    public AplResultHandler(final int status, final int ifId) {
        // The constructor is public, so callers may build a result with any status directly
        // without going through handleError.
        super(status, ifId);
    }

    /**
     * Decodes a non-empty body result code in two passes. First, for IDS06, IDS07 or IDS08 whose
     * code is in that interface's cancel, suspend or hold list, the message text may pick 201 or
     * 202 outright. Otherwise the fourth and fifth characters pick 206 to 209 or 10001. charAt(3)
     * and charAt(4) assume the code has at least five characters.
     */
    private static int mapErrorCode(int interfaceId, String resultCode, String outLog) {
        DcmLog.enter("AplResult", "errorCodeExist errorCode" + resultCode + "" +
                "errorMessage" + outLog + "interfaceId" + interfaceId);
        if ((InterfaceIds.IDS06 == interfaceId && ServiceCodeLists.cancelCodes.contains(resultCode)) ||
                (InterfaceIds.IDS07 == interfaceId && ServiceCodeLists.suspendCodes.contains(resultCode)) ||
                (InterfaceIds.IDS08 == interfaceId && ServiceCodeLists.holdCodes.contains(resultCode))) {
            DcmLog.d("AplResult", "errorCodeExist  ifids06 or ifids07 or ifids08 errorCode contains");
            // The 201 test runs first, so a message holding "000;000" with "000-000-0001" and also
            // "000-000-0002" gives 201. If neither test passes, or outLog is null, decoding falls
            // through to the character switch.
            if (outLog != null) {
                // 問い合わせ先番号を含む場合
                if (outLog.contains("000;000") && outLog.contains("000-000-0001")) {
                    DcmLog.d("AplResult", "errorCodeExist  errorMessage contains 000;000 and 000-000-0001");
                    return 201;
                    // 別の問い合わせ先番号を含む場合
                } else if (outLog.contains("000-000-0002")) {
                    DcmLog.d("AplResult", "errorCodeExist  errorMessage contains 000-000-0002");
                    return 202;
                } else {
                    DcmLog.d("AplResult", "errorCodeExist  errorMessage no contains");
                }
            } else {
                DcmLog.d("AplResult", "errorCodeExist  errorMessage is null");
            }
        }
        char resultCodeFifth = resultCode.charAt(4);
        String resultCode5 = String.valueOf(resultCodeFifth);
        int result;
        // Example: a fourth character of '9' with a fifth character in statusCodes gives 207, and
        // 206 if the fifth is not in it. A fourth character of '2' or 'A' gives 209 or 208 the
        // same way. Any other fourth character, including '8', gives 10001.
        switch (resultCode.charAt(3)) {
            case '1':
            case '9':
                DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_4 contains 1 or 9");
                if (ServiceCodeLists.statusCodes.contains(resultCode5)) {
                    DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_5 contains 4 or 5 or 6 or 7");
                    result = 207;
                } else {
                    DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_5 no contains 4 or 5 or 6 or 7");
                    result = 206;
                }
                break;
            case '2':
            case 'A':
                DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_4 contains 2 or A");
                if (ServiceCodeLists.statusCodes.contains(resultCode5)) {
                    DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_5 contains 4 or 5 or 6 or 7");
                    result = 209;
                } else {
                    DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_5 no contains 4 or 5 or 6 or 7");
                    result = 208;
                }
                break;
            default:
                DcmLog.d("AplResult", "errorCodeExist  errorCode DIGIT_4 other");
                result = 10001;
                break;
        }
        DcmLog.exit("AplResult", "errorCodeExist  result" + result);
        return result;
    }

    /**
     * Builds the extras Bundle for handleError. IDS05 is recognised but copies nothing, so it
     * leaves title, message and code null, as do a type mismatch, a null result or an unlisted
     * interface. For IDS06 to IDS10 the three fields are copied whenever the response data is
     * non-null. response_code is 0 when result is null.
     */
    private static Bundle buildParamBundle(final HttpResultData result, final int iFId) {
        DcmLog.enter("AplResult", "getParam");
        String title = null;
        String message = null;
        String code = null;
        if (iFId == InterfaceIds.IDS05 && result instanceof IDS05ResultData) {
            DcmLog.d("AplResult", " interface IDS05");
        } else if (iFId == InterfaceIds.IDS06 && result instanceof IDS06ResultData) {
            DcmLog.d("AplResult", " interface IDS06");
            IDS06ResponseData ids06result = ((IDS06ResultData) result).getResponseData();
            if (ids06result != null) {
                title = ids06result.getTitle();
                message = ids06result.getError();
                code = ids06result.getEcode();
            }
        } else if (iFId == InterfaceIds.IDS07 && result instanceof IDS07ResultData) {
            DcmLog.d("AplResult", " interface IDS07");
            IDS07ResponseData ids07result = ((IDS07ResultData) result).getResponseData();
            if (ids07result != null) {
                title = ids07result.getTitle();
                message = ids07result.getError();
                code = ids07result.getEcode();
            }
        } else if (iFId == InterfaceIds.IDS08 && result instanceof IDS08ResultData) {
            DcmLog.d("AplResult", " interface IDS08");
            IDS08ResponseData ids08result = ((IDS08ResultData) result).getResponseData();
            if (ids08result != null) {
                title = ids08result.getTitle();
                message = ids08result.getError();
                code = ids08result.getEcode();
            }
        } else if (iFId == InterfaceIds.IDS09 && result instanceof IDS09ResultData) {
            DcmLog.d("AplResult", " interface IDS09");
            IDS09ResponseData ids09result = ((IDS09ResultData) result).getResponseData();
            if (ids09result != null) {
                title = ids09result.getTitle();
                message = ids09result.getError();
                code = ids09result.getEcode();
            }
        } else if (iFId == InterfaceIds.IDS10 && result instanceof IDS10ResultData) {
            DcmLog.d("AplResult", " interface IDS10");
            IDS10ResponseData ids10result = ((IDS10ResultData) result).getResponseData();
            if (ids10result != null) {
                title = ids10result.getTitle();
                message = ids10result.getError();
                code = ids10result.getEcode();
            }
        }
        DcmLog.d("AplResult", "Title : " + title, " Message : " + message + " ECode : " + code);
        // Uses the same keys as AladinResultHandler, including "massage" for the message text, so
        // consumers can read both alike.
        final Bundle param = new Bundle();
        param.putString("title", title);
        param.putString("massage", message);
        param.putString("error_code", code);
        param.putInt("response_code", result != null ? result.getResponseCode() : 0);
        param.putInt("interface_id", iFId);
        // message_convert_kind comes from the fourth character of the error code: '8', '9' or 'A'
        // give 2 and anything else gives 1, so "123A5" gives 2 and "12345" gives 1. No key is
        // written for a null or empty code, and a non-empty code must have at least four
        // characters.
        if (!TextUtils.isEmpty(code)) {
            char errorCode4 = code.charAt(3);
            if ('8' == errorCode4 || '9' == errorCode4 || 'A' == errorCode4) {
                param.putInt("message_convert_kind", 2);
            } else {
                param.putInt("message_convert_kind", 1);
            }
        }
        DcmLog.exit("AplResult", "getParam");
        return param;
    }
    /**
     * ストリームデータの処理結果に対するエラーへの対応
     * <p>
     * {@link AplResultHandler}でHTTP通信時のエラーの対応を返すクラス
     * </p>
     *
     * @param resultData     通信データ
     * @param interfaceId    Interface ID
     * @param errorKind      エラーの種類
     * @param isRetry        リトライを行うか否か
     * @param APLCookieKind  APLCookie区分
     * @param errorCode      errorCode (HTTPレスポンスBody部)
     * @param outLog         errorMessage (HTTPレスポンスBody部)
     * @param retryCount     リトライカウント
     * @return {@link AplResultHandler}
     */
    public static AplResultHandler handleError(HttpResultData resultData, int interfaceId, int errorKind, boolean isRetry, int APLCookieKind, String errorCode, String outLog, int retryCount) {
        DcmLog.enter("AplResult", "handleError");
        int status;
        // 共通部分の処理を行う
        if (resultData != null) {
            // A non-zero status from the shared check wins. resolveErrorByApl runs only when that
            // status is 0, and it also returns 0 for success.
            status = HttpProcessingResult.handleHttpError(resultData, errorKind, isRetry);
            if (status == 0) {
                status = resolveErrorByApl(resultData, interfaceId, APLCookieKind,
                        errorCode, outLog, retryCount);
            }
        } else {
            // With no response data there is nothing to inspect, so retryCount alone decides
            // between 203 and 204.
            status = resolveRetryCount(retryCount);
        }
        AplResultHandler result = new AplResultHandler(status, interfaceId);
        // 203 comes from resolveRetryCount while retryCount is below 6, so it is handled. The 204
        // given once that limit is reached is not handled.
        if (status == 207 || status == 209
                || status == 203) {
            result.setHandled(true);
        }
        // The action is attached for any non-empty errorCode whatever the status, so even
        // status 0 can carry one.
        if(!TextUtils.isEmpty(errorCode)){
            NamedValue error = new NamedValue();
            error.setPriority(interfaceId);
            error.setName(errorCode);
            result.setAction(error);
        }

        // Unlike the handled flag, extras are attached on every call, including when resultData is
        // null, when status is 0 and when the shared check decided.
        final Bundle param = buildParamBundle(resultData, interfaceId);
        result.setExtras(param);

        DcmLog.exit("AplResult", "handleError result : " + result);
        return result;
    }


    /**
     * APLの通信結果などを見てエラーコードへ変換する
     *
     * @param resultData 通信データ
     * @param interfaceId Interface ID
     * @param APLCookieKind APLクッキー区分
     * @param errorCode    errorCode (HTTPレスポンスBody部)
     * @param outLog       errorMessage (HTTPレスポンスBody部)
     * @param retryCount   リトライカウント
     * @return status.
     */
    private static int resolveErrorByApl(HttpResultData resultData, int interfaceId,
                                         int APLCookieKind, String errorCode, String outLog, int retryCount) {
        DcmLog.enter(
                "AplResult", "handleErrorByApl resultData: " + resultData + "interfaceId: "
                        + interfaceId + "authenticateKind: " + APLCookieKind + "errorCode: "
                        + errorCode + "errorMessage: " + outLog + "retryCount: " + retryCount
        );
        // Starts at 200, which is what the 403-with-app-token branch returns because it sets
        // nothing.
        int status = 200;

        // IDS05はここではエラー処理しない
        if (interfaceId == InterfaceIds.IDS05) {
            DcmLog.w("AplResult","IDS05 error : No Need Error Handling.");
            return 0;
        }

        // 異常系以外を検出
        if (resultData.getResponseCode() == HttpURLConnection.HTTP_OK
                && TextUtils.isEmpty(errorCode)
                && resultData.isContentType("application/json")) {
            // Success needs all three conditions: HTTP 200, no body code and a JSON content type.
            // A 200 with an empty code but another content type falls to the 210 or retry branch.
            DcmLog.d("AplResult", " Communication Success");
            return 0;
        }
        // GX_SERVER_AUTH_ERROR(403)
        else if (resultData.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN &&
                !TextUtils.isEmpty(resultData.getAppTokenResult())) {
            DcmLog.d("AplResult", "handleErrorByApl  GX_SERVER_AUTH_ERROR(403)");
        }
        // resultCodeが返却されているとき
        else if (!TextUtils.isEmpty(errorCode)) {
            // A non-empty body code takes precedence over every status-based branch below, so even
            // a 302 or 500 carrying a result code is decoded by mapErrorCode.
            status = mapErrorCode(interfaceId, errorCode, outLog);
            DcmLog.d("AplResult", "handleErrorByApl resultCode: " + status);
        }
        // 正常終了でContent-TypeがJSON以外、または302、400の場合
        else if ((resultData.getResponseCode() == HttpURLConnection.HTTP_OK && !resultData.isContentType("application/json")) ||
                resultData.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || resultData.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            // cookie認証エラー
            if (APLCookieKind == 0 && isCookieAuthError(interfaceId)) {
                // A 302, a 400 or a non-JSON 200 becomes 210 only for APLCookieKind 0 on IDS06,
                // IDS07 or IDS08. For example, 302 on IDS07 with kind 0 gives 210, while the same
                // with kind 1 and retryCount 3 gives 203.
                DcmLog.d("AplResult", "handleErrorByApl  cookie auth expired error");
                status = 210;
            }
            // cookie認証エラー以外
            else {
                DcmLog.d("AplResult", "handleErrorByApl  cookie auth not error");
                status = resolveRetryCount(retryCount);
            }
        }
        // レスポンスコードが0のとき
        else if (resultData.getResponseCode() == 0) {
            // Response code 0 yields 205 without consulting retryCount. Every other status, such
            // as 500, goes through resolveRetryCount.
            DcmLog.d("AplResult", "handleErrorByApl  server error");
            status = 205;
        } else {
            status = resolveRetryCount(retryCount);
        }
        DcmLog.exit("AplResult", "handleErrorByApl  result" + status);
        return status;
    }

    /**
     * IDS06, IDS07, IDS08の場合はtrueを返却
     *
     * @param interfaceId インターフェースID
     * @return true:IDS06, IDS07, IDS08のいずれか false:それ以外
     */
    private static boolean isCookieAuthError(int interfaceId) {
        DcmLog.enter("AplResult", "isTargetIFIllegalCookie Called. interfaceId=" + interfaceId);
        boolean isCookieGetError = false;
        if (interfaceId == InterfaceIds.IDS06 || interfaceId == InterfaceIds.IDS07 || interfaceId == InterfaceIds.IDS08) {
            isCookieGetError = true;
        }
        DcmLog.exit("AplResult", "isTargetIFIllegalCookie isCookieGetError: " + isCookieGetError);
        return isCookieGetError;
    }

    /**
     * A retryCount of 0 to 5 gives 203 and 6 or more gives 204; negative counts also give 203.
     */
    private static int resolveRetryCount(int retryCount) {
        DcmLog.enter("AplResult", "isTargetIFIllegalCookie Called. retryCount = " + retryCount);
        int status;
        if (retryCount < 6) {
            DcmLog.d("AplResult", "isTargetIFIllegalCookieretryCount : " + retryCount);
            status = 203;
        } else {
            DcmLog.d("AplResult", "isTargetIFIllegalCookieMax Retry retryCount : " + retryCount);
            status = 204;
        }
        DcmLog.exit("AplResult", "isTargetIFIllegalCookie result: " + status);
        return status;
    }
}
