package jp.normenia.android.domain.exception;

/**
 * 秘密鍵取得時の例外.
 *
 */
public class DcmAuthenticateException extends Exception {

    /** エラータイプ. */
    private int mErrorType = 0;
    /** エラー詳細. */
    private int mErrorDetail = 0;
    /** チェックシートID用エラーコード. */
    private int mCidErrorCode = 0;


    /**
     * コンストラクタ.
     *
     * @param errType
     *            エラータイプ
     * @param errDetail
     *            エラー詳細
     * @param cidErrCode
     *            CID エラーコード
     */
    public DcmAuthenticateException(int errType, int errDetail, int cidErrCode) {
        // All three codes are stored as given. No message or cause is set, so getMessage() returns
        // null and a stack trace shows only the class name.
        mErrorType = errType;
        mErrorDetail = errDetail;
        mCidErrorCode = cidErrCode;
    }

    /**
     * エラータイプを取得する.
     *
     * @return エラータイプ
     */
    public int getErrorType() {
        return mErrorType;
    }

    /**
     * エラー詳細を取得する.
     *
     * @return エラー詳細
     */
    public int getErrorDetail() {
        return mErrorDetail;
    }

    /**
     * チェックシートID用エラーコードを取得する.
     *
     * @return チェックシートID用エラーコード
     */
    public int getCidErrorCode() {
        return mCidErrorCode;
    }
}
