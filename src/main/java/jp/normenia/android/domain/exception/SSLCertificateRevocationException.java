package jp.normenia.android.domain.exception;

/**
 * SSL証明書失効・未定義時の run time 例外.
 *
 */
public class SSLCertificateRevocationException extends RuntimeException {

    /** シリアルバージョンID. */
    private static final long serialVersionUID = -8331137886643858512L;

    /** SSL証明書状態:失効済み. */
    private static int STATUS_REVOKED = 1;

    /** SSL証明書状態: 未定義. */
    private static int STATUS_UNKNOWN = 2;

    /** SSL証明書状態: 正常. */
    private static int STATUS_GOOD = 0;

    /**
     * エラー種別.
     */
    private int mSSLCertErrType = STATUS_GOOD;

    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     */
    public SSLCertificateRevocationException(final String message, final int errType) {
        // Unchecked, so it can pass through code that does not declare it. Only this constructor
        // reaches the int overload of setErrType.
        super(message);
        setErrType(errType);
    }

    /**
     * エラー種別を返す.
     *
     * @return エラー種別
     */
    public int getErrType() {
        return mSSLCertErrType;
    }

    /**
     * エラー種別を設定する(処理なし).
     *
     * @param st
     *            SSL ステータス.
     */
    private void setErrType(final int st) {
    }

    /**
     * コンストラクタ.
     *
     * @param cause
     *            原因
     */
    public SSLCertificateRevocationException(final Throwable cause) {
        // The Throwable overload of setErrType is chosen here, not the int one.
        super(cause);
        setErrType(cause);
    }

    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     * @param cause
     *            原因
     */
    public SSLCertificateRevocationException(final String message, final Throwable cause) {
        // getMessage returns the given message, not the cause's.
        super(message, cause);
        setErrType(cause);
    }

    /**
     * エラー種別を設定する(処理なし).
     *
     * @param cause
     *            原因
     */
    private void setErrType(final Throwable cause) {
    }
}
