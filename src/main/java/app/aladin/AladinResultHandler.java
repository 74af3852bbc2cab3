/*
 * Turns the outcome of an AL-series HTTP call into a ProcessingResult code plus an extras Bundle.
 * handleError is the entry point. It first lets the shared HttpProcessingResult.handleHttpError
 * decide. It then branches on HTTP 200 versus other statuses, delegating to
 * handleErrorHttpStatusOk or handleErrorHttpStatusOther, and both of these consult
 * isTargetIllegalCookie. Once the code is chosen, handleError marks retryable 405 results as
 * handled and attaches a Bundle from buildParamBundle holding the server's title, message and
 * result code. All methods are static and keep no shared state.
 */
package app.aladin;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import app.card.CardCodes;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AL03ResponseData;
import jp.normenia.android.domain.definition.http.aladin.AL03ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL09ResponseData;
import jp.normenia.android.domain.definition.http.aladin.AL09ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL10ResponseData;
import jp.normenia.android.domain.definition.http.aladin.AL10ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL11ResponseData;
import jp.normenia.android.domain.definition.http.aladin.AL11ResultData;
import jp.normenia.android.shared.log.DcmLog;

import error.ErrorHelper;
import definition.InterfaceIds;

/**
 * Instances are created only inside handleError through the private constructor;
 * HttpProcessingResult holds the code and interface id.
 */
public final class AladinResultHandler extends HttpProcessingResult {

    /**
     * コンストラクタ.
     */
    private AladinResultHandler(final int code, int ifid) {
        super(code, ifid);
    }

    /**
     * Tests membership with a linear scan using String.equals, so matching is exact and
     * case-sensitive. It is called with the whole result code for pageCodes and with a single
     * character for categoryCodes.
     */
    private static boolean containsCode(String[] DIGIT_5_CODES, String errorCode) {
        DcmLog.enter("AladinResult", "containsDigitList");
        boolean contains = Arrays.asList(DIGIT_5_CODES).contains(errorCode);
        DcmLog.exit("AladinResult", "containsDigitList result: " + contains);
        return contains;
    }

    /**
     * Builds the extras Bundle for handleError. A branch runs only when iFId and the runtime type
     * of result agree, so a mismatched pair, a null result or an unlisted interface leaves title,
     * message and code null. Within a branch all three stay null unless both the response data and
     * its error message object are present, and the result code is read only in that case too.
     * response_code falls back to 0 when result is null.
     */
    private static Bundle buildParamBundle(final HttpResultData result, final int iFId) {
        DcmLog.enter("AladinResult", "getParam");

        String title = null;
        String message = null;
        String code = null;

        if (iFId == InterfaceIds.AL03 && result instanceof AL03ResultData) {
            DcmLog.d("AladinResult", " interface AL03");
            AL03ResponseData checkIdentityInfoResult = ((AL03ResultData) result).getResponseData();
            if (checkIdentityInfoResult != null) {
                if (checkIdentityInfoResult.getErrorMessage() != null) {
                    title = checkIdentityInfoResult.getErrorMessage().getTitle();
                    message = checkIdentityInfoResult.getErrorMessage().getMessage();
                    code = checkIdentityInfoResult.getResultCode();
                }
            }
        } else if (iFId == InterfaceIds.AL09 && result instanceof AL09ResultData) {
            DcmLog.d("AladinResult", " interface AL09");
            AL09ResponseData get09data = ((AL09ResultData) result).getResponseData();
            if (get09data != null) {
                if (get09data.getErrorMessage() != null) {
                    title = get09data.getErrorMessage().getTitle();
                    message = get09data.getErrorMessage().getMessage();
                    code = get09data.getResultCode();
                }
            }
        } else if (iFId == InterfaceIds.AL10 && result instanceof AL10ResultData) {
            DcmLog.d("AladinResult", " interface AL10");
            AL10ResponseData response = ((AL10ResultData) result).getResponseData();
            if (response != null) {
                if (response.getErrorMessage() != null) {
                    title = response.getErrorMessage().getTitle();
                    message = response.getErrorMessage().getMessage();
                    code = response.getResultCode();
                }
            }
        } else if (iFId == InterfaceIds.AL11 && result instanceof AL11ResultData) {
            DcmLog.d("AladinResult", " interface AL11");
            AL11ResponseData response = ((AL11ResultData) result).getResponseData();
            if (response != null) {
                if (response.getErrorMessage() != null) {
                    title = response.getErrorMessage().getTitle();
                    message = response.getErrorMessage().getMessage();
                    code = response.getResultCode();
                }
            }
        }
        DcmLog.d("AladinResult", "Title : " + title, " Message : " + message + " ECode : " + code);

        // Consumers must read these keys exactly as written, including "massage" for the message
        // text. A null string is stored under its key rather than omitted.
        final Bundle param = new Bundle();
        param.putString("title", title);
        param.putString("massage", message);
        param.putString("error_code", code);
        param.putInt("response_code", result != null ? result.getResponseCode() : 0);
        param.putInt("interface_id", iFId);
        DcmLog.exit("AladinResult", "getParam");
        return param;
    }

