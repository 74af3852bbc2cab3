/*
 * Fills a JSONObject from the FeliCa singleton: the context is set first, then the IDm, IC code
 * and container info are read and each hex-encoded under the keys idm, iccode and container.
 */
package felica;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import jp.normenia.android.shared.utils.FormatUtil;

/**
 * サーバに送るSE情報（IDm、ICコード、コンテナ発行情報）を組み立てる。
 */
public abstract class DeviceInfoBuilder {

    public static JSONObject build(final Context context) throws JSONException {
        final FelicaCardManager manager = FelicaManager.getInstance();
        manager.setContext(context);
        final JSONObject json = new JSONObject();
        json.put("idm", FormatUtil.toHexString(manager.getIDm()));
        json.put("iccode", FormatUtil.toHexString(manager.getICCode()));
        json.put("container", FormatUtil.toHexString(manager.getContainerInfo()));
        return json;
    }
}
