package jp.normenia.android.shared.utils;

/**
 * 共通ユーティリティ
 */
public final class Utils {

    /** 連打とみなす間隔(ミリ秒) */
    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private static long sLastClickTime = Long.MIN_VALUE / 2;

    private Utils() {
    }

    /**
     * Whether a click at the given time (SystemClock.elapsedRealtime) follows the last accepted
     * click too closely. An accepted click becomes the new last click.
     */
    public static synchronized boolean isDoubleClicked(final long now) {
        if (now - sLastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
