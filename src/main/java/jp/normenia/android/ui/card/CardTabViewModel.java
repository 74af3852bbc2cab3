/*
 * Backs the card list tab. Screen callbacks either post a CardTabEvent naming a ScreenAction to
 * mEvent or pass a request to CardTabUseCase. Results come back later as greenrobot EventBus
 * events, and the onEvent handlers republish each one through its own CustomLiveData for the
 * screen to observe. Bus registration is on demand: request methods register this object before
 * calling the use case, several result handlers unregister it, and onCleared unregisters it for
 * good. mIssueCardCase and mRegistIssuerInfo carry state from a card operation to the analytics
 * calls made once the refreshed list is shown.
 */
package jp.normenia.android.ui.card;

import app.card.register.AbstractTaskResult;
import app.card.register.CardListItem;
import app.card.register.CardListResult;
import app.card.register.CardListState;
import app.card.register.CardTabUseCase;
import app.card.register.CardTaskResult;
import app.card.register.CardTaskState;
import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.CardIssueInfo;
import app.card.register.IssueCardTask;
import app.card.register.IssueCardTaskResult;
import app.card.register.ListItemBase;
import app.card.register.MainCardCheckResult;
import app.card.register.RegisterCardTask;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import app.customize.DownloadResult;

import app.custominfo.TaskFailure;
import app.custominfo.TaskResult;

import app.card.ValidCodeList.RefreshMode;

import dagger.hilt.android.lifecycle.HiltViewModel;

import account.LoginAccountEvent;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import login.LoginUseCase;

import review.StoreReviewUseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * カード一覧タブ 用ViewModel
 * クラス実行に必要なインスタンス、表示に必要なデータ等を準備する
 * 画面表示上に必要なデータは原則LiveDataとして提供する
 */
@HiltViewModel
public class CardTabViewModel extends ViewModel {
    private static final String TAG = "CardTabViewModel";
    /**
     * Actions carried by CardTabEvent on mEvent. The TO_ constants ask the screen to navigate or
     * open a hint, and the constants from LIST_CARD onward describe list states and dialogs.
     */
    enum ScreenAction {
        TO_CHANGE_MODEL,
        TO_ADD_CARD,
        TO_REGISTER_CARD,
        TO_MAIN_CARD_SETTING,
        TO_MAIN_CARD_SETTING_DONE,
        TO_COMPANY_CONTACT,
        TO_CARD_DETAIL,
        TO_HOW_CHANGE_MODEL,
        TO_HINT_MAIN_CARD,
        TO_HINT_ID_CARD,
        TO_HINT_HOUSE_CARD,

        /**
         * Of this group, this class itself posts only LOADING and the four customize-related
         * actions.
         */
        LIST_CARD,
        EMPTY_CARD,
        LOADING,
        FAILED,
        MAIN_CARD,
        CHANGE_MAIN_CARD,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        CUSTOM_INFO_ERROR_HANDLER,
        REJECT_PULL_TO_REFRESH,
    }


    // ライブデータからのtrigger用データ
    final CustomLiveData<ListItemBase> mMutableIdCardInfo = CustomLiveData.get();
    final CustomLiveData<AbstractTaskResult> mGetCardInfoEvent = CustomLiveData.get();
    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();
    final CustomLiveData<CardTabEvent> mEvent = CustomLiveData.get();
    final CustomLiveData<MainCardCheckResult> mMainCardLiveData = CustomLiveData.get();
    final CustomLiveData<DepositCardEvent> mCardCidLiveData = CustomLiveData.get();
    final CustomLiveData<IssueCardTask> mIllegalCardDeleteLiveData = CustomLiveData.get();
    final CustomLiveData<CardListResult> mEnableCardErrorEventLiveData = CustomLiveData.get();
    /**
     * Read through isChangeModelBtnEnable, where a value that was never posted counts as false.
     */
    protected final CustomLiveData<Boolean> mChangeModelBtnEnableState = CustomLiveData.get();

    CardTabUseCase mCardTabUseCase;

    /**
     * When true, onPullToRefresh returns before posting LOADING or starting a request.
     */
    private boolean isConnecting = false;

    CustomizeModelGetter mCustomizeModelGetter;



    // Analytics用イベント発行UseCase
    FirebaseEventUseCase mFirebaseUseCase;

    // カード操作種別
    CardIssueInfo.IssueMode mIssueCardCase;

