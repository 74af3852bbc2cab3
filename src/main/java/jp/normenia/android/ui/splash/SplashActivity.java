/*
 * Splash activity that installs the system splash screen, builds three activity-scoped view models
 * and binds the layout, starts the view model's display timer and subscribes through observeSingle
 * to three streams. The splash view model's screen action picks the next step: initial processing,
 * the phone permission check, re-agreement, the tutorial, a push or launch-restriction dialog, or
 * a boot-state error dialog. Dialog button events and push dialog actions then close the app,
 * finish this activity, open a browser or custom scheme, or resume the agreement check. Each
 * forward transition copies the launch extras into the new intent and finishes this activity, and
 * the back key is swallowed.
 */
package jp.normenia.android.ui.splash;

import app.card.PhoneStatePermission;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.window.SplashScreenView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.agreementagain.AgreementAgainActivity;
import jp.normenia.android.ui.databinding.ActivitySplashBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.CustomizeIntentSchemeUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel;

import launcher.BootStateManager;

/**
 * スプラッシュ画面
 */
@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity {

    /**
     * Log tag passed to every DcmLog call in this class.
     */
    private static final String TAG = "SplashActivity";
    private SplashViewModel mSplashViewModel;
    private DialogViewModel mDialogViewModel;
    private PushDialogViewModel mPushDialogViewModel;
    private ActivitySplashBinding mBinding;
    /**
     * Assigned only on API 31 (S) and later, when the system splash's exit listener fires. It
     * stays null before that and on older versions, which is why the NOTIFICATION branch checks it
     * before calling remove().
     */
    private SplashScreenView mSplashScreenView;

    /**
     * スプラッシュ画面終了
     *
     */
    private void finishSplashScreen() {
        // Called only from the three browser-launching push dialog branches, after startActivity
        // has returned without ActivityNotFoundException.
        DcmLog.enter(TAG, "finishSplashScreen");

        // 起動中か否か
        boolean isStarting = mSplashViewModel.isAppStarting();
        DcmLog.d(TAG, "finishSplashScreen isStarting : " + isStarting);

        if (isStarting) {
            // 起動中の場合はactivityを終了
            finish();
        } else {
            // 起動中でない場合はアプリ終了
            AppUtil.closeApplication(this);
        }

        DcmLog.exit(TAG, "finishSplashScreen");
    }

    /**
     * LiveDataを監視する
     */
    private void observerLiveData() {
        // アプリ開始のオブザーバー
        mSplashViewModel.getScreenAction().observeSingle(this, screenAction -> {
            // The end-of-splash measurement event is sent before the switch for every action,
            // including actions that only show a dialog and leave this screen up.
            DcmLog.enter(TAG, "screenEvent.onChanged screenAction: " + screenAction);

            // イベント計測：dapp_next_splash_end
            mSplashViewModel.docomoRuleEventParam("dapp_next_splash_end");

            switch (screenAction) {
                case INITIAL_PROCESS -> {
                    startInitialProcess();
                    DcmLog.d(TAG, "screenEvent.onChanged  transition checkAndStartInitialProcess");
                }
                case CHECK_READ_PHONE_PERMISSION -> {
                    onCheckReadPhonePermission();
                    DcmLog.d(TAG, "screenEvent.onChanged  transition PhonePermissionActivity");
                }
                case AGREE_CONSENT_AGAIN -> {
                    startAgreementAgain();
                    DcmLog.d(TAG, "screenEvent.onChanged  transition AppContractFragment");
                }
                case TUTORIAL -> {
                    startTutorial();
                    DcmLog.d(TAG, "screenEvent.onChanged  transition TutorialActivity");
                }
                case NOTIFICATION -> {
                    // プッシュ通知 起動画面
                    if (mSplashViewModel.createContentInfoDialog(getIntent(), getSupportFragmentManager())) {
                        // 背景を表示する
                        mBinding.backgroundPushDialog.setVisibility(View.VISIBLE);
                        // スプラッシュスクリーンViewを削除
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Null when the exit callback has not run yet, in which case nothing
                            // is removed.
                            if (mSplashScreenView != null) {
                                DcmLog.d(TAG, "screenEvent.onChanged , remove SplashScreenView");
                                mSplashScreenView.remove();
                            }
                        }
                    } else {
                        startInitialProcess();
                    }
                    DcmLog.d(TAG,  "screenEvent.onChanged  notification dialog");
                }
                case LAUNCH_RESTRICTED -> {
                    // 起動制限のダイアログ表示条件の場合
                    if (mSplashViewModel.createLaunchRestrictedDialog(getSupportFragmentManager())) {
                        mBinding.backgroundPushDialog.setVisibility(View.VISIBLE);
                    } else {
                        // 起動制限のダイアログ表示条件外の場合
                        startInitialProcess();
                    }
                    DcmLog.d(TAG,  "screenEvent.onChanged  launch restricted dialog");
                }
                case BOOT_STATE_CHECK_NG_ID_STARTED -> {
                    // 起動状態チェックNG時のエラーダイアログ表示
                    displayDialog(R.id.dialog_a06);
                }
                // The package BootStateManager reports as being processed is resolved to a display
                // name, which fills both format arguments of dialog_a15.
                case BOOT_STATE_CHECK_NG_ID_USING -> {
                    // 使用中の他アプリ名を表示
                    final String targetAppName = PackageUtil.getAppName(this, BootStateManager.getInstance().getProcessingPackage());
                    displayDialog(R.id.dialog_a15, targetAppName, targetAppName);
                }
                // Any other action does nothing, so the splash stays on screen.
                default -> {}
            }
            DcmLog.exit(TAG, "screenEvent.onChanged ");
        });

        // ダイアログライブデータの監視
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "dialog event onChanged ");
            // Only four dialog ids are acted on, and only on their POSITIVE button; any other id
            // or button type is just logged.
            int dialogId = event.getDialogId();
            // getResourceEntryName is evaluated for this log line, so the event's dialog id must
            // be a valid resource id.
            DcmLog.d(TAG, "dialog event onChanged dialogId: " + getResources().getResourceEntryName(dialogId));
            DialogButtonEvent.ButtonType buttonType = event.getButtonType();
            DcmLog.d(TAG, "dialog event onChanged type: " + buttonType);
            if ( dialogId == R.id.dialog_c19 ) {
                // パーミッションダイアログボタン処理
                if ( buttonType == DialogButtonEvent.ButtonType.POSITIVE ) {
                    AppUtil.closeApplication(this);
                }
            } else if ( dialogId == R.id.dialog_a06 ) {
                // 起動状態チェックNGダイアログのボタン処理
                if ( buttonType == DialogButtonEvent.ButtonType.POSITIVE ) {
                    AppUtil.closeApplication(this);
                }
            } else if ( dialogId == R.id.dialog_a15 ) {
                // 使用中の他アプリ表示ダイアログのボタン処理
                if ( buttonType == DialogButtonEvent.ButtonType.POSITIVE ) {
                    // Unlike the other three dialogs, this one finishes only the splash activity
                    // instead of closing the whole app.
                    finish();
                }
            } else if ( dialogId == R.id.dialog_b41 ) {
                // アプリ起動エラーダイアログボタン処理
                if ( buttonType == DialogButtonEvent.ButtonType.POSITIVE ) {
                    AppUtil.closeApplication(this);
                }
            }
            DcmLog.exit(TAG, "dialog event onChanged ");
        });

        // プッシュ通知ダイアログボタン押下
        mPushDialogViewModel.getAction().observeSingle(this, new Observer<>() {
            @Override
            public void onChanged(PushDialogViewModel.Action action) {
                DcmLog.enter(TAG, "SplashActivity.onChanged acton = " + action);

                // Four branches open a URL from the push content; the rest continue startup or
                // close the app.
                switch (action) {
                    // ブラウザを起動（画像押下）
                    case LAUNCH_BROWSER_DLG_IMAGE -> {
                        try {
                            // The dialog image URL is opened with ACTION_VIEW in a new task. If no
                            // app can handle it, dialog_b41 is shown, and its positive button
                            // closes the app.
                            Uri uri = Uri.parse(mPushDialogViewModel.getContentsJsonData().getDlgImgURL());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            DcmLog.d(TAG, "SplashActivity.onChanged launch browser dlgImgUrl");

                            // スプラッシュ画面を終了
                            finishSplashScreen();

                        } catch (ActivityNotFoundException e) {
                            DcmLog.e(TAG, e);
                            displayDialogToAppStartError();
                        }
                    }
                    // ブラウザを起動（リンク）
                    case LAUNCH_BROWSER_LINK -> {
                        try {
                            // Same flow as the image branch, but it uses the link URL from the
                            // push content.
                            Uri uri = Uri.parse(mPushDialogViewModel.getContentsJsonData().getLinkUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            DcmLog.d(TAG, "SplashActivity.onChanged launch browser linkUrl");

                            // スプラッシュ画面を終了
                            finishSplashScreen();

                        } catch (ActivityNotFoundException e) {
                            DcmLog.e(TAG, e);
                            displayDialogToAppStartError();
                        }
                    }
                    case LAUNCH_CUSTOM_SCHEME -> {
                        // カスタムスキームでアプリを起動
                        try {
                            // The button URL is turned into an intent by
                            // CustomizeIntentSchemeUtil. The app is closed after this block
                            // whether or not a matching app was found, so
                            // ActivityNotFoundException is only logged.
                            String btnUrl = mPushDialogViewModel.getContentsJsonData().getBtnUrl();
                            Intent intent = CustomizeIntentSchemeUtil.parseLaunchScheme(btnUrl);
                            startActivity(intent);
                            DcmLog.d(TAG, "SplashActivity.onChanged launch custom scheme");

                        } catch (ActivityNotFoundException e) {
                            // アプリが存在しない場合は何もしない
                            DcmLog.e(TAG, e);
                        }

                        // アプリを終了
                        AppUtil.closeApplication(SplashActivity.this);
                    }
                    case LAUNCH_CUSTOM_SCHEME_FAIL -> {
                        // ブラウザを起動
                        try {
                            // Fallback for a failed custom scheme: the same button URL is opened
                            // as a browser URL, and a missing browser leads to dialog_b41.
                            Uri uri = Uri.parse(mPushDialogViewModel.getContentsJsonData().getBtnUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            DcmLog.d(TAG, "SplashActivity.onChanged launch browser");

                            // スプラッシュ画面を終了
                            finishSplashScreen();

                        } catch (ActivityNotFoundException e) {
                            DcmLog.e(TAG, e);
                            displayDialogToAppStartError();
                        }
                    }
                    // 継続
                    case NO_RESTRICTED -> mSplashViewModel.checkAgreeState();
                    case CONTINUE_AFTER_PUSH -> mSplashViewModel.checkAgreeState();
                    // アプリ終了
                    case LAUNCH_BROWSER_FAIL -> AppUtil.closeApplication(SplashActivity.this);
                    case RESTRICTED -> AppUtil.closeApplication(SplashActivity.this);
                }

                DcmLog.exit(TAG, "SplashActivity.onChanged");
            }
        });
    }

    /**
     * 電話許可パーミッション確認
     */
    private void onCheckReadPhonePermission() {
        DcmLog.enter(TAG, "onCheckReadPhonePermission ");
        // Worked cases: flag false goes straight to initial processing. Flag true with the
        // permission granted does the same. Flag true, denied, and doNotShowAgainPermission true
        // shows dialog_c19, whose positive button closes the app. Flag true, denied, and false
        // opens PhonePermissionActivity.
        boolean errorFlg = mSplashViewModel.getPhonePermissionErrorFlag();
        DcmLog.d(TAG, "onCheckReadPhonePermission phone permission error flag: " + errorFlg);
        if ( errorFlg ) {
            // 許可が出ているか確認
            boolean checkResult = checkPermission();
            DcmLog.d(TAG, "onCheckReadPhonePermission check permission result: " + checkResult);
            if ( !checkResult ) {
                // 許可されていない場合は再承認しない場合等の確認
                boolean isNotShowAgain = mSplashViewModel.doNotShowAgainPermission(this, PhoneStatePermission.readPhonePermission);
                DcmLog.d(TAG, "onCheckReadPhonePermission is not show again: " + isNotShowAgain);
                if ( isNotShowAgain ) {
                    // 再承認しない場合は終了
                    displayDialog(R.id.dialog_c19);
                } else {
                    // 再承認画面へ
                    startPhonePermission();
                }
                DcmLog.exit(TAG, "onCheckReadPhonePermission ");
                // Returning here keeps the fall-through to initial processing from running after a
                // dialog or the permission screen has been started.
                return;
            }
        }

        // エラーフラグがないまたは、許可されてる場合はそのまま進める
        // 初期処理へ
        startInitialProcess();
        DcmLog.exit(TAG, "onCheckReadPhonePermission ");
    }

    /**
     * パーミッションチェック
     * @return true: パーミッションOK／false: パーミッションNG
     */
    private boolean checkPermission() {
        DcmLog.enter(TAG, "checkPermission ");
        int result = ContextCompat.checkSelfPermission(this, PhoneStatePermission.readPhonePermission);
        DcmLog.exit(TAG, "checkPermission permission granted state: " + result);
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as not
        // granted.
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * ダイアログ表示
     * @param resId 表示ダイアログのリソースID
     * @param params 文言置き換えパラメータ
     */
    private void displayDialog(int resId, Object... params) {
        DcmLog.enter(TAG, "displayDialog dialogId : " + getResources().getResourceEntryName(resId));
        DialogBuilder.Message dialogBuilder = DialogBuilder.Message.get(this)
                .dialogId(resId);
        // With no extra arguments the varargs array is empty rather than null, so formatArgs still
        // runs with zero arguments; params is null only if null is passed explicitly.
        if ( params != null ) {
            dialogBuilder.formatArgs(params);
        }
        dialogBuilder.show();
        DcmLog.exit(TAG, "displayDialog");
    }

    /**
     * アプリ起動時にエラー発生時のダイアログ
     */
    private void displayDialogToAppStartError() {
        // The otherapp_disable_browser string becomes the single format argument of dialog_b41.
        String otherAppName = getString(R.string.otherapp_disable_browser);
        displayDialog(R.id.dialog_b41, otherAppName);
    }

    /**
     * 再同意画面へ遷移
     */
    private void startAgreementAgain() {
        DcmLog.enter(TAG, "startAppContract ");
        // Each start method follows the same order: build an explicit intent, copy the launch
        // extras from the intent that started the splash, start the next screen, then finish the
        // splash so it is not left in the back stack.
        Intent intent = new Intent(this, AgreementAgainActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        finish();

        DcmLog.exit(TAG, "startAppContract ");
    }

    /**
     * 初期化処理画面へ遷移
     */
    private void startInitialProcess() {
        DcmLog.enter(TAG, "startInitialProcess ");
        // Used for the INITIAL_PROCESS action and as the fallback whenever no dialog is shown or
        // the permission check passes.
        Intent intent = new Intent(this, InitialProcessingActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        finish();

        DcmLog.exit(TAG, "startInitialProcess ");
    }

    /**
     * 電話許可のパーミッション画面へ
     */
    private void startPhonePermission() {
        DcmLog.enter(TAG, "startPhonePermission ");
        // Reached only when the permission error flag is set, the permission is missing, and the
        // user can still be asked again.
        Intent intent = new Intent(this, PhonePermissionActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        finish();

        DcmLog.exit(TAG, "startPhonePermission ");
    }

    /**
     * チュートリアル画面へ遷移
     */
    private void startTutorial() {
        DcmLog.enter(TAG, "startTutorial ");
        // The TUTORIAL action leads to IntroActivity.
        Intent intent = new Intent(this, IntroActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        finish();

        DcmLog.exit(TAG, "startTutorial ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        // super.onCreate runs first, which lets the base class set up its saved-state holders
        // before the view models below are requested.
        super.onCreate(savedInstanceState);

        // スプラッシュスクリーンの生成
        SplashScreen.installSplashScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Registering this listener makes the system hand the splash view to the app instead
            // of removing it. Here it is only stored, and only the NOTIFICATION branch removes it.
            getSplashScreen().setOnExitAnimationListener(splashScreenView -> {
                DcmLog.d(TAG, "callback onSplashScreenExit");
                // スプラッシュスクリーンViewを保持
                mSplashScreenView = splashScreenView;
            });
        }

        // All three view models are scoped to this activity, so they survive configuration changes
        // and the observers re-attach to the same instances.
        mSplashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mPushDialogViewModel = new ViewModelProvider(this).get(PushDialogViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The layout binds to the splash view model and uses this activity as lifecycle owner, so
        // bound values follow the activity's lifecycle.
        mBinding.setViewModel(mSplashViewModel);
        mBinding.setLifecycleOwner(this);

        // 表示タイマー設定
        mSplashViewModel.setDisplayTimer(getIntent());

        // LiveDataのObserver設定
        observerLiveData();

        // バックキーの処理
        setBackPressedListener();

        DcmLog.exit(TAG, "onCreate");
    }

    /**
     * 表示
     */
    @Override
    public void onResume() {
        // Both analytics events are sent on every resume, not only the first, so returning to this
        // screen records them again.
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // イベント計測：dapp_splash_start
        mSplashViewModel.docomoRuleEventParam("dapp_splash_start");
        // 画面表示：スプラッシュ画面
        mSplashViewModel.sendScreenDisplayEvent("スプラッシュ画面",
                                                "SplashActivity",
                                                "A01", "app_launch");

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * バックキーの処理。なにもしない
     */
    private void setBackPressedListener() {
        // The callback is enabled from construction and tied to this activity's lifecycle, so the
        // back key never finishes the splash.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.d(TAG, "handleOnBackPressed Back key ignore");
            }
        });
    }
}
