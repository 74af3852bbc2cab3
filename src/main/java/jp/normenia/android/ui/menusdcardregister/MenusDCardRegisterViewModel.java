/*
 * Backs a card registration screen. Click handlers push DCardRegisterAction values into mEvent,
 * while doWithdrawCard and doRetry subscribe this object to the default EventBus before starting
 * work on WithdrawCardUseCase. The first WithdrawResult or DepositCardEvent that arrives ends the
 * subscription and is posted into mWithdrawDalteTecData or mGetCardListLiveData for observers, and
 * onCleared drops any subscription still open. The use-case fields are filled by field injection
 * after the no-argument constructor runs, so the methods that use them need injection to have
 * finished. The analytics methods pass screen and card details on to FirebaseEventUseCase.
 */
package jp.normenia.android.ui.menusdcardregister;

import app.card.register.DepositCardEvent;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.withdraw.WithdrawCardUseCase;
import app.withdraw.WithdrawResult;

@HiltViewModel
public class MenusDCardRegisterViewModel extends ViewModel {
    private static final String TAG = "MenusDCardRegisterViewModel";

    /**
     * Actions sent through mEvent for the screen to act on; onClickRegisterDCard and onPreCheck
     * both send CLICK_REGISTE_BUTTON.
     */
    public enum DCardRegisterAction {
        TO_HINT_PASSWORD_HELP,
        CLICK_REGISTE_BUTTON,
        CLICK_BACK_BUTTON,
    }

    CustomizeModelGetter mCustomizeModelGetter;

    /**
     * Filled only by onEvent(DepositCardEvent), and only while this object is subscribed to
     * EventBus.
     */
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();

    /**
     * クラウドカード登録結果
     */
    final CustomLiveData<WithdrawResult> mWithdrawDalteTecData = CustomLiveData.get();

    /**
     * ユースケース(firebase Event)
     */
    FirebaseEventUseCase mFirebaseUseCase;
    /**
     * ユースケース(クラウドカード登録)
     */
    WithdrawCardUseCase mWithdrawCardUseCase;

    /**
     * event
     */
    final CustomLiveData<DCardRegisterAction> mEvent = CustomLiveData.get();

    public final CustomLiveData<String> mPasswordNumberText = CustomLiveData.get();// ネットワーク暗証番号

    // 初期化処理
    MenusDCardRegisterViewModel() {
    }

    /**
     * Retries the withdrawal through the use case; the outcome is not returned here but arrives
     * later as a WithdrawResult in onEvent.
     */
    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        // The isRegistered check keeps register to a single call while isRegistered is true for
        // this instance. Both onEvent handlers call unregister under the same check, and retry runs
        // only after this step.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mWithdrawCardUseCase.retry();
        DcmLog.exit(TAG, "doRetry");
    }

    /**
     * クラウドカード登録を実行する
     * @param issuerCode ブランドコード
     * @param patternNumber パターン番号
     * @param networkPassword ネットワーク暗証番号
     */
    public void doWithdrawCard(String issuerCode, String patternNumber, String networkPassword, boolean isDPayStartup) {
        DcmLog.enter(TAG, "doWithdrawCard");
        // Same isRegistered/register guard as doRetry, run before startWithdraw starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The call returns without a result; the outcome reaches onEvent(WithdrawResult) through
        // EventBus and from there mWithdrawDalteTecData.
        mWithdrawCardUseCase.startWithdraw(2, issuerCode, patternNumber, networkPassword, null, isDPayStartup);
        DcmLog.exit(TAG, "doWithdrawCard");
    }

    /**
     * ネットワーク暗証番号ヘルプボタン(ⓘボタン)クリック時
     */
    public void onClickNetworkPasswordHint() {
        DcmLog.enter(TAG, "onClickNetworkPasswordHint");
        // 画面遷移
        mEvent.setValue(DCardRegisterAction.TO_HINT_PASSWORD_HELP);
        DcmLog.exit(TAG, "onClickNetworkPasswordHint");
    }

    /**
     * 前画面に戻るボタンクリック時
     */
    public void onClickPopUpToPreviousScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");
        // 画面遷移
        mEvent.setValue(DCardRegisterAction.CLICK_BACK_BUTTON);
        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }

    /**
     * d払いカード登録ボタンクリック時
     */
    public void onClickRegisterDCard() {
        DcmLog.enter(TAG, "onClickRegisterDCard");
        // 画面遷移
        mEvent.setValue(DCardRegisterAction.CLICK_REGISTE_BUTTON);
        // useCase
        mFirebaseUseCase.sendSingleEvent("click_load_dcard");
        DcmLog.exit(TAG, "onClickRegisterDCard");
    }

    /**
     * クラウドカード登録結果
     * @param event 登録結果
     */
    @Subscribe
    public void onEvent(WithdrawResult event) {
        DcmLog.enter(TAG, "onEvent(WithdrawDalteTecEvent)");
        // Runs unregister before publishing the result, so register is only repeated after a new
        // doRetry or doWithdrawCard call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The handler uses EventBus's default thread mode, so it runs on whichever thread posted
        // the event, and it hands the result on with postValue rather than the setValue used by
        // the click handlers.
        mWithdrawDalteTecData.postValue(event);
        DcmLog.exit(TAG, "onEvent(WithdrawDalteTecEvent)");
    }

    /**
     * カード登録時 次へボタン
     */
    public void onPreCheck() {
        // Sends the same action as onClickRegisterDCard but does not send the analytics event.
        DcmLog.enter(TAG, "onPreCheck ");
        // 画面遷移
        mEvent.setValue(DCardRegisterAction.CLICK_REGISTE_BUTTON);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    /***
     * カード設定実行イベント
     *
     * @param issuerInfo      発行会社情報
     */
    public void sendExecSetCardEvent(String screenName, String screenClass, String screenId,
                                     String screenEngName, IssuerInfo issuerInfo) {
        mFirebaseUseCase.sendExecSetCardEvent(screenName, screenClass, screenId, screenEngName, issuerInfo);
    }

    /***
     * 選択画面表示イベント
     *
     * @param cardInfo          カード情報
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass,
                                       String screenId, String screenEngName, IssuerInfo cardInfo) {
        // Always records a plain screen view; a second event carrying the card name follows only
        // when cardInfo is non-null, so one call sends either one or two events.
        mFirebaseUseCase.sendScreenViewEvent(screenName,
                screenClass,
                screenId,
                screenEngName);
        if (cardInfo != null) {
            // カード名付きの画面表示イベント
            mFirebaseUseCase.sendCardNameScreenEvent(
                    screenName,
                    screenClass,
                    screenId,
                    screenEngName,
                    cardInfo.getCardName()
            );
        }
    }

    /***
     * ユーザプロパティ設定
     */
    public void setUserPropertyParam(String itemName, String itemParam ) {
        // Passes the name and value unchanged to sendPairEvent.
        mFirebaseUseCase.sendPairEvent(itemName, itemParam);
    }

    /**
     * その他利用カード情報取得
     * @param event カード情報
     */
    @Subscribe
    public void onEvent(DepositCardEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent)");
        // Either event type ends the subscription. If a DepositCardEvent arrives first, a later
        // WithdrawResult is not delivered until doRetry or doWithdrawCard registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mGetCardListLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
    }

    @Override
    protected void onCleared() {
        // EventBus keeps a reference to each registered subscriber, so unregistering here stops
        // events from reaching a cleared ViewModel.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onCleared();
    }
}
