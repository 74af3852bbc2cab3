/*
 * Turns the outcome of one HTTP interface call into a ProxyResult that carries a handling id, a
 * retry flag, an optional recovery action and a Bundle of error details. handleError, or
 * handleErrorSimple with both pass-through flags false, first treats a 200 response with a line
 * containing "ret" as success. Otherwise it asks the inherited handleHttpError for a specific
 * handling and falls back to handleErrorByProxy, which maps the status, the code and the message
 * text to a numeric id. The static check helpers decide, per interface id, which codes count as
 * normal or special, and getParam pulls title, message and code out of the interface-specific
 * response type. No state is shared between calls apart from the log tag.
 */
package app.model;

import app.api.InterfaceIds;
import app.card.CardCodeGroups;
import app.processing.HttpProcessingResult;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.A13ResponseData;
import jp.normenia.android.domain.definition.http.aladin.A13ResultData;
import jp.normenia.android.domain.definition.http.aladin.A50ResponseData;
import jp.normenia.android.domain.definition.http.aladin.A50ResultData;
import jp.normenia.android.domain.definition.http.apl.A01ResponseData;
import jp.normenia.android.domain.definition.http.apl.A01ResultData;
import jp.normenia.android.domain.definition.http.apl.A02ResponseData;
import jp.normenia.android.domain.definition.http.apl.A02ResultData;
import jp.normenia.android.domain.definition.http.apl.A04ResponseData;
import jp.normenia.android.domain.definition.http.apl.A04ResultData;
import jp.normenia.android.domain.definition.http.apl.A05ResponseData;
import jp.normenia.android.domain.definition.http.apl.A05ResultData;
import jp.normenia.android.domain.definition.http.apl.A08ResponseData;
import jp.normenia.android.domain.definition.http.apl.A08ResultData;
import jp.normenia.android.domain.definition.http.apl.A09ResponseData;
import jp.normenia.android.domain.definition.http.apl.A09ResultData;
import jp.normenia.android.domain.definition.http.apl.A10ResponseData;
import jp.normenia.android.domain.definition.http.apl.A10ResultData;
import jp.normenia.android.domain.definition.http.apl.A11ResponseData;
import jp.normenia.android.domain.definition.http.apl.A11ResultData;
import jp.normenia.android.domain.definition.http.apl.A12ResponseData;
import jp.normenia.android.domain.definition.http.apl.A12ResultData;
import jp.normenia.android.domain.definition.http.apl.A26ResponseData;
import jp.normenia.android.domain.definition.http.apl.A26ResultData;
import jp.normenia.android.domain.definition.http.apl.A27ResponseData;
import jp.normenia.android.domain.definition.http.apl.A27ResultData;
import jp.normenia.android.domain.definition.http.apl.A36ResponseData;
import jp.normenia.android.domain.definition.http.apl.A36ResultData;
import jp.normenia.android.domain.definition.http.apl.A37ResponseData;
import jp.normenia.android.domain.definition.http.apl.A37ResultData;
import jp.normenia.android.domain.definition.http.apl.A38ResponseData;
import jp.normenia.android.domain.definition.http.apl.A38ResultData;
import jp.normenia.android.domain.definition.http.apl.A39ResponseData;
import jp.normenia.android.domain.definition.http.apl.A39ResultData;
import jp.normenia.android.shared.log.DcmLog;

public final class ProxyResult extends HttpProcessingResult {

    /**
     * Log tag passed to every enter, exit and debug log call in this class.
     */
    private static final String TAG = "ProxyResult";

    // エラーを正常扱いとするか判定
    private static boolean checkError(int ifid, String errorcode, boolean isInitialize,
            boolean isA26Passing) {
        DcmLog.enter(TAG, "checkError interfaceId: " + ifid + " errorCode: " + errorcode + " isInitialize: "
                + isInitialize + " isA26Passing: " + isA26Passing);
        // Because && binds tighter than ||, the last term is A02 together with isA26Passing. While
        // initializing, any A38 error counts as normal; otherwise A38 counts as normal only with
        // code 50312.
        boolean result = ((isInitialize && InterfaceIds.A38 == ifid)
                || (!isInitialize && InterfaceIds.A38 == ifid && "50312".equals(errorcode))
                || InterfaceIds.A02 == ifid && isA26Passing);
        DcmLog.exit(TAG, "checkError result: " + result);
        return result;
    }

