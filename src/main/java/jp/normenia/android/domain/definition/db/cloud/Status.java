/*
 * Lists four statuses with fixed int codes, which getValue() returns and fromInt() turns back into
 * constants.
 */
package jp.normenia.android.domain.definition.db.cloud;

import jp.normenia.android.shared.log.DcmLog;

public enum Status {
    ACTIVE(0),
    IN_PROCESS(1),
    LOST(2),
    DELETED(4);

    private static final String TAG = "Status";
    private final int mValue;

    Status(final int value) {
        this.mValue = value;
    }

    public int getValue() {
        DcmLog.enter(TAG, "getValue() execute.");
        return mValue;
    }

    /**
     * Searches values() linearly, so the result is the first constant whose code matches. With
     * codes 0, 1, 2 and 4, an input of 3 reaches the throw after four logged getValue() calls.
     */
    public static Status fromInt(final int value) {
        DcmLog.enter(TAG, "fromInt() enter.");
        for (Status e: values()) {
            if (e.getValue() == value) {
                DcmLog.exit(TAG, "fromInt() exit.");
                return e;
            }
        }
        DcmLog.exit(TAG, "fromInt() exit.");
        throw new IllegalArgumentException("not member.");
    }
}