    /**
     * ストリームデータの処理結果に対するエラーへの対応
     * <p>
     * {@link AladinResultHandler}でHTTP通信時のエラーの対応を返すクラス
     * </p>
     *
     * @param data           通信データ (nullの場合有り)
     * @param errorCode      ResultCode (nullの場合有り)
     * @param errorKind      エラーの種類
     * @param isRetry        リトライを行うか否か
     * @param retryCount     リトライカウント
     * @param interfaceId    Interface ID
     * @param authenticateKind    認証区分
     * @return エラー対応
     */
    public static ProcessingResult handleError(final HttpResultData data, final String errorCode,
                                               final int errorKind, final boolean isRetry, final int retryCount, final int interfaceId,
                                               final int authenticateKind) {

        DcmLog.enter("AladinResult", "handleError");

        // 戻り値
        ProcessingResult result = new AladinResultHandler(405, interfaceId);

        // 通信データがある場合
        if (data != null) {
            // handleHttpError gets the first say. Any non-zero code is returned at once, so that
            // result gets neither the handled flag nor the extras Bundle set below.
            final int code = HttpProcessingResult.handleHttpError(data, errorKind, isRetry);
            if (code != 0) {
                result = new AladinResultHandler(code, interfaceId);
                DcmLog.exit("AladinResult", "handleError result : " + result);
                return result;
            }

            // レスポンス取得
            final int httpStatus = data.getResponseCode();

            if (HttpURLConnection.HTTP_OK == httpStatus) {
                // Only an exact "00000" body code counts as success (code 0). Any other value,
                // including null, goes to handleErrorHttpStatusOk.
                if ("00000".equals(errorCode)) {
                    result = new AladinResultHandler(0, interfaceId);
                } else {
                    result = handleErrorHttpStatusOk(data, errorCode, interfaceId, authenticateKind);
                }
            } else {
                // タイムアウト以外の例外のみ処理する。
                Exception ex = data.getException();
                // A timeout keeps the default 405. instanceof is false for a null exception, so a
                // non-200 response without an exception is still mapped by status.
                if (!(ex instanceof SocketTimeoutException)) {
                    // HTTP Statusが200以外の場合はHTTP Statusにより対応を決める
                    result = handleErrorHttpStatusOther(httpStatus, interfaceId, authenticateKind);
                }
            }
        }

        // Only a 405 is marked handled, and only while retryCount is at most 5: retryCount 5 gives
        // true, 6 gives false. When data is null the code is still the default 405, so this flag
        // then depends on retryCount alone.
        result.setHandled(405 == result.getCode()
                && retryCount <= 5);

        final Bundle param = buildParamBundle(data, interfaceId);
        // A 400 from a page-code match requests message conversion kind 1, and 401 or 402 from a
        // category match request kind 2. Any other code leaves the key absent.
        if (result.getCode() == 400) {
            param.putInt("message_convert_kind", 1);
        } else if (result.getCode() == 401 || result.getCode() == 402) {
            param.putInt("message_convert_kind", 2);
        }
        result.setExtras(param);
        DcmLog.exit("AladinResult", "handleError result : " + result);
        return result;
    }

