/*
 * Entry screen for a launch that carries a data URI, whose checks decide between showing a dialog,
 * closing the app or moving on to SplashActivity. onCreate runs the checks in a fixed order:
 * another service's flow is in progress (dialog_a15), no intent data (dialog_a05), app already
 * started (dialog_a06), invalid launch parameter (close the app). Only a launch that passes all of
 * them records START_FROM_DPAYMENT_APP and, one second later, asks DpayAppLaunchViewModel for a
 * readiness check. The view model's answer and the dialog buttons both come back through the
 * observers registered in observeLivedata.
 */
package jp.normenia.android.ui.dpaystartup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.ParameterUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import launcher.BootStateManager;

/**
 * Dpay start up
 */
@AndroidEntryPoint
public class DpayAppLaunchActivity extends Hilt_DpayAppLaunchActivity {
    private static final String TAG = "DpayAppLaunchActivity";
    private DpayAppLaunchViewModel mDpayAppLaunchViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * Created on the thread that builds the activity, so the delayed readiness check runs on that
     * thread's looper.
     */
    private final Handler handler = new Handler();

    /**
     * Returns true only for the three boot states in the case list; every other state,
     * START_FROM_DPAYMENT_APP included, gives false.
     */
    private boolean isServiceHandling() {
        DcmLog.enter(TAG, "isServiceHandling()");
        BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
        switch (currentState) {
            case START_FROM_DCARD_APP:
            case START_OTHER_ISSUER_TO_FOREGROUND:
            case START_OTHER_ISSUER_TO_BACKGROUND:
                DcmLog.exit(TAG, "isServiceHandling() true");
                return true;
            default:
                // 処理無し
        }
        DcmLog.exit(TAG, "isServiceHandling() false");
        return false;
    }

    /**
     * オブザーバー設定 メッセージ
     */
    private void observeLivedata() {

        // Fired by dpayAppLaunchCheck; START_DISABLED closes the app, and any other value goes to
        // the splash screen.
        mDpayAppLaunchViewModel.mDpayAppLaunchEvent.observeSingle(this, dpayAppLaunchEventType -> {

            DcmLog.d(TAG, "dpayAppLaunchEventType : " + dpayAppLaunchEventType);
            // 起動無効の場合はアプリを終了する
            if (dpayAppLaunchEventType == DpayAppLaunchViewModel.DpayAppLaunchEventType.START_DISABLED) {
                // 起動無効な場合アプリを終了する
                DcmLog.d(TAG, " START_DISABLED failed to start successfully.");
                AppUtil.closeApplication(this);
            } else {
                // 通常処理
                DcmLog.d(TAG, " check ok, startSplash");
                startSplash();
            }
        });

        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "dialog event onChanged ");
            // A null event is ignored, so the exit log below is skipped for it.
            if (event == null) {
                return;
            }

            final int id = event.getDialogId();
            // For dialog_a06 and dialog_a15 a positive button finishes only this activity; other
            // buttons and unlisted dialog ids do nothing.
            if (id == R.id.dialog_a06 || id == R.id.dialog_a15) {
                DialogButtonEvent.ButtonType type = event.getButtonType();
                DcmLog.d(TAG, "dialog event onChanged type: " + type);
                if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                    finish();
                }
            } else if (id == R.id.dialog_a05) {
                DialogButtonEvent.ButtonType type = event.getButtonType();
                DcmLog.d(TAG, "dialog event onChanged type: " + type);
                // For dialog_a05 (missing intent data) OK calls AppUtil.closeApplication rather
                // than finish().
                if (type == DialogButtonEvent.ButtonType.POSITIVE) { // OKボタン
                    AppUtil.closeApplication(this);
                }
            }

            DcmLog.exit(TAG, "dialog event onChanged ");
        });
    }

    /**
     * スプラッシュ遷移
     */
    private void startSplash() {
        //SplashActivityに遷移
        Intent intent = new Intent(this, SplashActivity.class);
        // The original data URI is passed on unchanged, together with INTENT_DPAY_START_FLG set to
        // true.
        intent.putExtra("INTENT_DPAY_START_FLG", true);
        intent.setData(getIntent().getData());
        startActivity(intent);
        // Finishing here keeps this activity out of the back stack once the splash screen is
        // started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate()");

        super.onCreate(savedInstanceState);

        // ViewModelの取得
        mDpayAppLaunchViewModel = new ViewModelProvider(this).get(DpayAppLaunchViewModel.class);
        // Observers are registered before any check, so the buttons of the dialogs shown below are
        // handled.
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        // Activity共通オブザーバー設定
        observeLivedata();
        
        // 他サービスの処理中の場合はダイアログを表示
        if (isServiceHandling()) {

            // The busy package's display name is used for both format arguments of dialog_a15;
            // this branch returns without changing the boot state or scheduling the check.
            String processingPackage = BootStateManager.getInstance().getProcessingPackage();
            String appName = PackageUtil.getAppName(this, processingPackage);

            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a15)
                    .formatArgs(appName, appName)
                    .show();

            DcmLog.exit(TAG, "onCreate() service is handling.");
            return;
        }
        // 'd払い'起動時のIntentdataがnullの場合エラーダイアログ表示
        if (getIntent() != null && getIntent().getData() == null) {

            DcmLog.d(TAG, "data is null.");
            // エラーダイアログ表示
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();

            DcmLog.exit(TAG, "onCreate()");
            return;
        }

        // アプリ起動中の場合はダイアログ(dialog_a06)表示
        DcmLog.d(TAG, "Intent data:" + getIntent().getData());
        // When the app is already started, dialog_a06 is shown and its positive button only
        // finishes this activity.
        if (BootStateManager.getInstance().isStartUp()) {

            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a06)
                    .show();

            DcmLog.exit(TAG, "onCreate() app is running");
            return;
        }
        // 起動パラメータのチェック
        if (!ParameterUtil.isValidDPayLaunchParam(getIntent().getData())) {

            DcmLog.exit(TAG, "onCreate() param is invalid");

            // 不正なパラメータの場合は終了
            AppUtil.closeApplication(this);

        } else {
            // 判定完了後'd払い'アプリからの起動であることを保持
            BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.START_FROM_DPAYMENT_APP);
            // 起動可否チェック
            handler.postDelayed(() -> mDpayAppLaunchViewModel.dpayAppLaunchCheck(), 1000);
            DcmLog.exit(TAG, "onCreate()");
        }
    }
}
