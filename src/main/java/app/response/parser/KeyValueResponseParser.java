/*
 * Turns a response made of name=value lines into an instance of the class given to the
 * constructor. Each line is split and stored as a JSON property, and the finished JSON text is
 * then deserialized by GsonDeserializer. A subclass only passes its response class.
 */
package app.response.parser;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.GsonDeserializer;
import app.resource.HttpUtil;

/**
 * 「名前=値」行のレスポンスを解析するパーサの基底クラス.
 * 各行をJSONに入れ、レスポンスデータクラスにデシリアライズする.
 */
public abstract class KeyValueResponseParser<T> {

    /**
     * The deserialization target, fixed once per subclass by the constructor.
     */
    private final Class<T> responseClass;

    protected KeyValueResponseParser(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return レスポンスデータ(レスポンスが空の場合はnull)
     */
    public T parse(final HttpResultData response) {
        String tag = getClass().getSimpleName();
        DcmLog.enter(tag, "parse");

        if (response == null || response.getContentLines() == null || response.getContentLines().isEmpty()) {
            DcmLog.exit(tag, "parse response is null or empty");
            return null;
        }

        List<String> contents = response.getContentLines();
        JSONObject json = new JSONObject();

        // 解析
        for (String line : contents) {
            String[] keyValue = HttpUtil.splitKeyValue(line);
            if (keyValue.length == 0) {
                continue;
            }
            try {
                String key = keyValue[0];
                // A line holding only a name gives a null value, and JSONObject.put with null
                // removes that name, so the field ends up absent rather than empty; a repeated
                // name keeps the value from its last line.
                String value = keyValue.length > 1 ? keyValue[1] : null;
                json.put(key, value);
            } catch (JSONException e) {
                DcmLog.d(tag, "JSONObject Exception(%s).", e.toString());
            }
        }
        DcmLog.exit(tag, "parse");
        //jsonから項目に入れ込む
        return GsonDeserializer.deserializeJson(json.toString(), responseClass);
    }
}
