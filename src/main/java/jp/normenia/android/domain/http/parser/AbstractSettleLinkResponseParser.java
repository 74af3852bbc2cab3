/*
 * Parses a response made of key=value lines into a map and records failures as an
 * HttpErrorMessageForService with an error kind. parse forwards to parse_2, which rejects any
 * status other than 200 with kind 3. It stores a message with kind 4 when the body has an ecode
 * key, and uses kind 2 when reading the body throws. For the sign-in interfaces with
 * mAuthenticateKind 0, a 302 or 400 status, or a body without a ret key, becomes response code
 * 1001. parse_2 never resets mErrorFlg, so after one error every call returns null until init
 * runs.
 */
package jp.normenia.android.domain.http.parser;

import errormessage.HttpErrorMessageForService;
import errormessage.ParserCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import interfaceid.InterfaceIds;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

class AbstractSettleLinkResponseParser implements ParserCallback {

    /** TAG. */
    private static final String TAG = AbstractSettleLinkResponseParser.class.getSimpleName();

    /** 結果コード：正常. */
    protected static final String RESULT_HTTP_OK = Integer.toString(200);

    /** 結果コード：障害中 */
    protected static final String RESULT_OBSTRUCTION = Integer.toString(500);

    /** 結果コード：混雑中 */
    protected static final String RESULT_CONGESTION = Integer.toString(503);

    /** キー：リターンコード. */
    private static final String KEY_RET = "ret";

    /** キー（エラーメッセージ）：ecode. */
    private static final String KEY_ECODE = "ecode";

    /** キー（エラーメッセージ）：文字コード. */
    private static final String KEY_CSET = "cset";

    /** キー（エラーメッセージ）：タイトル. */
    private static final String KEY_TITLE = "title";

    /** キー（エラーメッセージ）：エラーメッセージ. */
    private static final String KEY_ERROR = "error";

    /** エラーメッセージ. */
    protected HttpErrorMessageForService mErrorMessage;
    /** エラーフラグ. */
    protected boolean mErrorFlg;

    /** キー：インターフェースID */
    protected int mInterfaceId = -1;

    /** キー：認証種別 */
    protected int mAuthenticateKind = -1;

    /**
     * コンストラクタ.
     */
    AbstractSettleLinkResponseParser() {
        super();
        // mErrorMessage stays null until an error is set, which lets getEcode return null in that
        // case.
        mErrorFlg = false;
    }

    /** 条件を満たすと不正Cookieと判定されるIF */
    private boolean isTargetIFIllegalCookie(int interfaceId) {
        DcmLog.i(TAG, "isTargetIFIllegalCookie() Called. interfaceId="+interfaceId);
        // True for the four settle-link sign-in and sign-in-confirm interfaces; it is called with
        // mInterfaceId, not with a value from the request.
        return interfaceId == InterfaceIds.SETTLE_LINK_SIGN_IN ||
               interfaceId == InterfaceIds.SETTLE_LINK_SIGN_IN_CONFIRM ||
               interfaceId == InterfaceIds.SETTLE_LINK_RE_SIGN_IN ||
               interfaceId == InterfaceIds.SETTLE_LINK_RE_SIGN_IN_CONFIRM;
    }    
    
    /**
     * ecodeの取得
     *
     * @return ecode
     */
    public String getEcode() {

        DcmLog.v(TAG, "getEcode() Called.");
        String ecode = null;

        // Null before any error and again after init, so the ecode is then null.
        if (null != mErrorMessage) {
            ecode = mErrorMessage.ecode;
        }

        DcmLog.v(TAG, "getEcode() Returned. ecode=" + ecode);
        return ecode;
    }

    /**
     * エラー情報の取得
     *
     * @return エラー情報
     */
    public HttpErrorMessageForService getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * 初期化処理.
     */
    protected void init() {
        mErrorMessage = null;
        mErrorFlg = false;
    }

    /**
     * エラー発生チェック
     *
     * @return true=エラーあり／false=エラーなし
     */
    public boolean isError() {
        return mErrorFlg;
    }

    /**
     * レスポンス結果の確認.
     * 
     * @param result
     *            レスポンス結果
     */
    public Object parse(HttpResultData result, HttpRequestParameter param) {
        // The map from parse_2 is returned as Object; it is null whenever an error is recorded.
        return parse_2(result, param);
    }

    /**
     * エラーセット
     * 
     * @param interfaceId
     *            インターフェースID
     * @param errorKind
     *            エラー種別
     */
    public void setError(int interfaceId, int errorKind) {
        // Builds a message that carries only the interface ID and the error kind.
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessageForService(null, null, null, null,
                null, interfaceId, errorKind);
    }

