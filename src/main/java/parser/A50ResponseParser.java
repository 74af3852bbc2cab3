/*
 * Turns the key=value lines of an HTTP response into an A50ResponseData. Each line is split into a
 * key and an optional value and collected into a JSONObject. The object is then serialized to a
 * string and deserialized by Gson into the target class. A null result, null content or empty
 * content returns null before any parsing starts.
 */
package parser;

import app.resource.GsonDeserializer;
import app.resource.HttpUtil;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.A50ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A50 レスポンス解析ユーティリティ
 *
 */
public class A50ResponseParser {

    /**
     * HttpResultData から A50ResponseData を解析して返す
     *
     * @param resultData HTTPレスポンスデータ
     * @return A50ResponseData (解析不可時は null)
     */
    public A50ResponseData parse(HttpResultData resultData) {
        DcmLog.enter("A50ResponseParser", "parse");

        // A50 レスポンス解析
        if (resultData == null ||
                resultData.getContentLines() == null ||
                resultData.getContentLines().isEmpty()) {
            DcmLog.exit("A50ResponseParser", "parse response is null or empty");
            return null;
        }

        // When keys repeat, the later line overwrites the earlier one in the JSONObject.
        List<String> keyValueList = resultData.getContentLines();
        JSONObject jsonObject = new JSONObject();
        for (String line : keyValueList) {
            String[] keyValue = HttpUtil.splitKeyValue(line);
            // キーが取得できない行は読み飛ばす
            if (keyValue.length == 0) {
                continue;
            }
            String key = keyValue[0];
            // A line that yields only a key gets a null value. org.json's put then removes that
            // key, dropping any earlier value for it.
            String value = keyValue.length > 1 ? keyValue[1] : null;
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                // A line that put rejects is logged and skipped, and the remaining lines are still
                // processed.
                DcmLog.d("A50ResponseParser", "JSONObject Exception(%s).", e.toString());
            }
        }

        DcmLog.exit("A50ResponseParser", "parse");
        // Field mapping depends on how A50ResponseData's fields match the collected keys, and the
        // deserializer's result is returned as is.
        return GsonDeserializer.deserializeJson(jsonObject.toString(), A50ResponseData.class);
    }
}
