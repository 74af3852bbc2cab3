/*
 * Base for binary bodies: parse accepts status 200 or 204, and parseBodyContents returns the raw
 * bytes, an empty array for 204, or null after recording an error. A body that decodes as
 * Shift_JIS to exactly "900" or "901" is treated as a server error code rather than as data.
 */
package jp.normenia.android.domain.http.parser;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * バイナリのレスポンスを解析するクラス.
 */
public abstract class RoutingBinaryResponseParserBase extends RoutingResponseParserBase<byte[]> {

    /** ログ用TAG. */
    private final String TAG = this.getClass().getSimpleName();

    private static final List<Integer> HTTP_ALLOW_RESPONSE_CODE = Arrays.asList(
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT);

    @Override
    protected List<Integer> getAllowResponseCode() {
        return HTTP_ALLOW_RESPONSE_CODE;
    }

    @Override
    protected byte[] parseBodyContents(final HttpResultData resultData) {
        // A 204 returns an empty array without reading the body; getResponseCode was set by the
        // base parse before this method runs.
        if (getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
            DcmLog.e(TAG, "empty body.");
            return new byte[0];
        }
        try {
            byte[] contents = resultData.toByteArray();

            if (contents == null || contents.length <= 0) {
                setError(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY), getInterfaceId());
                return null;
            }

            String respCode = null;

            try {
                respCode = new String(contents, "Shift_JIS");
            }
            catch (Exception exception) {
                DcmLog.e(TAG, "Character code conversion error.");
            }
            // Only a body spelling exactly 900 or 901 matches; the HTTP status and that code are
            // recorded and null is returned.
            if (respCode != null && ("900".equals(respCode) || "901".equals(respCode))) {
                setError(resultData.getResponseCode(), respCode);
                return null;
            }
            return contents;
        }
        catch (Exception exception) {
            // Any exception while reading the body is recorded as PARSE_FAILED.
            DcmLog.e(TAG, "parse error. error = " + exception.getMessage());
            setError(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED, exception), getInterfaceId());
            return null;
        }
    }
}