    /**
     * レスポンス結果の確認.
     * 
     * @param result
     *            レスポンス結果
     * @return {@link Map} 解析後のレスポンス結果
     */
    public Map<String, String> parse_2(HttpResultData result,
            HttpRequestParameter param) {
        HashMap<String, String> resultMap = new HashMap<String, String>();

        // ステータスコードの確認
        int responseCode = result.getResponseCode();
        // The status is compared as text against "200"; the else branch returns null before the
        // body is read.
        if (RESULT_HTTP_OK.equals(Integer.toString(responseCode))) {
            DcmLog.d(TAG, "response code:%d", responseCode);
        } else {
            DcmLog.w(TAG, "response code:%d", responseCode);
            
            // Only a 302 or 400 is renamed to 1001, and only for a sign-in interface with
            // authentication kind 0; for example, a 500 stays "500".
            if ((responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_BAD_REQUEST)
                && isTargetIFIllegalCookie(mInterfaceId)
                && mAuthenticateKind == 0) {
                // リダイレクトorResponseが400の時は不正Cookieとして扱う
                responseCode = 1001;
            }
            // Kind 3 marks a status failure; every error recorded in this method uses interface ID
            // -1.
            setError(Integer.toString(responseCode), null, null, null, null,
                    -1,
                    3);

            return null;
        }

        try {

            // レスポンスのキャラクタセット
            result.getCharSet();

            // レスポンスのエントリ
            List<String> entryList = result.getContentLines();

            if (entryList != null) {
                for (String prop : entryList) {
                    // キーとバリューを取り出す
                    String[] keyValue = prop.split("=", 2);
                    // The limit of 2 splits only at the first "=", so "title=a=b" yields key
                    // "title" and value "a=b"; lines without "=" are dropped, and the key is not
                    // trimmed.
                    if (keyValue.length == 2) {

                        // 値のクォーテーションを除去
                        String value = keyValue[1].trim();
                        // For ' "abc" ' the stored value is abc without quotes. A value that is a
                        // lone quote passes both tests, and substring(1, 0) throws, which the
                        // catch below records as kind 2.
                        if (value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() -1).trim();
                        }
                        // A repeated key keeps the value from its last line.
                        resultMap.put(keyValue[0], value);
                    }
                }
            }

            // エラーメッセージの格納
            if (resultMap.containsKey(KEY_ECODE)) {
                // An ecode key means the server sent an error message; its cset, title and error
                // entries go into the message with kind 4, and missing ones become null.
                DcmLog.w(TAG, "receive error message");
                setError(Integer.toString(responseCode),
                        resultMap.get(KEY_ECODE), resultMap.get(KEY_CSET),
                        resultMap.get(KEY_TITLE),
                        resultMap.get(KEY_ERROR),
                        -1,
                        4);
            } else {
                // 正常にリターンしてきてれば、retのキーが取れるはず...
                if (!resultMap.containsKey(KEY_RET) 
                        && isTargetIFIllegalCookie(mInterfaceId)
                        && mAuthenticateKind == 0) {
                    // A missing ret key is an error only for sign-in interfaces with
                    // authentication kind 0, and is then reported as 1001; for other interfaces
                    // the map is returned as it is, even when empty.
                    DcmLog.e(TAG, "not exist [ret]key.");
                    setError(Integer.toString(1001), null, null, null, null,
                            -1,
                            3);
                }
            }

        } catch (IllegalStateException e) {
            DcmLog.e(TAG, e);
            // Kind 2 marks a failure while reading or splitting the body.
            setError(e, -1, 2);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            setError(e, -1, 2);
        }

        DcmLog.d(TAG, "body prop = " + resultMap);

        // Returning null on error keeps callers from receiving a partly filled map.
        if (isError()) {
            // パースエラーの場合は null にする
            resultMap = null;
        }
        return resultMap;
    }

    /**
     * 例外セット.
     * 
     * @param e
     *            例外
     * @param interfaceId
     *            インターフェースID
     * @param type
     *            エラー種別
     */
    public void setError(Exception e, int interfaceId, int type) {
        DcmLog.e(TAG, e);
        // The exception goes only to the log; the message has no status or text.
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessageForService(null, null, null, null,
                null, interfaceId, type);
    }

    /**
     * Set error message.
     * 
     * @param responseStatusCode
     *            the response status code
     * @param ecode
     *            the ecode from errormessage
     * @param cset
     *            the charset
     * @param title
     *            the title when result is falid
     * @param error
     *            the error when result is falid
     * @param interfaceId
     *            the interface id
     * @param errorKind
     *            the error type
     */
    protected void setError(String responseStatusCode, String ecode,
            String cset, String title, String error, int interfaceId,
            int errorKind) {
        DcmLog.w(
                TAG,
                "response[%s], ecode[%s], cset[%s], title[%s], error[%s], interfaceId[%d], errorKind[%d]",
                responseStatusCode, ecode, cset, title, error,
                interfaceId, errorKind);
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessageForService(responseStatusCode,
                ecode, cset, title, error, interfaceId, errorKind);
    }

}
