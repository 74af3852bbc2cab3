package jp.normenia.android.ui.campaign;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;

/**
 * キャンペーンタブのイベントクラス
 */
class CampaignTabEvent {

    /**
     * イベント種別
     */
    private final CampaignTabViewModel.ScreenAction mAction;

    /**
     * キャンペーン情報のリスト
     */
    private final ArrayList<CampaignInfo> mCampaignInfoList;

    /**
     * URL
     */
    private final String mUrl;

    /**
     * Constructor
     *
     * @param pAction           イベント種別を表すEnumクラス
     * @param pCampaignInfoList キャンペーン情報のリスト
     * @param pUrl              URL
     */
    CampaignTabEvent(CampaignTabViewModel.ScreenAction pAction, ArrayList<CampaignInfo> pCampaignInfoList, String pUrl) {
        mAction = pAction;
        // The list is stored by reference, not copied. Changes the sender makes after construction
        // show through getCampaignInfoList.
        mCampaignInfoList = pCampaignInfoList;
        mUrl = pUrl;
    }

    /**
     * イベント種別を表すEnumを返します
     *
     * @return イベント種別を表すEnum
     */
    CampaignTabViewModel.ScreenAction getAction() {
        return mAction;
    }

    /**
     * キャンペーン情報のリストを返します
     *
     * @return キャンペーン情報のリスト
     */
    ArrayList<CampaignInfo> getCampaignInfoList() {
        // Returns the same list instance. A receiver that modifies it changes this event's
        // content.
        return mCampaignInfoList;
    }

    /**
     * URLを返します
     *
     * @return URL
     */
    String getUrl() {
        return mUrl;
    }
}
