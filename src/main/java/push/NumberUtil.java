/*
 * Parses a decimal int, falling back to a caller-supplied default and logging the result.
 */
package push;

import jp.normenia.android.shared.log.DcmLog;

public abstract class NumberUtil {
    public static int parseInt(String str, int i) {
        DcmLog.enter("NumberUtil", "parseInt numberString = " + str + ", defaultValue = " + i);
        try {
            // On NumberFormatException, which null also raises, i keeps the default: "12" gives
            // 12, "1x" gives the default.
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            DcmLog.w("NumberUtil", e.getMessage());
        }
        DcmLog.exit("NumberUtil", "parseInt result = " + i);
        return i;
    }
}