    // IssuerInfo
    IssuerInfo mRegistIssuerInfo;

    LoginUseCase mLoginUseCase;

    /**
     * Kept from a REQUEST_CONFIRM_UPDATE result so onConfirmCustomizedVersionUp can hand the same
     * card type back to the use case. It is not cleared after use.
     */
    private CardTypeInfo mCustomizeVersionUpCardTypeInfo;

    final CustomLiveData<LoginAccountEvent> mLoginAccountEvent = CustomLiveData.get();

    StoreReviewUseCase mStoreReviewUseCase;


    CardTabViewModel() {
    }

    @Override
    protected void onCleared() {
        // Unregistering here keeps the bus from holding a reference to this ViewModel and
        // delivering events to it after it is cleared.
        setEventbusRegister(false);
        super.onCleared();
    }

    private void checkLoginAccount() {
        // Registering first lets the login account result reach onEvent(LoginAccountEvent).
        setEventbusRegister(true);
        mCardTabUseCase.checkLoginAccount();
    }


    /**
     * クラウドからカスタマイズ情報が取得された際の処理
     * @param event result from EventBus
     */
    private void onGetCustomInfoCompleted(TaskResult event) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        // Maps the download result code to one screen action. ERROR_FORMAT and ERROR_CONNECTION
        // both end up as the connection-error dialog, while ERROR_FORMAT_FOR_NOTIFY gets its own
        // format-error action. Any other code posts nothing.
        DownloadResult.ResultCode resultType = event.getStatus().getCode();
        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);
        switch (resultType) {
            case REQUEST_CONFIRM_UPDATE:
                // Must be stored before the event is posted, because the screen's confirmation
                // leads to onConfirmCustomizedVersionUp, which reads this field.
                mCustomizeVersionUpCardTypeInfo = event.getStatus().getInfo();

                mEvent.postValue(new CardTabEvent(ScreenAction.CONFIRM_VERSION_UP_CUSTOMIZE));
                break;
            case ERROR_FORMAT_FOR_NOTIFY:
                mEvent.postValue(new CardTabEvent(ScreenAction.FORMAT_ERROR_CUSTOMIZE));
                break;
            case ERROR_FORMAT:
            case ERROR_CONNECTION:
                mEvent.postValue(new CardTabEvent(ScreenAction.CONNECTION_ERROR_CUSTOMIZE));
                break;
            case RESULT_ERROR:
                // Only this case passes the status error info along with the action.
                mEvent.postValue(new CardTabEvent(ScreenAction.CUSTOM_INFO_ERROR_HANDLER, event.getStatus().getErrorInfo()));
                break;
            default:
                break;
        }

        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * クラウドカード情報取得リクエスト<br>
     */
    public void checkMainDalteTecInfo() {
        DcmLog.enter(TAG, "requestGetMainCustomInfo ");
        mCardTabUseCase.checkMainDalteTecInfo();
        DcmLog.exit(TAG, "requestGetMainCustomInfo ");
    }

    public void dalteTecInfoRemoveLastTime() {
        DcmLog.enter(TAG, "dalteTecInfoRemoveLastTime ");
            mCardTabUseCase.removeLastDalteTecInfo();
        DcmLog.exit(TAG, "dalteTecInfoRemoveLastTime ");
    }


    /**
     * カード操作を開始する
     * @param type                イベント種別
     * @param issuerCode          IssuerCode
     * @param patternNumber       PatternNumber
     * @param imageDownloadUrl    ImageDownloadURL
     * @param imageMD5            ImageMD5
     * @param reserve             Reserve
     * @param linkageData         AgentData
     */
    void doIssueCard(int type, String issuerCode, String patternNumber,
                     String imageDownloadUrl, String imageMD5, boolean reserve,
                     String linkageData) {
        DcmLog.enter(TAG, "doIssueCard");
        // 自分をsubscribe
        setEventbusRegister(true);
        // No bus registration is made for this call beyond the one just above, so the result
        // arrives at onEvent(IssueCardTaskResult), which unregisters again.
        mCardTabUseCase.doIssueCard(type, issuerCode, patternNumber,
                imageDownloadUrl, imageMD5,  reserve,
                linkageData);
        // カード登録完了までissuerCodeを保持
        // 登録済・更新済カードの場合はFIREBASEイベント送信で情報を使用
        mRegistIssuerInfo = new IssuerInfo("", issuerCode, patternNumber, "", "");

        DcmLog.exit(TAG, "doIssueCard");
    }


    /**
     * 次のリクエストは強制的にクラウドにリクエストされる<br>
     */
    public void forceUpdate() {
        DcmLog.enter(TAG, "forceUpdate");
        // The forced flag stays on until onEvent(CardTaskResult) switches it off.
        mCardTabUseCase.forceUpdate(true);
        DcmLog.exit(TAG, "forceUpdate");
    }

    CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");

        return mCustomizeModelGetter;
    }


    /**
     * Walletログイン状態を取得<br>
     *
     * @return true: ログイン済，false: 未ログイン
     */
    boolean getWalletLoginFlag() {
        DcmLog.enter(TAG, "getWalletLoginFlag");
        boolean isLogin = mLoginUseCase.isLoggedIn();
        DcmLog.exit(TAG, "getWalletLoginFlag result : " + isLogin);
        return isLogin;
    }

    public void initStoreReviewCount() {
        DcmLog.enter(TAG, "initStoreReviewCount");
        mStoreReviewUseCase.initCountAfterIssueCard();
        DcmLog.exit(TAG, "initStoreReviewCount");
    }

    public boolean isChangeModelBtnEnable() {
        DcmLog.enter(TAG, "isChangeModelBtnEnable");
        // getValue is read twice, so a null check comes before unboxing to avoid a
        // NullPointerException when nothing has been posted.
        boolean changeModelBtnEnable = mChangeModelBtnEnableState.getValue() != null && mChangeModelBtnEnableState.getValue();
        DcmLog.exit(TAG, "isChangeModelBtnEnable " + changeModelBtnEnable);
        return changeModelBtnEnable;
    }

    public void onCardCompanyContact(DalteTecInfo item) {
        DcmLog.enter(TAG, "onCardCompanyContact");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_COMPANY_CONTACT, item));
        DcmLog.exit(TAG, "onCardCompanyContact");
    }

    public void onCardDetail(DalteTecInfo item) {
        DcmLog.enter(TAG, "onCardDetail");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_CARD_DETAIL, item));
        DcmLog.exit(TAG, "onCardDetail");
    }

    public void onClickAddCard() {
        DcmLog.enter(TAG, "onClickAddCard");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_ADD_CARD));
        DcmLog.exit(TAG, "onClickAddCard");
    }

    public void onClickChangeModel() {
        DcmLog.enter(TAG, "onClickChangeModel");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_CHANGE_MODEL));
        DcmLog.exit(TAG, "onClickChangeModel");
    }

    public void onClickHowChangeModel() {
        DcmLog.enter(TAG, "onClickHowChangeModel");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_HOW_CHANGE_MODEL));
        DcmLog.exit(TAG, "onClickHowChangeModel");
    }

    public void onClickRegisterCard() {
        DcmLog.enter(TAG, "onClickRegisterCard");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_REGISTER_CARD));
        DcmLog.exit(TAG, "onClickRegisterCard");
    }



    public void onConfirmCustomizedVersionUp() {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        // With no pending card type from an earlier REQUEST_CONFIRM_UPDATE, the confirmation does
        // nothing and the bus is not registered.
        if (mCustomizeVersionUpCardTypeInfo == null) {
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }

        // リスナ登録
        setEventbusRegister(true);
        mCardTabUseCase.confirmCustomizedVersionUp(mCustomizeVersionUpCardTypeInfo);

        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");

    }

    /**
     * カード情報一覧 初回表示時<br>
     */
    public void onDisplay() {
        DcmLog.enter(TAG, "onDisplay");

        // LOADING is posted before any request, so the screen shows progress even if the login
        // check answers at once.
        mEvent.postValue(new CardTabEvent(ScreenAction.LOADING));
        setEventbusRegister(true);
        // The mode is set before checkLoginAccount so that any list request the use case starts
        // afterwards runs as a DISPLAY refresh.
        mCardTabUseCase.setCardListRequestType(RefreshMode.DISPLAY);
        // ログインアカウント確認
        checkLoginAccount();
        DcmLog.exit(TAG, "onDisplay");
    }

    @Subscribe
    public void onEvent(CardTaskState event) {
        DcmLog.enter(TAG, "onEvent(GetCardInfoEvent) ");

        DcmLog.d(TAG, "onEvent(GetCardInfoEvent) event.getResult() " + (event.getResult() == null ? "null" : event.getResult().getCode()));
        // A task state ends this request cycle, so the ViewModel leaves the bus even when the
        // result is null and nothing is posted.
        setEventbusRegister(false);
        if (event.getResult() != null) {
            mGetCardInfoEvent.postValue(event);
        }

        DcmLog.exit(TAG, "onEvent(GetCardInfoEvent) ");
    }

    public void onHintHouseCard() {
        DcmLog.enter(TAG, "onHintHouseCard");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_HINT_HOUSE_CARD));
        DcmLog.exit(TAG, "onHintHouseCard");
    }

    public void onHintIdCard() {
        DcmLog.enter(TAG, "onHintIdCard");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_HINT_ID_CARD));
        DcmLog.exit(TAG, "onHintIdCard");
    }

    public void onHintMainCard() {
        DcmLog.enter(TAG, "onHintMainCard");
        mEvent.postValue(new CardTabEvent(ScreenAction.TO_HINT_MAIN_CARD));
        DcmLog.exit(TAG, "onHintMainCard");
    }

    public void onMainCardSetting(DalteTecInfo item) {
        DcmLog.enter(TAG, "onMainCardSetting");
        // A card without a CID cannot be made the main card, so no navigation is posted.
        if (TextUtils.isEmpty(item.getCid())) {
            DcmLog.d(TAG, "cid is empty");
            DcmLog.exit(TAG, "onMainCardSetting");
            return;
        }

        mEvent.postValue(new CardTabEvent(ScreenAction.TO_MAIN_CARD_SETTING, item));
        DcmLog.exit(TAG, "onMainCardSetting");
    }

    // 画面でtrigger
    void onPullToRefresh() {
        DcmLog.enter(TAG, "onPullToRefresh");
        // The analytics event is sent before the busy check, so a pull that is skipped is still
        // counted.
        sendPullToRefreshEvent("カード画面", "CardTabFragment", "E01", "card_list");
        if (isConnecting) {
            DcmLog.exit(TAG, "onPullToRefresh already connecting");

            return;
        }

        mEvent.postValue(new CardTabEvent(ScreenAction.LOADING));

        setEventbusRegister(true);

        mCardTabUseCase.setCardListRequestType(RefreshMode.PULLTOREFRESH);

        // The use case decides whether a pull may hit the server. If not, the list comes from
        // cached data.
        if (mCardTabUseCase.isEnabledFor(RefreshMode.PULLTOREFRESH)) {
            mCardTabUseCase.requestMainDalteTecInfoRemote();
        } else {
            mCardTabUseCase.requestMainDalteTecInfoCached();
        }

        DcmLog.exit(TAG, "onPullToRefresh");
    }

    public void onReload() {
        DcmLog.enter(TAG, "onReload");
        mEvent.postValue(new CardTabEvent(ScreenAction.LOADING));

        setEventbusRegister(true);
        mCardTabUseCase.setCardListRequestType(RefreshMode.RELOAD);
        // Unlike onPullToRefresh, a reload always asks the server.
        mCardTabUseCase.requestMainDalteTecInfoRemote();

        DcmLog.exit(TAG, "onReload");
    }

    /**
     * リトライ時の処理をUseCaseに伝える<br>
     *
     */
    public void onRetry() {
        DcmLog.enter(TAG, "onRetry");
        // Registers before retrying so the retried result reaches the onEvent handlers.
        setEventbusRegister(true);
        mCardTabUseCase.onRetry();
        DcmLog.exit(TAG, "onRetry");
    }

    /**
     * クラウドカスタマイズ情報取得リクエスト<br>
     * @param displayItems 表示カードリスト
     */
    public void requestGetCustomInfo(List<DalteTecInfo> displayItems) {
        DcmLog.enter(TAG, "requestGetCustomInfo");
        setEventbusRegister(true);
        mCardTabUseCase.requestGetCustomInfo(displayItems);
        DcmLog.exit(TAG, "requestGetCustomInfo");
    }

    public void requestGetMainCard() {
        // This is the only request method here that does not register first, so its result arrives
        // only if the object is already on the bus.
        mCardTabUseCase.requestMainDalteTecInfoRemote();
    }

    public void retryGetCustomInfo() {
        DcmLog.enter(TAG, "retryGetCustomInfo");
        // リスナ登録
        setEventbusRegister(true);

        mCardTabUseCase.retryGetCustomInfo();

        DcmLog.exit(TAG, "retryGetCustomInfo");
    }
    public void sendFinishSetCardEvent(String screenName, String screenClass, String eventCode, String eventName, List<DalteTecInfo> cardInfos) {
        DcmLog.enter(TAG, "sendFinishSetCardEvent");

        // 変数にカード登録、削除又は更新実行のフラグが設定されている場合のみ処理を実行
        if (mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP) {
            // Relies on doIssueCard having filled mRegistIssuerInfo. If either code is empty, the
            // event is skipped and mRegistIssuerInfo is kept.
            if (mRegistIssuerInfo.getIssuerCode().isEmpty() || mRegistIssuerInfo.getPatternNumber().isEmpty()) {
                DcmLog.exit(TAG, "sendFinishSetCardEventIssuerCode or PatternNumber is empty");

                return;
            }

            // Falls back to "NG" when no listed card matches. For example, with issuer code A1 and
            // pattern 03, the first card with both codes supplies its Firebase name. If no card
            // has both, "NG" is sent.
            String convertName = "NG";
            for (DalteTecInfo cardinfo : cardInfos) {
                if (cardinfo.getIssuerCode().equals(mRegistIssuerInfo.getIssuerCode()) &&
                        cardinfo.getPatternNumber().equals(mRegistIssuerInfo.getPatternNumber())) {
                    convertName = cardinfo.getConvertNameForFirebase();
                    break;
                }
            }

            mFirebaseUseCase.sendScreenDescriptionEvent(screenName, screenClass, eventCode, eventName, convertName);
            // Clearing this means the next list shown sends no duplicate event unless another
            // doIssueCard call sets it again.
            mRegistIssuerInfo = null;

            DcmLog.exit(TAG, "sendFinishSetCardEventsend FA event");
            return;
        }

        // 変数にカード登録、削除実行のフラグがない場合、カード画面表示のみで処理終了
    }

    public void sendPullToRefreshEvent(String screenName, String screenClass, String eventCode, String eventName) {
        mFirebaseUseCase.sendPullToRefreshEvent(screenName, screenClass, eventCode, eventName);
    }
    public void sendScreenDisplayEvent(String screenName, String screenClass, String eventCode, String eventName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, eventCode, eventName);
    }
    public void sendScreenStatusEvent(String screenName, String screenClass, String eventCode, String eventName, boolean home_card, int card_size, int card_order) {
        mFirebaseUseCase.sendCardStatusScreenEvent(screenName, screenClass, eventCode, eventName, home_card, card_size, card_order);
    }

    public void sendStartSaveCardEvent() {
        mFirebaseUseCase.sendStartSaveCardEvent();
    }

    public void sendStartSetCardEvent(String screenName, String screenClass, String eventCode, String eventName) {
        mFirebaseUseCase.sendStartSetCardEvent(screenName, screenClass, eventCode, eventName);
    }

    public void setChangeModelBtnEnableState(boolean enable) {
        DcmLog.enter(TAG, "setChangeModelBtnEnableState " + enable);
        mChangeModelBtnEnableState.postValue(enable);
        DcmLog.exit(TAG, "setChangeModelBtnEnableState");
    }

    /**
     * Checking isRegistered first makes repeated calls harmless, because EventBus throws if an
     * object is registered twice. Registering with false when not registered does nothing.
     */
    public void setEventbusRegister(boolean isRegister) {
        DcmLog.enter(TAG, "setEventbusRegister isRegister : " + isRegister);
        final EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");

            return;
        }
        if (!eventBus.isRegistered(this) && isRegister) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventBus.isRegistered(this) && !isRegister) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }

        DcmLog.exit(TAG, "setEventbusRegister");
    }

    public void setMainCard(DalteTecInfo item) {
        DcmLog.enter(TAG, "setMainCard");
        // A null item or one with an empty CID returns before registering, so no result event is
        // expected.
        if (item == null || TextUtils.isEmpty(item.getCid())) {
            DcmLog.d(TAG, "setMainCard" + "card info invalid");
            DcmLog.exit(TAG, "setMainCard");
            return;
        }

        setEventbusRegister(true);
        mCardTabUseCase.setMainCard(item.getCid(), item.getServiceKind());
        DcmLog.exit(TAG, "setMainCard");
    }

    public void setUserPropertyCardStatusParam(List<DalteTecInfo> cardInfos) {
        // 変数にカード登録、削除、又は更新実行のフラグが設定されている場合のみ処理を実行
        if (mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MAIN_CHANGE) {
            mFirebaseUseCase.updateAndSendCardList(cardInfos);
            mIssueCardCase = null;
        }
        // 配下の変数にカード登録、削除、又は更新フラグがない場合は終了
    }

    boolean shouldGetCard() {
        return mCardTabUseCase.isEnabledFor(RefreshMode.DISPLAY);
    }

    @Subscribe
    public void onEvent(IssueCardTaskResult event) {
        DcmLog.enter(TAG, "onEvent(IssueCardEvent) ");
        // The issue result ends the card operation, so the ViewModel leaves the bus before
        // posting.
        setEventbusRegister(false);
        mIssueCardLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(IssueCardEvent) ");
    }

    @Subscribe
    public void onEvent(TaskFailure errorHandler) {
        DcmLog.enter(TAG, "onEvent(GetCustomizeInfoEvent) ");
        setEventbusRegister(false);
        if (errorHandler.getException() != null) {
            DcmLog.e(TAG, errorHandler.getException());
        }

        // TaskFailure is handled as a TaskResult, so its status code selects the customize dialog
        // in onGetCustomInfoCompleted.
        onGetCustomInfoCompleted(errorHandler);
        DcmLog.exit(TAG, "onEvent(GetCustomizeInfoEvent) ");
    }


    @Subscribe
    public void onEvent(RegisterCardTask event) {
        DcmLog.enter(TAG, "onEvent(EnableCardEvent) ");
        // Unregisters first, so the success path below must register again to receive the list it
        // requests.
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + event.getResultCode());

        // Success needs both a zero result code and a non-null card list. A zero code with null
        // cards takes the error path.
        if(event.getResultCode() == 0 && event.getCards() != null){
            setEventbusRegister(true);
            mCardTabUseCase.setCardListRequestType(RefreshMode.RELOAD);
            mCardTabUseCase.requestGetCardList(event.getCards(), false);
            mEvent.postValue(new CardTabEvent(ScreenAction.TO_MAIN_CARD_SETTING_DONE));
            // Marks a main-card change so the next setUserPropertyCardStatusParam call sends the
            // updated card list.
            mIssueCardCase = CardIssueInfo.IssueMode.ISSUE_CARD_MAIN_CHANGE;
        }else{
            mEnableCardErrorEventLiveData.postValue(event);
        }

        DcmLog.exit(TAG, "onEvent(EnableCardEvent) ");
    }

    @Subscribe
    public void onEvent(CardListState event) {
        DcmLog.enter(TAG, "onEvent(GetMainDalteTecInfoEvent) ");
        DcmLog.d(TAG, "onEvent(GetMainDalteTecInfoEvent)  resultCode : " + event.getState());
        // Unlike the task-result handlers, this does not unregister, so further list state events
        // keep arriving.
        mMainCardLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetMainDalteTecInfoEvent) ");
    }

    @Subscribe
    public void onEvent(CardListItem event) {
        DcmLog.enter(TAG, "onEvent(DalteTecInfoEvent) ");
        mMutableIdCardInfo.postValue(event);
        DcmLog.exit(TAG, "onEvent(DalteTecInfoEvent) ");
    }

    @Subscribe
    public void onEvent(CardTaskResult event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent) ");
        // A card result resets the forced flag set by forceUpdate, so only one request goes to the
        // cloud per forceUpdate call.
        mCardTabUseCase.forceUpdate(false);
        DcmLog.d(TAG, "onEvent(GetCardCidInfoEvent) register: " + event.getCardStatus());
        DcmLog.d(TAG, "onEvent(GetCardCidInfoEvent) resultCode: " + event.getListRequestState());
        mCardCidLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent) ");
    }

    @Subscribe
    public void onEvent(IssueCardTask event) {
        DcmLog.enter(TAG, "onEvent(CardTabIllegalCardDeleteEvent) ");
        // Posts without unregistering, so later events in the same cycle are still received.
        mIllegalCardDeleteLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(CardTabIllegalCardDeleteEvent) ");
    }

    @Subscribe
    public void onEvent(LoginAccountEvent event) {
        DcmLog.enter(TAG, "onEvent(LoginAccountEvent) ");
        // This is where the login check started by onDisplay reports back. The object stays on the
        // bus for the list events that may follow.
        mLoginAccountEvent.postValue(event);
        DcmLog.exit(TAG, "onEvent(LoginAccountEvent) ");
    }



}
