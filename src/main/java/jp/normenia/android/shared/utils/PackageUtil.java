package jp.normenia.android.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import jp.normenia.android.shared.log.DcmLog;

/**
 * パッケージ情報ユーティリティ
 */
public final class PackageUtil {

    private static final String TAG = "PackageUtil";

    /** Google Play ストアのパッケージ名 */
    private static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private PackageUtil() {
    }

    /**
     * The label of an installed application, or the package name itself when it isn't installed.
     */
    public static String getAppName(final Context context, final String packageName) {
        if (packageName == null) {
            return "";
        }
        final PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            DcmLog.d(TAG, "getAppName not found: " + packageName);
            return packageName;
        }
    }

    /**
     * This application's version name ("" when unknown).
     */
    public static String getAppVersion(final Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The package of the activity that would handle the intent, or null when none does.
     */
    public static String getPackageName(final Context context, final Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return info.activityInfo.packageName;
    }

    /**
     * Whether some activity handles the intent.
     */
    public static boolean isIntentAvailable(final Context context, final Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Whether the package is installed.
     */
    public static boolean checkAppInstallStatus(final Context context, final String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the Google Play Store is installed and enabled.
     */
    public static boolean isGooglePlayStoreEnabled(final Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether this application runs as first installed (never updated since).
     */
    public static boolean isFirstInstallApp(final Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
