package jp.normenia.android.ui.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.shared.log.DcmLog;

/**
 * カスタムスキームをパースするクラス. フォーマット：launch://?action=[ACTION];category=[CATEGORY];package=[PACKAGE];classname=[CLASSNAME];scheme
 * =[SCHEME];
 */
public class CustomizeIntentSchemeUtil {

    private static final String TAG = "CustomizeIntentSchemeUtil";

    private CustomizeIntentSchemeUtil() {}

    private static final String CUSTOM_SCHEME_LAUNCH_PREFIX = "launch://";

    /**
     * The key is matched case-insensitively, so "ACTION=" also counts; the value excludes ';', so
     * a value can never contain one.
     */
    private static final Pattern CUSTOM_SCHEME_LAUNCH_PARAM_ACTION =
            Pattern.compile("action=([^;]+)(;|$)", Pattern.CASE_INSENSITIVE);

    private static final Pattern CUSTOM_SCHEME_LAUNCH_PARAM_CATEGORY =
            Pattern.compile("category=([^;]+)(;|$)", Pattern.CASE_INSENSITIVE);

    private static final Pattern CUSTOM_SCHEME_LAUNCH_PARAM_PACKAGE =
            Pattern.compile("package=([^;]+)(;|$)", Pattern.CASE_INSENSITIVE);

    private static final Pattern CUSTOM_SCHEME_LAUNCH_PARAM_CLASSNAME =
            Pattern.compile("classname=([^;]+)(;|$)", Pattern.CASE_INSENSITIVE);

    private static final Pattern CUSTOM_SCHEME_LAUNCH_PARAM_SCHEME =
            Pattern.compile("scheme=([^;]+)(;|$)", Pattern.CASE_INSENSITIVE);

    public static boolean isLaunchScheme(String scheme) {
        // The prefix test, unlike the key patterns, is case-sensitive, and null or empty input
        // gives false.
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith(CUSTOM_SCHEME_LAUNCH_PREFIX)) {
            return true;
        }
        DcmLog.d(TAG, "argument is not launch scheme.");
        return false;
    }

    public static Intent parseLaunchScheme(String url) {
        if (!isLaunchScheme(url)) {
            DcmLog.d(TAG, "Parameter is Incorrect");
            return null;
        }

        // Stays null unless at least one key matches, so a launch string with no recognised keys
        // returns null.
        Intent resultIntent = null;

        // action
        Matcher actionMatcher = CUSTOM_SCHEME_LAUNCH_PARAM_ACTION.matcher(url);
        // find scans from the start of the string and stops at the first occurrence, so a repeated
        // key uses its first value.
        boolean isMatchAction = actionMatcher.find() && actionMatcher.groupCount() >= 1;

        // category
        Matcher categoryMatcher = CUSTOM_SCHEME_LAUNCH_PARAM_CATEGORY.matcher(url);
        boolean isMatchCategory = categoryMatcher.find() && categoryMatcher.groupCount() >= 1;

        // package
        Matcher packageMatcher = CUSTOM_SCHEME_LAUNCH_PARAM_PACKAGE.matcher(url);
        boolean isMatchPackage = packageMatcher.find() && packageMatcher.groupCount() >= 1;

        // classname
        Matcher classNameMatcher = CUSTOM_SCHEME_LAUNCH_PARAM_CLASSNAME.matcher(url);
        boolean isMatchClassName = classNameMatcher.find() && classNameMatcher.groupCount() >= 1;

        // scheme
        Matcher schemeMatcher = CUSTOM_SCHEME_LAUNCH_PARAM_SCHEME.matcher(url);
        boolean isMatchScheme = schemeMatcher.find() && schemeMatcher.groupCount() >= 1;

        DcmLog.d(
                TAG,
                "isMatchAction = "
                        + isMatchAction
                        + ", "
                        + "isMatchCategory = "
                        + isMatchCategory
                        + ", "
                        + "isMatchPackage = "
                        + isMatchPackage
                        + ", "
                        + "isMatchClassName = "
                        + isMatchClassName
                        + ", "
                        + "isMatchScheme = "
                        + isMatchScheme);

        // いずれかのパラメータが一致した場合のみIntentを生成する
        if (isMatchAction
                || isMatchCategory
                || isMatchPackage
                || isMatchClassName
                || isMatchScheme) {
            resultIntent = new Intent();
            if (isMatchAction) {
                String actionStr = actionMatcher.group(1);
                if (TextUtils.isEmpty(actionStr)) {
                    return null;
                }
                resultIntent.setAction(actionStr.trim());
            }

            if (isMatchCategory) {
                String categoryStr = categoryMatcher.group(1);
                if (TextUtils.isEmpty(categoryStr)) {
                    return null;
                }
                resultIntent.addCategory(categoryStr.trim());
            }

            if (isMatchPackage) {
                String packageStr = packageMatcher.group(1);
                if (TextUtils.isEmpty(packageStr)) {
                    return null;
                }
                resultIntent.setPackage(packageStr.trim());

                // ClassNameはパッケージ名必須
                if (isMatchClassName) {
                    String classNameStr = classNameMatcher.group(1);
                    if (TextUtils.isEmpty(classNameStr)) {
                        return null;
                    }
                    resultIntent.setClassName(packageStr.trim(), classNameStr.trim());
                }
            }

            if (isMatchScheme) {
                String schemeStr = schemeMatcher.group(1);
                if (TextUtils.isEmpty(schemeStr)) {
                    return null;
                }
                // The value becomes the intent's data URI; for example, "scheme=tel:123" sets the
                // data to tel:123.
                resultIntent.setData(Uri.parse(schemeStr.trim()));
            }
            // NEW_TASK allows the intent to be started from a non-activity context.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        DcmLog.d(TAG, "resultIntent : " + resultIntent);
        return resultIntent;
    }
}
