/*
 * Reads a restriction flag string: isRestrictionString accepts exactly "1" or "0", and
 * parseRestrictionString maps "1" to true.
 */
package push;

import jp.normenia.android.shared.log.DcmLog;

public abstract class LaunchRestrictionUtil {
    public static boolean isRestrictionString(String str) {
        DcmLog.enter("LaunchRestrictionUtil", "isRestrictionString restriction = " + str);
        boolean result = true;
        if (!"1".equals(str) && !"0".equals(str)) {
            result = false;
        }
        DcmLog.exit("LaunchRestrictionUtil", "isRestrictionString result = " + result);
        return result;
    }

    public static boolean parseRestrictionString(String str) {
        DcmLog.enter("LaunchRestrictionUtil", "parseRestrictionString restriction = " + str);
        // Null, "0" and invalid input such as " 1" all give false, so isRestrictionString is
        // needed to tell them apart.
        boolean restricted = "1".equals(str);
        DcmLog.exit("LaunchRestrictionUtil", "parseRestrictionString result = " + restricted);
        return restricted;
    }
}
