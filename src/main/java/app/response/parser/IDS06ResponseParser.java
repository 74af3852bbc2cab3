/*
 * Deserializes the whole response body as JSON into an IDS06ResponseData through GsonDeserializer.
 * A failure is reported in two ways: the method returns null, and the response receives a
 * ResponseParserException via setException.
 */
package app.response.parser;

import android.text.TextUtils;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.shared.log.DcmLog;

import app.resource.GsonDeserializer;

/**
 * IDS06レスポンスパーサクラス.
 *
 */
public class IDS06ResponseParser {

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return IDS06レスポンスデータ
     */
    public IDS06ResponseData parse(final HttpResultData response) {

        DcmLog.enter("IDS06ResponseParser", "parse");

        // A null response returns null with nothing recorded.
        if (response == null) {
            DcmLog.exit("IDS06ResponseParser", "parse: response is null");
            return null;
        }

        // 解析
        String content = response.getContentAll();
        // TextUtils.isEmpty is true for both a null and a zero-length body, and either case marks
        // BODY_EMPTY.
        if (TextUtils.isEmpty(content)) {
            response.setException(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY));
            DcmLog.exit("IDS06ResponseParser", "parse: data is null");
            return null;
        }

        //jsonから項目に入れ込む
        IDS06ResponseData resultData = GsonDeserializer.deserializeJson(content, IDS06ResponseData.class);

        // A null deserialization result is marked PARSE_FAILED but still returned, so callers get
        // null in both failure cases.
        if (resultData == null) {
            response.setException(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED));
        }
        DcmLog.exit("IDS06ResponseParser", "parse: data is " + resultData);
        return resultData;
    }
}
