/*
 * Backs the home tab: the view calls this model's methods, which start requests through injected
 * use cases, and the results come back asynchronously as EventBus events handled by the onEvent
 * overloads. Those handlers republish results through CustomLiveData fields and HomeEvent actions
 * that the view observes. Most request methods call setEventbusRegister(true) first, because the
 * model only receives events while registered, and three handlers unregister once their answer
 * arrives. The requestList of pending information, campaign and brand requests blocks new reloads;
 * when it empties, it closes the content phase of mLoadDataKindList, which sends the screen-status
 * analytics event once per startDataLoading. mIssueCardCase and mRegistIssuerInfo carry card state
 * between card operations and the later analytics calls.
 */
package jp.normenia.android.ui.home;

import static jp.normenia.android.ui.home.HomeTabViewModel.ScreenAction.*;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.card.CardConstants.ListCategory;
import app.card.ValidCodeList;

import app.card.register.AbstractTaskResult;
import app.card.register.CardInfoRepository;
import app.card.register.CardInfoEvent;
import app.card.register.CardListResult;
import app.card.register.DepositCardEvent;
import app.card.register.EnableCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.GetCardCidInfoEvent;
import app.card.register.GetCardInfoEvent;
import app.card.register.GetMainDalteTecInfoEvent;
import app.card.register.IllegalCardDeleteEvent;
import app.card.register.CardIssueInfo;
import app.card.register.IssueCardEvent;
import app.card.register.MainCardCheckResult;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import home2.GetHomeContentUseCase;
import home2.HomeContentEvent;
import home2.HomeTabUseCase;

import dagger.hilt.android.lifecycle.HiltViewModel;

import login.LoginUseCase;

import account.LoginAccountEvent;
import account.LoginAccountResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.domain.tiida.TiidaContentImageCallback;
import jp.normenia.android.domain.tiida.brand.BrandInfoListData;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import app.customize.DownloadResult;
import app.custominfo.TaskError;
import app.custominfo.TaskResult;
import app.card.view.ViewState;
import contract.AppContractUseCase;

import org.greenrobot.eventbus.ThreadMode;

import review.StoreReviewUseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ホーム画面のデータを作成＋管理するViewModel.
 */
@HiltViewModel
public class HomeTabViewModel extends ViewModel {
    /**
     * The constant TAG(Log Key).
     */
    private static final String TAG = "HomeTabViewModel";

    /**
     * Carousel timing in milliseconds: with this delay and the period below, the first
     * TO_NEXT_CAMPAIGN is posted 5 s after the timer starts and then every 5 s.
     */
    private final long CAROUSEL_AUTO_SCROLL_DELAY = 5000L;
    private final long CAROUSEL_AUTO_SCROLL_PERIOD = 5000L;
    @Inject
    GetHomeContentUseCase mGetHomeContentUseCase;
    /**
     * Whether the information list is to be shown; the bell icon handler clears it before
     * navigating, and the view reads and sets it through the getter and setter.
     */
    private boolean mIsDisplayInformationList = false;
    @Inject
    HomeTabUseCase mHomeTabUseCase;
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;
    @Inject
    LoginUseCase mLoginUseCase;

    @Inject
    PushProcessingUseCase mPushProcessingUseCase;

    @Inject
    StoreReviewUseCase mStoreReviewUseCase;

    @Inject
    CardInfoRepository mGetDalteTecInfoRepository;

    @Inject
    public AppContractUseCase mUseCase;
    /**
     * Kind of card operation last completed. sendFinishSetCardEvent and
     * setUserPropertyCardStatusParam read it to decide whether to send analytics. The
     * EnableCardEvent handler sets it to ISSUE_CARD_MAIN_CHANGE after a successful main card
     * change, and it is reset to null once the card list property is sent. It is package visible.
     */
    CardIssueInfo.IssueMode mIssueCardCase;
    /**
     * Issuer code and pattern number of the card last requested through doIssueCard;
     * sendFinishSetCardEvent matches them against the card list and then sets this to null.
     */
    IssuerInfo mRegistIssuerInfo;
    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    // リクエスト中リクエストコードリスト.
    private final ArrayList<ListCategory> requestList = new ArrayList<>();

    /**
     * Carousel adapter that the EnableCardEvent handler updates; it is only touched when not null.
     */
    private CardCarouselAdapter mCardCarouselAdapter;

    // 現在読み込み対象となっているデータ種別リスト
    private final ArrayList<HomeLoadDataKind> mLoadDataKindList = new ArrayList<>();
    // カード情報取得エラー存在フラグ
    private boolean mCardInfoLoadingFail;

    /**
     * Data kinds whose loading must finish before the screen-status event is sent; CARD_LIST is
     * tracked only when startDataLoading is told to read card info.
     */
    protected enum HomeLoadDataKind {
        CARD_LIST,
        TIIDA_CONTENTS,
    }

    // キャンペーン情報
    final CustomLiveData<ArrayList<CampaignInfo>> mMutableCampaignInfo =
            CustomLiveData.get();
    // カード情報
    final CustomLiveData<CardInfoEvent> mMutableCardInfo =
            CustomLiveData.get();
    // ブランド情報
    final CustomLiveData<ArrayList<BrandInfoListData>> mMutableBrandInfoList =
            CustomLiveData.get();
    // お知らせ情報
    final CustomLiveData<ArrayList<InformationInfo>> mMutableInformationInfo =
            CustomLiveData.get();
    // ログイン情報の状態.
    final CustomLiveData<LoginAccountEvent> mLoginAccountEvent =
            CustomLiveData.get();

    /**
     * Single channel for screen actions (a ScreenAction plus an optional payload) such as
     * navigation, loading animation and error dialogs. Click handlers, event handlers and the
     * carousel timer thread all post to it.
     */
    final CustomLiveData<HomeEvent> mHomeEvent = CustomLiveData.get();
    // メインカード情報
    final CustomLiveData<MainCardCheckResult> mMainCardLiveData =
            CustomLiveData.get();
    // カードCID情報
    final CustomLiveData<DepositCardEvent> mCardCidLiveData = CustomLiveData.get();
    // 不正カード削除情報
    final CustomLiveData<IllegalCardDeleteEvent> mIllegalCardDeleteLiveData =
            CustomLiveData.get();
    // カード発行情報
    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();
    // Dialog情報
    final CustomLiveData<ViewState> mDialogRequest =
            CustomLiveData.get();
    // メインカード設定情報
    final CustomLiveData<CardListResult> mEnableCardEvent =
            CustomLiveData.get();
    // カード情報取得
    final CustomLiveData<AbstractTaskResult> mGetCardInfoEvent =
            CustomLiveData.get();
    // カスタマイズ情報取得結果.
    final CustomLiveData<TaskResult> mGetCustomizeInfoEvent =
            CustomLiveData.get();
    // カードループオートスクロール
    private Timer mCarouselTimer = null;

