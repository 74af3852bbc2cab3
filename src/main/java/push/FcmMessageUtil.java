/*
 * Decides whether the device matches model and OS version conditions given as string lists.
 * isTargetModel compares the hyphen-stripped Build.MODEL against a list. isTargetVersion first
 * validates four-digit codes through checkOsVersionFormat, then matches each code's two-digit
 * pattern and two-digit API level against Build.VERSION.SDK_INT. parseToStringList builds such
 * lists from bracketed text.
 */
package push;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

public abstract class FcmMessageUtil {
    /**
     * Throws IllegalArgumentException unless the list is non-empty and every entry is four
     * characters long, parses as an int and starts with 00, 01, 02 or 03. The codes 00, 02 and 03
     * are allowed only as the sole entry, so ["0126","0128"] passes but ["0226","0128"] fails the
     * count check.
     */
    private static void checkOsVersionFormat(List list) {
        DcmLog.enter("FcmMessageUtil", "checkOSVersionFormat checkingList = " + list);
        if (list == null || list.isEmpty()) {
            DcmLog.exit("FcmMessageUtil", "checkOSVersionFormatArgument is Null or Empty");
            throw new IllegalArgumentException("Argument is Null or Empty");
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (str.length() != 4) {
                DcmLog.exit("FcmMessageUtil", "checkOSVersionFormatData Length is Incorrect");
                throw new IllegalArgumentException("Data Length is Incorrect");
            }
            // MIN_VALUE works as a failure sentinel because no four-character number can equal it.
            // "01ab" is rejected here, while "-123" parses and then fails the pattern switch on
            // "-1".
            if (NumberUtil.parseInt(str, Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                DcmLog.exit("FcmMessageUtil", "checkOSVersionFormatData is Not Number Format");
                throw new IllegalArgumentException("Data is Not Number Format");
            }
            // After the count check, 00, 02 and 03 fall through to the 01 break, so a valid sole
            // entry leaves the switch normally.
            switch (str.substring(0, 2)) {
                case "00":
                case "02":
                case "03":
                    // these patterns must be the only entry in the list
                    if (list.size() != 1) {
                        DcmLog.exit("FcmMessageUtil", "checkOSVersionFormatArgument Count is Incorrect");
                        throw new IllegalArgumentException("Argument Count is Incorrect");
                    }
                case "01":
                    break;
                default:
                    DcmLog.exit("FcmMessageUtil", "checkOSVersionFormatCheck Pattern is Incorrect");
                    throw new IllegalArgumentException("Check Pattern is Incorrect");
            }
        }
        DcmLog.exit("FcmMessageUtil", "checkOSVersionFormat");
    }

    /**
     * Returns true at the first entry equal to the model after hyphens are removed from the model
     * only; the comparison is case-sensitive. For example, "AB-12" matches "AB12" but not "AB-12".
     * A null or empty list gives false.
     */
    public static boolean isTargetModel(List list) {
        DcmLog.enter("FcmMessageUtil", "isTargetModel modelList = " + list);
        if (list == null) {
            DcmLog.exit("FcmMessageUtil", "isTargetModel result = false");
            return false;
        }
        String model = Build.MODEL.replace("-", "");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (model.equals((String) it.next())) {
                DcmLog.exit("FcmMessageUtil", "isTargetModel result = true");
                return true;
            }
        }
        DcmLog.exit("FcmMessageUtil", "isTargetModel result = false");
        return false;
    }

    /**
     * A validation failure is caught and logged before any entry is matched, so the result is
     * false. Otherwise matching is a sticky OR with no early exit, so a later miss cannot reset a
     * true. For example, ["0128","0130"] on API 30 gives true, and "0226" qualifies at API 26 or
     * above.
     */
    public static boolean isTargetVersion(List list) {
        DcmLog.enter("FcmMessageUtil", "isTargetVersion checkingList = " + list);
        boolean isTarget = false;
        try {
            checkOsVersionFormat(list);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                String pattern = str.substring(0, 2);
                int version = Integer.parseInt(str.substring(2, 4));
                // 00: any version, 01: equal, 02: at least, 03: at most
                switch (pattern) {
                    case "00":
                        isTarget = true;
                        break;
                    case "01":
                        if (Build.VERSION.SDK_INT == version) {
                            isTarget = true;
                        }
                        break;
                    case "02":
                        if (Build.VERSION.SDK_INT >= version) {
                            isTarget = true;
                        }
                        break;
                    case "03":
                        if (Build.VERSION.SDK_INT <= version) {
                            isTarget = true;
                        }
                        break;
                    default:
                        break;
                }
                DcmLog.d("FcmMessageUtil", "checkingText = " + str + ", isTarget = " + isTarget);
            }
        } catch (IllegalArgumentException e) {
            DcmLog.w("FcmMessageUtil", e.getMessage());
        }
        DcmLog.exit("FcmMessageUtil", "isTargetVersion result = " + isTarget);
        return isTarget;
    }

    /**
     * Splits text instead of parsing JSON. After checking that the trimmed string starts with [
     * and ends with ], it deletes every bracket and quote, splits on commas and trims each piece.
     * ["0128", '0130'] becomes 0128 and 0130, while "[]" yields one empty string.
     */
    public static List parseToStringList(String str) throws JSONException {
        DcmLog.enter("FcmMessageUtil", "parseToStringList jsonArrayStr = " + str);
        if (!str.trim().startsWith("[") || !str.trim().endsWith("]")) {
            DcmLog.exit("FcmMessageUtil", "parseToStringListJSONException");
            throw new JSONException("not JSONArray format : " + str);
        }
        ArrayList resultList = new ArrayList();
        for (String item : str.replace("[", "").replace("]", "").replace("\"", "").replace("'", "").split(",")) {
            resultList.add(item.trim());
        }
        DcmLog.exit("FcmMessageUtil", "parseToStringListresultList = " + resultList);
        return resultList;
    }
}
