/*
 * Wraps Android system services behind simple queries: active network APN, phone number, network
 * and Wi-Fi state, Data Saver, roaming and SIM checks. Every query fetches its service from the
 * stored Context at call time, so nothing is cached between calls. isSimValid2 builds on
 * isKenshoApp, which builds on getPreferredApn, and isSpModeApp also reads getPreferredApn, so
 * that one APN string drives several answers.
 */
package app.system;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import jp.normenia.android.shared.log.DcmLog;

/**
 * システムサービスマネジャ
 */
public class SystemServiceManager {

    /**
     * Set once at construction; used for every service lookup and permission check.
     */
    private final Context context;

    SystemServiceManager(final Context context) {
        this.context = context;
    }

    public String getPreferredApn() {
        DcmLog.enter("SystemServiceManager", "getCurrentPreferredApn");
        String apn = null;
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                // The APN comes from the active network's extra info, so it stays null when there
                // is no ConnectivityManager or no active network.
                apn = info.getExtraInfo();
            }
        }
        DcmLog.exit("SystemServiceManager", "getCurrentPreferredApn : apn = " + apn);
        return apn;
    }

    public String getPhoneNumber2() {
        String telNo;
        // Each branch picks the API and permission for its SDK level: SubscriptionManager with
        // READ_PHONE_NUMBERS on 33 and up, TelephonyManager with READ_PHONE_NUMBERS on 30–32,
        // READ_PHONE_STATE below that; a missing permission skips the call and yields an empty
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
                final SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(
                        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                telNo = subscriptionManager.getPhoneNumber(SubscriptionManager.DEFAULT_SUBSCRIPTION_ID);
            } else {
                telNo = "";
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telNo = tm.getLine1Number();
            } else {
                telNo = "";
            }
        } else {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telNo = tm.getLine1Number();
            } else {
                telNo = "";
            }
        }

        // Null and empty both count as missing, so the caller always gets a non-empty string:
        // either the number read or the fixed all-nines value.
        if (TextUtils.isEmpty(telNo)) {
            DcmLog.d("SystemServiceManager", "telNo is invalid");
            // 電話番号が取得できなかった場合、ダミー電話番号を設定
            telNo = "99999999999";
        } else {
            DcmLog.d("SystemServiceManager", "telNo get success");
        }

        return telNo;
    }

    public boolean isNetworkAvailable() {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that a default network exists; its capabilities are not inspected.
        return null != connMgr.getActiveNetwork();
    }

    public boolean isDataSaverEnabled() {
        DcmLog.enter("SystemServiceManager", "isDataSaverEnable ");

        // Android 7.0(API level 24)以上で判定する
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.isActiveNetworkMetered()) {
                if (cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                    DcmLog.d("SystemServiceManager", "isDataSaverEnable RESTRICT_BACKGROUND_STATUS_ENABLED");
                    DcmLog.d("SystemServiceManager", "isDataSaverEnable return true");
                    DcmLog.exit("SystemServiceManager", "isDataSaverEnable ");
                    return true;
                } else {
                    DcmLog.d("SystemServiceManager", "isDataSaverEnable The device is background not enabled");
                }
            } else {
                DcmLog.d("SystemServiceManager", "isDataSaverEnable The device is not on a metered network");
            }
        }

        DcmLog.d("SystemServiceManager", "isDataSaverEnable return false");
        DcmLog.exit("SystemServiceManager", "isDataSaverEnable ");

        return false;
    }

    /**
     * Returns false only when the given context's package name contains "kensho" and the active
     * APN contains the domain string tested below; every other case, including a SecurityException
     * while reading the APN, returns true. For example, a package without "kensho" returns true
     * without reading the APN.
     */
    public boolean isKenshoApp(final Context applicationContext) {
        DcmLog.enter("SystemServiceManager", "isKenshoApp");
        final String packagename = applicationContext.getPackageName();
        if (packagename != null && packagename.contains("kensho")) {
            try {
                final String preferredApn = getPreferredApn();
                if (preferredApn != null && preferredApn.contains("spmode.ne.jp")) {
                    DcmLog.exit("SystemServiceManager", "isKenshoApp FALSE: APN is in SP mode!");
                    return false;
                }
            } catch (SecurityException e) {
                DcmLog.e("SystemServiceManager", "android.permission.WRITE_APN_SETTINGS access failed...");
            }
        }

        DcmLog.exit("SystemServiceManager", "isKenshoApp TRUE");
        return true;
    }

    public boolean isRoaming2() {
        DcmLog.enter("SystemServiceManager", "isRoaming ");
        boolean expr = false;

        // Uses the application context's TelephonyManager; the result is isNetworkRoaming as is,
        // so the initial false is always overwritten.
        final TelephonyManager telephonyManager
                = (TelephonyManager) (context.getApplicationContext()).getSystemService(Context.TELEPHONY_SERVICE);

        expr = telephonyManager.isNetworkRoaming();
        if (expr) {
            DcmLog.d("SystemServiceManager", "Network Roaming.");
        }

        DcmLog.d("SystemServiceManager", "isRoaming() : " + expr);
        DcmLog.exit("SystemServiceManager", "isRoaming ");

        return expr;
    }

    /**
     * Returns false when the SIM state is not ready.
     */
    public boolean isSimValid2(final boolean checkOperator) {
        DcmLog.enter("SystemServiceManager", "isSimValid");
        final TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
        DcmLog.d("SystemServiceManager", "isSimValid() simState="
                + Integer.toString(telephonyManager.getSimState()) + ":SIM_STATE_READY=5");
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            DcmLog.d("SystemServiceManager", "isSimValid() Returned. false");
            return false;
        }
        // With checkOperator set, the SIM operator must equal the fixed MCC+MNC string; any
        // Build.MODEL containing "sdk" bypasses this gate.
        if (checkOperator) {
            final String simOperator = telephonyManager.getSimOperator();
            DcmLog.d("SystemServiceManager", "isSimValid() simOperator=" + simOperator + ",Docomo Sim MCC+MNC=44010");
            if (!"44010".equals(simOperator) && !Build.MODEL.contains("sdk")) {
                DcmLog.d("SystemServiceManager", "isSimValid() Returned. false");
                return false;
            }
        }

        // Passes the stored context; this gate fails only for a "kensho" package on the APN that
        // isKenshoApp rejects.
        if (!isKenshoApp(context)) {
            DcmLog.d("SystemServiceManager", "isSimValid() Returned. false");
            return false;
        }

        DcmLog.exit("SystemServiceManager", "isSimValid");

        return true;
    }

    /**
     * Reverses isKenshoApp's test: a "kensho" package name alone gives true, otherwise the answer
     * is whether the active APN contains the domain string.
     */
    public boolean isSpModeApp() {
        final String packagename = context.getPackageName();
        if (packagename != null && packagename.contains("kensho")) {
            return true;
        }

        final String preferredApn = getPreferredApn();
        return preferredApn != null && preferredApn.contains("spmode.ne.jp");
    }

    public boolean isWifiConnected() {
        DcmLog.enter("SystemServiceManager", "isWiFiConnected");
        boolean expr;
        WifiManager wifiManager = ((WifiManager) (context.getApplicationContext()).getSystemService(Context.WIFI_SERVICE));
        if (wifiManager != null) {
            // Reflects whether Wi-Fi is switched on; no connection state is read.
            expr = wifiManager.isWifiEnabled();
        } else {
            expr = false;
            DcmLog.d("SystemServiceManager", "isWiFiConnected WiFiManager not found.");
        }
        DcmLog.exit("SystemServiceManager", "isWiFiConnected : " + expr);

        return expr;
    }
}
