/*
 * Builds error results for online payment requests made through interfaces A15 to A19. handleError
 * picks an int code: 603 when there is no HTTP result, otherwise what handleHttpError from
 * HttpProcessingResult returns, falling back to handleErrorByOnlinePayment when that is 0. It then
 * marks a retryable 603 as handled, fills the extras from buildParams, and attaches an action
 * named by the caller's errorCode, with interfaceId used as the priority throughout.
 */
package app.result.payment;

import app.card.PayCodes;
import app.interfaces.InterfaceIds;
import app.model.NamedValue;
import app.processing.HttpProcessingResult;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.A15ResponseData;
import jp.normenia.android.domain.definition.http.apl.A15ResultData;
import jp.normenia.android.domain.definition.http.apl.A16ResponseData;
import jp.normenia.android.domain.definition.http.apl.A16ResultData;
import jp.normenia.android.domain.definition.http.apl.A17ResponseData;
import jp.normenia.android.domain.definition.http.apl.A17ResultData;
import jp.normenia.android.domain.definition.http.apl.A18ResponseData;
import jp.normenia.android.domain.definition.http.apl.A18ResultData;
import jp.normenia.android.domain.definition.http.apl.A19ResponseData;
import jp.normenia.android.domain.definition.http.apl.A19ResultData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * オンライン払い処理結果クラス.
 */
public final class OnlinePaymentResult extends HttpProcessingResult {
    private static final String TAG = "OnlinePaymentResult";

    /**
     * コンストラクタ.
     *
     * @param result 処理結果
     * @param priority 処理優先順位
     */
    public OnlinePaymentResult(final int result, final int priority) {
        // handleError passes interfaceId as priority, so the interface constant doubles as the
        // ordering value.
        super(result, priority);
    }

    /**
     * 第1引数の文字列配列に、第2引数の文字列が含まれるかを返す.
     *
     * @param digitList 文字列配列
     * @param digit 数字(文字列)
     * @return True:含まれる False:含まれない
     */
    private static boolean containsDigitList(final String[] digitList, final String digit) {
        DcmLog.enter(TAG, "containsDigitList");
        // Matching uses String.equals on each element, so only an exact one-character string such
        // as "5" matches.
        boolean result = Arrays.asList(digitList).contains(digit);
        DcmLog.exit(TAG, "containsDigitList result: " + result);
        return result;
    }

    /**
     * エラーメッセージ表示に必要なデータをBundleに詰める.
     *
     * @param resultData 決済処理結果データ
     * @param interfaceId インターフェースID
     * @return データが詰められたBundle
     */
    private static Bundle buildParams(final HttpResultData resultData, final int interfaceId) {
        DcmLog.enter(TAG, "getParam");

        String title = null;
        String message = null;
        String errorCode = null;

        // Both the interfaceId and the runtime type must match, e.g. INTERFACE_A16 with an
        // A15ResultData leaves title, message and error code null, and only response_code is
        // filled.
        if (interfaceId == InterfaceIds.INTERFACE_A15 && resultData instanceof A15ResultData) {
            DcmLog.d(TAG, " interface A15");
            A15ResponseData responseData = ((A15ResultData)resultData).getResponseData();
            if (responseData != null) {
                title = responseData.getTitle();
                message = responseData.getError();
                errorCode = responseData.getErrorcode();
            }
        } else if (interfaceId == InterfaceIds.INTERFACE_A16 && resultData instanceof A16ResultData) {
            DcmLog.d(TAG, " interface A16");
            A16ResponseData responseData = ((A16ResultData)resultData).getResponseData();
            if (responseData != null) {
                title = responseData.getTitle();
                message = responseData.getError();
                errorCode = responseData.getErrorcode();
            }
        } else if (interfaceId == InterfaceIds.INTERFACE_A17 && resultData instanceof A17ResultData) {
            DcmLog.d(TAG, " interface A17");
            A17ResponseData responseData = ((A17ResultData)resultData).getResponseData();
            if (responseData != null) {
                title = responseData.getTitle();
                message = responseData.getError();
                errorCode = responseData.getErrorcode();
            }
        } else if (interfaceId == InterfaceIds.INTERFACE_A18 && resultData instanceof A18ResultData) {
            DcmLog.d(TAG, " interface A18");
            A18ResponseData responseData = ((A18ResultData)resultData).getResponseData();
            if (responseData != null) {
                title = responseData.getTitle();
                message = responseData.getError();
                errorCode = responseData.getErrorcode();
            }
        } else if (interfaceId == InterfaceIds.INTERFACE_A19 && resultData instanceof A19ResultData) {
            DcmLog.d(TAG, " interface A19");
            A19ResponseData responseData = ((A19ResultData)resultData).getResponseData();
            if (responseData != null) {
                title = responseData.getTitle();
                message = responseData.getError();
                errorCode = responseData.getErrorcode();
            }
        }

        DcmLog.d(TAG, "Title : " + title, " Message : " + message + " ECode : " + errorCode);

        Bundle params = new Bundle();
        params.putString("title", title);
        // Readers must look the message up under "massage", exactly as spelled here.
        params.putString("massage", message);
        params.putString("error_code", errorCode);

        // 処理結果データがない場合は0を保持する
        params.putInt("response_code", resultData != null ? resultData.getResponseCode() : 0);

        DcmLog.exit(TAG, "getParam");
        return params;
    }

