/*
 * Turns a WAL proxy HTTP reply into a key/value map and records failures through the inherited
 * setError. parse rejects any status other than 200. It reads "key=value" lines, treats an ecode
 * key as a server error, and may substitute the code 1001 when configured by the factory's
 * setters. handleError then reads the recorded message: it returns early for 403 with an app token
 * or for 1001, and otherwise builds a dialog through ProxyErrorDialog.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;
import android.os.Bundle;

import errormessage.ErrorMessage;
import errormessage.ErrorMessageParser;
import errormessage.HttpErrorMessage;

import errors.ErrorDefinition;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import ids.InterfaceIds;

/**
 * WALプロキシ用レスポンスパースクラス
 * <p/>
 * <p>HTTPリクエストで行った結果を元に、エラー画面表示を判定する</p>
 *
 */
public class ProxyResponseParser extends AbstractResponseParser {
    private static final String TAG = "ProxyResponseParser";

    //プロキシ共通
    private static final String KEY_ERROR = "error";
    /**
     * Body keys. Each one found in the parsed map is passed to setError when the reply carries an
     * ecode; ret is only tested for presence.
     */
    private static final String KEY_CSET = "cset";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ECODE = "ecode";
    private static final String KEY_NET_ECODE = "ecode2";
    //WALプロキシのみ
    private static final String KEY_RET = "ret";

    /**
     * Stays 0 unless setInterfaceId or a subclass assigns it. parse uses it for the cookie check
     * and for the IF_A39 early return.
     */
    private int mInterfaceId = 0;
    private boolean mIsInitializeA38Passing = false;
    private boolean mIsA26Passing = false;
    private int mSlotNumber = 0;
    /**
     * Protected so subclass constructors can preset it. The 1001 substitution in parse happens
     * only when this is exactly 0; the default -1 never triggers it.
     */
    protected int mAuthenticateKind = -1;
    private ErrorDefinition.ErrorCode mErrorKind = ErrorDefinition.ErrorCode.NO_ERROR;

    public ErrorDefinition.ErrorCode getErrorKind() {
        return mErrorKind;
    }

    /**
     * エラー発生時に呼び出す
     * @param c Context
     * @param errorMessage エラーメッセージ
     */
    @Override
    public void handleError(Context c, ErrorMessage errorMessage) {
        // The cast requires an HttpErrorMessage; any other ErrorMessage subtype throws
        // ClassCastException here.
        HttpErrorMessage errorM = (HttpErrorMessage) errorMessage;
        // A forbidden response stops here only when appTokenResult is non-empty. With a null or
        // empty token, handling continues to the checks below.
        if (errorM.response != null && errorM.response.equals(RESULT_FORBIDDEN)) {
            DcmLog.d(TAG, "handlerError() result=SC_FORBIDDEN(403)");
            if (errorM.appTokenResult != null
                    && !errorM.appTokenResult.equals("")) {
                return;
            }
        }
        // "1001" is the code parse writes for the cookie case, so those errors end here without
        // building a dialog.
        if (errorM.response != null && Integer.toString(1001).equals(errorM.response)) {
            DcmLog.d(TAG, "handlerError() Illrgall cookie.");
            return;
        }

        if (errorM.ecode == null) {
            return;
        }
        DcmLog.d(TAG, "handlerError() errorM.ecode = " + errorM.ecode);

        // Single-element array used as an out parameter; createProxyErrorDialog writes the dialog
        // ID into slot 0.
        int[] dialogId = new int[1];
        Bundle data = new ProxyErrorDialog().createProxyErrorDialog(errorM, dialogId);

        DcmLog.d(TAG, "id = " + dialogId[0] + ", data = " + data);

        // ecodeの5文字目を参照する（5文字未満の場合は参照しない）
        if (errorM.ecode.length() > 4) {
            errorM.ecode.charAt(4);
        }
    }

    public void setAuthenticateKind(int kind) {
        mAuthenticateKind = kind;
    }

    public void setInterfaceId(int id) {
        mInterfaceId = id;
    }

    public void setIsA26Passing(boolean isA26Passing) {
        mIsA26Passing = isA26Passing;
    }

    public void setIsInitializeA38Passing(boolean isA38Passing) {
        mIsInitializeA38Passing = isA38Passing;
    }

    public void setSlotNumber(int number) {
        mSlotNumber = number;
    }

    /** ログ用のTAGを返す */
    static String getTag() {
        return TAG;
    }

    /**
     * 不正Cookie対象IFか判定します。
     *
     * @param interfaceId IF番号
     * @return 不正Cookie対象IFの場合trueを返します。
     */
    private boolean isTargetIFIllegalCookie(int interfaceId) {
        DcmLog.i(TAG, "isTargetIFIllegalCookie() Called. interfaceId=" + interfaceId);

        // Twelve IDs. The factory's service lookup sends exactly these twelve to its authenticated
        // parsers.
        return interfaceId == InterfaceIds.IF_A01
                || interfaceId == InterfaceIds.IF_A02
                || interfaceId == InterfaceIds.IF_A04
                || interfaceId == InterfaceIds.IF_A05
                || interfaceId == InterfaceIds.IF_A08
                || interfaceId == InterfaceIds.IF_A09
                || interfaceId == InterfaceIds.IF_A13
                || interfaceId == InterfaceIds.IF_A26
                || interfaceId == InterfaceIds.IF_A27
                || interfaceId == InterfaceIds.IF_A36
                || interfaceId == InterfaceIds.IF_A37
                || interfaceId == InterfaceIds.IF_A50;
    }

