/*
 * Keeps the error state of the last parse and turns an HttpErrorMessage into a result value and an
 * error code for HTTP response parsers. Subclasses implement parse and report failures through the
 * setError overloads, which set mErrorFlg and build mErrorMessage. The exception overload also
 * keeps the exception for isException and getException. handleError reads the status, result code
 * and ecode, but changes mResultValue and mErrorCode only when isServiceApplicationConnected
 * returns true. This class's version of that check always returns false, so without an override
 * both values stay at the constructor's 3 and 3.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;

import errormessage.ErrorMessage;
import errormessage.HttpErrorMessage;
import errormessage.PushInfoManager;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * HTTPレスポンスパーサ
 */
public abstract class AbstractResponseParser implements PushInfoManager {

    /** TAG. */
    private static final String TAG = AbstractResponseParser.class.getSimpleName();

    /** ステータスコード：200. */
    protected static final String RESULT_HTTP_OK = Integer.toString(200);

    /** ステータスコード：400 */
    protected static final String RESULT_BAD_REQUEST = Integer.toString(400);

    /** ステータスコード：403 */
    protected static final String RESULT_FORBIDDEN = Integer.toString(403);

    /** ステータスコード：406 */
    protected static final String RESULT_NOT_ACCEPTABLE = Integer.toString(406);

    /** ステータスコード：500 */
    protected static final String RESULT_INTERNAL_SERVER_ERROR = Integer.toString(500);

    /** ステータスコード：404 */
    protected static final String RESULT_NOT_FOUND = Integer.toString(404);
    
    

    /** エラー情報. */
    protected HttpErrorMessage mErrorMessage;

    /** 結果値 */
    protected int mResultValue;
    /**
     * Both codes start at 3; handleError sets the result value to 3 again and the error code to
     * 15, 16 or 19.
     */
    protected int mErrorCode;

    /** リトライ有無. */
    protected boolean mRetry;
    /** エラーフラグ. */
    protected boolean mErrorFlg;

    /** 例外. */
    protected Exception mException;

    /**
     * Set through setIsAltStartup; starts false.
     */
    protected boolean mIsAltStartup;

    /** 10進数表記. */
    protected static final int DEC_RADIX = 10;

    /** 16進数表記. */
    protected static final int HEX_RADIX = 16;

    /** 結果 障害中のエラーコード. */
    protected static final String RESULT_OBSTRUCTION = "900";

    /** 結果 混雑中のエラーコード. */
    protected static final String RESULT_CONGESTION = "901";

    /** ecode（入力チェックエラー） */
    protected static final String ECODE_INPUT_ERROR = "10001";

    /** ecode（検索対象なし） */
    protected static final String ECODE_SEARCH_TARGET_NOT_FOUND = "10002";

    /** ecode（UA制限エラー） */
    protected static final String ECODE_UA_CHECK_ERROR = "10003";

    /** ecode（その他のエラー） */
    protected static final String ECODE_OTHER = "10005";

    /** Key：ResultCode. */
    protected static final String KEY_RESULT_CODE = "resultCode";

    /** Key：Version. */
    protected static final String KEY_VERSION = "version";

    /** Key：Message. */
    protected static final String KEY_MESSAGE = "message";

    /** Key：件数. */
    protected static final String KEY_COUNT = "count";

    /**
     * コンストラクタ.
     */
    public AbstractResponseParser() {
        super();
        // Defaults are result value 3, error code 3, no retry, no error and no exception.
        mResultValue = 3;
        mErrorCode = 3;
        mRetry = false;
        mErrorFlg = false;
        mException = null;
        mIsAltStartup = false;
    }

    /**
     * エラーコードの取得
     *
     * @return エラーコード
     */
    public int getErrorCode() {
        DcmLog.d(TAG, "getErrorCode() Returned. : mErrorCode=" + mErrorCode);
        return mErrorCode;
    }

    /**
     * エラー情報の取得
     *
     * @return エラー情報
     */
    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * 例外の取得
     *
     * @return 例外
     */
    public Exception getException() {
        return mException;
    }

    /**
     * 結果値の取得
     *
     * @return 結果値
     */
    public int getResultValue() {
        DcmLog.d(TAG, "getResultValue() Returned. : mResultValue=" + mResultValue);
        return mResultValue;
    }

