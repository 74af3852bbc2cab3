/*
 * Turns fixed-width Aladin response bodies into a key-to-value map and classifies failures. The
 * protected parse checks the HTTP status and reads a five-character result code. When that code is
 * "00000", it cuts the rest of the body into slices whose keys and widths come from a
 * caller-supplied ParamsKeyLengthBean list. Any other code is decoded into an error title and
 * message by setAladinError. Failures set mErrorFlg and mErrorMessage in the parent and make parse
 * return null. Both parse and handleError read mInterfaceId and mAuthenticateKind to decide
 * whether a failure counts as an illegal cookie, which is carried as response code 1001, so
 * subclasses must set those fields for that rule to apply.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import errormessage.ErrorMessage;
import errormessage.HttpErrorMessage;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.CardConstants;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

import interfaceid.InterfaceIds;

/**
 * アラジンレスポンスパーサ
 *
 */
abstract class AbstractAladinResponseParser extends AbstractResponseParser {

    /** TAG. */
    private static final String TAG = AbstractAladinResponseParser.class.getSimpleName();

    /** 結果コード：正常. */
    protected static final String RESULT_CODE_OK = "00000";

    /** キー長：結果コード. */
    protected static final int KEY_LEN_RESULT_CODE = 5;

    /** キー長：タイトル. */
    protected static final int KEY_LEN_ERROR_TITLE = 2;

    /** キー長：エラーメッセージ. */
    protected static final int KEY_LEN_ERROR_MESSAGE = 3;

    /** キー長：操作日時. */
    protected static final int KEY_LEN_OPERATION_DATE = 14;

    /** キー長：ダウンロードID. */
    protected static final int KEY_LEN_DOWNLOAD_ID = 20;

    /** キー長：ダウンロードパスワード. */
    protected static final int KEY_LEN_DOWNLOAD_PASS = 20;

    /**
     * These public key names are plain map keys; a value is stored under one of them only if the
     * ParamsKeyLengthBean list passed to parse uses the same string.
     */
    public static final String KEY_OPERATION_DATE = "operationDate";

    /** キー：ダウンロードID. */
    public static final String KEY_DOWNLOAD_ID = "downloadId";

    /** キー：ダウンロードパスワード. */
    public static final String KEY_DOWNLOAD_PASS = "downloadPass";

    /** キー：認証種別 */
    protected int mAuthenticateKind = -1;

    /** 条件を満たすと不正Cookieと判定されるIF */
    private boolean isTargetIFIllegalCookie(int interfaceId) {
        DcmLog.i(TAG, "isTargetIFIllegalCookie() Called. interfaceId="+interfaceId);
        // True for the four sign-in and sign-in-confirm interfaces, first and repeated; callers
        // pass mInterfaceId, so the field must be set for the illegal-cookie rule to fire.
        return interfaceId == InterfaceIds.ALADIN_SIGN_IN ||
               interfaceId == InterfaceIds.ALADIN_SIGN_IN_CONFIRM ||
               interfaceId == InterfaceIds.ALADIN_RE_SIGN_IN ||
               interfaceId == InterfaceIds.ALADIN_RE_SIGN_IN_CONFIRM;
    }
    
    @Override
    public void handleError(Context context, ErrorMessage error) {
        DcmLog.v(TAG, "handleError() Called");
        // The cast makes any ErrorMessage that is not an HttpErrorMessage fail with
        // ClassCastException.
        HttpErrorMessage errorMessage = (HttpErrorMessage) error;
        isServiceApplicationConnected(context);
        // The early exits apply only when the response is not "200"; a "200" response with a
        // failing result code falls through to the result-code checks below.
        if (true != RESULT_HTTP_OK.equals(errorMessage.response)) {
            // Response "1001" is the value parse writes when a 302 or 400 on a sign-in interface
            // with authentication kind 0 is taken as an illegal cookie, so such errors end here
            // without further handling.
            if (null != errorMessage.response && Integer.toString(1001).equals(errorMessage.response)) {
                // 不正Cookieの場合
                DcmLog.d(TAG, "handleError() Illrgall cookie.");
                return;
            } else if (errorMessage.interfaceId == InterfaceIds.ALADIN_RE_SIGN_IN
                    || errorMessage.interfaceId == InterfaceIds.ALADIN_SIGN_IN) {
                // これらのIFではエラー処理を行わない
                return;
            }
        }
        // Codes in either table take this branch instead of the retry-code test, and "00412" is in
        // both lists; for example "20012" matches the fatal table.
        if (PROXY_ERROR_TABLE.contains(errorMessage.result) || ALADIN_FATAL_ERROR_TABLE.contains(errorMessage.result)) {
            // 障害の場合
            new Bundle();
            errorMessage.title.replaceAll("\\\\n", System.getProperty("line.separator"));
            errorMessage.error.replaceAll("\\\\n", System.getProperty("line.separator"));
        } else if (null == errorMessage.result
                || !CardConstants.RetryCodes.retryCodes.contains(String.valueOf(errorMessage.result.charAt(3)))) {
            // エラー
            if (isTargetIFIllegalCookie(mInterfaceId)
                &&
                mAuthenticateKind == 0) {
                // 対象IFかつ認証種別0の場合は不正Cookie扱い
                DcmLog.d(TAG, "handleError() Illrgall cookie.");
            } else {
                // Reached when errorMessage.result is null, or is in neither table and its 4th
                // character is not a retry code. For example, "12345" is tested on "4". A non-null
                // result must be at least 4 characters long, or charAt fails first.
                DcmLog.e(TAG, "result code is not valid.");
                throw new ApplicationRuntimeException("result code is not valid.");
            }
        } else {
            // A result whose fourth character is a retry code reaches this branch, and no
            // exception is thrown.
            new Bundle();
        }
    }

