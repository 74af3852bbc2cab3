/*
 * ApplicationRuntimeException subclass for a memory-full condition. Each of its three constructors
 * forwards a message, a cause or both to the parent, then writes the same exit log entry, so
 * creating the exception is itself logged.
 */
package jp.normenia.android.domain.exception;

import jp.normenia.android.shared.log.DcmLog;

/**
 * メモリフル時に発生する例外.
 *
 */
public class MemoryFullException extends ApplicationRuntimeException {

    /** ログタグ. */
    private static final String TAG = "MemoryFullException";

    /** 構造識別子. */
    private static final long serialVersionUID = 5893724236538173869L;

    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     */
    public MemoryFullException(final String message) {
        super(message);
        DcmLog.exit(TAG, "MemoryFullException() execute.");
    }

    /**
     * コンストラクタ.
     *
     * @param cause
     *            原因
     */
    public MemoryFullException(final Throwable cause) {
        super(cause);
        DcmLog.exit(TAG, "MemoryFullException() execute.");
    }

    /**
     * コンストラクタ.
     *
     * @param message
     *            メッセージ
     * @param cause
     *            原因
     */
    public MemoryFullException(final String message, final Throwable cause) {
        super(message, cause);
        DcmLog.exit(TAG, "MemoryFullException() execute.");
    }

}
