/*
 * Holds base state for parsers of a service whose error bodies start with a three-character result
 * code followed by a five-character error code. The protected parse only checks the HTTP status
 * and records a failure through setCdlcError, which sets mErrorFlg and an ErrorMessage for callers
 * to read through isError and getErrorMessage. handleError turns the HTTP status or the error code
 * into a result value and an error code, but only while mServiceApplicationFlag is true. While
 * that flag is false, an error that carries a result code or an error code raises an exception
 * instead. init clears the error and retry state before a new parse but leaves the result value
 * and error code as they are.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;
import android.text.TextUtils;

import errormessage.ErrorMessage;
import errormessage.PushInfoManager;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

public abstract class AbstractCardDLCResponseParser implements PushInfoManager {

    /** TAG. */
    private static final String TAG = AbstractCardDLCResponseParser.class.getSimpleName();

    /** レスポンスコード：HTTPステータスコード500 */
    protected static final String RESPONSE_CODE_500_MEINTENANCE = "500";

    /** レスポンスコード：HTTPステータスコード503 */
    protected static final String RESPONSE_CODE_503_CONGESTION = "503";

    /** レスポンスコード：HTTPステータスコード504 */
    protected static final String RESPONSE_CODE_504_SERVICE_ERROR = "504";

    /** 結果コード：正常. */
    protected static final String RESULT_HTTP_OK = Integer.toString(200);

    /** キー長：結果コード. */
    protected static final int KEY_LEN_RESULT_CODE = 3;
    
    /** キー長：エラーコード. */
    protected static final int KEY_LEN_ERROR_CODE = 5;

    /** キー：結果コード. */
    protected static final String KEY_RESULT_CODE = "resultCode";

    protected ErrorMessage mErrorMessage;
    protected boolean mRetry = false;
    protected boolean mErrorFlg = false;
    
    /**
     * Private and starts false; handleError reads it to choose between assigning codes and
     * throwing.
     */
    private boolean mServiceApplicationFlag = false;

    /** 結果値 */
    private int mResultValue = 6;
    /**
     * Starts at 0 and, like mResultValue (which starts at 6), changes only in handleError, where
     * the result value becomes 3.
     */
    private int mErrorCode = 0;
    
    
    /**
     * エラーコードの取得
     *
     * @return エラーコード
     */
    public int getErrorCode() {

        //======================================================================
        //    Data processing
        //======================================================================
        DcmLog.d(TAG, "getErrorCode() Called.");
        DcmLog.d(TAG, "getErrorCode() Returned.");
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
     * Holds the dialog texts passed to showErrorDialog: a title, a message and two button strings.
     */
    public static class CardDLCErrorBean {
        public String title;
        public String messege;
        public String dispButton;
        public String actionButton;

        public CardDLCErrorBean(String title, String messege, String dispButton, String actionButton) {
            this.title = title;
            this.messege = messege;
            this.dispButton = dispButton;
            this.actionButton = actionButton;
        }
    }

    /**
     * The base version shows nothing and returns false; the request ID is not used here.
     */
    public boolean showErrorDialog(Context context, CardDLCErrorBean cardDLCErrorBean, int requestID) {
        return false;
    }

    /**
     * 結果値の取得
     *
     * @return 結果値
     */
    public int getResultValue(){
        //======================================================================
        //    Data processing
        //======================================================================
        DcmLog.d(TAG, "getResultValue() Called.");
        DcmLog.d(TAG, "getResultValue() Returned.");
        return mResultValue;
    }

    public void handleError(Context context, ErrorMessage error) {

        DcmLog.v(TAG, "handlerError() Called");

        // Codes are compared as strings against error.response: 500 maps to error code 19, 503 to
        // 16 and 504 to 15. Anything else maps to 11 for ecode "E0014" and to 15 otherwise, and
        // the result value is 3 in each of these cases.
        if (RESPONSE_CODE_500_MEINTENANCE.equals(error.response)){
            if(true == mServiceApplicationFlag) {
                mResultValue = 3;
                mErrorCode = 19;
            }
        }else if (RESPONSE_CODE_503_CONGESTION.equals(error.response)){
            if(true == mServiceApplicationFlag) {
                mResultValue = 3;
                mErrorCode = 16;
            }
        }else if (RESPONSE_CODE_504_SERVICE_ERROR.equals(error.response)){
            if(true == mServiceApplicationFlag) {
                mResultValue = 3;
                mErrorCode = 15;
            }
        }else{
            if(true == mServiceApplicationFlag) {
                if(("E0014").equals(error.ecode)) {
                    mResultValue = 3;
                    mErrorCode = 11;
                } else {
                    mResultValue = 3;
                    mErrorCode = 15;
                }
            }
        }

        // With the flag false, no codes are assigned; an error that has a result code or an error
        // code throws, and one with neither just returns.
        if(false == mServiceApplicationFlag) {
            // resultコードまたはecodeが設定されている時
            if (!TextUtils.isEmpty(error.result) || !TextUtils.isEmpty(error.ecode)){
                throw new ApplicationRuntimeException("not Define Error Code");
            }
            if(true == mServiceApplicationFlag) {
                mResultValue = 3;
                mErrorCode = 15;
            }
        }
    }

    /**
     * Resets the per-parse error state; mResultValue and mErrorCode are not touched.
     */
    protected void init() {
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
     * リトライ有無
     *
     * @return true=リトライ有り／false=リトライ無し
     */
    public boolean isRetry() {
        return mRetry;
    }

    /**
     * HTTPステータスチェック
     *
     * @param result
     *            レスポンス結果
     * @param interfaceId
     *            インターフェースID
     * @return true=成功／false=失敗
     */
    protected boolean parse(final HttpResultData result, int interfaceId) {

        // ステータスコードの確認
        int responseCode = result.getResponseCode();
        // Only 200 passes; any other status becomes an ErrorMessage with no result code, charset
        // or error code.
        if (200 != responseCode) {
            // 正常以外の場合は失敗
            DcmLog.w(TAG, "response code:%d", responseCode);
            setCdlcError(Integer.toString(responseCode), null, null, null, interfaceId);

            return false;
        }
        // 正常終了の場合
        return true;
    }

    /**
     * CdlcErrorSetter
     *
     * @param responseStatusCode
     *            レスポンスステータスコード
     * @param resultCode
     *            結果コード
     * @param charSet
     *            文字コード
     * @param errorTitle
     *            エラーコード
     * @param interfaceId
     *            インターフェースID
     */
    protected void setCdlcError(String responseStatusCode, String resultCode, String charSet, String errorTitle,
            int interfaceId) {

        DcmLog.w(TAG, "response[%s], result[%s],  cset[%s], ecode[%s], interfaceId[%d]", responseStatusCode,
                resultCode, charSet, errorTitle, interfaceId);
        // errorTitle, which the int overload fills with the error code, is passed to ErrorMessage
        // before charSet.
        mErrorFlg = true;
        mErrorMessage = new ErrorMessage(responseStatusCode, resultCode, errorTitle, charSet, interfaceId);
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
        // Records only the interface ID in the message; the exception itself is only logged.
        DcmLog.e(TAG, e);

        mErrorFlg = true;
        mErrorMessage = new ErrorMessage(interfaceId);
    }

    /**
     * CardDLCのエラーメッセージのセット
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
    protected void setCdlcError(int responseStatusCode, String resultCode, final String errorData, final String charSet,
            int interfaceId) {

        DcmLog.w(TAG, "result code:%s", resultCode);
        // Characters 3 to 7 are the error code: for "400E0014..." the ecode is "E0014", which
        // handleError maps to error code 11. A body shorter than eight characters throws
        // StringIndexOutOfBoundsException from here.
        String ecode = errorData.substring(KEY_LEN_RESULT_CODE, KEY_LEN_RESULT_CODE + KEY_LEN_ERROR_CODE);

        // The ecode travels in the errorTitle parameter of the String overload.
        setCdlcError(Integer.toString(responseStatusCode), resultCode, charSet, ecode, interfaceId);
    }

    /**
     * Subclasses implement parsing; the protected parse above covers only the status check.
     */
    public abstract Object parse(HttpResultData result, HttpRequestParameter param);

}
