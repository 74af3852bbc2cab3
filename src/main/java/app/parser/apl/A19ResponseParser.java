/*
 * Maps the text lines of an HTTP result onto an A19ResponseData. parse splits each line with
 * HttpUtil.splitKeyValue, stores the key and value in a JSONObject, and passes the object's JSON
 * text to GsonDeserializer.deserializeJson. The class has no fields, so each call stands alone.
 */
package app.parser.apl;

import app.resource.GsonDeserializer;
import app.resource.HttpUtil;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.A19ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A19レスポンス用パーサークラス
 */
public class A19ResponseParser {

    /**
     * レスポンスデータをパースする
     * @param result HTTP通信結果
     * @return レスポンスデータ(レスポンスが空の場合はnull)
     */
    public A19ResponseData parse(HttpResultData result) {
        DcmLog.enter("A19ResponseParser", "parse");

        // レスポンス確認
        if (result == null || result.getContentLines() == null || result.getContentLines().isEmpty()) {
            DcmLog.exit("A19ResponseParser", "parse response is null or empty");
            return null;
        }

        // JsonObjectに変換
        List<String> contentLines = result.getContentLines();
        JSONObject jsonObject = new JSONObject();
        for (String line : contentLines) {
            String[] data = HttpUtil.splitKeyValue(line);
            // The empty-array check keeps data[0] below from throwing
            // ArrayIndexOutOfBoundsException.
            if (data.length == 0) {
                // JSONオブジェクトに変換するのはKeyとValueに分割できた場合のみ
                continue;
            }
            String key = data[0];
            // A key with no value puts null, and org.json removes a key put with null, which also
            // drops an earlier line's value for it; repeated keys with values keep the last.
            String value = (data.length > 1) ? data[1] : null;
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                // 横抜け
                // JSONObject#putでExceptionが発生したときに処理を落としたくない
                DcmLog.d("A19ResponseParser", "JSONObject Exception(%s).", e.toString());
            }
        }

        // デシリアライズ
        A19ResponseData responseData = GsonDeserializer.deserializeJson(jsonObject.toString(), A19ResponseData.class);

        // When every line is skipped, deserializeJson is given "{}".
        DcmLog.exit("A19ResponseParser", "parse");
        return responseData;
    }
}
