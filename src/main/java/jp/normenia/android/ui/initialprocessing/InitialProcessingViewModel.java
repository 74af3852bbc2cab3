/*
 * Connects the startup screen to InitialProcessingUseCase and a few other use cases. Public
 * methods start, resume or retry a startup step, and the results come back as EventBus events. The
 * onEvent handlers turn each event into a LiveData value that the screen observes. Almost every
 * method that starts asynchronous work first registers this object on the bus, and almost every
 * handler unregisters it before posting, so a registration usually lasts for one request and its
 * result. The exceptions are START_APP_VERSION_UP, which registers again, and an OperationResult
 * with code 1019, which keeps the registration. onCleared ends any registration still open.
 */
package jp.normenia.android.ui.initialprocessing;

import app.card.PhoneStatePermission;

import app.cardselect.CardSelectionUseCase;

import resource.LayoutIds;

import analytics.FirebaseEventUseCase;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import app.startup3.InitialProcessingUseCase;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Map;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

import selection.CardSelection;

import org.greenrobot.eventbus.ThreadMode;

import app.payment.ResultEvent;

import initsetting.OperationResult;

import org.greenrobot.eventbus.Subscribe;

import app.processing.ProcessingResult;

import app.customize.DownloadResult;

import app.dpay.startup.StartupResult;

import startup.BrowserStartupCheckEvent;

import app.startup2.ResultHolder;

import app.startup2.CardReadTarget;

import app.startup2.TaskResult;

import legacy.LegacyCardCheckEvent;

import versionup.VersionUpEvent;

import versionup.VersionUpUseCase;

import account.LoginAccountEvent;

/**
 * Holds ten CustomLiveData streams, one per kind of result. Each is written only with postValue,
 * which hands the value to the main thread, so the handlers may run on whatever thread posted the
 * bus event.
 */
@HiltViewModel
public class InitialProcessingViewModel extends ViewModel {

    /**
     * mUseCase is called by almost every method here. mCardSelectionUseCase is used only for the
     * phone-permission first-contact flag. mCustomizeModelGetter is reconfigured on each call to
     * getDpayStartUpCooperationErrorFlag. mVersionUpUseCase runs only for START_APP_VERSION_UP,
     * and mFirebaseUseCase only receives analytics calls.
     */
    InitialProcessingUseCase          mUseCase;
    CardSelectionUseCase              mCardSelectionUseCase;
    CustomizeModelGetter              mCustomizeModelGetter;
    VersionUpUseCase                  mVersionUpUseCase;
    FirebaseEventUseCase              mFirebaseUseCase;
    
    /**
     * Tells the observing screen what to do next. onGetCustomInfoCompleted produces the four
     * *_CUSTOMIZE values, and onEvent(TaskResult) produces the navigation and dialog values.
     */
    public enum ScreenAction {
        SUCCESS_UPDATE_CUSTOMIZE,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        DISPLAY_DIALOG,
        TO_NET_PAYMENT_PARAM_CHECK,
        TO_LINKED_LAUNCH_FROM_BROWSER,
        TO_LINKED_LAUNCH_FROM_DPAYMENT,
        TO_NET_PAYMENT_STARTUP_CHECK,
        DISPLAY_ROAMING_DIALOG,
        DISPLAY_BATTERY_SAVER_DIALOG,
        TO_INFORMATION,
        TO_SHOP,
        TO_CAMPAIGN,
        TO_HOME,
        START_PRE_LOGIN_ACTIVITY,
        HANDLE_BRAND_CENTER_IF_ERROR,
    }

    private static final String TAG = "InitialProcessingViewModel";

