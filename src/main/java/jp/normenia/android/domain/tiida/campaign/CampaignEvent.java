/*
 * Holds one CampaignInfoListData in a final field, set once by the constructor and returned
 * unchanged, null included.
 */
package jp.normenia.android.domain.tiida.campaign;

/**
 * CampaignEvent
 */
public class CampaignEvent {

    /** CampaignInfoListData */
    private final CampaignInfoListData mData;

    /** Constructor */
    public CampaignEvent(final CampaignInfoListData data) {
        mData = data;
    }

    /**
     * CampaignInfoListDataを取得
     *
     * @return CampaignInfoListData
     */
    public CampaignInfoListData getCampaignInfoListData() {
        // Returns the very reference passed to the constructor.
        return mData;
    }
}
