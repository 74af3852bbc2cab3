package app.apl;

import android.text.TextUtils;

import java.net.HttpURLConnection;

import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * Judges a reply of the text interfaces (IDS01, IDS02, IDS04, IDS11, CDL01): result code "200"
 * with no error code, or HTTP 204 (nothing new), is success; everything else is handled as an
 * IDS error by AplResultHandler (network and SSL failures, the error code digits, retries).
 */
public abstract class ErrorInfoBuilder {

    public static ProcessingResult build(HttpResultData result, String resultCode, String errorCode, int retryCount,
                                         int errorKind, boolean isRetry, int interfaceId) {
        if (result != null && result.getException() == null && TextUtils.isEmpty(errorCode)
                && (result.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                || (result.getResponseCode() == HttpURLConnection.HTTP_OK && "200".equals(resultCode)))) {
            return new AplResultHandler(0, interfaceId);
        }
        return AplResultHandler.handleError(result, interfaceId, errorKind, isRetry, 1, errorCode, null, retryCount);
    }
}
