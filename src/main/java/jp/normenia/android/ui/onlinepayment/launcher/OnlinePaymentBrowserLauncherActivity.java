/*
 * Entry activity for a browser link that starts online payment. It checks the link, the current
 * boot state and a startup use case, then does one of three things: shows a blocking dialog,
 * closes itself, or hands the link to SplashActivity and closes. BootStateManager is the shared
 * singleton state. It is read for the service and startup checks and written with the chosen boot
 * kind once all checks pass. Dialog results come back through DialogViewModel and are handled by
 * observeDialogEvent, which ends either this activity or the whole app depending on the dialog.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

import launcher.BootStateManager;

/**
 * Browser起動処理Activity
 * Activityの起動判定
 */
@AndroidEntryPoint
public class OnlinePaymentBrowserLauncherActivity extends Hilt_OnlinePaymentBrowserLauncherActivity {
    private static final String TAG = "OnlinePaymentBrowserLauncherActivity";

    /**
     * ViewModel
     */
    private OnlinePaymentBrowserLauncherViewModel mViewModel;
    private DialogViewModel mDialogViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(OnlinePaymentBrowserLauncherViewModel.class);
        // dialog relative.
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // The observer is registered before any early return, so every dialog shown below has its
        // button press handled.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> observeDialogEvent(event));

        /*
          Intentのdata属性を取得できなかった場合
         */
        if (getIntent() != null && getIntent().getData() == null) {
            DcmLog.d(TAG, "data is null.");
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
            DcmLog.exit(TAG, "onCreate");
            return;
        }

        /*
         * 他社サービス動作中の判定
         */
        if (isServiceHandling()) {
            // The package name comes from BootStateManager and fills both format slots of dialog
            // a15. For example, with state START_OTHER_ISSUER_TO_FOREGROUND the launch stops here
            // and that app's name is shown twice.
            String appName = PackageUtil.getAppName(this,
                    BootStateManager.getInstance().getProcessingPackage());
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a15)
                    .formatArgs(appName, appName)
                    .show();
            DcmLog.exit(TAG, "onCreate, service is handling.");
            return;
        }

        /*
         * アプリ起動状態の取得
         */
        if (BootStateManager.getInstance().isStartUp()) {
            /*
              アプリが多重起動されようとした場合
             */
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a06)
                    .show();

            DcmLog.exit(TAG, "onCreate, app is running");
            return;
        }

        /*
          起動種別の判定
         */
        BootStateManager.BootState launcherKind = BootStateManager.getInstance().determineBrowserLauncherKind(getApplicationContext(), getIntent().getData());
        if (launcherKind == null) {
            DcmLog.d(TAG, "launcherKind is null");
            finish();
            DcmLog.exit(TAG, "onCreate");
            return;
        }

        /*
          起動可否判定処理
         */
        if (!mViewModel.isStartEnabled()) {
            DcmLog.d(TAG, "Failed to Start Successfully.");
            finish();
            DcmLog.exit(TAG, "onCreate");
            return;
        }

        DcmLog.d(TAG, "Start Successfully.");

        /*
          起動状態フラグ設定
         */
        BootStateManager.getInstance().setCurrentState(launcherKind);

        /*
          最近使ったアプリ除外設定
         */
        setAppExcludeFromRecent(BootStateManager.BootState.START_FROM_NET_PAYMENT ==
                launcherKind);

        /*
          SplashActivity起動
         */
        startSplash();
        DcmLog.exit(TAG, "onCreate");
    }

    private void observeDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "observeDialogEvent");
        int dialogId = event.getDialogId();

        // Dialogs a06 and a15 end only this activity on a positive press; other buttons are logged
        // and otherwise ignored.
        if (dialogId == R.id.dialog_a06 || dialogId == R.id.dialog_a15) {
            // A06 A15: 終了
            DialogButtonEvent.ButtonType type = event.getButtonType();
            DcmLog.d(TAG, "observeDialogEventtype: " + type);
            if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                finish();
            }
        }
        else if (dialogId == R.id.dialog_a05) {
            DialogButtonEvent.ButtonType type = event.getButtonType();
            DcmLog.d(TAG, "observeDialogEventtype: " + type);
            if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(this);
            }
        }
        DcmLog.exit(TAG, "observeDialogEvent");
    }

    /**
     * 他社サービス動作中の判定
     * @return true:他社アプリ処理中
     */
    private boolean isServiceHandling() {
        DcmLog.enter(TAG, "isServiceHandling()");
        BootStateManager.BootState state = BootStateManager.getInstance().getCurrentState();
        // Only these three states count as another service being busy; every other state lets
        // onCreate continue to the startup checks.
        switch (state) {
            case START_FROM_NET_PAYMENT:
            case START_OTHER_ISSUER_TO_FOREGROUND:
            case START_OTHER_ISSUER_TO_BACKGROUND:
                DcmLog.exit(TAG, "isServiceHandling() true");
                return true;
            default:
                DcmLog.exit(TAG, "isServiceHandling() false");
                return false;
        }
    }

    /**
     * 最近使ったアプリ除外設定
     * @param exclude Boolean
     */
    private void setAppExcludeFromRecent(boolean exclude) {
        DcmLog.enter(TAG, "setAppExcludeFromRecent " + exclude);
        ActivityManager service = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (service != null) {
            List<ActivityManager.AppTask> tasks = service.getAppTasks();
            // Only the first task is changed, and nothing is done when the task list is null or
            // empty.
            if (tasks != null && tasks.size() > 0) {
                tasks.get(0).setExcludeFromRecents(exclude);
                DcmLog.d(TAG, "setAppExcludeFromRecent done!");
            }
        }
        DcmLog.exit(TAG, "setAppExcludeFromRecent");
    }

    /**
     * Splash Activity 起動
     */
    private void startSplash() {
        DcmLog.enter(TAG, "startSplash");
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("INTENT_ONLINE_PAYMENT_START_FLG", true);
        // fillIn copies action, categories and data from the launching intent onto the new intent.
        // setData then sets the data explicitly, and the extra flag tells SplashActivity the start
        // came from online payment.
        intent.fillIn(getIntent(), Intent.FILL_IN_ACTION |
                                   Intent.FILL_IN_CATEGORIES |
                                   Intent.FILL_IN_DATA);
        intent.setData(getIntent().getData());
        startActivity(intent);

        // Finishing right after the start keeps this launcher out of the back stack.
        finish();
        DcmLog.exit(TAG, "startSplash");
    }
}
