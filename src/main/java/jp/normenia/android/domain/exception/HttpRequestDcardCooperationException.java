package jp.normenia.android.domain.exception;

import errormessage.HttpErrorMessageForService;

/** データカード連携: WEBACCESS時の異常.
 *
 */
public class HttpRequestDcardCooperationException extends Exception {

    /**
     * 結果.<br>返り値
     */
    private int mResultValue = 0;

    /** エラー種別.*/
    private int mErrorCode = 0;

    /** Errorメッセージ(ダイアログ表示用). */
    private HttpErrorMessageForService mErrorMessage = null;

    /**
     * コンストラクタ.
     *
     * @param resultValue
     *            結果.
     * @param errorCode
     *            エラー種別
     * @param errorMessage
     *            Errorメッセージ(ダイアログ表示用)
     */
    public HttpRequestDcardCooperationException(int resultValue, int errorCode,
        final HttpErrorMessageForService errorMessage) {
        // This is the only constructor, so all three fields come from the caller. A null
        // errorMessage is stored and returned as is. No message or cause reaches Exception.
        mResultValue = resultValue;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /**
     * エラー種別を返す.
     * @return エラー種別
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Errorメッセージ(ダイアログ表示用)を返す.
     * @return ErrorMessage Errorメッセージ(ダイアログ表示用)
     */
    public HttpErrorMessageForService getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * 結果(返り値)を返す.
     * @return 結果
     */
    public int getResultValue() {
        return mResultValue;
    }

}
