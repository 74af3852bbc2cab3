/*
 * Checks a URL's certificate status with OcspUtil and reduces it to a boolean, logging entry,
 * status and result. A status of 0 is the only valid outcome; the three OCSP exception types are
 * logged and yield false.
 */
package app.ssl;

import android.content.Context;

import com.nttdocomo.android.ocsplib.OcspUtil;
import com.nttdocomo.android.ocsplib.exception.OcspParameterException;
import com.nttdocomo.android.ocsplib.exception.OcspRequestException;
import com.nttdocomo.android.ocsplib.exception.OcspResponseException;

import jp.normenia.android.shared.log.DcmLog;

/**
 * SslCertChecker
 */

public class SslCertChecker {

    /**
     * チェック
     * @param context コンテキスト
     * @param url url
     * @return OCSP検証結果が正常の場合はtrue
     */
    public boolean isUrlValid(final Context context, final String url) {
        DcmLog.enter("SslCertChecker", "verifyUrl  url :" + url);
        boolean valid = false;

        try {
            // Runs before verification, so it happens even when verifyUrl later fails.
            app.ssl2.SslCertChecker.logVerifyUrl(context, url);
            final int status = OcspUtil.verifyUrl(url, true);
            DcmLog.d("SslCertChecker", "verifyUrl status: " + status);
            if (status == 0) {
                valid = true;
            }
        } catch (OcspParameterException ex) {
            DcmLog.e("SslCertChecker", ex.getMessage());
        } catch (OcspRequestException ex) {
            DcmLog.e("SslCertChecker", ex.getMessage());
        } catch (OcspResponseException ex) {
            DcmLog.e("SslCertChecker", ex.getMessage());
        }

        DcmLog.exit("SslCertChecker", "verifyUrl result: " + valid);

        return valid;
    }
}
