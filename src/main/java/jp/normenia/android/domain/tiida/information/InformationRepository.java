package jp.normenia.android.domain.tiida.information;

import java.util.List;

/**
 * お知らせ情報リポジトリ
 */
public interface InformationRepository {

    /**
     * お知らせ情報一覧取得
     *
     * @return お知らせ情報
     */
    InformationInfoListData execute();

    /**
     * 未確認のお知らせ情報が存在するか判定
     *
     * @return boolean
     */
    boolean isExistNotWatchedInformation();

    /**
     * 既読相当お知らせContentIDリストを取得
     *
     * @return 既読相当お知らせContentIDリスト
     */
    List<String> getReadInformationListContentId();

    /**
     * 既読相当お知らせContentID更新
     */
    void updateReadInformationListContentId();

    /**
     * 既読相当お知らせContentIDを追加
     * @param infoContentId お知らせContentID
     */
    void addReadInformationListContentId(final String infoContentId);

    /**
     * 確認済みお知らせContentIDを更新
     */
    void updateWatchedInformationContentId();

    /**
     * お知らせ情報データ保存済み判定
     *
     * @return 保存済み
     */
    boolean isInformationDataSaved();

}
