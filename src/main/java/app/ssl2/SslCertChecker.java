/*
 * Provides two static methods, each writing one info-level log line that contains the given URL
 * under a shared tag; neither returns a value.
 */
package app.ssl2;

import android.content.Context;

import com.nttdocomo.android.ocsplib.f_2;

import jp.normenia.android.shared.log.DcmLog;

public abstract class SslCertChecker {
    public static void logVerifyUrl(Context context, String url) {
        DcmLog.i(TAG, "SSL-NON-STUB VerifyUrl : url = " + url);
    }

    public static void logUrlConnection(Context context, f_2 conn, String url) {
        DcmLog.i(TAG, "SSL-NON-STUB UrlConnection : url = " + url);
    }

    private static final String TAG = "SslCertCheckUtils";
}
