/*
 * Chosen once at class load: READ_PHONE_STATE below API 30, otherwise READ_PHONE_NUMBERS.
 */
package app.card;

import android.os.Build;

public abstract class PhoneStatePermission {
    public static final String readPhonePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ? "android.permission.READ_PHONE_STATE" : "android.permission.READ_PHONE_NUMBERS";
}
