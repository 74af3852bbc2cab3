/*
 * View model for the ID membership screen. Each button handler posts an IdMemberEvent carrying a
 * ScreenAction to mIdMemberEvent for the observer to navigate. doDcmxJoin, doRetry and
 * onClickMembershipApply register the view model on the default EventBus before the work that
 * posts results starts. Each @Subscribe handler then unregisters and forwards its event to a
 * matching LiveData, so only the first result after a registration is delivered. onCleared
 * unregisters as well. Dependencies are set as fields after construction and stay null until
 * injection.
 */
package jp.normenia.android.ui.support;

import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;

import app.welrezo.DcmxJoinUseCase;
import app.welrezo.ProcessingOutcomeHolder;

import analytics.FirebaseEventUseCase;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.auth2.UserAuthentication;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class IdMemberViewModel extends ViewModel {
    // region DIでインジェクションされるインスタンス郡
    UserAuthentication mUserAuthentication;
    DcmxJoinUseCase mDcmxJoinUseCase;
    FirebaseEventUseCase mFirebaseUseCase;
    CustomizeModelGetter mCustomizeModelGetter;
    // endregion

    private final String TAG = "IdMemberViewModel";

    // region 公開イベント通知系LiveData郡
    public final CustomLiveData<String> mNetworkPasswordText = CustomLiveData.get();

    /**
     * Carries one ScreenAction per post, for example TO_TERM from onClickTerm or a tap on the span
     * from createClickableSpan.
     */
    final CustomLiveData<IdMemberEvent> mIdMemberEvent = CustomLiveData.get();
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();
    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();
    final CustomLiveData<ProcessingOutcomeHolder> mDcmxJoinEvent = CustomLiveData.get();
    // endregion


    /**
     * コンストラクタ
     */
    IdMemberViewModel() {
    }

    @Override
    protected void onCleared() {
        // Unregisters before clearing so the default EventBus holds no reference to this view
        // model after its owner is gone.
        setEventbusRegister(false);
        super.onCleared();
    }

    /**
     * EventBus自クラスにregister やunregisterを行う
     */
    private void setEventbusRegister(final boolean isRegister) {
        DcmLog.enter(TAG, "setEventbusRegister " + "isRegister : " + isRegister);

        EventBus eventbus = EventBus.getDefault();
        if (eventbus == null) {
            // EventBusクラス自体が存在しないエラー、、、
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        // Registers only if not yet registered and unregisters only if registered, since EventBus
        // rejects a second register of the same subscriber; any other combination does nothing.
        if (!eventbus.isRegistered(this) && isRegister) {
            // EventBusに登録されていなくて、登録したい場合
            eventbus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventbus.isRegistered(this) && !isRegister) {
            // EventBusに登録されずみで、登録を解除したい場合
            eventbus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }

        DcmLog.exit(TAG, "setEventbusRegister");
    }


    /**
     * The returned span captures the given Context for its colour lookup in updateDrawState, so it
     * holds that context as long as the span lives.
     */
    ClickableSpan createClickableSpan(Context context) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 連打防止処理
                if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
                    return;
                }

                DcmLog.d(TAG, "ClickableSpan.onClick");

                onClickTerm();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                DcmLog.d(TAG, "ClickableSpan.updateDrawState");

                ds.setUnderlineText(true);
                // Draws the linked text underlined on the common background colour resolved from
                // the captured context.
                ds.bgColor = ContextCompat.getColor(context, R.color.background_common_color);
            }
        };
    }


    // region Button操作に関するもの 画面制御に関するものも含む また通知文言系もあり
    public void onClickNetWorkPin() {
        DcmLog.enter(TAG, "onClickNetWorkPin");

        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_NETWORKPIN));

        DcmLog.exit(TAG, "onClickNetWorkPin");
    }

    /**
     * 規約画面に移動
     */
    public void onClickTerm() {
        DcmLog.enter(TAG, "onClickTerm");

        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_TERM));

        DcmLog.exit(TAG, "onClickTerm");
    }

    public void onClickWarningVariousPlace() {
        DcmLog.enter(TAG, "onClickWarningVariousPlace");

        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_WARNINGVARIOUSPLACE));

        DcmLog.exit(TAG, "onClickWarningVariousPlace");
    }

    /**
     * ＩＤ会員申込へ移動
     */
    public void onClickMembershipApply() {
        DcmLog.enter(TAG, "onClickMembershipApply");

        // Eventbus制御
        EventBus eventBus = EventBus.getDefault();
        // Registers here too, so the @Subscribe handlers below can receive results once the apply
        // screen is opened.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_MEMBERSHIPAPPLY));

        //Firebase イベントトラッキング(ボタン押下ログ )
        mFirebaseUseCase.sendSingleEvent("click_apply");

        DcmLog.exit(TAG, "onClickMembershipApply");
    }

    public void onClickBackToSupport() {
        DcmLog.enter(TAG, "onClickBackToSupport");

        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_BACK));

        DcmLog.exit(TAG, "onClickBackToSupport");
    }

    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");

        // Requests the re-application screen through the same event stream as the buttons.
        mIdMemberEvent.postValue(new IdMemberEvent(ScreenAction.TO_MEMBERSHIP_REAPPLY));

        DcmLog.exit(TAG, "onPreCheck ");
    }
    // endregion


    // region イベントバスレシーバ部分


    /**
     * カード基礎情報取得イベント受信処理
     * Event
     *
     * @params event  - イベントデータ
     * @return void
     */
    @Subscribe
    public void onEvent(final DepositCardEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent) event ResultCode : " + event.getResult().getCode());

        // registEventBus設定解除取得出来たら必ず受け取らない
        setEventbusRegister(false);

        mGetCardListLiveData.postValue(event);

        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
    }

    /**
     * カード新規発行完了イベント受信処理
     * Event
     *
     * @params event  - イベントデータ
     * @return void
     */
    @Subscribe
    public void onEvent(final ExtendedResult event) {
        DcmLog.enter(TAG, "onEvent(IssueCardEvent) event ResultCode : " + event.getResult());

        // registEventBus設定解除取得出来たら必ず受け取らない
        setEventbusRegister(false);

        // カード新規発行完了イベント受信結果LiveDataへポスト
        mIssueCardLiveData.postValue(event);

        DcmLog.exit(TAG, "onEvent(IssueCardEvent)");
    }

    /**
     * DCMXユーザ登録完了イベント受信処理
     * Event
     *
     * @params event  - イベントデータ
     * @return void
     */
    @Subscribe
    public void onEvent(final ProcessingOutcomeHolder event) {
        DcmLog.enter(TAG, "onEvent(DcmxJoinEvent) event ErrorCode : " + event.getOutcome());

        // registEventBus設定解除取得出来たら必ず受け取らない
        setEventbusRegister(false);

        // ＤＣＭＸユーザ登録完了イベント受信結果LiveDataへポスト
        mDcmxJoinEvent.postValue(event);

        DcmLog.exit(TAG, "onEvent(DcmxJoinEvent)");
    }
    // endregion


    // region DcmxJoinUseCase操作
    /**
     * DCMXユーザ登録リクエストスタート
     * DCMXユーザ登録UseCaseクラスDcmxJoinUseCaseへ処理を委譲
     *
     * @params userName           - 氏名
     * @params birthday           - 誕生日
     * @params gender             - 性別
     * @params domainNetworkPass  - ネットワーク認証パスワード
     * @params agreeSalesForce    - 営業用メール送付可否
     * @return void
     */
    public void doDcmxJoin(
            final String userName,
            final String birthday,
            final String gender,
            final String domainNetworkPass,
            final String agreeSalesForce,
            final String sping) {
        DcmLog.enter(TAG, "doDcmxJoin()");

        // EventBus登録(DCMXユーザ登録完了イベントを受信するため)
        setEventbusRegister(true);

        mDcmxJoinUseCase.doDcmxJoin2(userName, birthday, gender, domainNetworkPass, agreeSalesForce, sping);

        DcmLog.exit(TAG, "doDcmxJoin()");
    }

    /**
     * リトライ
     * DCMXユーザ登録UseCaseクラスDcmxJoinUseCaseへ処理を委譲
     *
     * @return void
     */
    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");

        // EventBus登録(DCMXユーザ登録完了イベントを受信するため)
        setEventbusRegister(true);

        mDcmxJoinUseCase.doRetry();

        DcmLog.exit(TAG, "doRetry");
    }
    // endregion

    // region 総合管理のCustomizeModel
    public CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        // Returns the injected instance, which is null if called before injection.
        return mCustomizeModelGetter;
    }
    // endregion

    /**
     * アナリティクス送信処理
     */
    public void sendScreenDisplayEvent(final String screenName, final String screenClass, final String transactionName,
                                       final String cardTypeResId, final CharSequence cardNameText) {
        // 画面表示イベント送信
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, transactionName, cardTypeResId);
        // 画面表示イベント(カード名)
        mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, transactionName, cardTypeResId,
                cardNameText != null ? cardNameText.toString() : null);

    }

    /**
     * アナリティクス送信処理
     */
    public void sendExecSetCardEvent(final String screenName,
                                     final String screenClass,
                                     final String transactionName,
                                     final String cardTypeResId,
                                     IssuerInfo issuerInfo) {

        // Passes all arguments through unchanged, with issuerInfo as given.
        mFirebaseUseCase.sendExecSetCardEvent(screenName, screenClass, transactionName,
                cardTypeResId, issuerInfo);

    }

    // 列挙定数
    enum ScreenAction {
        TO_BACK,
        TO_APPLY_CHANGED,
        TO_MEMBERSHIPAPPLY,
        TO_WARNINGVARIOUSPLACE,
        TO_TERM,
        TO_NETWORKPIN,
        TO_MEMBERSHIP_REAPPLY
    }

}
