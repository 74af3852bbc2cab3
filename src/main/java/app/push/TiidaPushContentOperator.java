package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.card.CardConstants;
import app.resource.FileUtil;
import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * The downloaded push contents, kept as files/push_contents/<contentId>.json (the content) and
 * <contentId>.png (its image).
 */
public abstract class TiidaPushContentOperator {
    private static final String TAG = "TiidaPushContentOperator";

    private static File getContentsDir(Context context) {
        return new File(context.getFilesDir(), "push_contents");
    }

    private static File getContentFile(Context context, String contentId, CardConstants.ResourceType type) {
        return new File(getContentsDir(context), contentId + (type == CardConstants.ResourceType.JSON ? ".json" : ".png"));
    }

    public static boolean saveFile(Context context, byte[] data, CardConstants.ResourceType type, String contentId) {
        try {
            return FileUtil.saveFile(data, getContentFile(context, contentId, type).getPath());
        } catch (IOException e) {
            DcmLog.e(TAG, e);
            return false;
        }
    }

    /**
     * Null when the content is not stored or is no JSON object.
     */
    public static JSONObject getContentJson2(Context context, String contentId) {
        File file = getContentFile(context, contentId, CardConstants.ResourceType.JSON);
        if (!file.exists()) {
            return null;
        }
        try {
            return FileUtil.readJsonObject(file.getPath());
        } catch (IOException | JSONException e) {
            DcmLog.e(TAG, e);
            return null;
        }
    }

    /**
     * Each field is read under its own name; a missing one is "". The image URL is also kept as
     * the URL to fetch the image again. Null for a null object.
     */
    public static ContentsJsonData parseContentsJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new ContentsJsonData(json.optString("shortTitle"), json.optString("title"),
                json.optString("startDay"), json.optString("endDay"), json.optString("body"),
                json.optString("image"), json.optString("dlgImgURL"), json.optString("linkName"),
                json.optString("linkUrl"), json.optString("btnPtn"), json.optString("btnUrl"),
                json.optString("issCode"), json.optString("ptnNo"), json.optString("icon"),
                json.optString("btn2Name"), json.optString("reminder"), json.optString("reminderTiming"),
                json.optString("restriction"), json.optString("actionKind"), json.optString("image"));
    }

    /**
     * Null when no image is stored for the content or it does not decode.
     */
    public static Bitmap getContentImage(Context context, String contentId) {
        File file = getContentFile(context, contentId, CardConstants.ResourceType.IMAGE);
        if (!file.exists()) {
            return null;
        }
        try {
            return FileUtil.readBitmap(file.getPath());
        } catch (IOException e) {
            DcmLog.e(TAG, e);
            return null;
        }
    }

    /**
     * Deletes the content's JSON and image; true when neither remains.
     */
    public static boolean deleteContent(Context context, String contentId) {
        boolean result = true;
        for (CardConstants.ResourceType type : new CardConstants.ResourceType[]{CardConstants.ResourceType.JSON, CardConstants.ResourceType.IMAGE}) {
            File file = getContentFile(context, contentId, type);
            if (file.exists() && !file.delete()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Deletes every stored content, except the one named by keepContentId while a launch
     * restriction is set (isRestricted). True when all deletes succeeded.
     */
    public static boolean deleteContentsData(Context context, boolean isRestricted, String keepContentId) {
        File[] files = getContentsDir(context).listFiles();
        if (files == null) {
            return true;
        }
        boolean result = true;
        for (File file : files) {
            String name = file.getName();
            String contentId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            if (isRestricted && contentId.equals(keepContentId)) {
                continue;
            }
            if (!FileUtil.deleteAll(file)) {
                result = false;
            }
        }
        return result;
    }
}
