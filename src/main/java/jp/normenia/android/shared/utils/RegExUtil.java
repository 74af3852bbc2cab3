package jp.normenia.android.shared.utils;

import java.util.regex.Pattern;

/**
 * 正規表現ユーティリティ
 */
public final class RegExUtil {

    private RegExUtil() {
    }

    /**
     * Whether the whole of target matches regex. A null pattern or target gives false.
     */
    public static boolean checkRegEx(final String regex, final String target) {
        if (regex == null || target == null) {
            return false;
        }
        return Pattern.compile(regex).matcher(target).matches();
    }
}
