package home2;

import jp.normenia.android.domain.tiida.TiidaContentData;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;

/**
 * One home content list (campaign, brand or information) posted on the event bus; the getters of
 * the other kinds return null.
 */
public class HomeContentEvent {
    private final TiidaContentData data;

    public HomeContentEvent(TiidaContentData data) {
        this.data = data;
    }

    public CampaignInfoListData getCampaignInfoListData() {
        return data instanceof CampaignInfoListData ? (CampaignInfoListData) data : null;
    }

    public BrandInfoListDataList getBrandInfoListDataList() {
        return data instanceof BrandInfoListDataList ? (BrandInfoListDataList) data : null;
    }

    public InformationInfoListData getInformationInfoListData() {
        return data instanceof InformationInfoListData ? (InformationInfoListData) data : null;
    }
}
