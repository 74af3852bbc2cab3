/*
 * Holds the terms screen's data access and its action stream. The three list getters and the two
 * text getters delegate to the injected AppContractUseCase on every call, with no caching. The
 * click handlers post a ScreenAction that the fragment observes and acts on. mUseCase and
 * mFirebaseUseCase are package-private so the members injector can assign them after construction;
 * none of the getters work before that.
 */
package jp.normenia.android.ui.intro;

import contract.AppContractUseCase;

import model.NotificationItem;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class AppContractViewModel extends ViewModel {
    private static final String TAG = "AppContractViewModel";
    AppContractUseCase mUseCase;
    FirebaseEventUseCase mFirebaseUseCase;
    /**
     * 利用規約で表示させる画面の選択をする
     */
    public enum ScreenAction {
        // 利用規約リンク
        POLICY_LINK,
        // アコーティオン
        ACCORDION,
        // 戻る
        BACK
    }

    /**
     * Package-private no-argument constructor, called by the factory's newInstance before field
     * injection.
     */
    AppContractViewModel() {
    }

    // 利用規約の遷移するボタン
    final CustomLiveData<ScreenAction> mScreenActionData = CustomLiveData.get();

    /**
     * 個人情報取り扱いの案内リスト（選択・非選択）
     *
     * @return 個人情報取り扱いの案内のアイテムリスト（選択・非選択）
     */
    public List<NotificationItem> getPolicyInfoList() {
        // Queries the use case each time it is called; the fragment calls it once per view
        // creation.
        return mUseCase.getContractList();
    }

    /**
     * 必ずお読み頂きたい内容リスト（選択・非選択）
     *
     * @return 必ずお読み頂きたい内容のアイテムリスト（選択・非選択）
     */
    public List<NotificationItem> getContractInfoList() {
        return mUseCase.getRequiredContracts();
    }

    /**
     * ご注意頂きたい内容
     *
     * @return ご注意頂きたい内容のアイテムリスト（非選択）
     */
    public List<NotificationItem> getCautionInfoList() {
        return mUseCase.getAgreedContracts();
    }

    /**
     * アコーディオンの開閉を切り替える
     *
     * @param item 開閉するアイテム
     */
    public void onClickAccordion(NotificationItem item) {
        DcmLog.enter(TAG, "onClickAccordion");
        // The flag is flipped on the passed item in place and no new list is submitted. The
        // fragment's rebind on ACCORDION is what redraws the arrow.
        item.setSelected(!item.isSelected());
        mScreenActionData.postValue(ScreenAction.ACCORDION);
        DcmLog.exit(TAG, "onClickAccordion");
    }

    /**
     * 利用規約のリンクは動作する
     */
    public void onClickPolicyLink() {
        DcmLog.enter(TAG, "onClickPolicyLink");
        mScreenActionData.postValue(ScreenAction.POLICY_LINK);
        DcmLog.exit(TAG, "onClickPolicyLink");
    }

    /**
     * 戻る
     */
    public void onClickBackToSupport() {
        DcmLog.enter(TAG, "onClickBackToSupport");
        mScreenActionData.postValue(ScreenAction.BACK);
        DcmLog.exit(TAG, "onClickBackToSupport");
    }

    /**
     * 説明文の取得
     *
     * @param group グループ
     * @return アコーディオンの利用規約内容
     */
    public String getExplain(String group) {
        return mUseCase.getContractFile(group);
    }

    /**
     * その他テキストの取得
     *
     * @param group グループ
     * @return テキスト
     */
    public String getOtherText(String group) {
        return mUseCase.getContractVersion(group);
    }
    /**
     * 画面遷移イベント送信
     *
     * @param screenName  画面名
     * @param className   クラス名
     * @param screenId    画面ID
     * @param screenIdStr 文字列表記の画面ID
     */
    public void sendScreenDisplayEvent(
            final String screenName, final String className, final String screenId, final String screenIdStr) {
        // Every screen display sends two events carrying the same four values.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenId, screenIdStr);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, screenId, screenIdStr);
    }
}