    /**
     * 通信結果がHTTPStatusOKで返ってきた場合のエラーへの変換
     *
     * @param data           通信データ
     * @param errorCode      errorCode (HTTPレスポンスBody部)
     * @param interfaceId    Interface ID
     * @param authenticateKind    認証区分
     * @return {@link ProcessingResult}
     */
    private static ProcessingResult handleErrorHttpStatusOk(HttpResultData data, String errorCode,
                                                            int interfaceId, int authenticateKind) {
        DcmLog.enter(
                "AladinResult", "handleErrorHttpStatusOK, Http Status" + data.getResponseCode() +
                        ", resultCode: " + errorCode + ", interfaceId: " + interfaceId + ", authenticateKind: " + authenticateKind
        );
        boolean cookieCheck = isTargetIllegalCookie(interfaceId);

        ProcessingResult result;
        // A null or empty code, or one shorter than five characters, skips classification and
        // falls back to ErrorHelper.fromException. The length guard also keeps charAt(3) and the
        // two-character suffix below in range.
        if (TextUtils.isEmpty(errorCode) || errorCode.length() <= 4) {
            result = ErrorHelper.fromException(data.getException(), null, null, null, null);
            DcmLog.exit("AladinResult", "handleErrorHttpStatusOK result : " + result);
            return result;
        }
        // Holds the character at index 3, the fourth of the code; for "12345" it is "4". It is
        // matched against categoryCodes only after the full code misses pageCodes.
        String DIGIT_5_STR = String.valueOf(errorCode.charAt(3));

        if (containsCode(CardCodes.pageCodes, errorCode)) {
            result = new ProcessingResult(400);
        } else if (containsCode(CardCodes.categoryCodes, DIGIT_5_STR)) {
            // Within a category match the last two characters decide. A code ending in "70" gives
            // 401, and any other ending, such as "71", gives 402.
            if ("70".equals(
                    errorCode.substring(errorCode.length() - 2))) {
                result = new ProcessingResult(401);
            } else {
                result = new ProcessingResult(402);
            }
        } else {
            // With no list match, authenticateKind 0 on one of AL03, AL09, AL10 or AL11 yields
            // 403. Everything else is derived from the stored exception.
            if (authenticateKind == 0 && cookieCheck) {
                result = new ProcessingResult(403);
            } else {
                result = ErrorHelper.fromException(data.getException(), null, null, null, null);
            }
        }
        DcmLog.exit("AladinResult", "handleErrorHttpStatusOK result : " + result);
        return result;
    }

    /**
     * 通信結果がHTTPStatusOK以外で返ってきた場合のエラーへの変換
     *
     * @param statusCode HTTPレスポンスコード
     * @param interfaceId Interface ID
     * @param authenticateKind    認証区分
     * @return {@link ProcessingResult}
     */
    private static ProcessingResult handleErrorHttpStatusOther(int statusCode,
                                                               int interfaceId, int authenticateKind) {
        DcmLog.enter(
                "AladinResult", "handleErrorHttpStatusOther, Http Status: " + statusCode +
                        ", interfaceId: " + interfaceId + ", authenticateKind: " + authenticateKind
        );
        boolean cookieCheck = isTargetIllegalCookie(interfaceId);

        ProcessingResult result;

        // Worked cases: 302 on AL09 with authenticateKind 0 gives 403, 400 on AL03 with
        // authenticateKind 1 gives 404, and 400 on AL11 with authenticateKind 1 gives 405. Any
        // other status skips the 403 check, so 500 on AL10 gives 404 and 500 on AL09 gives 405.
        if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            if (authenticateKind == 0 && cookieCheck) {
                result = new ProcessingResult(403);
            } else if (InterfaceIds.AL10 == interfaceId || InterfaceIds.AL03 == interfaceId) {
                result = new ProcessingResult(404);
            } else {
                result = new ProcessingResult(405);
            }
        } else if (InterfaceIds.AL10 == interfaceId || InterfaceIds.AL03 == interfaceId) {
            result = new ProcessingResult(404);
        } else {
            result = new ProcessingResult(405);
        }
        DcmLog.exit("AladinResult", "handleErrorHttpStatusOther result : " + result);
        return result;
    }

    /**
     * AL03, AL09, AL10, AL11の場合はtrueを返却
     *
     * @param interfaceId インターフェースID
     * @return true:AL03, AL09, AL10, AL11のいずれか false:それ以外
     */
    private static boolean isTargetIllegalCookie(int interfaceId) {
        DcmLog.enter("AladinResult", "isTargetIFIllegalCookie Called. interfaceId=" + interfaceId);
        boolean result = false;
        if (interfaceId == InterfaceIds.AL03 || interfaceId == InterfaceIds.AL09
                || interfaceId == InterfaceIds.AL10 || interfaceId == InterfaceIds.AL11) {
            result = true;
        }
        DcmLog.exit("AladinResult", "isTargetIFIllegalCookie result: " + result);
        return result;
    }
}