    /**
     * アラジンレスポンス共通のパース処理.
     *
     * @param result
     *            レスポンス結果
     * @param interfaceId
     *            インターフェースID
     * @param lengthBean
     *            パースするデータの設定に用いるデータ
     * @return パースした結果を格納するMap<br>
     *         パースに失敗した場合は null を返す。
     */
    protected Map<String, String> parse(final HttpResultData result, int interfaceId,
            List<ParamsKeyLengthBean> lengthBean) {
        // Filled only on success; each failure path returns null instead of a partial map.
        HashMap<String, String> body = new HashMap<String, String>();

        // ステータスコードの確認
        int responseCode = result.getResponseCode();

        // Any status other than 200 is recorded through the String overload of setAladinError with
        // no title or message, and parse returns null.
        if (200 != responseCode) {
            DcmLog.w(TAG, "response code:%d", responseCode);
            
            // A 302 or 400 becomes code 1001 only when mInterfaceId is a sign-in interface and
            // mAuthenticateKind is 0; the check uses the field, not the interfaceId argument.
            if ((responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_BAD_REQUEST)
                && isTargetIFIllegalCookie(mInterfaceId)
                && mAuthenticateKind == 0) {
                // 不正Cookieエラー発生時（リダイレクト or ResponseCode=400 の場合）
                responseCode = 1001;
            }
            setAladinError(Integer.toString(responseCode), null, null, null, null, interfaceId);
            return null;
        }

        // The charset matters only for decoding an error title and message, because success values
        // are cut from the decoded String by character position; without a charset from the
        // response, MS932 is used.
        String charSet = result.getCharSet();
        if (null == charSet) {
            charSet = "MS932";
        }

        try {
            String data = result.getContentAll();

            // An empty or null body is rejected before any substring call.
            if (TextUtils.isEmpty(data)) {
                DcmLog.e(TAG, "No line.");
                throw new ApplicationRuntimeException("No line");
            }
            int offset = 0;

            // 結果コードのチェック
            String resultCode = data.substring(offset, offset + KEY_LEN_RESULT_CODE);
            // offset now points past the result code, and each later slice starts from it; a body
            // shorter than five characters fails in the substring and ends in the
            // IndexOutOfBoundsException catch.
            offset += KEY_LEN_RESULT_CODE;
            // Any code other than "00000" goes to the int overload of setAladinError, which reads
            // the error title and message from the same body.
            if (!RESULT_CODE_OK.equals(resultCode)) {
                setAladinError(responseCode, resultCode, data, charSet, interfaceId);
                return null;
            }
            body.put(KEY_RESULT_CODE, resultCode);
            // パースしたデータを格納
            for (ParamsKeyLengthBean bean : lengthBean) {
                // The result code was already consumed, so a resultCode bean must not move offset
                // again.
                if (KEY_RESULT_CODE.equals(bean.key)) {
                    // 結果コードだけは確認済み
                    continue;
                }
                // Slices are taken in list order: with beans resultCode/5, operationDate/14 and
                // downloadId/20, operationDate is characters 5 to 18 and downloadId characters 19
                // to 38. A body shorter than 39 throws IndexOutOfBoundsException, and characters
                // past the last bean are ignored.
                String value = data.substring(offset, offset + bean.length);
                offset += bean.length;
                body.put(bean.key, value);
            }

        } catch (NumberFormatException e) {
            // A non-numeric title or message length in an error body surfaces here from
            // setAladinError; setError records the exception with the interface ID, and parse
            // returns null.
            setError(e, interfaceId);
            return null;
        } catch (IndexOutOfBoundsException e) {
            // Covers bodies shorter than the result code, than the sum of the bean widths, or than
            // the lengths an error body declares.
            setError(e, interfaceId);
            return null;
        } catch (Exception e) {
            setError(e, interfaceId);
            return null;
        }

        return body;
    }

