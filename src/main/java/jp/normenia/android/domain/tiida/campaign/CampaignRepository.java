package jp.normenia.android.domain.tiida.campaign;

/**
 * キャンペーンリポジトリ
 */
public interface CampaignRepository {

    /**
     * キャンぺーン情報一覧取得(表示時)
     *
     * @return キャンペーン情報
     */
    CampaignInfoListData executeByDisplay();

    /**
     * キャンぺーン情報一覧取得(再読み込み時)
     *
     * @return キャンペーン情報
     */
    CampaignInfoListData executeByReload();

    /**
     * キャンぺーン情報一覧取得(プルリフレッシュ時)
     *
     * @return キャンペーン情報
     */
    CampaignInfoListData executeByPullToRefresh();
}