    /**
     * アプリトークン検証：検証結果設定
     *
     * @param appTokenResult 検証結果
     */
    private void setAppTokenResult(String appTokenResult) {
        DcmLog.i(TAG, "setAppTokenResult() Called. appTokenResult=" + appTokenResult);
        // Stored on the shared mErrorMessage, which is where handleError later reads
        // appTokenResult for the forbidden case.
        mErrorMessage.appTokenResult = appTokenResult;
        DcmLog.i(TAG, "setAppTokenResult() Returned.");
    }

    /**
     * HTTPからきた返答をパースする
     *
     * @param hrd 帰ってきたHTTPデータ
     * @param hrp リクエストパラメータ
     */
    @Override
    public Map<String, String> parse(HttpResultData hrd, HttpRequestParameter hrp) {
        init();
        Map<String, String> prop = new HashMap<String, String>();
        //HTTPレスポンス返し
        int res_http_code = hrd.getResponseCode();
        //エラーの場合
        if (res_http_code != HttpURLConnection.HTTP_OK) {
            DcmLog.w(TAG, "response code:%d", res_http_code);
            String errorCode;
            // Example: IF_A01 with kind 0 and status 302 records "1001". The same reply with kind
            // -1 records "302". A 500 is always recorded as "500".
            if ((res_http_code == HttpURLConnection.HTTP_MOVED_TEMP
                    || res_http_code == HttpURLConnection.HTTP_BAD_REQUEST)
                    && isTargetIFIllegalCookie(mInterfaceId)
                    && (mAuthenticateKind == 0)) {
                errorCode = Integer.toString(1001);
            } else {
                errorCode = Integer.toString(res_http_code);
            }
            setError(errorCode, null, null, null, null, null, null, -1);
            setAppTokenResult(hrd.getAppTokenResult());
            // Any status other than 200 returns null after recording the error and the app token.
            return null;
        }
        try {

            hrd.getCharSet();

            List<String> lines = hrd.getContentLines();
            if (lines != null) {
                for (String line : lines) {
                    // The limit of 2 keeps later '=' inside the value, so "title=a=b" gives key
                    // "title" and value "a=b". Lines without '=' are dropped, keys are not
                    // trimmed, and a repeated key keeps its last value.
                    String[] token = line.split("=", 2); // key=valueと仮定
                    if (token.length == 2) { // key=valueの形式になっているかチェック
                        String value = token[1].trim();
                        // One pair of surrounding quotes is removed and the inner text trimmed
                        // again: "\"  x \"" becomes "x".
                        if (value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() - 1).trim();
                        }
                        prop.put(token[0], value);
                    }
                }
            }
            // Covers a null line list or one where no line parsed. The recorded code is the
            // status, which is "200" at this point.
            if (prop.size() <= 0) {
                DcmLog.e(TAG, "body is empty.");
                String errorCode = Integer.toString(res_http_code);
                setError(errorCode, null, null, null, null, null, null, -1);
                setAppTokenResult(hrd.getAppTokenResult());
                return null;
            }
            // An ecode takes priority, even if ret is also present.
            if (prop.containsKey(KEY_ECODE)) {
                //エラーが返ってきた
                DcmLog.w(TAG, "receive error message");

                setError(null, null, prop.get(KEY_ECODE),
                        prop.get(KEY_NET_ECODE), prop.get(KEY_CSET), prop.get(KEY_TITLE),
                        prop.get(KEY_ERROR), -1);
            } else if (!prop.containsKey(KEY_RET)) {
                // With neither ecode nor ret, only a cookie-target interface with kind 0 records
                // 1001. Otherwise no error is set and the map is returned.
                if (isTargetIFIllegalCookie(mInterfaceId) && (mAuthenticateKind == 0)) {
                    DcmLog.e(TAG, "not exist [ret]key.");

                    String errorCode = Integer.toString(1001);
                    setError(errorCode, null, null, null, null, null, null, -1);
                    setAppTokenResult(hrd.getAppTokenResult());
                }
            }

        } catch (IllegalStateException ie) {
            DcmLog.e(TAG, ie);
            setError(ie, -1);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            setError(e, -1);
        } catch (Throwable throwable) {
            throw throwable;
        }
        DcmLog.d(TAG, "body prop = " + prop);
        // IF_A39 gets the map even when an error was recorded, for example a body containing
        // ecode. Every other interface gets null in that case.
        if (InterfaceIds.IF_A39 == mInterfaceId) {
            return prop;
        }
        if (isError()) {
            return null;
        }
        return prop;
    }

    /**
     * HTTPエラーが起きた場合のエラーダイアログを生成するクラス
     * <p/>
     * WALプロキシ用エラーコードを作成する
     *
     */
    public static class ProxyErrorDialog {

        /**
         * HTTPエラーが起きた場合のエラーダイアログを生成する
         *
         * @param errorM HttpErrorMessageのエラー内容
         * @param id ダイアログIDの格納先
         */
        public Bundle createProxyErrorDialog(HttpErrorMessage errorM, int[] id) {
            // Static nested class, so it can be created without a parser instance; the caller must
            // pass an id array of length at least 1.
            DcmLog.v(ProxyResponseParser.getTag(), "createProxyErrorDialog() Called");

            ErrorMessageParser.ParseResult errorMessage = ErrorMessageParser.parseErrorMessage(errorM, false);

            id[0] = errorMessage.getDialogId();

            return errorMessage.getData();
        }
    }


    public static void setDeleteFlagByErrorCode(String errorCode, int interfaceId, int slotNum) {
    }
}