    // インターフェース別エラーコードチェック
    public static boolean checkErrorCodeByIF(int ifid, String errorcode) {
        DcmLog.enter(TAG, "checkErrorCodeByIF interfaceId: " + ifid + " errorCode: " + errorcode);

        // Each listed interface has its own group of codes in CardCodeGroups, and A13 matches only
        // the single code 30092. Interfaces not listed here, such as A04 or A38, always give
        // false.
        boolean result = ((InterfaceIds.A01 == ifid
                && containsDigitList(CardCodeGroups.codesB, errorcode))
                || (InterfaceIds.A02 == ifid
                && containsDigitList(CardCodeGroups.codesC, errorcode))
                || (InterfaceIds.A05 == ifid
                && containsDigitList(CardCodeGroups.codesD, errorcode))
                || (InterfaceIds.A08 == ifid
                && containsDigitList(CardCodeGroups.codesE, errorcode))
                || (InterfaceIds.A09 == ifid
                && containsDigitList(CardCodeGroups.codesF, errorcode))
                || (InterfaceIds.A50 == ifid
                && containsDigitList(CardCodeGroups.codesG, errorcode))
                || (InterfaceIds.A13 == ifid && "30092".equals(errorcode)));
        DcmLog.enter(TAG, "checkErrorCodeByIF result: " + result);
        return result;
    }

    // インターフェース別エラーメッセージチェック
    public static boolean checkErrorMessage(int ifid, String errorcode, String errorMessage) {
        DcmLog.enter(TAG, "checkErrorMessage interfaceId: " + ifid + " errorCode: " + errorcode
                + " errorMessage: " + errorMessage);
        // Only A04 with code 50393 qualifies, and then only if the message holds one of the two
        // tokens. A null or empty message gives false before contains is reached.
        boolean result = (InterfaceIds.A04 == ifid
                            && "50393".equals(errorcode)
                            && !TextUtils.isEmpty(errorMessage)
                            && (errorMessage.contains("K1437")
                            || errorMessage.contains("S1436")));
        DcmLog.enter(TAG, "checkErrorMessage result: " + result);
        return result;
    }

    // codesのリストにcodeが含まれるか照会
    private static boolean containsDigitList(String[] codes, String code) {
        DcmLog.enter(TAG, "containsDigitList");
        // Whole-string equals match against each element, so it is case-sensitive and a partial
        // code never matches.
        boolean result = Arrays.asList(codes).contains(code);
        DcmLog.exit(TAG, "containsDigitList result: " + result);
        return result;
    }

