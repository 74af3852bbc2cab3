/*
 * Reads the "airplane_mode_on" system setting and reports whether it equals 1. Any other value, or
 * a missing setting (SettingNotFoundException, logged as an error), gives false; every path logs
 * entry and exit.
 */
package app.system;

import android.content.Context;
import android.provider.Settings;

import jp.normenia.android.shared.log.DcmLog;

/**
 * AirplaneModeChecker
 */
public class AirplaneModeChecker {

    /**
     * AirplaneModeがONになっているか
     * @param context start context
     * @return AirplaneModeがONになっているか
     */
    public boolean isAirplaneModeOn(final Context context) {
        DcmLog.enter("SettingAccessor", "isAirPlaneModeOn");
        boolean airPlaneMode = false;
        try {
            final int i = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on");
            // Only the exact value 1 counts as on; 0 and any other number fall through to false.
            if(1 == i) {
                // モードON
                airPlaneMode = true;
                DcmLog.d("SettingAccessor", "AirPlane-Mode!");
                DcmLog.exit("SettingAccessor", "isAirPlaneModeOn");
                return airPlaneMode;
            }
        } catch (Settings.SettingNotFoundException e) {
            DcmLog.e("SettingAccessor", e);
        }
        DcmLog.d("SettingAccessor", "Not AirPlane-Mode!");
        DcmLog.exit("SettingAccessor", "isAirPlaneModeOn");
        return airPlaneMode;
    }
}