    /**
     * Aladinのエラーメッセージのセット
     *
     * @param responseStatusCode
     *            レスポンスステータスコード
     * @param resultCode
     *            結果コード
     * @param errorData
     *            エラー情報
     * @param charSet
     *            エラー情報をパース済みのキャラクタセット
     * @param interfaceId
     *            インターフェースID
     */
    protected void setAladinError(int responseStatusCode, String resultCode, final String errorData, final String charSet,
            int interfaceId) {
        DcmLog.w(TAG, "result code:%s", resultCode);
        try {

            int cur = KEY_LEN_RESULT_CODE;
            // The error layout after the five-character result code is two digits of title length,
            // the title, three digits of message length, then the message. For
            // "1234503ABC005Hello", titleLen is 3, the title is "ABC", cur moves to 10,
            // errorMsgLen is 5 and the message is "Hello".
            int titleLen = Integer.parseInt(errorData.substring(cur, cur += KEY_LEN_ERROR_TITLE));

            // From here offsets count bytes of the body encoded in charSet, so the title and
            // message lengths are byte counts, which differ from character counts for multi-byte
            // text.
            String title = new String(errorData.getBytes(charSet), cur, titleLen, charSet); // エラータイトル

            cur += titleLen;
            int errorMsgLen = Integer.parseInt(new String(errorData.getBytes(charSet), cur, KEY_LEN_ERROR_MESSAGE,
                    charSet));
            cur += KEY_LEN_ERROR_MESSAGE;
            String error = new String(errorData.getBytes(charSet), cur, errorMsgLen, charSet); // エラーメッセージ

            // Hands the decoded parts to the String overload, which sets mErrorFlg and
            // mErrorMessage.
            setAladinError(Integer.toString(responseStatusCode), resultCode, charSet, title, error, interfaceId);

        } catch (UnsupportedEncodingException e) {
            // Only an unknown charSet name reaches this catch; it is logged and rethrown
            // unchecked.
            DcmLog.e(TAG, e);
            throw new ApplicationRuntimeException(e);
        }
    }

    /**
     * Aladinのエラーメッセージのセット
     *
     * @param responseStatusCode
     *            レスポンスステータスコード
     * @param resultCode
     *            結果コード
     * @param errorCharSet
     *            エラータイトルとエラーメッセージの文字コード
     * @param errorTitle
     *            エラータイトル
     * @param errorMessage
     *            エラーメッセージ
     */
    protected void setAladinError(String responseStatusCode, String resultCode, String errorCharSet, String errorTitle,
            String errorMessage, int interfaceId) {
        DcmLog.w(TAG, "response[%s], result[%s],  title[%s], error[%s], interfaceId[%d]", responseStatusCode, resultCode,
                errorTitle, errorMessage, interfaceId);
        // Sets the shared flag and message in the parent; the HttpErrorMessage carries no ecode or
        // netEcode for Aladin errors.
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessage(responseStatusCode, resultCode, null, null, errorCharSet, errorTitle,
                errorMessage, interfaceId);
    }

    /**
     * Subclasses implement the entry point; the protected parse above returns null with isError()
     * true when a failure is recorded.
     */
    @Override
    public abstract Object parse(HttpResultData result, HttpRequestParameter param);

    /**
     * パースするデータの設定に用いるデータ.
     *
     */
    protected static class ParamsKeyLengthBean {
        /**
         * The map key that the slice is stored under in parse's result; a bean keyed "resultCode"
         * is skipped there.
         */
        String key;

        /**
         * The number of characters consumed from the body, counted from where the previous slice
         * ended.
         */
        int length;

        /**
         * コンストラクタ.
         *
         * @param key
         *            キー
         * @param length
         *            キー長
         */
        ParamsKeyLengthBean(String key, int length) {
            this.key = key;
            this.length = length;
        }
    }

    // 複数IF識別用の場当たり実装
    protected int mInterfaceId = -1;

    /* ↓add error code */
    private final List<String> PROXY_ERROR_TABLE = new ArrayList<String>() {
        {
            // Result codes that handleError treats as proxy outages.
            add("00012");
            add("00112");
            add("00412");
        }
    };

    /**
     * Result codes that handleError treats as fatal Aladin outages; a match in either table takes
     * the same branch.
     */
    private final List<String> ALADIN_FATAL_ERROR_TABLE = new ArrayList<String>() {
        {
            add("20012");
            add("40012");
            add("00412");
            add("2ZZ12");
            add("4ZZ12");
        }
    };
    /* ↑add error code */

}
