/*
 * Turns the content lines of an HTTP result into an A13ResponseData. Each line is split by
 * HttpUtil.splitKeyValue into a key and an optional value, the pairs are collected into a
 * JSONObject, and the resulting JSON text is deserialized by GsonDeserializer.
 */
package parser2;

import app.resource.GsonDeserializer;
import app.resource.HttpUtil;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.A13ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

public class A13ResponseParser {

    static final String TAG = "A13ResponseParser";

    public A13ResponseData parse(HttpResultData result) {
        DcmLog.enter(TAG, "parse");
        // A null result, null lines or an empty list all return null rather than an empty object.
        if (result == null || null == result.getContentLines() || result.getContentLines().isEmpty()) {
            DcmLog.exit(TAG, "parse response is null or empty");
            return null;
        }


        List<String> responseValue = result.getContentLines();
        JSONObject json = new JSONObject();
        for (String line : responseValue) {
            String[] values = HttpUtil.splitKeyValue(line);
            // A line that splits into nothing is skipped.
            if (0 == values.length) {
                continue;
            }

            try {
                // A key with no value puts null, and JSONObject.put with null removes the key, so
                // that field is absent from the JSON.
                String value = 1 < values.length ? values[1] : null;
                // A repeated key overwrites the earlier value, so the last line wins.
                json.put(values[0], value);
            } catch (JSONException e) {
                // A failed put is logged and the remaining lines are still processed.
                DcmLog.d(TAG, "JSONObject Exception(%s).", e.toString());
            }
        }

        DcmLog.exit(TAG, "parse");
        return GsonDeserializer.deserializeJson(json.toString(), A13ResponseData.class);
    }

}
