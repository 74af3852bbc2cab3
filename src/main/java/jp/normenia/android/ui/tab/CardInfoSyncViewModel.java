/*
 * Holds card sync state for the tab screens. updateCardViewStatus publishes a
 * CardInfoSyncStatusData, and getCloudInfoSyncDataList reads its card list back. A separate
 * boolean flag records whether the first display after launch has happened, and it reads as false
 * until it is set.
 */
package jp.normenia.android.ui.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * カード情報同期状態を保持するViewModel
 */
@HiltViewModel
public class CardInfoSyncViewModel extends ViewModel {

    private final String TAG = "CardInfoSyncViewModel";

    /** カード情報同期ステータス */
    public final CustomLiveData<CardInfoSyncStatusData> mCardInfoSyncStatusData =
            CustomLiveData.get();

    /** アプリが起動されたかどうか */
    public final MutableLiveData<Boolean> mFirstDisplayAfterAppBootDone =
            new MutableLiveData<>();

    CardInfoSyncViewModel() {
    }

    /**
     * カードリストの取得
     *
     * @return カードリスト
     */
    public List<DalteTecInfo> getCloudInfoSyncDataList() {
        // Returns null both when nothing has been published yet and when the published list is
        // null.
        if (mCardInfoSyncStatusData.getValue() != null) {
            return mCardInfoSyncStatusData.getValue().getCardInfoList();
        }
        return null;
    }

    /**
     * アプリ起動や復帰後に初めて画面が上がってきたかどうかのフラグ取得
     *
     * @return フラグステータス
     */
    public boolean getFirstDisplayAfterAppBootDone() {
        final Boolean firstStartDone = mFirstDisplayAfterAppBootDone.getValue();
        DcmLog.d(TAG, "getFirstDisplayAfterAppBootDone firstStartDone = " + (firstStartDone != null && firstStartDone));
        // A flag that was never set (null) counts as false.
        return firstStartDone == null ? false : firstStartDone;
    }

    /**
     * アプリ起動後に初めて画面が上がってきたかどうかのフラグ設定
     *
     * @param isFirstDisplay FLAG
     */
    public void setFirstDisplayAfterAppBootDone(boolean isFirstDisplay) {
        DcmLog.d(TAG, "setFirstDisplayAfterAppBootDone isFirstStart = " + isFirstDisplay);
        // MutableLiveData.setValue must be called on the main thread.
        mFirstDisplayAfterAppBootDone.setValue(isFirstDisplay);
    }

    /**
     * カード情報同期ステータスの更新
     *
     * @param cardInfoSyncStatusData {@link  CardInfoSyncStatusData}
     */
    public void updateCardViewStatus(CardInfoSyncStatusData cardInfoSyncStatusData) {
        // Dereferences the argument, so a null status throws NullPointerException here.
        DcmLog.enter(TAG, "updateCardViewStatus status = " + cardInfoSyncStatusData.getCardViewStatus()
                + ", cardList = " + (cardInfoSyncStatusData.getCardInfoList() == null ? 0 : cardInfoSyncStatusData.getCardInfoList()));
        mCardInfoSyncStatusData.postValue(cardInfoSyncStatusData);
        DcmLog.exit(TAG, "updateCardViewStatus");
    }
}
