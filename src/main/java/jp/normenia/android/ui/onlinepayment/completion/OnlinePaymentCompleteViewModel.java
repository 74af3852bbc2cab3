/*
 * Holds the completion screen's event and hands work to two use cases. onConfirm posts TO_SHOP to
 * mEvent, which the activity observes to open the shop page. exchangeInterfaceId and the two send
 * methods pass straight through to the interface and analytics use cases, whose fields must be set
 * before these methods are called.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import usecase.ExchangeInterfaceUseCase;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class OnlinePaymentCompleteViewModel extends ViewModel {

    ExchangeInterfaceUseCase mUseCase;
    FirebaseEventUseCase mFirebaseUseCase;
    private final String TAG = "OnlinePaymentCompleteViewModel";

    OnlinePaymentCompleteViewModel() {
    }

    public enum ScreenAction {
        /** ショップの遷移先URLへ遷移 */
        TO_SHOP,
    }

    final CustomLiveData<ScreenAction> mEvent = CustomLiveData.get();

    /**
     * 確認ボタンを押下した際の処理です。
     */
    public void onConfirm() {
        DcmLog.enter(TAG, "onConfirm");

        mEvent.postValue(ScreenAction.TO_SHOP);

        DcmLog.exit(TAG, "onConfirm");
    }


    public int exchangeInterfaceId(int urlId, int type) {
        // Returns whatever resource ID the use case maps urlId and type to. The activity passes
        // R.string.http_url_ifa20 and 3.
        return mUseCase.getInterfaceId(urlId,type);
    }

    /**
     * インターフェースパラメータイベントを送信します.
     *
     * @param screenName 画面名
     * @param screenType 画面種別
     * @param screenId   画面コード
     */
    public void sendInterfaceParamEvent(String screenName, String screenType, String screenId) {
        // A pure pass-through to the analytics use case, with arguments forwarded unchanged, so a
        // null screenId reaches it as null.
        mFirebaseUseCase.sendInterfaceParamEvent(screenName, screenType, screenId);
    }

    /**
     * 画面表示イベントを送信します.
     *
     * @param screenName 画面名
     * @param screenType 画面種別
     * @param screenId   画面コード
     * @param category   補足情報
     */
    public void sendScreenDisplayEvent(String screenName, String screenType, String screenId, String category) {
        // Each call sends two analytics events for the same four values: a screen view first, then
        // a screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenType, screenId, category);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenType, screenId, category);
    }

}
