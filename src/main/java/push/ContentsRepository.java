/*
 * Declares storage and loading operations for contents and campaigns: building and parsing
 * ContentsJsonData, saving, reading and checking NotificationCampaignInfo, loading JSON and
 * bitmaps by string, deleting content, clearing a cache, and consulting push and push-again state.
 */
package push;

import android.graphics.Bitmap;

import java.util.List;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

import org.json.JSONObject;

public interface ContentsRepository {

    ContentsJsonData createContents(String first, int index, String second, String third);

    void saveCampaign(VariousAppData.NotificationCampaignInfo notificationCampaignInfo);

    VariousAppData.NotificationCampaignInfo getCampaignInfo();

    void clearCache();

    boolean isCampaignShown(VariousAppData.NotificationCampaignInfo notificationCampaignInfo);

    boolean deleteContent(String str);

    boolean isPushEnabled();

    Bitmap loadBitmap(String str);

    /**
     * loadJson returns the JSONObject type this accepts, so the two calls can be chained.
     */
    ContentsJsonData parseContents(JSONObject json);

    VariousAppData.PushAgainInfo getPushAgainInfo();

    JSONObject loadJson(String str);

    List getCampaigns();

    boolean shouldPushAgain(VariousAppData.PushAgainInfo pushAgainInfo);

    boolean isSameKey(String key, String otherKey);
}
