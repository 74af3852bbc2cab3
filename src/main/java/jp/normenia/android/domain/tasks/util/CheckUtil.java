package jp.normenia.android.domain.tasks.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Checks of the device's OS version and data-saver setting.
 */
public class CheckUtil {

    private CheckUtil() {
    }

    /** 比較方法 */
    public enum INEQYALITY_SIGN {
        GREATER_THAN_OR_EQUAL
    }

    /**
     * Compares the running OS version with the given version code.
     * @param versionCode Build.VERSION_CODES の値
     * @param sign 比較方法
     * @return 条件を満たす場合 true
     */
    public static boolean checkAndroidVersion(int versionCode, INEQYALITY_SIGN sign) {
        switch (sign) {
            case GREATER_THAN_OR_EQUAL:
                return Build.VERSION.SDK_INT >= versionCode;
            default:
                return false;
        }
    }

    /** True when the user restricts background data for this app (data saver on). */
    public static boolean isDataSaverEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.isActiveNetworkMetered()
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
