/*
 * Answers device-state questions for the login flow through LoginStatusContract. Wifi, roaming,
 * data saver and SIM checks are forwarded to the SystemServiceManager, and the airplane-mode check
 * goes to the AirplaneModeChecker with the stored Context. Background restriction and the
 * notification channel call Android system services directly and depend on the running API level.
 * No mutable state is held; the four final references set at construction are read by every call.
 */
package devicesettings;

import app.system.AirplaneModeChecker;
import app.system.SystemServiceManager;
import mvno.MvnoChecker;
import login.contract.LoginStatusContract;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;


import jp.normenia.android.shared.log.DcmLog;

import resources.InterfaceIds;

/**
 * DeviceSettingsRepository
 */
public class DeviceSettingsRepositoryImpl implements LoginStatusContract {

    /**
     * Used both for AirplaneModeChecker calls and for fetching ActivityManager and
     * NotificationManager, as well as the channel name string.
     */
    private final Context context;
    private final SystemServiceManager settingsSource;
    /**
     * Despite its name, this is only used here to answer isAirplaneModeOn.
     */
    private final AirplaneModeChecker batteryChecker;
    /**
     * Stored but not read by any method in this class.
     */
    private final MvnoChecker simChecker;


    /**
     * constructor
     *
     * @param context         context
     * @param settingsSource  settingsSource
     * @param batteryChecker  batteryChecker
     * @param simChecker      simChecker
     */
    DeviceSettingsRepositoryImpl(Context context, SystemServiceManager settingsSource, AirplaneModeChecker batteryChecker, MvnoChecker simChecker) {
        this.context = context;
        this.settingsSource = settingsSource;
        this.batteryChecker = batteryChecker;
        this.simChecker = simChecker;
    }

    @Override
    public boolean isWifiConnected() {
        return settingsSource.isWifiConnected();
    }

    @Override
    public boolean isRoaming() {
        // Forwards to isRoaming2, not isRoaming, on the settings source.
        return settingsSource.isRoaming2();
    }

    @Override
    public boolean isAirplaneModeOn() {
        // The checker needs the Context passed per call, so the stored Context is handed on each
        // time.
        return batteryChecker.isAirplaneModeOn(context);
    }

    /**
     * SIM validity
     *
     * @param checkOperator passed on to the SIM check
     * @return whether the SIM is valid
     */
    @Override
    public boolean isSimValid(boolean checkOperator) {
        // The enter and exit logs bracket the delegated call, so the log shows whether the SIM
        // check returned.
        DcmLog.enter("DeviceSettingsRepositoryImpl", "isSimValid");
        // checkOperator is passed through unchanged.
        boolean isSimValid = settingsSource.isSimValid2(checkOperator);
        DcmLog.exit("DeviceSettingsRepositoryImpl", "isSimValid");
        return isSimValid;
    }

    /**
     * Background restriction
     *
     * @return whether the app is background restricted
     */
    @Override
    public boolean isBackgroundRestricted() {
        DcmLog.enter("DeviceSettingsRepositoryImpl", "isBackgroundRestricted() enter.");

        // Below API level S this branch is skipped and the method reports false, so older devices
        // are never treated as restricted.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The result depends on whether the user has restricted this app's background activity
            // in system settings.
            final boolean restricted = activityManager.isBackgroundRestricted();

            if (restricted) {
                DcmLog.d("DeviceSettingsRepositoryImpl", "Battery saver detection required.");
                DcmLog.exit("DeviceSettingsRepositoryImpl", "isBackgroundRestricted() exit.");
                return true;
            }
        }

        // Reached both on older API levels and when the app is not restricted; the two cases log
        // the same message.
        DcmLog.d("DeviceSettingsRepositoryImpl", "No need for battery saver detection.");
        DcmLog.exit("DeviceSettingsRepositoryImpl", "isBackgroundRestricted() exit.");
        return false;
    }

    @Override
    public boolean isDataSaverEnabled() {
        return settingsSource.isDataSaverEnabled();
    }

    /**
     * create Notification Channel
     *
     */
    @Override
    public void createNotificationChannel() {
        DcmLog.enter("DeviceSettingsRepositoryImpl", "createNotificationChannel");

        // Notification channels exist only from API level O, so on earlier levels the method does
        // nothing but log.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            DcmLog.d("DeviceSettingsRepositoryImpl", "create channel execute");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel ID "ID_NOTICE" is fixed, so calling this again does not add a second
            // channel; Android keeps the existing one and only updates its name. Low importance
            // means notifications on it make no sound.
            NotificationChannel notificationChannel = new NotificationChannel("ID_NOTICE", context.getString(InterfaceIds.NOTICE_CHANNEL_NAME), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        DcmLog.exit("DeviceSettingsRepositoryImpl", "createNotificationChannel");
    }
}