    //初期処理の画面イベント
    final CustomLiveData<InitialProcessingEvent>       mInitialProcessingEvent     = CustomLiveData.get();
    //ログインアカウントチェック結果
    final CustomLiveData<LoginAccountEvent>            mLoginAccountEvent          = CustomLiveData.get();
    //復旧処理結果
    final CustomLiveData<CardSelection>                mRecoveryLiveData           = CustomLiveData.get();
    //初期設定イベント
    final CustomLiveData<OperationResult>              mInitSettingEvent           = CustomLiveData.get();
    //レガシーカードチェック結果
    final CustomLiveData<LegacyCardCheckEvent>         mLegacyCardCheckEvent       = CustomLiveData.get();
    //バージョンアップイベント
    final CustomLiveData<VersionUpEvent>               mVersionUpEvent             = CustomLiveData.get();
    //dpay起動処理結果
    final CustomLiveData<StartupResult>                mSplashDpayStartupEvent     = CustomLiveData.get();
    //オンライン決済起動処理結果
    protected final CustomLiveData<ResultEvent>      mOnlinePaymentStartupEvent  = CustomLiveData.get();
    //ブラウザ起動処理結果
    final CustomLiveData<BrowserStartupCheckEvent>     mSplashBrowserStartupEvent  = CustomLiveData.get();
    //主カード切り替え
    final CustomLiveData<ResultHolder>                 mChangeMainCardEvent        = CustomLiveData.get();
    //IDm（レポートURL用）
    protected String mIDm = "";

    /**
     * Takes no arguments and assigns none of the five collaborator fields.
     */
    InitialProcessingViewModel() {}

    @Override
    protected void onCleared() {
        // This is the counterpart of the true calls made before each request: it detaches this
        // object from the bus when the ViewModel is discarded, so a result posted afterwards is
        // not delivered here.
        EventBusUtil.setEventbusRegister(false, this);
        super.onCleared();
    }

