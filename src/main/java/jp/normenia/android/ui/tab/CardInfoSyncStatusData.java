/*
 * Pairs a card view status with its card list so the view model can publish both in one update.
 * Both fields are set only in the constructor, because the class has no setters.
 */
package jp.normenia.android.ui.tab;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

/** カード情報同期 ライブデータ 格納一式 */
public class CardInfoSyncStatusData {

    /** カードの取得状態 */
    private CardViewStatus mCardViewStatus;

    /** カード情報 */
    private List<DalteTecInfo> mCardInfoList;

    public CardInfoSyncStatusData(
            CardViewStatus cardViewStatus,
            List<DalteTecInfo> cardInfoList
    ) {
        mCardViewStatus = cardViewStatus;
        mCardInfoList = cardInfoList;
    }

    public List<DalteTecInfo> getCardInfoList() {
        return mCardInfoList;
    }

    public CardViewStatus getCardViewStatus() {
        return mCardViewStatus;
    }
}
