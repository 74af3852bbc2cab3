/*
 * Decides where the splash screen leads and reports that choice as a ScreenAction on one
 * observable stream. After a minimum delay, setDisplayTimer checks, in order, a notification
 * launch with stored content, a launch restriction, the shared BootStateManager state and finally
 * the consent state. It posts the first action that applies and updates the BootStateManager
 * singleton, which other launch paths also read. The dialog builders and the permission helper are
 * called separately, with the Intent or FragmentManager supplied by the caller. The use cases are
 * assigned to fields after construction, so none of the methods work until injection has run.
 */
package jp.normenia.android.ui.splash;

import contract.AppContractUseCase;

import auth.usecase.AuthenticationUseCase;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import launcher.BootStateManager;
import launcher.BootStateManager.BootState;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.NotificationUtil;
import jp.normenia.android.ui.view.dialog.PushDialogFragment;

import org.json.JSONObject;

/**
 * Hilt builds this through the factory and members injector, which fill the use case fields after
 * the no-argument constructor runs.
 */
@HiltViewModel
public class SplashViewModel extends ViewModel {
    private static final String TAG = "SplashViewModel";
    /**
     * These fields are public or package-level so the injector in this package can assign them
     * directly; each stays null until that happens.
     */
    public AppContractUseCase mUseCase;
    public AuthenticationUseCase mAuthenticationUseCase;
    PushProcessingUseCase mPushUseCase;
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Package-private, so only code in this package, such as the factory's newInstance, can
     * construct it.
     */
    SplashViewModel() {
        super();
    }

    public enum ScreenAction {

        /**
         * 初期処理
         */
        INITIAL_PROCESS,
        /**
         * パーミッション確認
         */
        CHECK_READ_PHONE_PERMISSION,
        /**
         * 再同意
         */
        AGREE_CONSENT_AGAIN,

        /**
         * チュートリアル
         */
        TUTORIAL,
        /**
         * 通知起動
         */
        NOTIFICATION,
        /**
         * 起動制限
         */
        LAUNCH_RESTRICTED,
        /**
         * マルチプロセス二重起動回避用
         */
        BOOT_STATE_CHECK_NG_ID_STARTED,
        /**
         * マルチプロセス二重起動回避用
         */
        BOOT_STATE_CHECK_NG_ID_USING;

    }

    /**
     * 最低スプラッシュ表示時間 [ms]
     */
    private static final long SPLASH_DISPLAY_TIME = 1500;
    /**
     * Both push dialogs use this one tag, so the FragmentManager holds either of them under the
     * same name.
     */
    private static final String PUSH_DIALOG_TAG_NAME = "PUSH_DIALOG_TAG";
    /**
     * アプリ画像圧縮率
     */
    private static final int IMAGE_QUALITY_VALUE = 100;

    /**
     * The single outlet for navigation decisions; each timer run posts at most one ScreenAction
     * here.
     */
    private final CustomLiveData<ScreenAction> mSplashScreenEvent = CustomLiveData.get();

    /**
     * イベントパラメータの送信を行う。
     */
    public void sendScreenDisplayEvent(String route, String routeParam, String openType, String campId) {
        // The same four values are sent twice, first as a screen-view event and then as a
        // screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(route, routeParam, openType, campId);
        mFirebaseUseCase.sendScreenOnlyEvent(route, routeParam, openType, campId);
    }

    /**
     * イベントパラメータの送信を行う。
     *
     * @param bundle　イベントパラメータ
     */
    public void docomoRuleEventParam(String bundle) {
        // The string is passed unchanged to the analytics use case without parsing.
        mFirebaseUseCase.sendRawEvent(bundle);
    }