    @Inject
    HomeTabViewModel() {
    }

    /**
     * ログインアカウントの確認を要求する.
     */
    private void checkLoginAccount() {
        // Registers first so the LoginAccountEvent answer reaches its handler, which continues the
        // load only when the account hash matches; the loading animation starts here because card
        // info is read from cache next.
        setEventbusRegister(true);
        // キャッシュからカード情報を取得するので、アニメーション開始
        mHomeEvent.postValue(
                new HomeEvent(TO_LOADING_ANIMATION, null));
        mHomeTabUseCase.checkLoginAccount();
    }

    /**
     * Completed.
     */
    private void completed(ListCategory contentKind) {

        DcmLog.enter(TAG, "completed contentKind : " + contentKind);

        // Removes one pending entry for the category that answered; remove drops only the first
        // equal element, so each response cancels one earlier add.
        requestList.remove(contentKind);

        // リクエスト中レスポンスが全て終わった時
        if (requestList.isEmpty()) {
            // Reached only when the last pending request has answered. Example: after
            // requestGetContents adds INFORMATION, CAMPAIGN and BRAND, only the third response
            // posts COMPETED and closes the content phase of the screen-status tracking.
            mHomeEvent.postValue(new HomeEvent(COMPETED, null));
            DcmLog.d(TAG, "completed all content completed");
            finishDataLoad(HomeLoadDataKind.TIIDA_CONTENTS, false);
        }
        DcmLog.exit(TAG, "completed");
    }

    /**
     * Is connecting boolean.
     *
     * @return boolean
     */
    private boolean isConnecting() {
        DcmLog.enter(TAG, "isConnecting");

        // True while any content request is pending in requestList; card list requests are not
        // recorded there, so a card load in progress does not make this true.
        boolean flag = !requestList.isEmpty();

        DcmLog.exit(TAG, "isConnecting : " + flag);
        return flag;
    }


    /**
     * カード部分の再読み込み指示.
     */
    private void onCardReload() {
        DcmLog.enter(TAG, "onCardReload");

        //接続中か
        if (isConnecting()) {
            DcmLog.exit(TAG, "onCardReload already connecting");
            return;
        }

        // Skipped while content requests are pending. Otherwise it registers for the answer, posts
        // the loading animation and asks the server for main card info in RELOAD mode, without
        // adding anything to requestList.
        if (mHomeTabUseCase != null) {
            setEventbusRegister(true);
            // リクエスト以下のリクエストのお知らせ(don't care)、キャンペーン、ブランドは除外
            mHomeTabUseCase.setCardListRequestType(ValidCodeList.RefreshMode.RELOAD);
            mHomeEvent.postValue(new HomeEvent(TO_LOADING_ANIMATION, null));
            mHomeTabUseCase.requestGetMainDalteTecInfoFromServer();
        }
        DcmLog.exit(TAG, "onCardReload");
    }

