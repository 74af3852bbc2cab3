/*
 * Checked exception that carries an int error code and the IssuerType of the procedure that was
 * running when it failed. The no-argument form keeps ERROR_CODE_NONE and a null issuer type.
 */
package jp.normenia.android.domain.exception;

import jp.normenia.android.domain.definition.db.common.IssuerType;

/**
 * カスタマイズ情報取得失敗時の例外
 *
 */
public class CustomizeInfoException extends Exception {

    /** 原因不明(予備枠). */
    static public final int ERROR_CODE_NONE = 0x0000;

    /** カスタマイズ情報検証認証失敗. */
    static public final int ERROR_CODE_VALIDATION_INCORRECT= 0x8001;

    /** エラーコード. */
    private int mErrorCode = ERROR_CODE_NONE;

    /** 処理を行っていた手続き アプリ種別. */
    private IssuerType mIssuerType = null;

    /**
     * コンストラクタ.
     */
    public CustomizeInfoException() {

    }

    /**
     * コンストラクタ.
     */
    public CustomizeInfoException(int errorCode , IssuerType issuerType) {
        // Any int is accepted here; it is not limited to the two constants above.
        mErrorCode = errorCode;
        mIssuerType = issuerType;
    }

    /**
     * エラーコード取得.
     * @return エラーコード
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * 処理を行っていた手続き アプリ種別を取得する.
     * @return アプリ種別
     */
    public IssuerType getIssuerType(){
        return mIssuerType;
    }
}
