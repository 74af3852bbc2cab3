/*
 * Base for text bodies. Only status 200 is allowed, and the first three characters of the first
 * line are a result code that must equal RESULT_HTTP_OK before parseTextEntries sees the lines.
 * Any other code is recorded as an error with the HTTP status, that code and, when present, a
 * five-character hexadecimal error code.
 */
package jp.normenia.android.domain.http.parser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * テキストのレスポンスを解析するクラス.
 */
public abstract class RoutingTextResponseParserBase<T> extends RoutingResponseParserBase<T> {

    /**
     * Listをパースする.
     * @param entries テキストのレスポンス情報のリスト
     * @return 解析済み情報
     * @throws IOException 入出力処理でエラーが発生した場合
     */
    protected  abstract T parseTextEntries(List<String> entries) throws IOException;

    private static final List<Integer> HTTP_ALLOW_RESPONSE_CODE = Arrays.asList(HttpURLConnection.HTTP_OK);

    @Override
    protected List<Integer> getAllowResponseCode() {
        return HTTP_ALLOW_RESPONSE_CODE;
    }

    @Override
    protected T parseBodyContents(final HttpResultData resultData) throws IOException {
        List<String> entries = resultData.getContentLines();
        // Null lines, or a first line shorter than three characters, make this method throw, and
        // the base parse records the exception.
        if (entries.isEmpty()) {
            DcmLog.e(TAG, "No line.");
            setError(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY), getInterfaceId());
            return null;
        }

        String line = entries.get(0);
        String resultCode = line.substring(0, 3);
        DcmLog.d(TAG, "result code:%s", resultCode);

        if (!RESULT_HTTP_OK.equals(resultCode)) {
            DcmLog.e(TAG, "receive entries : ");
            for (String entry : entries) {
                DcmLog.e(TAG, entry);
            }
            try {
                String errorCode = null;
                // Example: "9010001A" gives result code 901 and error code 0001A; a line of seven
                // characters or fewer leaves the error code null.
                if (line.length() > 7) {
                    errorCode = line.substring(3, 8);
                    DcmLog.v(TAG, "error code:%s", errorCode);
                    Integer.parseInt(errorCode, 16);
                }
                // If either code fails to parse, PARSE_FAILED is recorded instead of the codes.
                Integer.parseInt(resultCode, 10);

                setError(getResponseCode(), resultCode, errorCode);

            }
            catch (NumberFormatException exception) {
                setError(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED, exception), getInterfaceId());
            }

            return null;
        }
        return parseTextEntries(entries);
    }

    /** ログ用TAG. */
    private static final String TAG = "RoutingTextResponseParserBase";
}
