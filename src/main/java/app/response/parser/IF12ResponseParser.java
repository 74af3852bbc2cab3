/*
 * Builds an IF12ResponseData from a response whose content lines each carry one key and value.
 * Each line is split by HttpUtil.splitKeyValue and collected into a JSONObject, and the resulting
 * JSON text is handed to GsonDeserializer.
 */
package app.response.parser;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IF12ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.GsonDeserializer;
import app.resource.HttpUtil;

/**
 * IF12レスポンスパーサクラス.
 *
 */
public class IF12ResponseParser {

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return IF12レスポンスデータ
     */
    public IF12ResponseData parse(final HttpResultData response) {

        DcmLog.enter("IF12ResponseParser", "parse");

        // A null response or no lines return null, and no exception is set on the response.
        if (response == null || response.getContentLines() == null || response.getContentLines().isEmpty()) {
            DcmLog.exit("IF12ResponseParser", "parse response is null or empty");
            return null;
        }

        List<String> contents = response.getContentLines();
        JSONObject json = new JSONObject();

        // 解析
        for (String line : contents) {
            String[] keyValue = HttpUtil.splitKeyValue(line);
            // A line that splits into nothing is skipped.
            if (keyValue.length == 0) {
                continue;
            }
            try {
                String key = keyValue[0];
                // A key with no value gets null, and JSONObject.put with a null value removes the
                // key, so such a line leaves no field. When a key repeats, the last value wins.
                String value = keyValue.length > 1 ? keyValue[1] : null;
                json.put(key, value);
            } catch (JSONException e) {
                // A failed put is logged, and the loop goes on with the next line.
                DcmLog.d("IF12ResponseParser", "JSONObject Exception(%s).", e.toString());
            }
        }
        DcmLog.exit("IF12ResponseParser", "parse");
        //jsonから項目に入れ込む
        return GsonDeserializer.deserializeJson(json.toString(), IF12ResponseData.class);
    }

}
