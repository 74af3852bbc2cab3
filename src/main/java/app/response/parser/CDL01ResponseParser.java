/*
 * Turns the first content line of a response into a CDL01ResponseData by cutting fixed-width
 * fields from it. The fields go into a JSONObject, whose JSON text is handed to GsonDeserializer.
 * The first three characters are the result code, and whether they equal the text of HTTP 200
 * decides which fields follow; lines after the first are not read.
 */
package app.response.parser;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.CDL01ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.GsonDeserializer;

/**
 * CDL01レスポンスパーサクラス.
 *
 */
public class CDL01ResponseParser {

    /** 正常終了コード */
    private static final String SUCCESS_CODE = Integer.toString(HttpsURLConnection.HTTP_OK);

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return CDL01レスポンスデータ
     */
    public CDL01ResponseData parse(final HttpResultData response) {

        DcmLog.enter("CDL01ResponseParser", "parse");
        // A null response, null lines or no lines return null, and no exception is set on the
        // response.
        if (response == null || response.getContentLines() == null || response.getContentLines().isEmpty()) {
            DcmLog.exit("CDL01ResponseParser", "parse response is null or empty");
            return null;
        }

        final List<String> contents = response.getContentLines();
        final JSONObject json = new JSONObject();
        if (contents.size() > 0) {
            final String line = contents.get(0);
            try {
                // Characters 0-2 hold the result code, which is stored under ret whatever its
                // value.
                final String rsp = line.substring(0, 3);

                json.put("ret", rsp);
                if (!SUCCESS_CODE.equals(rsp)) {
                    // On a non-200 code only characters 3-7 are read, as ecode.
                    json.put("ecode", line.substring(3, 8));
                } else {
                    // On success the layout is issuerCode at 3-7, patternNo at 8-11, a two-digit
                    // length at 12-13, then the access code, then a two-character mode; for
                    // example, length "04" puts accessCode at 14-17 and mode at 18-19.
                    json.put("issuerCode", line.substring(3, 8));
                    json.put("patternNo", line.substring(8, 12));

                    final String intText = line.substring(12, 14);
                    json.put("accessCodeLength", intText);
                    final int len = Integer.parseInt(intText);
                    json.put("accessCode", line.substring(14, 14 + len));
                    json.put("mode", line.substring(14 + len, 14 + 2 + len));
                }

            } catch (JSONException e) {
                // A JSON error is logged, and the fields added before it still go to
                // deserialization.
                DcmLog.e("CDL01ResponseParser", e);
            }
        }
        DcmLog.exit("CDL01ResponseParser", "parse, result: " + json);
        return GsonDeserializer.deserializeJson(json.toString(), CDL01ResponseData.class);
    }

}
