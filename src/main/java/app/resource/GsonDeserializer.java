/*
 * Turns a JSON string into an instance of the given class with a default-configured Gson.
 */
package app.resource;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import jp.normenia.android.shared.log.DcmLog;

public abstract class GsonDeserializer {
    private static final String TAG = "GsonSerDes";

    /**
     * 渡されたJSON文字列をBeanクラスに変換する。変換でエラーが発生した場合はnullが返却されます。
     *
     * @param jsonString JSON文字列
     * @param clazz      変換先のBeanクラス
     * @return 変換したBeanクラス
     */
    public static <T> T deserializeJson(String jsonString, Class<T> clazz) {
        DcmLog.enter(TAG, "deserializeJson json :" + jsonString);

        T obj = null;
        try {
            // Gson returns null for a null or empty string. Only JsonSyntaxException and
            // NumberFormatException are caught here; other runtime exceptions from Gson propagate
            // to the caller.
            obj = new Gson().fromJson(jsonString, clazz);
        } catch (JsonSyntaxException e) {
            DcmLog.e(TAG, "deserializeJson error : " + e);
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "deserializeJson error : " + e);
        }

        DcmLog.exit(TAG, "deserializeJson");

        return obj;
    }
}