    /**
     * エラー時処理を行う.
     *
     * @param exResult 決済処理結果データ
     * @param errorCode EVII返却エラーコード
     * @param resultCode 決済失敗コード
     * @param isOverComRetry リトライ上限回数超え
     * @param interfaceId インターフェースID
     * @param responseCode スーパークラスのエラー処理に渡すコード
     * @param isA18OfAndroidPay スーパークラスのエラー処理に渡すフラグ
     * @param authenticateKind 認証種別
     * @return 処理結果データ
     */
    public static OnlinePaymentResult handleError(final HttpResultData exResult, final String errorCode, final String resultCode, final boolean isOverComRetry,
                                                  final int interfaceId, final int responseCode, final boolean isA18OfAndroidPay, final int authenticateKind) {
        DcmLog.enter(TAG, "handleError, isOverComRetry: " + isOverComRetry);

        int error;
        // A null exResult never reaches handleHttpError or the payment-specific mapping.
        if (exResult != null) {
            // スーパークラスのエラー処理を行う
            int httpError = handleHttpError(exResult, responseCode, isA18OfAndroidPay);
            if (httpError == 0) {
                // スーパークラスで処理できなければ、サブクラスでエラー処理を行う
                error = handleErrorByOnlinePayment(exResult, errorCode, resultCode, interfaceId, authenticateKind);
            } else {
                error = httpError;
            }
        } else {
            // 通信エラー
            error = 603;
        }

        OnlinePaymentResult result = new OnlinePaymentResult(error, interfaceId);

        // 通信エラー時はリトライ上限回数を超えていなければ処理済みとする
        boolean isHandled;
        // Only 603 with retries left is handled, e.g. a null exResult with isOverComRetry false
        // gives 603 and handled true; a 603 from handleErrorByOnlinePayment counts the same, and
        // every other code, including 0, is left unhandled.
        if (603 == error && !isOverComRetry) {
            isHandled = true;
        } else {
            isHandled = false;
        }
        result.setHandled(isHandled);
        // buildParams gets the possibly null exResult; for null it stores null strings and
        // response_code 0.
        result.setExtras(buildParams(exResult, interfaceId));

        // 優先順位と共に発生したアクションをセットする
        NamedValue action = new NamedValue();
        // The action is named by the caller's errorCode string, not by the computed int, so it may
        // be null or empty even when error is non-zero.
        action.setName(errorCode);
        action.setPriority(interfaceId);
        result.setAction(action);

        DcmLog.exit(TAG, "handleError result : " + result);
        return result;
    }

    /**
     * オンライン払い処理でのエラー処理を行う.
     *
     * @param result Http通信処理結果データ
     * @param errorCode EVII返却エラーコード
     * @param resultCode 決済失敗コード
     * @param interfaceId インターフェースID
     * @param authenticateKind 認証種別
     * @return エラーコード
     */
    private static int handleErrorByOnlinePayment(final HttpResultData result, final String errorCode, final String resultCode, final int interfaceId, final int authenticateKind) {
        DcmLog.enter(TAG, "handleErrorByOnlinePayment");

        int transEviiErrorCode;

        // パラメータを出力する
        DcmLog.d(TAG, "Status code: " + result.getResponseCode() + ", Error code: " + errorCode + ", Payment result code: " + resultCode
                 + ", InterfaceId: " + interfaceId + ", AuthenticateKind: " + authenticateKind);

        // TextUtils.isEmpty treats null and "" alike, so status 200 with no error code gives 0,
        // and handleError then builds a result with code 0.
        if (200 == result.getResponseCode() && TextUtils.isEmpty(errorCode)) {
            transEviiErrorCode = 0;
        } else if (TextUtils.isEmpty(errorCode)) {
            // エラーコードがレスポンスにない場合は、HTTP通信エラーのエラーコードを出力する
            if (result.getResponseCode() == 500) {
                // "500 Internal Server Error"
                transEviiErrorCode = 601;
            } else if (result.getResponseCode() == 503) {
                // 503 Service Unavailable
                transEviiErrorCode = 602;
            } else {
                // Any other status without an error code gives 603, e.g. 404, which handleError
                // then marks handled while retries remain.
                transEviiErrorCode = 603;
            }
        } else if ("00000000".equals(resultCode)) {
            // 決済結果が"00000000"の場合は決済結果のエラーを示すエラーコードを返す
            transEviiErrorCode = 604;
        } else {
            // エラーコードがレスポンスにある場合は、エラーコードに合ったエラーを返す

            // レスポンスエラーコード4文字目
            String errorValueB = String.valueOf(errorCode.charAt(3));
            // Reached only with a non-empty errorCode and a resultCode other than "00000000",
            // which wins over any errorCode. charAt(3) and charAt(4) need at least five
            // characters, or StringIndexOutOfBoundsException is thrown; codesA is checked before
            // codesB, so a character in both takes this branch.
            if (containsDigitList(PayCodes.codesA, errorValueB)) {
                // レスポンスエラーコード5文字目
                String errorValueA = String.valueOf(errorCode.charAt(4));
                // The fifth character picks between the pair, e.g. fourth in codesA and fifth in
                // codesC gives 605, fifth outside codesC gives 606.
                if (containsDigitList(PayCodes.codesC, errorValueA)) {
                    transEviiErrorCode = 605;
                } else {
                    transEviiErrorCode = 606;
                }
            } else if (containsDigitList(PayCodes.codesB, errorValueB)) {
                // レスポンスエラーコード5文字目
                String errorValueA = String.valueOf(errorCode.charAt(4));
                // The same fifth-character test gives 607 or 608 for the codesB family.
                if (containsDigitList(PayCodes.codesC, errorValueA)) {
                    transEviiErrorCode = 607;
                } else {
                    transEviiErrorCode = 608;
                }
            } else {
                // 定義されていないEVIIエラーコードは以下を返す
                transEviiErrorCode = 10001;
            }
        }

        // Possible results are 0, 601 to 608, and 10001 when the fourth character is in neither
        // list.
        DcmLog.exit(TAG, "handleErrorByOnlinePayment result : " + transEviiErrorCode);
        return transEviiErrorCode;
    }
}