    public void handleError(final Context context, final ErrorMessage error) {
        // The cast fails with ClassCastException for any ErrorMessage that is not an
        // HttpErrorMessage.
        HttpErrorMessage errorMessage = (HttpErrorMessage) error;

        // 共通のエラーハンドリング
        boolean ret = isServiceApplicationConnected(context);

        // Branch order matters: the status-200 checks on result codes 901 and 900 come first, then
        // HTTP 503 and 500, then result "404", and then result "400" with ecode "10003". So
        // response "200" with result "901" gives error code 16, and "200" with result "900" gives
        // 19.
        if (Integer.toString(200).equals(errorMessage.response)
                && RESULT_CONGESTION.equals(errorMessage.result)) {
            // 混雑の場合
            DcmLog.d(TAG, "Traffic jam. : error = " + errorMessage.toString());
            if (true == ret) {
                mResultValue = 3;
                mErrorCode = 16;
            }
        } else if (Integer.toString(200).equals(errorMessage.response)
                && RESULT_OBSTRUCTION.equals(errorMessage.result)) {
            // 障害中の場合
            DcmLog.d(TAG, "Under maintenance. : error = " + errorMessage.toString());
            if (true == ret) {
                mResultValue = 3;
                mErrorCode = 19;
            }
        } else if (Integer.toString(503).equals(errorMessage.response)) {
            // 混雑の場合
            if (true == ret) {
                mResultValue = 3;
                mErrorCode = 16;
            }
        } else if (Integer.toString(500).equals(errorMessage.response)) {
            // 500の場合
            if (true == ret) {
                mResultValue = 3;
                mErrorCode = 19;
            }
        } else if (Integer.toString(200).equals(errorMessage.response)
                && RESULT_NOT_FOUND.equals(errorMessage.result)) {
            // 404の場合
            if (true == ret) {
                // Here "404" is compared with the result code while the HTTP status is 200, not
                // with the status itself.
                mResultValue = 3;
                mErrorCode = 15;
            }
        } else if (Integer.toString(200).equals(errorMessage.response)
                && RESULT_BAD_REQUEST.equals(errorMessage.result)
                && ECODE_UA_CHECK_ERROR.equals(errorMessage.ecode)) {
            // UA制限エラーの時
            if (true == ret) {
                // Only ecode "10003" lands here; result "400" with another ecode, such as "10001",
                // falls through to the final branch and also gets 15.
                mResultValue = 3;
                mErrorCode = 15;
            }
        } else {

            // A null status fails every equals test above and throws here, before mRetry is reset.
            if (errorMessage.response == null) {
                throw new ApplicationRuntimeException("ResponseCode error");
            }
            // 不明なエラー
            if (true == ret) {
                mResultValue = 3;
                mErrorCode = 15;
            }
        }
        // Retry is not requested after handling, whichever non-throwing branch ran.
        mRetry = false;
    }

    /**
     * 初期化処理.
     */
    protected void init() {
        // mException is not cleared, so isException stays true after init once an exception has
        // been recorded.
        mErrorMessage = null;
        mErrorFlg = false;
        mRetry = false;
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
     * 例外発生チェック
     *
     * @return true=例外あり／false=例外なし
     */
    public boolean isException() {
        return mException != null;
    }

    /**
     * リトライ有無
     *
     * @return true=リトライ有り／false=リトライ無し
     */
    public boolean isRetry() {
        return mRetry;
    }

    /**
     * サービスアプリとの接続状態を判定する. <br>
     * 常に false を返す。
     *
     * @param context
     *            アプリケーションコンテキスト
     * @return true:サービスアプリ起動中、false:サービスアプリ未起動
     */
    protected boolean isServiceApplicationConnected(final Context context) {

        // handleError assigns codes only when this returns true; the base result leaves
        // mResultValue and mErrorCode untouched.
        boolean ret = false;
        DcmLog.d(TAG, "isServiceApplicationConnected() Returned. : result = " + ret);
        return ret;
    }

    /**
     * Set error message.
     *
     * @param e
     *            Exception object
     * @param interfaceId
     *            the interface id
     */
    protected void setError(Exception e, int interfaceId) {
        DcmLog.e(TAG, e);
        // Keeps the exception for getException and builds an HttpErrorMessage that carries only
        // the interface ID.
        mException = e;
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessage(null, null, null, null, null, null, null, interfaceId);
    }

    /**
     * 前処理からデータ取得を行う場合の判定
     *
     * @param mIsAltStartup
     */
    public void setIsAltStartup(boolean mIsAltStartup) {
        // The parameter shares the field's name, so this. is needed for the field to change.
        this.mIsAltStartup = mIsAltStartup;
    }

    /**
     * Set error message.
     *
     * @param responseStatusCode
     *            the response status code
     * @param resultCode
     *            the result code
     * @param errorCharSet
     *            the charset if exist
     * @param errorTitle
     *            the title when result is falid
     * @param errorMessage
     *            the message when result is falid
     * @param interfaceId
     *            the interface id
     */
    protected void setError(String responseStatusCode, String resultCode, String ecode, String netEcode,
            String errorCharSet, String errorTitle, final String errorMessage, int interfaceId) {

        DcmLog.w(
                TAG,
                "response[%s], result[%s], ecode[%s], netEcode[%s], cset[%s], title[%s], error[%s], interfaceId[%d]",
                responseStatusCode, resultCode, ecode, netEcode, errorCharSet,
                errorTitle, errorMessage, interfaceId);
        // The fullest setter: all parts of the message, including ecode and netEcode, go into the
        // HttpErrorMessage.
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessage(responseStatusCode, resultCode, ecode, netEcode, errorCharSet,
                errorTitle, errorMessage, interfaceId);
    }

    /**
     * Set error message.
     *
     * @param responseStatusCode
     *            the response status code
     * @param resultCode
     *            the result code
     * @param interfaceId
     *            the interface id
     */
    protected void setError(String responseStatusCode, String resultCode, int interfaceId) {

        DcmLog.w(TAG, "response[%s], result[%s], interfaceId[%d]", responseStatusCode, resultCode, interfaceId);
        // Only the status and result code are kept; the other parts of the message are null.
        mErrorFlg = true;
        mErrorMessage = new HttpErrorMessage(responseStatusCode, resultCode, null, null, null, null, null,
                interfaceId);
    }

    /**
     * Each concrete parser implements parse and reports failures through the setters above.
     */
    public abstract Object parse(HttpResultData result, HttpRequestParameter param);

}
