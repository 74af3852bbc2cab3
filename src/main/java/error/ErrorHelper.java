package error;

import javax.net.ssl.SSLException;

import app.processing.ProcessingResult;
import jp.normenia.android.domain.exception.NetworkStatusException;
import jp.normenia.android.domain.exception.SSLCertificateRevocationException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Classifies an exception into a processing result code the way HttpProcessingResult does: 100
 * for an SSL or revocation failure, 103 with no network, 108 while roaming, and the general error
 * 10001 for anything else (or no exception). The four further arguments are passed null by every
 * caller and are not read.
 */
public final class ErrorHelper {

    private static final String TAG = "ErrorHelper";

    private final int resultCode;

    private ErrorHelper(int resultCode) {
        this.resultCode = resultCode;
    }

    public static ErrorHelper create(Exception e, Object first, Object second, Object third, Object fourth) {
        int code = 10001;
        if (e instanceof SSLCertificateRevocationException || e instanceof SSLException) {
            code = 100;
        } else if (e instanceof NetworkStatusException) {
            NetworkStatusException.ErrorKind kind = ((NetworkStatusException) e).getErrorCode();
            if (kind == NetworkStatusException.ErrorKind.ACTIVE_NETWORK_NONE) {
                code = 103;
            } else if (kind == NetworkStatusException.ErrorKind.PHONE_ROAMING) {
                code = 108;
            }
        }
        DcmLog.d(TAG, "create resultCode = " + code);
        return new ErrorHelper(code);
    }

    public static ProcessingResult fromException(Exception e, Object first, Object second, Object third, Object fourth) {
        return new ProcessingResult(create(e, first, second, third, fourth).getResultCode());
    }

    public int getResultCode() {
        return resultCode;
    }
}