    //カスタマイズ情報取得完了時の処理
    private void onGetCustomInfoCompleted(DownloadResult result, Exception e) {
        // This is the callback handed to prepareCardUpdate by onConfirmCustomizedVersionUp. It is
        // called directly rather than through the bus, so it neither registers nor unregisters.
        // The exception argument is not read; only the result code decides the action.
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        DownloadResult.ResultCode resultType = result.getCode();
        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);
        // NOT_NEED_UPDATE and UPDATE_SUCCESS both count as success. Only REQUEST_CONFIRM_UPDATE
        // passes the download info along, so the screen can ask before updating. ERROR_FORMAT is
        // grouped with ERROR_CONNECTION, while ERROR_FORMAT_FOR_NOTIFY gets its own action. Any
        // other code posts nothing.
        switch (resultType) {
            case NOT_NEED_UPDATE:
            case UPDATE_SUCCESS:
                mInitialProcessingEvent.postValue(
                        new InitialProcessingEvent(ScreenAction.SUCCESS_UPDATE_CUSTOMIZE));
                break;
            case REQUEST_CONFIRM_UPDATE: {
                mInitialProcessingEvent.postValue(
                        new InitialProcessingEvent(ScreenAction.CONFIRM_VERSION_UP_CUSTOMIZE, result.getInfo()));
                break;
            }
            case ERROR_FORMAT_FOR_NOTIFY:
                mInitialProcessingEvent.postValue(
                        new InitialProcessingEvent(ScreenAction.FORMAT_ERROR_CUSTOMIZE));
                break;
            case ERROR_FORMAT:
            case ERROR_CONNECTION:
                mInitialProcessingEvent.postValue(
                        new InitialProcessingEvent(ScreenAction.CONNECTION_ERROR_CUSTOMIZE));
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    //ブラウザ起動チェック
    public void checkBrowserStartUp(Uri uri) {
        DcmLog.enter(TAG, "checkBrowserStartUp");
        // Registers before starting the task so the bus handlers are attached by the time the
        // task's result is posted. The handler that receives it unregisters again.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.executeBrowserStartupTask(uri);
        DcmLog.exit(TAG, "checkBrowserStartUp");
    }

    //Dpay起動処理
    public void checkDpayStartUp(Uri uri) {
        // Uses the same register-then-start order as checkBrowserStartUp, but without enter and
        // exit logging.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.executeDpayStartupTask(uri);
    }

    //パーミッションメッセージ表示状態の判定
    //戻り値
    //true:今後表示しない
    //false:今後表示する
    public boolean doNotShowAgainPermission(Activity activity) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");
        boolean result;
        // shouldShowRequestPermissionRationale returns false both before the permission has ever
        // been requested and after the user chose not to be asked again. The first-contact flag,
        // set by setReadPhonePermission, tells the two apart. Example: rationale false and flag
        // true gives true; rationale false and flag false gives false; rationale true always gives
        // false.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                PhoneStatePermission.readPhonePermission) &&
                mCardSelectionUseCase.getPermissionFirstContactFlag()) {
            result = true;
        } else {
            result = false;
        }
        DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
        return result;
    }

    /**
     * ブラウザ起動処理のリトライ
     * */
    public void doRetryBrowserStartup() {
        DcmLog.enter(TAG, "doRetryBrowserStartup");
        // Each retry registers again before delegating, because the handler that received the
        // failed attempt's result has already unregistered this object.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryBrowserStartup();
        DcmLog.exit(TAG, "doRetryBrowserStartup");
    }

    /**
     * 主カード切り替えのリトライ処理
     */
    public void doRetryChangeMainCard() {
        DcmLog.enter(TAG, "doRetryChangeMainCard");
        // Follows the same register-then-retry order; the ResultHolder handler below posts the
        // outcome to mChangeMainCardEvent.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryChangeMainCard();
        DcmLog.exit(TAG, "doRetryChangeMainCard");
    }

    /**
     * Dpay起動処理のリトライ
     * */
    public void doRetryDPayStartup() {
        DcmLog.enter(TAG, "doRetryDPayStartup");
        // Follows the same register-then-retry order; the StartupResult handler posts the outcome
        // to mSplashDpayStartupEvent.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryDpayStartup();
        DcmLog.exit(TAG, "doRetryDPayStartup");
    }

    /**
     * midチェックのリトライ
     * */
    public void doRetryInitialStatusCheckMidTask() {
        DcmLog.enter(TAG, "doRetryInitialStatusCheckMidTask");
        // Follows the same register-then-retry order for the mid check, which
        // startInitStatusMidCheck starts and resumeInitialStatusMidCheck continues.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryMidCheck();
        DcmLog.exit(TAG, "doRetryInitialStatusCheckMidTask");
    }

    /**
     * レガシーカード確認のリトライ
     * */
    public void doRetryLegacyCardCheck() {
        DcmLog.enter(TAG, "doRetryLegacyCardCheck");
        // Follows the same register-then-retry order; the LegacyCardCheckEvent handler posts the
        // outcome.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryLegacyCardCheck();
        DcmLog.exit(TAG, "doRetryLegacyCardCheck");
    }

    /**
     * 復旧処理の再実行
     * */
    public void doRetryRecovery() {
        DcmLog.enter(TAG, "doRetryRecovery");
        // Follows the same register-then-retry order; the recovery outcome arrives as a
        // CardSelection and goes to mRecoveryLiveData.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.doRetryRecovery();
        DcmLog.exit(TAG, "doRetryRecovery");
    }

    //インターフェースIDを変換して返す
    public int exchangeInterfaceId(int buttonId, int webViewButtonId) {
        // Delegates entirely to combineValues. No bus registration is needed because the value is
        // returned synchronously.
        return mUseCase.combineValues(buttonId,webViewButtonId);
    }

    // オンライン決済起動処理実行
    public void executeOnlinePaymentStartupTask(Uri uri) {
        DcmLog.enter(TAG,"executeOnlinePaymentStartupTask");
        // The result arrives as a ResultEvent. Its handler also captures the IDm that
        // makeReportUrl later inserts.
        EventBusUtil.setEventbusRegister(true,this);
        mUseCase.executeOnlinePaymentStartupTask(uri);
        DcmLog.exit(TAG,"executeOnlinePaymentStartupTask");
    }

    // Dpay起動時の連携エラーフラグ取得
    // true:エラー発生
    // false:エラーなし
    public boolean getDpayStartUpCooperationErrorFlag(
            String issuerCode, String patternNumber, Context context) {

        DcmLog.enter(TAG,"getDpayStartUpCooperationErrorFlag");
        boolean startupErrorFlag = false;
        // The two setters must run before getParameterText so the parameter is read for this
        // issuer code, pattern number and context.
        mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber);
        mCustomizeModelGetter.setContext(context);
        CharSequence string = mCustomizeModelGetter.getParameterText(LayoutIds.DPAY_STARTUP_COOPERATION_ERROR_FLAG);
        String result = string == null ? null : string.toString();
        DcmLog.exit(TAG,"getDpayStartUpCooperationErrorFlag flag : " + result);
        // Only the exact text "1" sets the flag; null, "0" and "01" all give false. contentEquals
        // compares character content, so a non-String CharSequence with the text "1" also matches.
        if (string != null && "1".contentEquals(string)) {
            startupErrorFlag = true;
        }
        return startupErrorFlag;
    }

    /**
     * パラメータの取得
     * */
    public Map<String,String> getIssuerCodeAndPatternNumberDataMap(Uri uri) {
        // Parsing is done by the use case, and its map is returned as is, synchronously and
        // without any bus involvement.
        return mUseCase.parseStartupParams(uri);
    }

    //初期設定中かどうかのステータス取得
    public boolean isInitSetting() {
        // Reports initial setting as in progress exactly when the use case currently has a result
        // receiver.
        return mUseCase.hasResultReceiver();
    }

    /**
     * レポート URL 作成
     */
    public String makeReportUrl(String baseUrl, String receiver) {
        // The pieces are concatenated as given. mIDm is empty until an online-payment result
        // supplies one. Example: base "B", receiver "7" and IDm "01AB" give
        // B?idm=01AB&no=7&result=ET000001; before any IDm is stored, the same call gives
        // B?idm=&no=7&result=ET000001.
        return baseUrl + "?idm=" + mIDm + "&no=" + receiver + "&result=ET000001";
    }

    /**
     * カスタマイズ情報のバージョンアップ確認
     * */
    public void onConfirmCustomizedVersionUp(CardTypeInfo typeInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        // A null type info is logged and ignored, so no screen action is posted for it.
        if (typeInfo == null){
            // エラー　一応ログ出して復帰処理
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }
        // Unlike the browser and Dpay variants, this method does not register on the bus. Its
        // result comes back through the onGetCustomInfoCompleted method reference.
        mUseCase.prepareCardUpdate(typeInfo,this::onGetCustomInfoCompleted);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    // ブラウザ起動時のカスタマイズ情報バージョンアップ確認
    public void onConfirmCustomizedVersionUpForBrowser(CardTypeInfo typeInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUpForBrowser");
        if (typeInfo == null){
            // エラー　一応ログ出して復帰処理
            DcmLog.d(TAG, "onConfirmCustomizedVersionUpForBrowsercard type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUpForBrowser");
            return;
        }
        // Registration happens only after the null check, so an ignored call leaves the bus
        // registration as it was.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.confirmCustomizedVersionUpForBrowser(typeInfo);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUpForBrowser");
    }

    // Dpay起動時のカスタマイズ情報バージョンアップ確認
    public void onConfirmCustomizedVersionUpForDPay(CardTypeInfo typeInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUpForDPay ");
        if (typeInfo == null){
            // エラー　一応ログ出して復帰処理
            DcmLog.d(TAG, "onConfirmCustomizedVersionUpForDPay card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUpForDPay ");
            return;
        }
        EventBusUtil.setEventbusRegister(true, this);
        // Mirrors the browser variant: the null check comes first, then registration, then the
        // use-case call whose result arrives on the bus.
        mUseCase.confirmCustomizedVersionUpForDpay(typeInfo);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUpForDPay ");
    }

    //Dpay起動処理の完了
    //登録を解除して結果を通知
    @Subscribe
    public void onEvent(StartupResult result){
        DcmLog.enter(TAG, "onEvent DpayStartupCheckEvent");
        // Unregisters first, so the registration made before the Dpay request ends with this
        // single result. The handler runs in EventBus's default posting-thread mode, which is why
        // postValue is used.
        EventBusUtil.setEventbusRegister(false, this);

        mSplashDpayStartupEvent.postValue(result);

        DcmLog.exit(TAG, "onEvent DpayStartupCheckEvent");
    }

    //初期設定ダイアログのボタンイベント
    public void onInitSettingDialogEvent(DialogButtonEvent event){
        DcmLog.enter(TAG, "onInitSettingDialogEvent");
        // Registers before forwarding so the bus handlers are attached for the outcome of the
        // initial-setting step.
        EventBusUtil.setEventbusRegister(true, this);

        Bundle bundle = new Bundle();
        // BUTTON_TYPE is -1 only for NEGATIVE. Any other button type, and a null event, send 0.
        int buttonType = 0;
        if (event != null) {
            switch (event.getButtonType()) {
                case NEGATIVE:
                    buttonType = -1;
                    break;
            }
        }
        bundle.putInt("BUTTON_TYPE", buttonType);
        mUseCase.onInitSettingEventResult(bundle);
        DcmLog.exit(TAG, "onInitSettingDialogEvent");
    }

    //初期設定イベントの結果
    public void onInitSettingEventResult( Bundle bundle){
        DcmLog.enter(TAG, "onInitSettingEventResult");
        EventBusUtil.setEventbusRegister(true, this);


        // Forwards the screen's bundle unchanged. The dialog and password variants call the same
        // use-case entry point.
        mUseCase.onInitSettingEventResult(bundle);

        DcmLog.exit(TAG, "onInitSettingEventResult");

    }

    // 初期設定パスワードイベント
    public void onInitSettingPasswordEvent(Bundle bundle) {
        DcmLog.enter(TAG, "onInitSettingPasswordEvent");
        EventBusUtil.setEventbusRegister(true, this);

        // Differs from onInitSettingEventResult only by this debug log of the bundle.
        DcmLog.d(TAG,"onInitSettingPasswordEventBundle : " + bundle);
        mUseCase.onInitSettingEventResult(bundle);
        DcmLog.exit(TAG, "onInitSettingPasswordEvent");
    }

    public void resumeInitialStatusBrowserDpaymentLastCheck() {
        DcmLog.enter(TAG, "resumeInitialStatusBrowserDpaymentLastCheck");
        // Continues the initial status check at the browser/Dpayment last-check stage, registering
        // first so the resulting event reaches this object.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.resumeInitialStatusBrowserDpaymentLastCheck();
        DcmLog.exit(TAG, "resumeInitialStatusBrowserDpaymentLastCheck");
    }

    public void resumeInitialStatusMidCheck() {
        DcmLog.enter(TAG, "resumeInitialStatusMidCheck");
        // Continues the initial status check at the mid-check stage, again registering before
        // delegating.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.resumeInitialStatusMidCheck();
        DcmLog.exit(TAG, "resumeInitialStatusMidCheck");
    }

    /**
     * firebase Analytics用のイベント発行
     * */
    public void sendInterfaceParamEvent(String interfaceId, String aId, String errorNumber) {
        // Analytics calls involve no bus registration, and nothing is posted back.
        mFirebaseUseCase.sendInterfaceParamEvent(interfaceId, aId, errorNumber);
    }

    public void sendOtherParamEvent(String aId) {
        mFirebaseUseCase.sendSimpleEvent(aId);
    }

    public void sendScreenDisplayEvent(String interfaceId, String bId, String actionId, String mode) {
        // One screen display sends two analytics events, a screen-view event and a screen-only
        // event, with the same four values.
        mFirebaseUseCase.sendScreenViewEvent(interfaceId, bId, actionId, mode);
        mFirebaseUseCase.sendScreenOnlyEvent(interfaceId, bId, actionId, mode);
    }

    public void sendStartupParamEvent(String mode) {
        mFirebaseUseCase.sendNamedEvent(mode);
    }

    /**
     * チップ初期化失敗の設定
     * */
    public void setInitChipFailed() {
        // Records the chip-initialization failure by cancelling the mid check in the use case.
        // There is no registration and no result is expected.
        mUseCase.cancelMidCheck();
    }

    // バッテリーセイバーがオンになっていることを記憶する
    public void setOnBatterySaverFlag() {
        DcmLog.enter(TAG, "setOnBatterySaverFlag");
        // Only records the flag in the use case. startInitStatusCheckFromBatterySaver is the
        // separate entry point used after the battery-saver dialog.
        mUseCase.setOnBatterySaverFlag();
        DcmLog.exit(TAG, "setOnBatterySaverFlag");
    }

    public void setReadPhonePermission() {
        DcmLog.enter(TAG, "setReadPhonePermission");
        // Sets the first-contact flag read by doNotShowAgainPermission. Once it is true, a false
        // rationale result counts as "do not show again".
        mCardSelectionUseCase.setPermissionFirstContactFlag(true);
        DcmLog.exit(TAG, "setReadPhonePermission");
    }

    // リソースダウンロード処理の再開設定
    public void setResumeResourceDownloadTask() {
        DcmLog.enter(TAG, "setResumeResourceDownloadTask");
        // Only marks the resource download to be resumed. Nothing starts here and no registration
        // happens.
        mUseCase.setResumeResourceDownloadTask();
        DcmLog.exit(TAG, "setResumeResourceDownloadTask");
    }
    // リソースバージョンアップの再開設定
    public void setResumeResourceVersionUp() {
        DcmLog.enter(TAG, "setResumeResourceVersionUp");
        // Only marks the resource version-up to be resumed, with no registration.
        mUseCase.setResumeResourceVersionUp();
        DcmLog.exit(TAG, "setResumeResourceVersionUp");
    }

    /**
     * バージョンアップを今は行わない
     **/
    public void setVersionUpNotNow() {
        // Declining the version-up resets the use case's mid-check state rather than starting
        // anything.
        mUseCase.resetMidCheckState();
    }

    /**
     * ログインアカウントチェック開始
     * */
    public void startCheckLoginAccount() {
        DcmLog.enter(TAG, "startCheckLoginAccount");
        // Registers before starting; the outcome arrives as a LoginAccountEvent and goes to
        // mLoginAccountEvent.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.checkLoginAccount();
        DcmLog.exit(TAG, "startCheckLoginAccount");
    }

    /**
     * ログイン処理開始
     * */
    public void startForLogin() {
        DcmLog.enter(TAG, "startForLogin");
        // Registers before delegating so the handlers receive whatever the login start posts.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.startForLogin();
        DcmLog.exit(TAG, "startForLogin");
    }

    /**
     * イニシャルステータスチェック実行
     * */
    public void startInitStatusCheck() {
        DcmLog.enter(TAG, "startInitStatusCheck");
        // This is the main entry to the initial status check. Its steps report back mostly as
        // TaskResult values, which onEvent(TaskResult) maps to screen actions.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.startInitialStatusCheck();
        DcmLog.exit(TAG, "startInitStatusCheck");
    }

    /**
     * バッテリーセイバー確認後のイニシャルステータスチェック実行
     */
    public void startInitStatusCheckFromBatterySaver() {
        DcmLog.enter(TAG, "startInitStatusCheckFromBatterySaver");
        // Same register-then-start order, entering through the battery-saver path after
        // DISPLAY_BATTERY_SAVER_DIALOG has been shown.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.startInitialStatusCheckFromBatterySaver();
        DcmLog.exit(TAG, "startInitStatusCheckFromBatterySaver");
    }

    /**
     * イニシャルステータスのmidチェック実行
     * */
    public void startInitStatusMidCheck() {
        DcmLog.enter(TAG, "startInitStatusMidCheck");
        EventBusUtil.setEventbusRegister(true, this);
        // Starts the mid check. Retry, resume and cancel for this step are
        // doRetryInitialStatusCheckMidTask, resumeInitialStatusMidCheck and setInitChipFailed.
        mUseCase.startInitialStatusMidCheck();
        DcmLog.exit(TAG, "startInitStatusMidCheck");
    }

    /**
     * イニシャルステータスの共通最終チェック実行
     * */
    public void startInitialStatusCommonLastCheck() {
        DcmLog.enter(TAG, "startInitialStatusCommonLastCheck");
        EventBusUtil.setEventbusRegister(true, this);
        // Same register-then-start order for the common last check.
        mUseCase.startInitialStatusCommonLastCheck();
        DcmLog.exit(TAG, "startInitialStatusCommonLastCheck");
    }

    //ブラウザ起動処理の完了
    @Subscribe
    public void onEvent(BrowserStartupCheckEvent browserStartupCheckEvent) {
        DcmLog.enter(TAG,"onEven(BrowserStartupCheckEvent)");

        // Unregisters before posting, which ends the registration made before the browser request.
        EventBusUtil.setEventbusRegister(false,this);

        mSplashBrowserStartupEvent.postValue(browserStartupCheckEvent);

        DcmLog.exit(TAG,"onEven(BrowserStartupCheckEvent)");
    }

    //オンライン決済の処理起動終了
    @Subscribe
    public void onEvent(ResultEvent onlinePaymentStartupCheckEvent) {
        DcmLog.enter(TAG,"onEvent OnlinePaymentStartupCheckEvent");

        // Unregisters even when the event is null; a null event is then dropped and no LiveData
        // value is posted.
        EventBusUtil.setEventbusRegister(false,this);

        if (onlinePaymentStartupCheckEvent == null) {
            DcmLog.d(TAG, "onEvent OnlinePaymentStartupCheckEvent Error: event null!");
            return;
        }

        // IDm取得
        final ProcessingResult result = onlinePaymentStartupCheckEvent.getResult();
        // The IDm is taken from the result extras under IDM_KEY. A missing result, missing extras
        // or an empty value keep the previous mIDm, so a later result without an IDm does not
        // erase one already stored.
        if (result != null && result.getExtras() != null) {
            String IDm = result.getExtras().getString("IDM_KEY", "");
            if (!TextUtils.isEmpty(IDm)) {
                mIDm = IDm;
            }
        }

        // Posted after mIDm is updated, so an observer that builds a report URL for this result
        // sees the new IDm.
        mOnlinePaymentStartupEvent.postValue(onlinePaymentStartupCheckEvent);

        DcmLog.exit(TAG,"onEvent OnlinePaymentStartupCheckEvent");
    }

    //主カード切り替えの完了
    @Subscribe
    public void onEvent(ResultHolder resultHolder){
        DcmLog.enter(TAG, "onEvent(ChangeMainCardEvent)");

        // Ends the registration made before the main-card change or its retry, then hands the
        // ResultHolder to the screen.
        EventBusUtil.setEventbusRegister(false, this);

        mChangeMainCardEvent.postValue(resultHolder);

        DcmLog.exit(TAG, "onEvent(ChangeMainCardEvent)");
    }

    @Subscribe
    public void onEvent(LoginAccountEvent event) {
        // Receives the login-account outcome; it unregisters and then posts, without logging.
        EventBusUtil.setEventbusRegister(false, this);

        mLoginAccountEvent.postValue(event);
    }

    @Subscribe
    public void onEvent(CardSelection event) {
        DcmLog.enter(TAG, "onEvent(RecoveryEvent)");
        // The recovery outcome arrives typed as CardSelection and is routed to mRecoveryLiveData.
        EventBusUtil.setEventbusRegister(false, this);

        mRecoveryLiveData.postValue(event);

        DcmLog.exit(TAG, "onEvent(RecoveryEvent)");

    }

    @Subscribe
    public void onEvent(VersionUpEvent event) {
        DcmLog.enter(TAG, "onEvent");
        // Unregisters and then posts the version-up outcome to mVersionUpEvent.
        EventBusUtil.setEventbusRegister(false, this);

        mVersionUpEvent.postValue(event);

        DcmLog.exit(TAG, "onEvent");
    }

    @Subscribe
    public void onEvent(LegacyCardCheckEvent t2CardCheckEvent) {
        DcmLog.enter(TAG,"LegacyCardCheckEvent onEvent");
        // Unregisters and then posts the legacy-card check outcome to mLegacyCardCheckEvent.
        EventBusUtil.setEventbusRegister(false,this);

        mLegacyCardCheckEvent.postValue(t2CardCheckEvent);

        DcmLog.exit(TAG,"LegacyCardCheckEvent onEvent");
    }

    @Subscribe
    public void onEvent(TaskResult taskResult) {
        //UI関連のイベント発行

        InitialProcessingEvent processingEvent = null;

        // Unregisters before deciding, so every task result ends the current registration unless a
        // case below registers again.
        EventBusUtil.setEventbusRegister(false, this);

        // Dialog cases carry a dialog id. The four SHOW_DIALOG_B06_* cases share dialog_b06 and
        // differ only in the CardReadTarget set as the next action after the dialog.
        switch (taskResult) {
            case HANDLE_BRAND_CENTER_IF_ERROR:
                processingEvent = new InitialProcessingEvent(ScreenAction.HANDLE_BRAND_CENTER_IF_ERROR);
                // Only this action carries the use case's processing result, read at the moment
                // the event is built.
                processingEvent.setProcessingResult(mUseCase.getProcessingResult());
                break;

            case LINKED_LAUNCH_FROM_BROWSER:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_LINKED_LAUNCH_FROM_BROWSER);
                break;

            case LINKED_LAUNCH_FROM_DPAYMENT:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_LINKED_LAUNCH_FROM_DPAYMENT);
                break;

            case NET_PAYMENT_PARAM_CHECK:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_NET_PAYMENT_PARAM_CHECK);
                break;

            case NET_PAYMENT_STARTUP_CHECK:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_NET_PAYMENT_STARTUP_CHECK);
                break;

            case PUSH_STARTUP_TRANSITION_CAMPAIGN:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_CAMPAIGN);
                break;

            case PUSH_STARTUP_TRANSITION_INFORMATION:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_INFORMATION);
                break;

            case PUSH_STARTUP_TRANSITION_SHOP:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_SHOP);
                break;

            case SHOW_DIALOG_B06_FELICA_CHIP: {
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b06);
                processingEvent.setDialogNextAction(CardReadTarget.TO_FELICA_CHIP_INFO_GET);
                break;
            }

            case SHOW_DIALOG_B06_IDM: {
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b06);
                processingEvent.setDialogNextAction(CardReadTarget.TO_IDM_GET);
                break;
            }

            case SHOW_DIALOG_B06_GET_AREA: {
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b06);
                processingEvent.setDialogNextAction(CardReadTarget.TO_AREA_GET);
                break;
            }

            case SHOW_DIALOG_B06_GET_CARD: {
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b06);
                processingEvent.setDialogNextAction(CardReadTarget.TO_CARD_GET);
                break;
            }

            case SHOW_DIALOG_B14:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b14);
                break;

            case SHOW_DIALOG_B15:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b15);
                break;

            case SHOW_DIALOG_B16:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b16);
                break;

            case SHOW_DIALOG_B24:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b24);
                break;

            case SHOW_DIALOG_B25:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b25);
                break;

            case SHOW_DIALOG_B28:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b28);
                break;

            case SHOW_DIALOG_B30:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b30);
                break;

            case SHOW_DIALOG_B39:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b39);
                break;

            case SHOW_DIALOG_B60:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b60);
                break;

            case SHOW_DIALOG_K06:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_k06);
                break;

            case SHOW_DIALOG_M02:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_m02);
                break;

            case SHOW_DIALOG_DIG014:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_dig014);
                break;

            case SHOW_DIALOG_DIG018:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_dig018);
                break;

            case SHOW_DIALOG_DIG035:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_dig035);
                break;

            case SHOW_DIALOG_DIG051:
                // DIG051 maps to its own battery-saver action rather than to DISPLAY_DIALOG with a
                // dialog id.
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_BATTERY_SAVER_DIALOG);
                break;

            case SHOW_ERROR_CHECK_RESOURCE_AND_FINISH:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_dd01);
                break;

            case SHOW_DIALOG_VERSION_UPGRADE_CONFIRM:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_de01);
                break;

            case START_APP_VERSION_UP:
                // Posts no screen event. Instead it registers again, undoing the unregister above,
                // before starting the version-up so a later result can still be received.
                EventBusUtil.setEventbusRegister(true, this);
                mVersionUpUseCase.execute();
                break;

            case STOP_STARTUP_AND_FINISH:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_a05);
                break;

            case TRANSITION_HOME:
                processingEvent = new InitialProcessingEvent(ScreenAction.TO_HOME);
                break;

            case WRITE_LIMIT_ERROR_TODAY:
                processingEvent = new InitialProcessingEvent(ScreenAction.DISPLAY_DIALOG, R.id.dialog_b21);
                break;

            // Unlisted results post nothing but still leave this object unregistered.
            default:
                // nothing to do.
                break;
        }

        // processingEvent stays null for START_APP_VERSION_UP and for unmatched results, so
        // nothing is posted for them.
        if (processingEvent != null) {
            mInitialProcessingEvent.postValue(processingEvent);
        }

    }

    /**
     * This is the only handler delivered on the main thread; the value is still posted through
     * postValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationResult operationResult) {
        DcmLog.enter(TAG, "onEvent InitSettingEvent");

        // 結果コードが1019以外のときだけ登録を解除する
        if (operationResult.getResult().getCode() != 1019) {
            // Code 1019 keeps the registration so a further OperationResult can still arrive, and
            // any other code ends it. The result is posted in both cases.
            EventBusUtil.setEventbusRegister(false, this);
        }

        mInitSettingEvent.postValue(operationResult);
        DcmLog.exit(TAG, "onEvent InitSettingEvent");
    }
}