    /**
     * スプラッシュ表示後の処理
     *
     * @param intent インテント
     */
    void setDisplayTimer(Intent intent) {
        // スプラッシュ表示
        new Handler().postDelayed(() -> {
            // The callback runs on the looper of the thread that called setDisplayTimer, 1500 ms
            // later, and postValue delivers each action to observers on the main thread.
            DcmLog.d(TAG, "splash timer finished");
            // Missing extras default to false, so a plain launcher intent skips the notification
            // branch and goes on to the boot-state checks.
            boolean fromNotifyAppStandby = intent.getBooleanExtra("INTENT_CAMPAIGN_NOTIF", false);
            DcmLog.d(TAG, "fromNotifyAppStandby : " + fromNotifyAppStandby);
            boolean fromOnlinePaymentBrowser = intent.getBooleanExtra("INTENT_ONLINE_PAYMENT_START_FLG", false);
            boolean fromDPayApp = intent.getBooleanExtra("INTENT_DPAY_START_FLG", false);
            DcmLog.d(TAG, "fromOnlinePaymentBrowser : " + fromOnlinePaymentBrowser);
            DcmLog.d(TAG, "fromDPayApp : " + fromDPayApp);

            /* スプラッシュ遷移先＆画面起動プロセス */
            // 通知起動か
            if (fromNotifyAppStandby) {
                String contentId = intent.getStringExtra("INTENT_CAMPAIGN_CONTENT_ID");
                // プッシュ通知された内容かどうか
                JSONObject jsonObject = mPushUseCase.getContentJson(contentId);
                // Only a notification whose content JSON is still stored counts; when
                // getContentJson returns null, the flow falls through to the restriction check as
                // for a normal launch.
                if (jsonObject != null) {
                    // 通知起動フラグ更新
                    if (BootStateManager.getInstance().getCurrentState() != BootState.NOT_STARTED) {
                        // This must run before the state is set to START_FROM_PUSH below, because
                        // reversing the two would make the condition always true.
                        BootStateManager.getInstance().setStartingFromPushStart(true);
                    }
                    // 通知起動
                    mSplashScreenEvent.postValue(ScreenAction.NOTIFICATION);
                    BootStateManager.getInstance().setCurrentState(BootState.START_FROM_PUSH);
                    return;
                }
            }

            // 起動制限されているかどうか
            if (mPushUseCase.isLaunchRestricted()) {
                // 起動制限
                mSplashScreenEvent.postValue(ScreenAction.LAUNCH_RESTRICTED);
                // A restricted launch is recorded as a launcher start and skips both the
                // boot-state guard and the consent check.
                BootStateManager.getInstance().setCurrentState(BootState.START_FROM_LAUNCHER);
                return;
            }
            // When either payment start flag is set, the boot-state guard is skipped, the state is
            // left as it is, and the flow goes straight to the consent check.
            if (!fromOnlinePaymentBrowser && !fromDPayApp) {
                BootStateManager.BootState state = BootStateManager.getInstance().getCurrentState();
                // For example, with both flags false and the state START_FROM_NET_PAYMENT, the
                // code posts BOOT_STATE_CHECK_NG_ID_STARTED and returns with no consent check and
                // no state change.
                if (state == BootState.START_FROM_NET_PAYMENT) {
                    mSplashScreenEvent.postValue(ScreenAction.BOOT_STATE_CHECK_NG_ID_STARTED);
                    return;
                } else if (state == BootState.START_FROM_DCARD_APP) {
                    mSplashScreenEvent.postValue(ScreenAction.BOOT_STATE_CHECK_NG_ID_USING);
                    return;
                } else if (state == BootState.START_OTHER_ISSUER_TO_FOREGROUND && BootStateManager.getInstance().isProcessing()) {
                    mSplashScreenEvent.postValue(ScreenAction.BOOT_STATE_CHECK_NG_ID_USING);
                    return;
                } else if (state == BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
                    mSplashScreenEvent.postValue(ScreenAction.BOOT_STATE_CHECK_NG_ID_USING);
                    return;
                } else {
                    // Any other state, including NOT_STARTED, becomes START_FROM_LAUNCHER before
                    // the consent check.
                    BootStateManager.getInstance().setCurrentState(BootState.START_FROM_LAUNCHER);
                }
            }
            // 同意状態ごとのスプラッシュ遷移先設定
            checkAgreeState();
        }, SPLASH_DISPLAY_TIME);
    }

