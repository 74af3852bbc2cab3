/*
 * Holds the state behind the deletion-completed screen: the card list, the waiting list and a
 * navigation event. onDisplay reads both lists from DepositCardUseCase and posts them.
 * onNextPressed posts ON_NEXT, which the fragment answers by asking getNextDepositCardInfo for the
 * selected card. The three dependency fields are set after construction by the members injector.
 * Until then they are null, and onDisplay, getNextDepositCardInfo or sendScreenDisplayEvent would
 * throw NullPointerException.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class DeleteCardCompletedViewModel extends ViewModel {

    /**
     * Package-private and non-final so the members injector in this package can assign it after
     * construction.
     */
    CustomizeModelGetter mCustomizeModelGetter;
    DepositCardUseCase mDepositCardUseCase;
    private final String TAG = "ChangeModelCompletedViewModel";
    private final CustomLiveData<ScreenAction> mEvent = CustomLiveData.get();
    /**
     * Public, and also returned by getCards. Observers see whatever list the use case returned,
     * including null.
     */
    public final MutableLiveData<List<DalteTecInfo>> mCards = new MutableLiveData<>();
    public final MutableLiveData<List<DalteTecInfo>> mCardWaitList = new MutableLiveData<>();

    /**
     * 画面アクションを示す列挙型
     */
    public enum ScreenAction {
        ON_NEXT,
    }

    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * コンストラクタです。
     */
    DeleteCardCompletedViewModel() {
    }

    /**
     * 登録待リストを取得する。
     *
     * @return 登録待リストのLiveData
     */
    public MutableLiveData<List<DalteTecInfo>> getCardWaitList() {
        DcmLog.d(TAG, "getCardWaitList");
        return mCardWaitList;
    }

    /**
     * カードリストを取得する。
     *
     * @return カードリストのLiveData
     */
    public MutableLiveData<List<DalteTecInfo>> getCards() {
        DcmLog.d(TAG, "getCards");
        return mCards;
    }

    /**
     * カスタマイズモデルゲッター
     *
     * @return カスタマイズモデルゲッター
     */
    public CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        return mCustomizeModelGetter;
    }

    /**
     * 遷移先のイベント
     *
     * @return 遷移先のLIveData
     */
    public CustomLiveData<ScreenAction> getEvent() {
        DcmLog.d(TAG, "getLiveDataForButtonEvent");
        return mEvent;
    }

    /**
     * 手続き後カード情報を取得する。
     *
     * @return 手続き後カード情報
     */
    DalteTecInfo getNextDepositCardInfo() {
        // Reads the selection at call time, so a selection changed after the event would be the
        // one passed on.
        return mDepositCardUseCase.getSelectedCard();
    }

    /**
     * Viewからの呼び出しイベント
     * 画面復帰した際に呼び出される。
     */
    public void onDisplay() {
        DcmLog.enter(TAG, "onDisplay");
        List<DalteTecInfo> cardInfoList = mDepositCardUseCase.getCardInfoList();
        List<DalteTecInfo> depositWaitList = mDepositCardUseCase.getDepositedCardList();
        DcmLog.d(TAG, " cardInfoList: " + cardInfoList);
        DcmLog.d(TAG, " depositWaitList: " + depositWaitList);
        // postValue may be called from any thread and delivers on the main thread. If it runs
        // twice before delivery, only the later list reaches observers.
        mCards.postValue(cardInfoList);
        mCardWaitList.postValue(depositWaitList);
        DcmLog.exit(TAG, "onDisplay");
    }

    /**
     * 次へボタンが押下された
     */
    public void onNextPressed() {
        DcmLog.enter(TAG, "onNextPressed");
        // Posted rather than set, so the fragment's observer runs on the main thread later, not
        // inside this call.
        mEvent.postValue(ScreenAction.ON_NEXT);
        DcmLog.exit(TAG, "onNextPressed");
    }

    /**
     * スクリーンコードを送信する。
     * @param name スクリーンネーム
     * @param tag タグ
     * @param code コード
     * @param event イベント
     */
    public void sendScreenDisplayEvent(String name, String tag, String code, String event) {
        // The same four arguments go first to a screen-view event and then to a screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(name, tag, code, event);
        mFirebaseUseCase.sendScreenOnlyEvent(name, tag, code, event);
    }
}
