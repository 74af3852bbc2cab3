/*
 * Lists four positions, each tied to a fixed int code that getValue() returns and that fromInt()
 * maps back to its constant.
 */
package jp.normenia.android.domain.definition.db.cloud;

import jp.normenia.android.shared.log.DcmLog;

public enum Position {
    BACKGROUND(0),
    FOREGROUND(1),
    NOT_APPLICABLE(2),
    PENDING(4);

    private static final String TAG = "Position";
    private final int mValue;

    Position(final int value) {
        this.mValue = value;
    }

    public int getValue() {
        DcmLog.enter(TAG, "getValue() execute.");
        return mValue;
    }

    /**
     * Searches values() one by one, and getValue() logs on each step, so fromInt(4) logs four
     * times. The codes are 0, 1, 2 and 4, so 3 or any other unlisted int throws
     * IllegalArgumentException.
     */
    public static Position fromInt(final int value) {
        DcmLog.enter(TAG, "fromInt() enter.");
        for (Position e: values()) {
            if (e.getValue() == value) {
                DcmLog.exit(TAG, "fromInt() exit.");
                return e;
            }
        }
        DcmLog.exit(TAG, "fromInt() exit.");
        throw new IllegalArgumentException("not member.");
    }
}
