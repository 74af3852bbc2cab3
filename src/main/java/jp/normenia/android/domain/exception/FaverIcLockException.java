/*
 * Unchecked exception that wraps a cause and logs an exit entry each time one is built.
 */
package jp.normenia.android.domain.exception;

import jp.normenia.android.shared.log.DcmLog;

/**
 * 行為者がIcローク状態の場合発行される.
 *
 */
public class FaverIcLockException extends ApplicationRuntimeException {

    /** ログタグ. */
    private static final String TAG = "FaverIcLockException";

    /**
     * コンストラクタ.
     * @param cause 原因
     */
    public FaverIcLockException(final Exception cause) {
        super(cause);
        DcmLog.exit(TAG, "Exception() execute.");
    }
}