    /**
     * カスタマイズ情報取得Task結果.
     *
     * @param result the result
     */
    private void onGetCustomInfoCompleted(@NonNull TaskResult result) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        // The status carries the result code and, for an update request, the info passed on with
        // CONFIRM_VERSION_UP_CUSTOMIZE.
        DownloadResult downloadResult = result.getStatus();
        DownloadResult.ResultCode resultType = downloadResult.getCode();

        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);

        // Maps each code to a view action. Update requests ask for confirmation, and format errors
        // meant for the user get their own action. Plain format and connection errors both show
        // the connection error. RESULT_ERROR passes the whole result to mGetCustomizeInfoEvent,
        // and any other code is ignored.
        switch (resultType) {
            case REQUEST_CONFIRM_UPDATE: // バージョンアップ必要。
                mHomeEvent.postValue(new HomeEvent(CONFIRM_VERSION_UP_CUSTOMIZE, null, downloadResult.getInfo()));
                break;
            case ERROR_FORMAT_FOR_NOTIFY:
                mHomeEvent.postValue(new HomeEvent(FORMAT_ERROR_CUSTOMIZE, null));
                break;
            case ERROR_FORMAT:
            case ERROR_CONNECTION:
                mHomeEvent.postValue(new HomeEvent(CONNECTION_ERROR_CUSTOMIZE, null));
                break;
            case RESULT_ERROR:
                mGetCustomizeInfoEvent.postValue(result);
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * 指定項目の再読み込み指示.
     *
     * @param contentKind the content kind
     */
    private void onReload(ListCategory contentKind) {
        DcmLog.enter(TAG, "onReload");

        //接続中か
        if (isConnecting()) {
            DcmLog.exit(TAG, "onReload already connecting");
            return;
        }

        // Skipped while any content request is pending, so a single reload never overlaps a full
        // content load; the category is added to requestList before the request so completed() can
        // count its answer.
        if (mGetHomeContentUseCase != null) {
            //EventBusに登録する
            setEventbusRegister(true);
            requestList.add(contentKind);
            mGetHomeContentUseCase.requestContent(contentKind);
        }
        DcmLog.exit(TAG, "onReload");
    }

    /**
     * ブランド情報取得完了画面処理.
     *
     * @param infoData the info data
     */
    private void updateBrandScreen(BrandInfoListDataList infoData) {
        DcmLog.enter(TAG, "updateBrandScreen");
        // Counted as completed before the list is published, so when this is the last pending
        // category COMPETED is posted ahead of the data; campaign and information updates use the
        // same order.
        completed(ListCategory.BRAND);
        mMutableBrandInfoList.postValue(infoData.getBrandInfoListDataList());
        DcmLog.exit(TAG, "updateBrandScreen");
    }

    /**
     * キャンペーン情報取得完了画面処理.
     *
     * @param infoData the info data
     */
    private void updateCampaignScreen(CampaignInfoListData infoData) {
        DcmLog.enter(TAG, "updateCampaignScreen");
        completed(ListCategory.CAMPAIGN);
        mMutableCampaignInfo.postValue(infoData.getCampaignInfoList());
        DcmLog.exit(TAG, "updateCampaignScreen");
    }

    /**
     * お知らせ画面処理.
     *
     * @param infoData the info data
     */
    private void updateInformationScreen(InformationInfoListData infoData) {
        DcmLog.enter(TAG, "updateInformationScreen");
        completed(ListCategory.INFORMATION);
        mMutableInformationInfo.postValue(infoData.getInformationInfoList());
        DcmLog.exit(TAG, "updateInformationScreen");
    }

    /**
     * 通知の許可を取得する.
     *
     * @param isSettingOn True:ONに変更する False:OFFに変更する
     */
    public void acquisition(boolean isSettingOn) {

        DcmLog.enter(TAG, "acquisition isSettingOn = " + isSettingOn);
        // Turning notifications on is abandoned, with no callback, when the device lacks GCM
        // support; turning them off goes ahead in every case.
        if (isSettingOn && !mPushProcessingUseCase.isDeviceSupportGCM()) {
            DcmLog.exit(TAG, "acquisition Device not support GCM");
            return;
        }

        mPushProcessingUseCase.acquirePushInfo(isSettingOn, (result) -> {

            DcmLog.enter(TAG, "onOperatePushInfoTaskResult isSettingOn = " + isSettingOn + ", result = " + result);

            // Only a failed attempt to turn notifications on reaches the view, as
            // PUSH_SETTING_CALLBACK_FALSE; a success, and any result of turning off, is only
            // logged.
            if (isSettingOn) {
                if (result) {
                    DcmLog.d(TAG, "Push Setting Call Back True");
                } else {
                    mHomeEvent.postValue(
                            new HomeEvent(PUSH_SETTING_CALLBACK_FALSE, null));
                    DcmLog.d(TAG, "Push Setting Call Back False");
                }
            }
            DcmLog.exit(TAG, "onOperatePushInfoTaskResult");
        });
        DcmLog.exit(TAG, "acquisition");
    }

    /**
     * メインカード情報を確認する.
     */
    public void checkMainDalteTecInfo() {
        DcmLog.enter(TAG, "checkMainDalteTecInfo ");
        // Registers before asking the use case, so its answer events can reach this model's
        // handlers.
        setEventbusRegister(true);
        mHomeTabUseCase.checkMainDalteTecInfo();
        DcmLog.exit(TAG, "checkMainDalteTecInfo ");
    }

    /**
     * カード情報の最終更新日時を削除する.
     */
    public void dalteTecInfoRemoveLastTime() {
        DcmLog.enter(TAG, "dalteTecInfoRemoveLastTime ");
        mHomeTabUseCase.removeDalteTecInfoLastTime();
        DcmLog.exit(TAG, "dalteTecInfoRemoveLastTime ");
    }

    /**
     * カード発行.
     *
     * @param issuerStatus    the issuer status
     * @param issuerCode      the issuer code
     * @param patternNumber   the pattern number
     * @param userKey         the user key
     * @param linkage         the linkage
     * @param subCardRequired the sub card required
     * @param brandGroupId    the brand group id
     */
    public void doIssueCard(int issuerStatus, String issuerCode, String patternNumber, String userKey, String linkage, boolean
            subCardRequired, String brandGroupId) {
        // Registers so the IssueCardEvent handler receives the result; that handler unregisters
        // again.
        setEventbusRegister(true);
        mHomeTabUseCase.doIssueCard(issuerStatus, issuerCode, patternNumber, userKey, linkage, subCardRequired, brandGroupId);
        // Keeps the issuer code and pattern number so sendFinishSetCardEvent can find the issued
        // card in a later card list. The other fields are left empty.
        mRegistIssuerInfo = new IssuerInfo("", issuerCode, patternNumber, "", "");
    }

    /**
     * Docomo rule event param.
     *
     * @param eventParam the event param
     */
    public void docomoRuleEventParam(@NonNull String eventParam) {
        // Forwards the raw parameter string to analytics unchanged.
        mFirebaseUseCase.sendRawEvent(eventParam);
    }

    /**
     * 指定したデータ種別の読み込みが完了したことを通知します.
     * mLoadDataKindList が空の場合は処理を抜けます.
     *
     * @param kind データ種別
     * @param isCardInfoLoadingError カード情報読み込みエラーフラグ
     */
    protected synchronized void finishDataLoad(HomeLoadDataKind kind, boolean isCardInfoLoadingError) {
        DcmLog.enter(TAG, "finishDataLoad " + "kind = " + kind.name());

        // Without a preceding startDataLoading the list is empty and the call is ignored. For
        // example, a completed() after a single-category reload then sends no screen-status event.
        if (mLoadDataKindList.isEmpty()) {
            DcmLog.exit(TAG, "finishDataLoad mLoadDataKindList is empty.");
            return;
        }

        // The error flag is taken only from CARD_LIST, so the TIIDA_CONTENTS call from
        // completed(), which passes false, cannot clear an earlier card error.
        if (kind == HomeLoadDataKind.CARD_LIST) {
            mCardInfoLoadingFail = isCardInfoLoadingError;
        }
        // Example: startDataLoading(true) gives [CARD_LIST, TIIDA_CONTENTS];
        // finishDataLoad(CARD_LIST, true) leaves [TIIDA_CONTENTS] and records the error; the later
        // TIIDA_CONTENTS call empties the list and sends the status with the error flag true. A
        // repeated finish then finds the list empty and returns.
        mLoadDataKindList.remove(kind);

        // すべてのデータ読み込み完了
        if (mLoadDataKindList.isEmpty()) {
            DcmLog.d(TAG, "finishDataLoad all data load finish, send 「screen_status」");
            sendScreenStatus();

        }
        DcmLog.exit(TAG, "finishDataLoad ");
    }

    /**
     * Gets clicked after button flag.
     *
     * @return the clicked after button flag
     */
    public boolean getClickedAfterButtonFlag() {
        return mPushProcessingUseCase.isPushAvailable();
    }

    /**
     * Gets customize model getter.
     *
     * @return the customize model getter
     */
    CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        return mCustomizeModelGetter;
    }

    /**
     * 初回表示かどうかを取得する.
     *
     * @return True:初回表示である False:初回表示ではない
     */
    public boolean getFirstContactFlag() {
        DcmLog.enter(TAG, "getFirstContactFlag");
        boolean flag = mPushProcessingUseCase.getFirstContactFlag();
        DcmLog.exit(TAG, "getFirstContactFlag");
        return flag;
    }

    /**
     * ログイン状態の確認.
     *
     * @return the init setting
     */
    public boolean getInitSetting() {
        return mLoginUseCase.isWalletAppLoggedIn();
    }

    /**
     * Gets is display information list.
     *
     * @return the is display information list
     */
    public boolean getIsDisplayInformationList() {
        return mIsDisplayInformationList;
    }

    /**
     * 通知の許可を再度確認しない場合に選択するチェックボックスのチェック状態を、
     * 前回の最新のチェック状態に戻す処理
     *
     * @return True:チェックON False:チェックOFF
     */
    public boolean getNotificationPermissionNotShowAgainFlag() {

        DcmLog.enter(TAG, "getNotificationPermissionNotShowAgainFlag");

        // Defaults to true below API 33; only from API 33, where the runtime notification
        // permission exists, is the stored flag read.
        boolean result = true;

        // API33(Android 13)以上の場合にのみ、処理を実行する。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = mPushProcessingUseCase.getNotificationPermissionNotShowAgainFlag();
        }

        DcmLog.exit(TAG, "getNotificationPermissionNotShowAgainFlag result = " + result);

        return result;
    }

    /**
     * 通知の許可状態を返す.
     *
     * @return True:ON False:OFF
     */
    public boolean getPushInfo() {

        DcmLog.enter(TAG, "getPushInfo");

        boolean isSetting = mPushProcessingUseCase.getPushInfo().isSetting;

        DcmLog.exit(TAG, "getPushInfo");
        return isSetting;
    }

    /**
     * 残高取得.
     *
     * @return the Rest money
     */
    @NonNull
    public String getRestMoney(DalteTecInfo info) {
        return mHomeTabUseCase.getRestMoney(info);
    }


    /**
     * 利用限度額の取得.
     *
     * @return the transaction limit
     */
    @NonNull
    public String getTransactionLimit(DalteTecInfo info) {
        return mHomeTabUseCase.getFormattedTransactionLimit(info);
    }


    /**
     * ウォレットログイン状態
     *
     * @return the wallet login flag
     */
    public boolean getWalletLoginFlag() {
        return mLoginUseCase.isLoggedIn();
    }

    /**
     * カード追加処理完了後に次回ストア評価ダイアログ表示に必要な実行回数を追加.
     */
    public void initStoreReviewCount() {
        DcmLog.enter(TAG, "initStoreReviewCount");
        mStoreReviewUseCase.initCountAfterIssueCard();
        DcmLog.exit(TAG, "initStoreReviewCount");
    }

    /**
     * お知らせの存在チェック.
     *
     * @return the boolean
     */
    public boolean isExistNotWatchedInformation() {
        return mGetHomeContentUseCase.isExistNotWatchedInformation();
    }

    /**
     * ストア評価ダイアログを表示するかどうかを取得する.
     *
     * @return true:ストア評価ダイアログを表示する false:ストア評価ダイアログを表示しない
     */
    public boolean needShowStoreReview() {
        DcmLog.enter(TAG, "needShowStoreReview");
        // The review dialog is considered only on MVNO builds while logged in; otherwise false is
        // returned without asking the store review use case.
        if (BuildVariantUtil.isMvnoApk() && mHomeTabUseCase.isLoggedIn()) {
            boolean result = mStoreReviewUseCase.isShowReviewDialog();
            DcmLog.exit(TAG, "needShowStoreReview result: " + result);
            return result;
        }
        DcmLog.exit(TAG, "needShowStoreReview false.");
        return false;
    }

    /**
     * カード追加処理.
     */
    public void onClickAddCard() {
        DcmLog.enter(TAG, "onClickAddCard");
        // ADD_CARD is posted in every case, and the initial-setting start event is sent only when
        // the wallet is not logged in.
        mHomeEvent.postValue(new HomeEvent(ADD_CARD, null));

        if (!getWalletLoginFlag()) {
            mFirebaseUseCase.sendStartInitialSettingEvent(
                    "ホーム画面",
                    "HomeTabFragment",
                    "B01",
                    "app_top");
        }

        DcmLog.exit(TAG, "onClickAddCard");
    }

    /**
     * ベルアイコン押下
     */
    public void onClickBellIcon() {
        DcmLog.enter(TAG, "onClickBellIcon");
        // Clears the information list flag before navigating to the information screen.
        setIsDisplayInformationList(false);
        mHomeEvent.postValue(new HomeEvent(TO_INFORMATION, null));
        DcmLog.exit(TAG, "onClickBellIcon");
    }

    /**
     * ブランド画像タップ処理.
     *
     * @param url the url
     */
    public void onClickBrandItem(String url) {
        DcmLog.enter(TAG, "onClickBrandItem" + "url : " + url);
        mHomeEvent.postValue(new HomeEvent(TO_BRANS_DETAIL, url));
        DcmLog.exit(TAG, "onClickBrandItem");
    }

    /**
     * キャンペーン画像タップ処理.
     *
     * @param url the url
     */
    public void onClickCampaignItem(String url) {
        DcmLog.enter(TAG, "onClickCampaignItem" + "url : " + url);
        mHomeEvent.postValue(new HomeEvent(TO_CAMPAIGN_DETAIL, url));
        DcmLog.exit(TAG, "onClickCampaignItem");
    }

    /**
     * キャンペーンもっとみるタップ処理.
     */
    public void onClickCampaignMoreItem() {
        DcmLog.enter(TAG, "onClickCampaignMoreItem");
        mHomeEvent.postValue(new HomeEvent(TO_CAMPAIGN_TAB, null));
        DcmLog.exit(TAG, "onClickCampaignMoreItem");
    }

    /**
     * カード詳細押下.
     */
    public void onClickCardDetails() {
        DcmLog.enter(TAG, "onClickCardDetails");
        mHomeEvent.postValue(new HomeEvent(TO_CARD_DETAILS, null));
        DcmLog.exit(TAG, "onClickCardDetails");
    }

    /**
     * カード情報詳細(メインカード設定済み).
     */
    public void onClickCardInformationDetails() {
        DcmLog.enter(TAG, "onClickCardInformationDetails");
        mHomeEvent.postValue(new HomeEvent(TO_CARD_INFORMATION_DETAILS, null));
        DcmLog.exit(TAG, "onClickCardInformationDetails");
    }

    /**
     * 機種変更押下.
     */
    public void onClickChangedModel() {
        DcmLog.enter(TAG, "onClickChangedModel");
        mHomeEvent.postValue(new HomeEvent(TO_CHANGED_MODEL, null));
        DcmLog.exit(TAG, "onClickChangedModel");
    }

    /**
     * 初回設定処理.
     */
    public void onClickInitialSettingRequired() {
        DcmLog.enter(TAG, "onClickInitialSettingRequired");
        mHomeEvent.postValue(new HomeEvent(TO_INITIAL_SETTING, null));

        // Unlike onClickAddCard, this sends the initial-setting start event regardless of login
        // state.
        mFirebaseUseCase.sendStartInitialSettingEvent(
                "ホーム画面",
                "HomeTabFragment",
                "B01",
                "app_top");

        DcmLog.exit(TAG, "onClickInitialSettingRequired");
    }

    /**
     * 問い合わせ先押下.
     */
    public void onClickInquiry() {
        DcmLog.enter(TAG, "onClickInquiry");
        mHomeEvent.postValue(new HomeEvent(TO_INQUIRY, null));
        DcmLog.exit(TAG, "onClickInquiry");
    }

    /**
     * ブランド再読み込み押下.
     */
    public void onClickReloadBrand() {
        DcmLog.enter(TAG, "onClickReloadBrand");
        mHomeEvent.postValue(new HomeEvent(TO_RELOAD_BRAND, null));
        onReload(ListCategory.BRAND);
        DcmLog.exit(TAG, "onClickReloadBrand");
    }

    /**
     * キャンペーン再読み込み押下.
     */
    public void onClickReloadCampaign() {
        DcmLog.enter(TAG, "onClickReloadCampaign");
        mHomeEvent.postValue(new HomeEvent(TO_RELOAD_CAMPAIGN, null));
        onReload(ListCategory.CAMPAIGN);
        DcmLog.exit(TAG, "onClickReloadCampaign");
    }

    /**
     * カード再読み込み押下.
     */
    public void onClickReloadCard() {
        DcmLog.enter(TAG, "onClickReloadCard");
        mHomeEvent.postValue(new HomeEvent(TO_RELOAD_CARD, null));
        onCardReload();
        DcmLog.exit(TAG, "onClickReloadCard");
    }

    public void onClickSetMainCard() {
        DcmLog.enter(TAG, "onClickSetMainCard");
        mHomeEvent.postValue(new HomeEvent(TO_CARD_TAB, null));
        DcmLog.exit(TAG, "onClickSetMainCard");
    }

    /**
     * メインカード設定押下
     *
     * @param cardInfo the card info
     */
    public void onClickSettingMainCard(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "onClickSettingMainCard");
        // A card without CID is ignored, the same rule setMainCard applies; this early return
        // skips the exit log.
        if (TextUtils.isEmpty(cardInfo.getCid())) {
            return;
        }
        mHomeEvent.postValue(new HomeEvent(TO_SETTING_MAIN_CARD, null, cardInfo));
        DcmLog.exit(TAG, "onClickSettingMainCard");
    }

    /**
     * ご利用ガイド.
     */
    public void onClickStartGuide() {
        DcmLog.enter(TAG, "onClickStartGuide");
        mHomeEvent.postValue(new HomeEvent(TO_START_GUIDE, null));
        DcmLog.exit(TAG, "onClickStartGuide");
    }

    /**
     * What's ID押下.
     */
    public void onClickWhatId() {
        DcmLog.enter(TAG, "onClickWhatId");
        mHomeEvent.postValue(new HomeEvent(TO_WHAT_ID, null));
        DcmLog.exit(TAG, "onClickWhatId");
    }

    /**
     * Customized version up.
     *
     * @param info the info
     */
    public void onConfirmCustomizedVersionUp(CardTypeInfo info) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        // A null type info ends the call without registering or contacting the use case.
        if (info == null) {
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }
        // Registers before asking the use case, so its result events, including TaskError, are
        // received.
        setEventbusRegister(true);
        mHomeTabUseCase.confirmCustomizedVersionUp(info);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    /**
     * Apply dialog result.
     *
     * @param dialogId     the dialog id
     * @param isSuccess    the is success
     * @param notSeeAgainFlag true: 今後表示しない
     */
    void onDialogResult(int dialogId, boolean isSuccess, boolean notSeeAgainFlag) {
        DcmLog.enter(TAG, "onDialogResult dialogId: " + dialogId + " result: " + isSuccess + " checkValue: " + notSeeAgainFlag);
        // Registers before passing the dialog outcome on, so events the use case sends in response
        // are received.
        setEventbusRegister(true);
        mHomeTabUseCase.settingResult(dialogId, isSuccess,notSeeAgainFlag);
        DcmLog.exit(TAG, "onDialogResult");
    }

    /**
     * ホームタブ表示.
     */
    void onDisplay() {
        DcmLog.enter(TAG, "onDisplay");
        // Logged-in users first pass the account check, and the LoginAccountEvent handler then
        // requests contents and card info. Other users get contents and server card info straight
        // away in DISPLAY mode.
        if (getWalletLoginFlag()) {
            // ウォレットログイン済みの場合初期起動シーケンスを行す
            checkLoginAccount();

        } else {
            //キャンペーン・ブランド情報サーバーより取得
            requestGetContents();
            //カードリスト取得
            mHomeTabUseCase.setCardListRequestType(ValidCodeList.RefreshMode.DISPLAY);
            mHomeEvent.postValue(
                    new HomeEvent(TO_LOADING_ANIMATION, null));
            mHomeTabUseCase.requestGetMainDalteTecInfoFromServer();
        }
        DcmLog.exit(TAG, "onDisplay");
    }

    /**
     * 受信データイベント.
     *
     * @param info the info
     */
    @Subscribe
    public void onEvent(@NonNull HomeContentEvent info) {
        DcmLog.enter(TAG, "onEvent(HomeContentEvent) ");
        // Checks run campaign, brand, information, so an event carrying several lists is handled,
        // and counted in requestList, for the first one only.
        if (info.getCampaignInfoListData() != null) {
            updateCampaignScreen(info.getCampaignInfoListData());
        } else if (info.getBrandInfoListDataList() != null) {
            updateBrandScreen(info.getBrandInfoListDataList());
        } else if (info.getInformationInfoListData() != null) {
            updateInformationScreen(info.getInformationInfoListData());
        }
        DcmLog.exit(TAG, "onEvent(HomeContentEvent) ");
    }

    /**
     * プルtoリフレッシュ.
     */
    final boolean onPullToRefresh() {
        DcmLog.enter(TAG, "onPullToRefresh");

        //接続中か
        if (isConnecting()) {
            // Returns false when a content request is already pending, so the caller can tell no
            // refresh was started; otherwise true is returned, even if the use cases are missing.
            DcmLog.exit(TAG, "onPullToRefresh already connecting");
            return false;
        }

        if (mGetHomeContentUseCase != null && mHomeTabUseCase != null) {
            //EventBusに登録する
            setEventbusRegister(true);
            // All three categories are marked pending before the refresh request, so completed()
            // finishes only after the third answer.
            requestList.add(ListCategory.INFORMATION);
            requestList.add(ListCategory.CAMPAIGN);
            requestList.add(ListCategory.BRAND);
            mGetHomeContentUseCase.requestRefreshContents();
            if (getWalletLoginFlag()) {
                mHomeTabUseCase.setCardListRequestType(ValidCodeList.RefreshMode.PULLTOREFRESH);
                mHomeEvent.postValue(
                        new HomeEvent(TO_LOADING_ANIMATION, null));
                // When canRequestCardList does not allow a pull-to-refresh server request now,
                // cached card info is used instead.
                if (!mHomeTabUseCase.canRequestCardList(ValidCodeList.RefreshMode.PULLTOREFRESH)) {
                    mHomeTabUseCase.requestGetMainDalteTecInfoFromCache();
                } else {
                    mHomeTabUseCase.requestGetMainDalteTecInfoFromServer();
                }
            } else {
                // Without wallet login the server is asked directly, with no request mode set here
                // and no loading animation.
                mHomeTabUseCase.requestGetMainDalteTecInfoFromServer();
            }
        }
        DcmLog.exit(TAG, "onPullToRefresh");
        return true;
    }

    /**
     * カード一覧の再読み込みのためEventBusに登録する.
     */
    void onReloadCardList() {
        DcmLog.enter(TAG, "onReloadCardList");
        // Only registers, so that card list result events produced by a reload reach the handlers.
        setEventbusRegister(true);
        DcmLog.exit(TAG, "onReloadCardList");
    }

    /**
     * Do retry.
     */
    public void onRetry() {
        DcmLog.enter(TAG, "onRetry");
        // Registers before the use case retries, so the retried request's events are received.
        setEventbusRegister(true);
        mHomeTabUseCase.doRetry();
        DcmLog.exit(TAG, "onRetry");
    }

    /**
     * お知らせ、キャンペーン、ブランドのレスポンスを要求する.
     */
    public void requestGetContents() {
        DcmLog.enter(TAG, "requestGetContents");

        //接続中か
        if (isConnecting()) {
            DcmLog.exit(TAG, "requestGetContents already connecting");
            // Dismisses the loading animation when the request is skipped because a content
            // request is pending.
            mHomeEvent.postValue(new HomeEvent(DISMISS_LOADING_ANIM, null));
            return;
        }

        if (mGetHomeContentUseCase != null) {
            // EventBusに登録する
            setEventbusRegister(true);
            // 取得リクエストリストに全項目追加
            requestList.add(ListCategory.INFORMATION);
            // Three entries are added before the request; completed() removes one per
            // HomeContentEvent, so COMPETED and the end of the content phase come with the third
            // answer.
            requestList.add(ListCategory.CAMPAIGN);
            requestList.add(ListCategory.BRAND);
            mGetHomeContentUseCase.requestGetContents();
        }
        DcmLog.exit(TAG, "requestGetContents");
    }

    /**
     * 指定URLに対応する画像を取得する.
     *
     * @param contentKind the content kind
     * @param url         the url
     * @param callback    the callback
     */
    public void requestImage(ListCategory contentKind, String url, TiidaContentImageCallback callback) {
        mGetHomeContentUseCase.requestImage(contentKind, url, callback);
    }

    /**
     * カード情報取得エラーフラグをリセットします.
     */
    protected void resetCardInfoLoadingFail() {
        // Without this reset the flag keeps the last CARD_LIST result, and that value is also sent
        // for a load that tracks only TIIDA_CONTENTS.
        mCardInfoLoadingFail = false;
    }


    /**
     * カード設定画面終了イベント送信
     *
     * @param screenName        the screen name
     * @param screenClass       the screen class
     * @param eventName         the event name
     * @param transitionKey     the transition key
     * @param dalteTecInfoList the cloud card info list
     */
    @SuppressLint("CheckResult")
    public void sendFinishSetCardEvent(
            String screenName,
            String screenClass,
            String eventName,
            String transitionKey,
            List<DalteTecInfo> dalteTecInfoList) {
        DcmLog.enter(TAG, "sendFinishSetCardEvent");
        // Only register, withdraw and membership issues send this event. Call it before
        // setUserPropertyCardStatusParam, which resets mIssueCardCase to null and would make this
        // check fail.
        if (mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP) {
            //発行者コードまたはパターン番号が無い場合は送信しない(処理を抜ける)
            if (mRegistIssuerInfo.getIssuerCode() == null || mRegistIssuerInfo.getIssuerCode().isEmpty() ||
                    mRegistIssuerInfo.getPatternNumber() == null || mRegistIssuerInfo.getPatternNumber().isEmpty()) {
                DcmLog.exit(TAG, "sendFinishSetCardEventIssuerCode or PatternNumber is null or empty");
                return;
            }

            // NG is sent when no card in the list has both the issuer code and the pattern number
            // kept by doIssueCard; otherwise the first match's Firebase name is used.
            String cardNameForFirebase = "NG";
            for (DalteTecInfo item : dalteTecInfoList) {
                if (item.getIssuerCode().equals(mRegistIssuerInfo.getIssuerCode()) &&
                        item.getPatternNumber().equals(mRegistIssuerInfo.getPatternNumber())) {
                    cardNameForFirebase = item.getConvertNameForFirebase();
                    break;
                }
            }
            mFirebaseUseCase.sendScreenDescriptionEvent(screenName, screenClass, eventName, transitionKey, cardNameForFirebase);
            // Cleared so the same issue is not reported again; mIssueCardCase is left unchanged
            // here.
            mRegistIssuerInfo = null;
            DcmLog.exit(TAG, "sendFinishSetCardEventsend FA event");
        }
    }


    /**
     * プルtoリフレッシュ処理イベント送信
     */
    public void sendPullToRefreshEvent(
            @NonNull String screenName,
            @NonNull String screenClass,
            @NonNull String eventName,
            @NonNull String transitionKey) {
        mFirebaseUseCase.sendPullToRefreshEvent(screenName, screenClass, eventName, transitionKey);
    }

    /**
     * Forwards a screen view event to analytics unchanged.
     */
    public void sendScreenDisplayEvent(
            String screenName,
            String screenClass,
            String eventName,
            String transitionKey) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, eventName, transitionKey);
    }

    /**
     * 画面表示完了時の画面初期状態表示イベント送信
     */
    protected void sendScreenStatus() {
        DcmLog.enter(TAG, "sendScreenStatus ");
        // Sends the home screen's fixed identifiers with the card error flag recorded by
        // finishDataLoad.
        mFirebaseUseCase.sendScreenInitialStatusEvent(
                "ホーム画面",
                "HomeTabFragment",
                "B01",
                "app_top",
                mCardInfoLoadingFail);
        DcmLog.exit(TAG, "sendScreenStatus ");
    }

    /**
     * カード設定画面開始イベント送信
     *
     * @param screenName    the screen name
     * @param screenClass   the screen class
     * @param eventName     the event name
     * @param transitionKey the transition key
     */
    @SuppressLint("CheckResult")
    public void sendStartSetCardEvent(
            String screenName,
            String screenClass,
            String eventName,
            String transitionKey) {
        mFirebaseUseCase.sendStartSetCardEvent(screenName, screenClass, eventName, transitionKey);
    }


    /**
     * このViewModelをEventBusに登録または削除する.<br>
     * 画面表示が解除されるタイミングで、EventBusから削除してください
     *
     * @param isRegister ture:EventBusに登録 false:EventBusから削除
     */
    public void setEventbusRegister(boolean isRegister) {

        DcmLog.enter(TAG, "setEventbusRegister isRegister : " + isRegister);

        EventBus eventBus = EventBus.getDefault();

        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }
        // EventBus throws when an already registered subscriber registers again, so the state is
        // checked first, and unregistering is likewise done only when registered. A request that
        // matches the current state has no effect.
        if (!eventBus.isRegistered(this) && isRegister) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventBus.isRegistered(this) && !isRegister) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * 初回表示を設定する.
     *
     * @param flag True:初回表示である False:初回表示ではない
     */
    public void setFirstContactFlag(boolean flag) {
        DcmLog.enter(TAG, "setFirstContactFlag");
        mPushProcessingUseCase.setFirstContactFlag(flag);
        DcmLog.exit(TAG, "setFirstContactFlag" + "flag = " + flag);
    }

    /**
     * Sets is display information list.
     *
     * @param isDisplayInformationList the is display information list
     */
    public void setIsDisplayInformationList(boolean isDisplayInformationList) {
        mIsDisplayInformationList = isDisplayInformationList;
    }

    /**
     * メインカード設定.
     *
     */
    public void setMainCard(DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "setMainCard");
        if (dalteTecInfo == null || TextUtils.isEmpty(dalteTecInfo.getCid())) {
            DcmLog.d(TAG, "setMainCard" + "card info invalid");
            DcmLog.exit(TAG, "setMainCard");
            return;
        }
        setEventbusRegister(true);
        // Registers first so the EnableCardEvent result reaches its handler, which unregisters
        // and, on success, registers again.
        mHomeTabUseCase.setMainCard(dalteTecInfo.getCid(), dalteTecInfo.getServiceKind());
        DcmLog.exit(TAG, "setMainCard");
    }

    public void setNotificationPermissionNotShowAgainFlag(boolean isNotification) {

        // API33(Android 13)以上の場合にのみ、処理を実行する。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Ignored below API 33, matching the getter's default.
            mPushProcessingUseCase.setNotificationPermissionNotShowAgainFlag(isNotification);
        }
    }

    /**
     * ユーザープロパティ 「card_status」の設定
     */
    public void setUserPropertyCardStatusParam(List<DalteTecInfo> dalteTecInfoList) {
        // Five issue modes, including the main change set by the EnableCardEvent handler, send the
        // card list as a user property; the mode is then reset to null, so one change is sent
        // once.
        if (mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP
                || mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MAIN_CHANGE
        ) {
            mFirebaseUseCase.updateAndSendCardList(dalteTecInfoList);
            mIssueCardCase = null;
        }
    }

    /**
     * ユーザープロパティに任意の値をセットする
     *
     * @param propertyName the property name
     * @param value        the value
     */
    public void setUserPropertyParam(@NonNull String propertyName, @NonNull String value) {
        mFirebaseUseCase.sendPairEvent(propertyName, value);
    }


    /**
     * ホームタブカード一覧取得を行うかを決定する.
     *
     * @return the boolean
     */
    boolean shouldGetCard() {
        // Uses DISPLAY mode, the mode onDisplay sets for its own card request.
        return mHomeTabUseCase.canRequestCardList(ValidCodeList.RefreshMode.DISPLAY);
    }


    /**
     * カードカルーセルタイマー起動.
     */
    void startCampaignCarouselAutoScroll() {
        // The null check keeps a second start from creating a second timer; java.util.Timer runs
        // the task on its own background thread, so the action is posted there.
        if (mCarouselTimer == null) {
            mCarouselTimer = new Timer();
            mCarouselTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    mHomeEvent.postValue(new HomeEvent(TO_NEXT_CAMPAIGN, null));
                }
            }, CAROUSEL_AUTO_SCROLL_DELAY, CAROUSEL_AUTO_SCROLL_PERIOD);
        }
    }

    /**
     * 指定したデータ種別の読み込みを開始したことを通知します.
     *
     * @param isReadDalteTecInfo クラウドカード情報の読み込みフラグ
     *                            - false: クラウドカード情報は対象外
     */
    protected synchronized void startDataLoading(boolean isReadDalteTecInfo) {
        DcmLog.enter(TAG, "startDataLoading " + "isLoadCardInfo = " + isReadDalteTecInfo);
        // Example: true gives [CARD_LIST, TIIDA_CONTENTS], false gives [TIIDA_CONTENTS]. Entries
        // are appended without clearing, so two calls before finishing leave duplicates that each
        // need their own finishDataLoad.
        if (isReadDalteTecInfo) {
            mLoadDataKindList.add(HomeLoadDataKind.CARD_LIST);
        }
        mLoadDataKindList.add(HomeLoadDataKind.TIIDA_CONTENTS);
        DcmLog.exit(TAG, "startDataLoading ");
    }

    /**
     * カードカルーセルタイマー停止
     */
    void stopCampaignCarouselAutoScroll() {
        DcmLog.enter(TAG, "stopCarouselAutoScroll");
        if (mCarouselTimer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared for the next start
            // to create a new one.
            mCarouselTimer.cancel();
            mCarouselTimer = null;
        }
        DcmLog.exit(TAG, "stopCarouselAutoScroll");
    }

    /**
     * カード情報取得結果イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(GetCardInfoEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardInfoEvent) ");
        DcmLog.d(TAG, "onEvent(GetCardInfoEvent) event.getResult() "
                + (event.getResult() == null ? "null" : String.valueOf(event.getResult().getCode())));
        // Unregisters before publishing, so further events are missed until a method registers
        // again; a null result is only logged.
        setEventbusRegister(false);
        if (event.getResult() != null) {
            mGetCardInfoEvent.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(GetCardInfoEvent) ");
    }

    /**
     * メインカード設定結果イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(EnableCardEvent event) {
        DcmLog.enter(TAG, "onEvent(EnableCardEvent) ");
        // Unregisters, then on success (result code 0 with a card list) registers again to receive
        // the card list requested in RELOAD mode; any other outcome goes to mEnableCardEvent.
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + event.getResult());
        if (event.getResultCode() == 0 && event.getCards() != null) {
            setEventbusRegister(true);
            mHomeTabUseCase.setCardListRequestType(ValidCodeList.RefreshMode.RELOAD);
            mHomeTabUseCase.requestGetCardList(event.getCards(), false);
            List<DalteTecInfo> list = event.getCards();
            // The carousel is given the new list when the adapter exists and the list holds a card
            // that is both in the background position and active.
            for (DalteTecInfo info : list) {
                // バックグラウンドかつ有効なカードがあればカルーセルを更新する
                if (mCardCarouselAdapter != null
                        && Position.BACKGROUND.equals(info.getPosition()) && Status.ACTIVE.equals(info.getStatus())) {
                    mCardCarouselAdapter.setCurrentList(list);
                }
            }
            mHomeEvent.postValue(new HomeEvent(TO_SETTING_MAIN_CARD_DONE, null));
            // Marks the main card change, so the next setUserPropertyCardStatusParam call sends
            // the card list.
            mIssueCardCase = CardIssueInfo.IssueMode.ISSUE_CARD_MAIN_CHANGE;
        } else {
            mEnableCardEvent.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(EnableCardEvent) ");
    }

    /**
     * メインカード情報取得イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(GetMainDalteTecInfoEvent event) {
        DcmLog.enter(TAG, "onEvent(GetMainDalteTecInfoEvent) ");
        // Passed through unchanged; this and the next three handlers keep the registration.
        mMainCardLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetMainDalteTecInfoEvent) ");
    }

    /**
     * カード情報イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(CardInfoEvent event) {
        DcmLog.enter(TAG, "onEvent(CardInfoEvent) ");
        mMutableCardInfo.postValue(event);
        DcmLog.exit(TAG, "onEvent(CardInfoEvent) ");
    }

    /**
     * カードCID情報取得イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(GetCardCidInfoEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent) ");
        mCardCidLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent) ");
    }

    /**
     * 不正カード削除イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(IllegalCardDeleteEvent event) {
        DcmLog.enter(TAG, "onEvent(HomeTabIllegalCardDeleteEvent) ");
        mIllegalCardDeleteLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(HomeTabIllegalCardDeleteEvent) ");
    }

    /**
     * カード発行イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(IssueCardEvent event) {
        DcmLog.enter(TAG, "onEvent(IssueCardEvent) ");
        // Unregisters on the issue result; the null check guards only the publishing.
        setEventbusRegister(false);
        if (event != null) {
            mIssueCardLiveData.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(IssueCardEvent) ");
    }

    /**
     * カスタマイズ情報取得イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(TaskError event) {
        DcmLog.enter(TAG, "onEvent(TaskError) , event = " + event.getStatus());
        // TaskError is handled as a customize result; its exception, if any, is logged first.
        if (event.getException() != null) {
            DcmLog.e(TAG, event.getException());
        }
        onGetCustomInfoCompleted(event);
        DcmLog.exit(TAG, "onEvent(TaskError) ");
    }

    /**
     * ダイアログ表示要求イベント.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewState event) {
        DcmLog.enter(TAG, "onEvent(ExpiredInfo) ");
        // Runs on the main thread. A flagged state re-enables operation once, and the flag is
        // cleared on the event object itself, so a repost of the same object does not release
        // again.
        if (event.isFlagged()) {
            mHomeEvent.postValue(new HomeEvent(RELEASE_OPERATION, null));
            event.setFlagged(false);
        }
        // States whose mode is dialog_none carry no dialog and are not forwarded.
        if (event.getMode() != R.id.dialog_none) {
            mDialogRequest.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(ExpiredInfo) ");
    }

    /**
     * ログインアカウント確認イベント.
     *
     * @param event the event
     */
    @Subscribe
    public void onEvent(LoginAccountEvent event) {
        DcmLog.enter(TAG, "onEvent(LoginAccountEvent) event.getResultCode() : " + event.getResultCode());
        // On ACCOUNTHASH_CHECK_SAME loading continues with contents and server card info in
        // DISPLAY mode; any other result is left to the view.
        if (event.getResultCode() == LoginAccountResult.ResultCode.ACCOUNTHASH_CHECK_SAME) {
            requestGetContents();
            mHomeTabUseCase.setCardListRequestType(ValidCodeList.RefreshMode.DISPLAY);
            mHomeTabUseCase.requestGetMainDalteTecInfoFromServer();
        } else {
            mLoginAccountEvent.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(LoginAccountEvent) ");
    }

    /**
     * 画面処理指示種別.
     */
    enum ScreenAction {
        /**
         * Posted by completed() once requestList is empty.
         */
        COMPETED, // 完了
        TO_INFORMATION, // お知らせ詳細
        ADD_CARD, // カード追加
        TO_CARD_TAB, // カードタブ起動
        TO_WHAT_ID, // what's id
        TO_START_GUIDE, //ご利用ガイド
        TO_CHANGED_MODEL, // 機種変更
        TO_INITIAL_SETTING, // 初期設定
        TO_RELOAD_CARD, // カード再読込
        TO_INQUIRY, // 問い合わせ先
        TO_CARD_DETAILS, // カード詳細
        TO_SETTING_MAIN_CARD, //メインカード設定
        TO_SETTING_MAIN_CARD_DONE,// メインカード設定完了
        TO_CARD_INFORMATION_DETAILS, // カード詳細情報
        TO_CAMPAIGN_TAB, // キャンペーン遷移
        TO_CAMPAIGN_DETAIL, // キャンペーン詳細
        TO_BRANS_DETAIL, // ブランド詳細
        TO_NEXT_CAMPAIGN, //キャンペーン次ページ
        TO_RELOAD_CAMPAIGN, //キャンペーン再読込
        TO_RELOAD_BRAND, //ブランド再読込
        CONFIRM_VERSION_UP_CUSTOMIZE, // カスマタイズバージョン確認pupメッセージ.
        FORMAT_ERROR_CUSTOMIZE, // カスタマイズバージョン情報不正エラー.
        CONNECTION_ERROR_CUSTOMIZE, // カスタマイズバージョン情報取得エラー.
        /**
         * Posted before card info requests in the display, reload, login-check and pull-to-refresh
         * paths.
         */
        TO_LOADING_ANIMATION, // カードアニメーション取得表示.
        PUSH_SETTING_CALLBACK_FALSE, // 通知の許可NO時のコールバック(トースト表示用)
        /**
         * Posted by requestGetContents when it skips its request.
         */
        DISMISS_LOADING_ANIM,   // ローディング画面表示終了
        RELEASE_OPERATION, // 操作可能とする
    }
}