    /**
     * 同意状態の確認
     */
    void checkAgreeState() {
        AppContractUseCase.AgreeState state = mUseCase.getAgreeState();
        DcmLog.d(TAG, "agree state : " + state);
        switch (state) {
            case DISAGREED:
                // When consent has not been given, a recorded phone-permission error sends the
                // user to the permission check first, and otherwise to the tutorial.
                boolean phonePermissionFailed = getPhonePermissionErrorFlag();
                // 電話パーミッションの許可状態を確認する
                if (phonePermissionFailed) {
                    mSplashScreenEvent.postValue(ScreenAction.CHECK_READ_PHONE_PERMISSION);
                } else {
                    mSplashScreenEvent.postValue(ScreenAction.TUTORIAL);
                }
                break;
            case AGREED_OLD:
                // Both agreed states call flushEvents before posting their action; the DISAGREED
                // path never does.
                mFirebaseUseCase.flushEvents();
                mSplashScreenEvent.postValue(ScreenAction.AGREE_CONSENT_AGAIN);
                break;
            case AGREED:
                mFirebaseUseCase.flushEvents();
                mSplashScreenEvent.postValue(ScreenAction.CHECK_READ_PHONE_PERMISSION);
                break;
            // Any other state posts nothing, so no navigation follows this timer run.
            default:
                // NOOP
                break;
        }
    }

    /**
     * 電話パーミッションの許可ステータスを取得する
     * @return 許可状態
     */
    boolean getPhonePermissionErrorFlag() {
        DcmLog.enter(TAG, "getPhonePermissionErrorFlag");
        // True means the use case reports a phone-permission error, which checkAgreeState treats
        // as a need for the permission check.
        boolean flag = mUseCase.hasPhonePermissionError();
        DcmLog.exit(TAG, "getPhonePermissionErrorFlag result = " + flag);
        return flag;
    }

    /**
     * 通知起動用ダイアログ作成処理
     *
     * @param intent   intent
     * @param manager manager
     * @return boolean true:NO_ERROR false:ERROR
     */
    boolean createContentInfoDialog(Intent intent, FragmentManager manager) {
        DcmLog.enter(TAG, "createContentInfoDialog intent = " + intent);
        String contentId = intent.getStringExtra("INTENT_CAMPAIGN_CONTENT_ID");
        String messageId = intent.getStringExtra("INTENT_CAMPAIGN_MESSAGE_ID");
        boolean result = false;

        boolean isDlgImg = intent.getBooleanExtra("INTENT_CAMPAIGN_DLG_IMAGE", false);
        // Integer.MIN_VALUE marks an absent kind number and is passed to the dialog unchanged.
        int kindNo = intent.getIntExtra("INTENT_CAMPAIGN_KIND_NO", Integer.MIN_VALUE);

        // An empty or missing content ID shows no dialog and returns false, but the extras are
        // still cleared below.
        if (!TextUtils.isEmpty(contentId)) {
            DcmLog.d(TAG, "contentId is not null.");

            // The stored notification campaign info is handed to NotificationUtil together with
            // both IDs and the push use case.
            NotificationUtil.deleteDisplayingNotificationInfoList(mPushUseCase.getNotificationCampaignInfo(), contentId, messageId, mPushUseCase);

            PushDialogFragment.CampaignDialogInfo campaignDialogInfo = new PushDialogFragment.CampaignDialogInfo();
            campaignDialogInfo.contentId = contentId;
            JSONObject jsonObject = mPushUseCase.getContentJson(contentId);
            // Without stored JSON the dialog is still shown, with jsonData left at its default.
            if (jsonObject != null) {
                campaignDialogInfo.jsonData = jsonObject.toString();
            }
            campaignDialogInfo.isDlgImg = isDlgImg;
            campaignDialogInfo.kindNo = kindNo;

            // The content is queued for deletion before the dialog opens, and isAppStarting reads
            // this same queue state.
            mPushUseCase.addDeleteContentQueue(contentId);

            PushDialogFragment pushDialogFragment = PushDialogFragment.getInstance(campaignDialogInfo);
            pushDialogFragment.show(manager, PUSH_DIALOG_TAG_NAME);

            // 開封情報を送信する
            if (!TextUtils.isEmpty(messageId)) {
                DcmLog.d(TAG, "messageId is not null.");
                // A missing receive time is sent as -1, and a failed open report is only logged,
                // so the result stays true.
                long notifyReceiveTime = intent.getLongExtra("INTENT_CAMPAIGN_RECEIVE_TIME", -1);
                long currentTime = System.currentTimeMillis();

                boolean isOpenNotification = mPushUseCase.openNotification(messageId, notifyReceiveTime, currentTime);
                if (!isOpenNotification) {
                    DcmLog.d(TAG, "openNotification failed.");
                }
            }
            result = true;
        } else {
            DcmLog.d(TAG, "contentId is null.");
            result = false;
        }
        // Intentの中にあるパラメータを削除
        intent.removeExtra("INTENT_CAMPAIGN_NOTIF");
        // The extras are cleared on both outcomes, so a later call with this same Intent sees no
        // notification launch and cannot show the dialog again.
        intent.removeExtra("INTENT_CAMPAIGN_CONTENT_ID");
        intent.removeExtra("INTENT_CAMPAIGN_MESSAGE_ID");
        intent.removeExtra("INTENT_CAMPAIGN_DLG_IMAGE");
        intent.removeExtra("INTENT_CAMPAIGN_RECEIVE_TIME");
        DcmLog.exit(TAG, "createContentInfoDialog");
        return result;
    }

