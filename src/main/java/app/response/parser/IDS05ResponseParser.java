/*
 * Reads the result code of a line-based response and builds an IDS05ResponseData that holds it,
 * plus an error code when the result is not 200. Both codes come from getResultCode and
 * getErrorCode, inherited from CommonResponseParser. Failures are reported by attaching a
 * ResponseParserException to the response through setException.
 */
package app.response.parser;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * IDS05レスポンスパーサクラス.
 *
 */

public class IDS05ResponseParser extends CommonResponseParser {

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return IDS05レスポンスデータ
     */
    public IDS05ResponseData parse(final HttpResultData response) {

        DcmLog.enter("IDS05ResponseParser", "parse");

        // A null response yields null with no exception recorded, since there is nothing to record
        // it on.
        if (response == null) {
            DcmLog.exit("IDS05ResponseParser", "parse: response is null");
            return null;
        } else if (response.getContentLines() == null || response.getContentLines().isEmpty()) {
            // Null or empty content lines mark the response BODY_EMPTY and return null.
            response.setException(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY));
            DcmLog.exit("IDS05ResponseParser", "parse: response is null or empty");
            return null;
        }

        IDS05ResponseData resultData = new IDS05ResponseData();
        List<String> contents = response.getContentLines();

        String resultCode = getResultCode(contents);
        DcmLog.d("IDS05ResponseParser", "parse: resultCode : " + resultCode);
        resultData.setResultCode(resultCode);

        // Any code other than the text "200", including null, counts as an error: the returned
        // data carries both codes, and the response is marked PARSE_FAILED.
        if (!"200".equals(resultCode)) {
            String errorCode = getErrorCode(contents);
            DcmLog.d("IDS05ResponseParser", "errorCode : " + errorCode);
            resultData.setErrorCode(errorCode);
            response.setException(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED));
            DcmLog.exit("IDS05ResponseParser", "parse: parse response error");
            return resultData;
        }

        // On success only the result code is set on the returned data.
        DcmLog.exit("IDS05ResponseParser", "parse: resultData is " + resultData);
        return resultData;
    }
}
