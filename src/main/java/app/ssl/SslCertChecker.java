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
     * @param s url
     * @return OCSP検証結果が正常の場合はtrue
     */
    public boolean isUrlValid(final Context context, final String s) {
        DcmLog.enter("SslCertChecker", "verifyUrl  url :" + s);
        boolean expr = false;

        // Only the three OCSP exception types are caught here; any other exception propagates to
        // the caller.
        try {
            app.ssl2.SslCertChecker.logVerifyUrl(context, s);
            final int verifyUrl = OcspUtil.verifyUrl(s, true);
            DcmLog.d("SslCertChecker", "verifyUrl status: " + verifyUrl);
            // Only an OCSP status of 0 counts as valid. Any other status, or a caught exception,
            // yields false.
            if (verifyUrl == 0) {
                expr = true;
            }
        } catch (OcspParameterException ex2) {
            DcmLog.e("SslCertChecker", ex2.getMessage());
        } catch (OcspRequestException ex) {
            DcmLog.e("SslCertChecker", ex.getMessage());
        } catch (OcspResponseException ex3) {
            DcmLog.e("SslCertChecker", ex3.getMessage());
        }

        DcmLog.exit("SslCertChecker", "verifyUrl result: " + expr);

        return expr;
    }
}
