/*
 * Immutable pair of a campaign tab action and the campaign list it concerns, read back through two
 * getters.
 */
package jp.normenia.android.ui.campaign;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;

/**
 * キャンペーンタブのFAイベントクラス
 */
class CampaignTabFAEvent {

    /**
     * イベントの種別
     */
    private final CampaignTabViewModel.ScreenAction mAction;

    /**
     * キャンペーン情報のリスト
     */
    private final ArrayList<CampaignInfo> mCampaignInfoList;

    /**
     * Constructor
     */
    CampaignTabFAEvent(CampaignTabViewModel.ScreenAction pAction, ArrayList<CampaignInfo> pCampaignInfoList) {
        // Keeps the caller's ArrayList itself, so later changes to that list show through
        // getCampaignInfoList.
        mAction = pAction;
        mCampaignInfoList = pCampaignInfoList;
    }

    /**
     * イベントの種別を返します
     *
     * @return イベントの種別
     */
    CampaignTabViewModel.ScreenAction getAction() {
        return mAction;
    }

    /**
     * キャンペーン情報を返します
     *
     * @return キャンペーン情報
     */
    ArrayList<CampaignInfo> getCampaignInfoList() {
        return mCampaignInfoList;
    }
}
