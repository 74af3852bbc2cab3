package app.push;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.card.CardConstants;
import app.resource.FileUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
 * The local copies of the content lists' files (images of the brand, campaign and information
 * lists), kept under files/contents/<list type>/<resource type>/<file name>.
 */
public abstract class TiidaContentOperator {
    private static final String TAG = "TiidaContentOperator";

    private static File getContentDir(Context context, CardConstants.ResourceType resourceType, CardConstants.ListCategory category) {
        return new File(context.getFilesDir(), "contents" + File.separator + category.getType()
                + File.separator + resourceType.name().toLowerCase());
    }

    /**
     * The last path segment of the url, without a query. For example ".../img/a.png?v=2" gives "a.png".
     */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Null when the file is not stored or cannot be read.
     */
    public static byte[] getContentFile(Context context, CardConstants.ResourceType resourceType,
                                        CardConstants.ListCategory category, String fileName) {
        File file = new File(getContentDir(context, resourceType, category), fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return FileUtil.readFileBytes(file.getPath());
        } catch (IOException e) {
            DcmLog.e(TAG, e);
            return null;
        }
    }

    public static boolean saveContentFile(Context context, byte[] data, CardConstants.ResourceType resourceType,
                                          CardConstants.ListCategory category, String fileName) {
        try {
            return FileUtil.saveFile(data, new File(getContentDir(context, resourceType, category), fileName).getPath());
        } catch (IOException e) {
            DcmLog.e(TAG, e);
            return false;
        }
    }

    /**
     * Deletes every stored file of that resource type for the list, as a new list replaces the old one.
     */
    public static boolean deleteContentFile(Context context, CardConstants.ResourceType resourceType,
                                            CardConstants.ListCategory category) {
        File dir = getContentDir(context, resourceType, category);
        return !dir.exists() || FileUtil.deleteAll(dir);
    }
}
