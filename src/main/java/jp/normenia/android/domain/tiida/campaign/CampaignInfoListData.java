/*
 * Gson fills the campaign list from the JSON data key, and with no setter here that binding is the
 * only way the list gets set.
 */
package jp.normenia.android.domain.tiida.campaign;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.TiidaContentData;

/**
 * キャンペーン情報一覧
 */
public class CampaignInfoListData implements TiidaContentData {

    /** キャンペーン情報一覧 */
    @SerializedName("data")
    private ArrayList<CampaignInfo> mCampaignInfoList;

    /**
     * キャンペーン情報一覧を取得
     *
     * @return キャンペーン情報一覧
     */
    public ArrayList<CampaignInfo> getCampaignInfoList() {
        // Returns the stored list itself, or null when the data key was missing.
        return mCampaignInfoList;
    }
}
