/*
 * Unchecked exception for a busy condition. Each of its four constructors passes its arguments to
 * RuntimeException, then writes the same exit log entry, so every construction is logged whichever
 * form is used.
 */
package jp.normenia.android.domain.exception;

import jp.normenia.android.shared.log.DcmLog;

/**
 * ビジー時の例外
 *
 */
public class BusyException extends RuntimeException {

    /** ログタグ. */
    private static final String TAG = "BusyException";

	/** 構造識別子. */
	private static final long serialVersionUID = -6575452415203995652L;

	/**
	 * コンストラクタ.
	 *
	 */
	public BusyException() {
		// No message or cause is given here, so both stay null.
		DcmLog.exit(TAG, "BusyException() execute.");
	}
	
    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     */
    public BusyException(final String message) {
        super(message);
        DcmLog.exit(TAG, "BusyException() execute.");
    }

    /**
     * コンストラクタ.
     *
     * @param cause
     *            原因
     */
    public BusyException(final Throwable cause) {
        super(cause);
        DcmLog.exit(TAG, "BusyException() execute.");
    }

    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     * @param cause
     *            原因
     */
    public BusyException(final String message, final Throwable cause) {
        super(message, cause);
        DcmLog.exit(TAG, "BusyException() execute.");
    }
}