    /**
     * アプリ起動制限を通知するダイアログを作成する
     *
     * @param manager manager
     * @return boolean true：NO_ERROR　false：ERROR
     */
    boolean createLaunchRestrictedDialog(FragmentManager manager) {
        DcmLog.enter(TAG, "createLaunchRestrictedDialog");
        String contentId;
        boolean retVal = false;

        PushDialogFragment.CampaignDialogInfo campaignDialogInfo = new PushDialogFragment.CampaignDialogInfo();
        // The content ID comes from the push use case's saved value rather than from an Intent
        // extra; if it is empty, no dialog is shown and the method returns false.
        contentId = mPushUseCase.getSavedContentId();
        campaignDialogInfo.contentId = contentId;

        if (!TextUtils.isEmpty(campaignDialogInfo.contentId)) {
            // The kind number is fixed at 4 for this dialog, whatever content is saved.
            campaignDialogInfo.kindNo = 4;
            JSONObject jsonObject = mPushUseCase.getContentJson(contentId);
            if (jsonObject != null) {
                campaignDialogInfo.jsonData = jsonObject.toString();
                ContentsJsonData contentsJsonData = mPushUseCase.parseContentsJsonData(jsonObject);
                if (contentsJsonData != null) {
                    // The image flag is set only when the parsed content has a non-empty dialog
                    // image URL; missing JSON or a null parse leaves it at its default.
                    campaignDialogInfo.isDlgImg = !TextUtils.isEmpty(contentsJsonData.getDlgImgURL());
                }
            }


            PushDialogFragment pushDialogFragment = PushDialogFragment.getInstance(campaignDialogInfo);
            pushDialogFragment.show(manager, PUSH_DIALOG_TAG_NAME);
            retVal = true;
        } else {
            // コンテンツが存在しない場合は処理を行わない
            DcmLog.d(TAG, "contentId is null.");
            retVal =  false;
        }

        DcmLog.exit(TAG, "createLaunchRestrictedDialog");
        return retVal;
    }

    public CustomLiveData<ScreenAction> getScreenAction() {
        return mSplashScreenEvent;
    }

    public boolean isAppStarting() {
        // Returns the push use case's queued-deletion state, which createContentInfoDialog feeds
        // through addDeleteContentQueue.
        return mPushUseCase.isDeleteQueued();
    }

    /**
     * パーミッション要求で「今後表示しない」状態かどうかを判定する
     *
     * @param activity   アクティビティ
     * @param permission 許可パーミッション名
     * @return boolean true:今後表示しない状態 false:それ以外
     */
    public boolean doNotShowAgainPermission(Activity activity, String permission) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");

        boolean result = false;
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again, so the first-contact flag is needed to tell
        // those two cases apart.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && mUseCase.hasPermissionFirstContactFlag()) {
            result = true;
        }

        DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
        return result;
    }
}
