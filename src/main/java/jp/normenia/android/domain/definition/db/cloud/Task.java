/*
 * Lists four task kinds, each stored as an int code that getValue() returns and fromInt()
 * reverses.
 */
package jp.normenia.android.domain.definition.db.cloud;

import jp.normenia.android.shared.log.DcmLog;

public enum Task {
    ISSUE(0),
    DELETE(1),
    ENABLE(2),
    DISABLE(4);

    private static final String TAG = "Task";
    private final int mValue;

    Task(final int value) {
        this.mValue = value;
    }

    public int getValue() {
        DcmLog.enter(TAG, "getValue() execute.");
        return mValue;
    }

    /**
     * Checks each constant in declaration order. Because the codes skip 3, fromInt(3) or any
     * negative input ends in IllegalArgumentException, and callers must catch it or pass only
     * known codes.
     */
    public static Task fromInt(final int value) {
        DcmLog.enter(TAG, "fromInt() enter.");
        for (Task e: values()) {
            if (e.getValue() == value) {
                DcmLog.exit(TAG, "fromInt() exit.");
                return e;
            }
        }
        DcmLog.exit(TAG, "fromInt() exit.");
        throw new IllegalArgumentException("not member.");
    }
}
