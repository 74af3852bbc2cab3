package jp.normenia.android.domain.exception;

import errormessage.ErrorMessage;

/**
 * クラウドサーバーへのリクエストの結果が異常終了だった場合の例外.
 *
 */
public class HttpRequestException extends RuntimeException {

    /** インターフェースID. */
    private int mInterfaceId = 0;

    /** エラー種別. */
    private int mErrorCode = 0;

    /** エラーメッセージ. */
    private ErrorMessage mErrorMessage = null;

    /** SSL証明書失効エラーを表示可能か. */
    private boolean mIsShowSslCertRevokeErrorDialog = false;

    /**
     * コンストラクタ.
     *
     * @param errorCode
     *            エラーコード
     * @param interfaceId
     *            エラー発生インタフェース
     */
    public HttpRequestException(int errorCode, int interfaceId) {
        // The message stays null and the SSL revocation flag stays false. Both parameters are
        // ints, so swapping errorCode and interfaceId still compiles.
        mInterfaceId = interfaceId;
        mErrorCode = errorCode;
    }

    /**
     * コンストラクタ.
     *
     * @param errorCode
     *            エラーコード
     * @param interfaceId
     *            エラー発生インタフェース
     * @param errorMessage
     *            エラーメッセージ
     * @param isShowSslCertRevokeErrorDialog
     *            SSL証明書失効エラーを表示可能か
     */
    public HttpRequestException(int errorCode, int interfaceId, ErrorMessage errorMessage,
        boolean isShowSslCertRevokeErrorDialog) {
        // Delegates first so that code and interface id are set the same way in both constructors,
        // then adds the message and the dialog flag.
        this(errorCode, interfaceId);
        mErrorMessage = errorMessage;
        mIsShowSslCertRevokeErrorDialog = isShowSslCertRevokeErrorDialog;
    }

    /**
     * エラーコードを返す.
     *
     * @return エラーコード
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * エラーメッセージを返す.
     *
     * @return エラーメッセージ
     */
    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * インターフェースIDを返す.
     *
     * @return インターフェースID
     */
    public int getInterfaceId() {
        return mInterfaceId;
    }

    /**
     * @return isShowSslCertRevokeErrorDialog
     */
    public boolean isShowSslCertRevokeErrorDialog() {
        return mIsShowSslCertRevokeErrorDialog;
    }


}