    /**
     * パラメータ生成
     *
     * @param resultData HTTP結果データ
     * @return パラメータ
     */
    private static Bundle getParam(HttpResultData resultData, int interfaceId) {
        DcmLog.enter(TAG, "getParam");
        // All three stay null when no branch matches. That includes a null resultData, or a result
        // whose runtime type does not fit the interface id, and the Bundle then carries null
        // strings.
        String error = null;
        String errorCode = null;
        String title = null;

        // Each branch needs both the id and the matching result subclass. The code getter differs
        // by response type (getErrorcode, getECode or getEcode), so keep the right one when adding
        // an interface.
        if (InterfaceIds.A01 == interfaceId && resultData instanceof A01ResultData) {
            DcmLog.d(TAG, " interface A01");
            A01ResponseData response = ((A01ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getErrorcode();
            }
        } else if (InterfaceIds.A02 == interfaceId && resultData instanceof A02ResultData) {
            DcmLog.d(TAG, " interface A02");
            A02ResponseData response = ((A02ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getErrorcode();
            }
        } else if (InterfaceIds.A04 == interfaceId && resultData instanceof A04ResultData) {
            DcmLog.d(TAG, " interface A04");
            A04ResponseData response = ((A04ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A05 == interfaceId && resultData instanceof A05ResultData) {
            DcmLog.d(TAG, " interface A05");
            A05ResponseData response = ((A05ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A08 == interfaceId && resultData instanceof A08ResultData) {
            DcmLog.d(TAG, " interface A08");
            A08ResponseData response = ((A08ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getErrorcode();
            }
        } else if (InterfaceIds.A09 == interfaceId && resultData instanceof A09ResultData) {
            DcmLog.d(TAG, " interface A09");
            A09ResponseData response = ((A09ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getErrorcode();
            }
        } else if (InterfaceIds.A10 == interfaceId && resultData instanceof A10ResultData) {
            DcmLog.d(TAG, " interface A10");
            A10ResponseData response = ((A10ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A11 == interfaceId && resultData instanceof A11ResultData) {
            DcmLog.d(TAG, " interface A11");
            A11ResponseData response = ((A11ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A12 == interfaceId && resultData instanceof A12ResultData) {
            DcmLog.d(TAG, " interface A12");
            A12ResponseData response = ((A12ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A13 == interfaceId && resultData instanceof A13ResultData) {
            DcmLog.d(TAG, " interface A13");
            A13ResponseData response = ((A13ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getEcode();
            }
        } else if (InterfaceIds.A26 == interfaceId && resultData instanceof A26ResultData) {
            DcmLog.d(TAG, " interface A26");
            A26ResponseData response = ((A26ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A27 == interfaceId && resultData instanceof A27ResultData) {
            DcmLog.d(TAG, " interface A27");
            A27ResponseData response = ((A27ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A36 == interfaceId && resultData instanceof A36ResultData) {
            DcmLog.d(TAG, " interface A36");
            A36ResponseData response = ((A36ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getEcode();
            }
        } else if (InterfaceIds.A37 == interfaceId && resultData instanceof A37ResultData) {
            DcmLog.d(TAG, " interface A37");
            A37ResponseData response = ((A37ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getECode();
            }
        } else if (InterfaceIds.A38 == interfaceId && resultData instanceof A38ResultData) {
            DcmLog.d(TAG, " interface A38");
            A38ResponseData response = ((A38ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getEcode();
            }
        } else if (InterfaceIds.A39 == interfaceId && resultData instanceof A39ResultData) {
            DcmLog.d(TAG, " interface A39");
            A39ResponseData response = ((A39ResultData) resultData).getResponseData();

            if (response != null) {
                title = response.getTitle();
                error = response.getError();
                errorCode = response.getEcode();
            }
        } else if (InterfaceIds.A50 == interfaceId && resultData instanceof A50ResultData) {
            DcmLog.d(TAG, " interface A50");
            A50ResponseData response = ((A50ResultData) resultData).getResponseData();

            // A50 copies its fields only when an error message is present, so a response with a
            // title but no message leaves all three null.
            if (response != null && response.getErrorMessage() != null) {
                title = response.getErrorTitle();
                error = response.getErrorMessage();
                errorCode = response.getErrorCode();
            }
        }

        DcmLog.d(TAG, "Title : " + title, " Message : " + error + " ECode : " + errorCode);

        // A new Bundle is built on each call. Its keys are fixed strings that readers of the
        // extras look up.
        Bundle param = new Bundle();
        param.putString("title", title);
        // The message is stored under the key "massage", spelled as written, and readers must use
        // that same key.
        param.putString("massage", error);
        param.putString("error_code", errorCode);
        // A null resultData records response code 0.
        param.putInt("response_code", resultData != null ? resultData.getResponseCode() : 0);
        param.putInt("interface_id", interfaceId);

        // メッセージ出力区分をバンドルに格納
        if (!TextUtils.isEmpty(errorCode)) {
            // Index 3 of the code picks the kind, so a non-empty code needs at least four
            // characters here. For example "12380" has '8' at index 3 and gives kind 2, while
            // "12310" gives kind 1. With a null or empty code the key is left out.
            char c = errorCode.charAt(3);
            if ('8' == c || '9' == c || 'A' == c) {
                param.putInt("message_convert_kind", 2);
            } else {
                param.putInt("message_convert_kind", 1);
            }
        }

        DcmLog.exit(TAG, "getParam");
        return param;
    }

    /**
     * Delegates with isInitialize and isA26Passing false, so of the checkError rules only A38 with
     * code 50312 can still count as normal.
     */
    public static ProxyResult handleErrorSimple(HttpResultData httpResult, String title,
            String errorMessage, String errorCode, int retryCount,  int ifid,
            int prevIfid, boolean isUsePrevIFResultOnErr, int prevResultCode) {
        return handleError(httpResult, title, errorMessage, errorCode, retryCount, false, false,
                ifid, prevIfid,  isUsePrevIFResultOnErr, prevResultCode);
    }

    /**
     * HTTPエラー処理
     *
     * @param httpResult  HTTP 結果
     * @param title       エラーコード
     * @param errorMessage エラーメッセージ
     * @param errorCode   ECode
     * @param retry       リトライ回数
     * @param isInitialize true: A38 のエラーを正常扱い
     * @param isA26Passing true: A02 のエラーを正常扱い
     * @return 処理結果
     */
    public static ProxyResult handleError(HttpResultData httpResult, String title,
            String errorMessage, String errorCode, int retry, boolean isInitialize,
            boolean isA26Passing,  int ifid,  int prevIfid, boolean isUsePrevIFResultOnErr, int prevResultCode) {
        DcmLog.enter(TAG, "handleError");
        int handleId;

        // A null result skips every check and becomes 302.
        if (httpResult != null) {
            List<String> response = httpResult.getContentLines();

            // A 200 response with any content line containing "ret" counts as success. The early
            // return yields id 0 without calling setHandled, setAction or setExtras.
            if (httpResult.getResponseCode() == 200 && response != null) {
                for (String line : response) {
                    if (line.contains("ret")) {
                        return new ProxyResult(0, ifid);
                    }
                }
            }

            // A non-zero id from the inherited handleHttpError takes priority, while 0 means there
            // is no specific handling.
            handleId = handleHttpError(httpResult, prevIfid,  isUsePrevIFResultOnErr);

            // The title argument is passed on as the code that handleErrorByProxy classifies.
            // errorCode only matters there when that title is empty.
            if (handleId == 0) {
                // 個別対応が無いので標準ハンドリングへ
                handleId = handleErrorByProxy(httpResult, title, errorMessage, errorCode, isInitialize, isA26Passing, ifid, prevResultCode);
            }
        } else {
            handleId = 302;
        }

        // The handled flag is true for 302 up to retry 5, for 306 and 309 up to retry 3, and for
        // 308 at any count. For example 302 with retry 5 gives true and with retry 6 gives false,
        // while 0, 307 or 310 always give false.
        ProxyResult result = new ProxyResult(handleId, ifid);

        // リトライ
        result.setHandled((302 == handleId && retry <= 5)
                || (306 == handleId && retry <= 3)
                || (309 == handleId && retry <= 3)
                || (308 == handleId));

        // 復旧アクション
        if (!TextUtils.isEmpty(title)) {
            // The action is attached only for a non-empty title. It is named by that title and
            // takes the interface id as its priority.
            NamedValue action = new NamedValue();

            action.setPriority(ifid);
            action.setName(title);

            result.setAction(action);
        }

        // Extras are built even for a null httpResult, and then hold null strings, response_code 0
        // and the interface id.
        result.setExtras(getParam(httpResult, ifid));

        DcmLog.exit(TAG, "handleError result : " + result);
        return result;
    }

    /**
     * 標準エラーハンドリング
     *
     * @param code     エラーコード
     * @param errormes エラーメッセージ
     * @param errorCode ECode
     * @param isInitialize true: A38 のエラーを正常扱い
     * @return ハンドリングID
     */
    private static int handleErrorByProxy(HttpResultData httpResult, String code, String errormes, String errorCode, boolean isInitialize, boolean isA26Passing, int ifid, int prevResultCode) {
        DcmLog.enter(TAG, "handleErrorByProxy");

        int id;
        // Computed once and reused by both the empty-code branch and the 302/400 branch.
        boolean isTargetIFIllegalCookie = isTargetIFIllegalCookie(ifid);

        // Only a 200 response looks at the code and message. Any other status is decided by the
        // status, the previous result code and the interface alone.
        if (httpResult.getResponseCode() == 200) {
            if (!TextUtils.isEmpty(code)) {

                // The pass-through rules come first, so a code that checkError or
                // checkErrorMessage accepts gives 0 even if a later branch would also match.
                if (checkError(ifid, code, isInitialize, isA26Passing) || checkErrorMessage(ifid, code, errormes)) {
                    id = 0;
                }
                else if (checkErrorCodeByIF(ifid, code) && !TextUtils.isEmpty(errormes) && errormes.contains("151;151") && errormes.contains("0120-000-000")) {
                    // Reached only when the code is in the interface's group and the message
                    // contains both "151;151" and "0120-000-000". With the group match but only
                    // "0570-000-000" in the message, the next branch gives 305.
                    id = 304;
                } else if (checkErrorCodeByIF(ifid, code) && !TextUtils.isEmpty(errormes) && errormes.contains("0570-000-000")) {
                    id = 305;
                } else if (!TextUtils.isEmpty(code) && (code.charAt(3) == '1' || code.charAt(3) == '9')) {
                    // '1' or '9' at index 3 selects the 306/307 pair and index 4 picks within it,
                    // so the code needs at least five characters here. For example "00010" gives
                    // 306 if "0" is in codesA, otherwise 307.
                    String c = String.valueOf(code.charAt(4));
                    id = containsDigitList(CardCodeGroups.codesA, c) ? 306 : 307;
                } else if (!TextUtils.isEmpty(code) && (code.charAt(3) == '2' || code.charAt(3) == 'A')) {
                    // '2' or 'A' uses the same codesA test, but a match gives 309, which
                    // handleError retries up to three times. No match gives 308, which is marked
                    // handled at any retry count.
                    String c = String.valueOf(code.charAt(4));
                    id = containsDigitList(CardCodeGroups.codesA, c) ? 309 : 308;
                } else if ((!TextUtils.isEmpty(code)
                        && (code.charAt(3) == '0' || code.charAt(3) == '8'))) {
                    // '0' or '8' gives 310, and any other character at index 3, such as '3', falls
                    // through to 10001.
                    id = 310;
                } else {
                    id = 10001;
                }
            } else if (prevResultCode != 0 || !TextUtils.isEmpty(errorCode) || !isTargetIFIllegalCookie) {
                // With an empty code the result is 303. It is 301 only when the previous result
                // code is 0, errorCode is empty and the interface is in the cookie-check list.
                id = 303;
            } else {
                id = 301;
            }
        } else if (403 == httpResult.getResponseCode()) {
            // 403 maps to 300 whatever the previous result or interface.
            id = 300;
        } else if ((httpResult.getResponseCode() == 302
                || httpResult.getResponseCode() == 400)
                && prevResultCode == 0
                && isTargetIFIllegalCookie) {
            // 302 or 400 give 301 only when the previous result code is 0 and the interface is in
            // the cookie-check list. Any other status, such as 500, or a 302/400 failing those
            // conditions, gives 302, which handleError retries up to five times.
            id = 301;
        } else {
            id = 302;
        }
        DcmLog.exit(TAG, "handleErrorByProxy result : " + id);
        return id;
    }

    /**
     * インターフェースをチェック
     *
     * @param ifid インターフェースID
     * @return true: チェック対象 false: チェック対象外
     */
    private static boolean isTargetIFIllegalCookie(int ifid) {
        DcmLog.enter(TAG, "isTargetIFIllegalCookie Called. interfaceId=" + ifid);
        // Twelve interfaces are listed. A10, A11, A12, A38 and A39 are not, so for them the
        // empty-code and 302/400 cases never yield 301.
        boolean result = (ifid == InterfaceIds.A01
                || ifid == InterfaceIds.A02
                || ifid == InterfaceIds.A04
                || ifid == InterfaceIds.A05
                || ifid == InterfaceIds.A08
                || ifid == InterfaceIds.A09
                || ifid == InterfaceIds.A13
                || ifid == InterfaceIds.A26
                || ifid == InterfaceIds.A27
                || ifid == InterfaceIds.A36
                || ifid == InterfaceIds.A37
                || ifid == InterfaceIds.A50
        );
        DcmLog.exit(TAG, "isTargetIFIllegalCookie result: " + result);
        return result;
    }

    public ProxyResult(int resultCode, int prevIfid) {
        // Both ProxyResult creations in handleError pass the current ifid as the second argument.
        super(resultCode, prevIfid);
    }
}
