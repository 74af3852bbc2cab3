/*
 * Hosts the intro navigation graph and routes the user onward from it. On first creation it reads
 * the boot type from the launching intent and may go straight to the app contract pop-up. After
 * that it acts on screen actions posted by IntroViewModel: it checks the phone-state permission
 * and then starts the initial processing screen or the phone permission screen, copying the launch
 * extras and finishing itself. A dialog observer closes the app when the positive button of dialog
 * C19 is pressed. The back key pops the navigation stack, or closes the app when there is nothing
 * left to pop.
 */
package jp.normenia.android.ui.intro;

import app.card.PhoneStatePermission;

import androidx.navigation.Navigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityIntroBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

import launcher.BootStateManager;

@AndroidEntryPoint
public class IntroActivity extends Hilt_IntroActivity {
    private static final String TAG = "IntroActivity";
    /**
     * Set in onCreate from setContentView and read by the destination listener through getBinding,
     * so it is null before onCreate runs.
     */
    private ActivityIntroBinding mBinding;
    private IntroViewModel mIntroViewModel;
    private DialogViewModel mDialogViewModel;

    /**
     * Passed as a Serializable extra under INTENT_BOOT_TYPE; only APP_CONTRACT changes start-up,
     * while TUTORIAL or a missing extra leaves navigation as it is.
     */
    public enum BootType {
        TUTORIAL,
        APP_CONTRACT,
    }

    private void checkBootType() {
        DcmLog.enter(TAG, " dialog event onChanged ");
        // Null when the extra is absent, in which case no branch below is taken and only the exit
        // log runs.
        BootType type = (BootType) getIntent().getSerializableExtra("INTENT_BOOT_TYPE");
        if (type == BootType.APP_CONTRACT) {
            // The extraction result only reaches the log; navigation to the contract pop-up
            // happens whether or not it succeeded.
            if (!mIntroViewModel.extractResourceFileFromAssets()) {
                DcmLog.d(TAG, " dialog event onChanged  resource file error");
            }
            // Uses the pop-up variant of the contract action, while showAppContract uses the plain
            // tutorial-to-contract action.
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_tutorial_to_app_contract_pop_up);
        }
        DcmLog.exit(TAG, " dialog event onChanged  bootType : " + type);
    }

    /**
     * 電話権限の許可状態を確認する（電話権限チェック機能）
     *
     * @return true：許可済み false：未許可
     */
    private boolean checkPermission() {
        DcmLog.enter(TAG, "checkPermission ");
        int permissionState =
                ContextCompat.checkSelfPermission(
                        this, PhoneStatePermission.readPhonePermission);
        DcmLog.exit(TAG, "checkPermission permission granted state: " + permissionState);
        // Only PERMISSION_GRANTED gives true; PERMISSION_DENIED gives false.
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * ナビゲーションの遷移先変更を監視する
     */
    private void initNavigation() {
        // Runs after setContentView, because the controller is looked up from the
        // nav_host_fragment view in the inflated layout.
        Navigation.findNavController(IntroActivity.this, R.id.nav_host_fragment)
                .addOnDestinationChangedListener(
                        (controller, destination, arguments) -> {
                            DcmLog.d(TAG, "onDestinationChanged destination : " + destination.getDisplayName());

                            //チュートリアル画面かどうかをバインディングに設定する
                            getBinding(IntroActivity.this).setIsTutorial(destination.getId() == R.id.navigation_tutorial);
                        });
    }

    /**
     * LiveDataを監視する
     */
    private void observeLiveData() {
        // Each ScreenAction maps to exactly one transition method.
        mIntroViewModel.mIntroScreenEvent.observeSingle(this, screenAction -> {
            DcmLog.enter(TAG, "screenEvent.onChanged screenAction: " + screenAction);
            switch (screenAction) {
                case INITIAL_PROCESS:
                    //初期処理に遷移する
                    startInitialProcess();
                    break;
                case CHECK_READ_PHONE_PERMISSION:
                    //電話権限のチェック
                    onCheckReadPhonePermission();
                    break;
                case APP_CONTRACT_LINK:
                    //アプリ契約画面に遷移する
                    showAppContract();
                    break;
            }
            DcmLog.exit(TAG, "screenEvent.onChanged ");
        });

        mDialogViewModel
                .getLiveDataForButtonEvent()
                .observeSingle(
                        this,
                        dialogButtonEvent -> {
                            DcmLog.enter(TAG, " dialog event onChanged ");

                            // A null event returns before getDialogId is called, so it cannot
                            // raise a NullPointerException here.
                            if (dialogButtonEvent == null) {
                                DcmLog.exit(TAG, " dialog event onChanged ");
                                return;
                            }

                            int dialogId = dialogButtonEvent.getDialogId();
                            // Only dialog C19 is handled; events from other dialogs that share
                            // this DialogViewModel are ignored.
                            if (R.id.dialog_c19 != dialogId) {
                                DcmLog.exit(TAG, " dialog event onChanged ");
                                return;
                            }

                            DialogButtonEvent.ButtonType type = dialogButtonEvent.getButtonType();

                            DcmLog.d(TAG, " dialog event onChanged type: " + type);

                            // Only POSITIVE closes the app; any other button type leaves the
                            // activity open.
                            switch (type) {
                                case POSITIVE:
                                    AppUtil.closeApplication(this);
                                    break;
                                default:
                                    break;
                            }

                            DcmLog.exit(TAG, " dialog event onChanged ");
                        });
    }

    /**
     * 電話権限の許可をチェックする
     *
     * <p>電話権限エラーフラグがOFF、または許可済みの場合は初期処理へ遷移する。
     * 未許可で「以後表示しない」状態の場合はC19ダイアログを表示し、それ以外の場合は権限チェック画面へ遷移する。
     */
    private void onCheckReadPhonePermission() {
        DcmLog.enter(TAG, "onCheckReadPhonePermission ");
        //電話権限エラーフラグをチェック
        boolean queryExecuted = mIntroViewModel.getPhonePermissionErrorFlag();
        DcmLog.d(TAG, "onCheckReadPhonePermission  phone permission error flag: " + queryExecuted);

        // Example: flag true and permission denied, with the blocked state reported, shows C19;
        // flag true and denied without it starts the permission screen; flag true and granted, or
        // flag false, goes to initial processing.
        if (queryExecuted) {
            // 電話権限を許可済みかチェックする
            boolean execResult = checkPermission();
            DcmLog.d(TAG, "onCheckReadPhonePermission check permission result: " + execResult);
            if (!execResult) {
                // 未許可状態の場合

                // 「以後表示しない」状態かチェックする
                boolean notShowAgain = mIntroViewModel.doNotShowAgainPermission(this, PhoneStatePermission.readPhonePermission);
                DcmLog.d(TAG, "onCheckReadPhonePermission is not show again: " + notShowAgain);

                if (notShowAgain) {
                    // C19を表示
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_c19).show();
                } else {
                    //権限チェック画面（電話権限許可メッセージを表示）に遷移する
                    startPhonePermission();
                }
                DcmLog.exit(TAG, "onCheckReadPhonePermission ");
                // Returning here stops startInitialProcess from also running after C19 or the
                // permission screen has been started.
                return;
            }
        }

        // 初期処理画面へ遷移する
        startInitialProcess();
        DcmLog.exit(TAG, "onCheckReadPhonePermission ");
    }

    /**
     * Static accessor used by the destination-changed lambda; it returns null until onCreate has
     * set the binding.
     */
    static ActivityIntroBinding getBinding(IntroActivity activity) {
        return activity.mBinding;
    }

    /**
     * 戻るボタン押下時の処理を設定する
     */
    private void setBackPressedListener() {
        // The callback is enabled from construction (true), so it replaces the default back
        // handling for as long as this activity is alive.
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                //最初のフラグメント以外の場合前の画面に戻る
                                if (!Navigation.findNavController(IntroActivity.this, R.id.nav_host_fragment).popBackStack()) {
                                    //前の画面に戻れない場合はアプリを終了する
                                    DcmLog.d(TAG, " handleOnBackPressed() finish");
                                    // Reached only when popBackStack returned false, meaning there
                                    // is no earlier destination to return to.
                                    AppUtil.closeApplication(IntroActivity.this);
                                }
                            }
                        });
    }

    /**
     * アプリ契約の表示
     */
    private void showAppContract() {
        DcmLog.enter(TAG, "showAppContract ");
        // The result is only logged; the navigation below runs either way.
        if (!mIntroViewModel.needResourceFileFromAssets()) {
            DcmLog.d(TAG, "showAppContract  resource file error");
        }
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_tutorial_to_app_contract);
        DcmLog.exit(TAG, "showAppContract ");
    }

    /**
     * 初期処理画面への遷移
     */
    private void startInitialProcess() {
        DcmLog.enter(TAG, "startInitialProcess ");
        final Intent intent = new Intent(this, InitialProcessingActivity.class);
        // Copies the launch extras from this activity's intent onto the new one, in the same way
        // as startPhonePermission.
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        // Removing this activity means back from the next screen does not return to the intro; the
        // event below is still sent because finish only requests the close.
        finish();
        mIntroViewModel.docomoRuleEventParam("dapp_setup");
        DcmLog.exit(TAG, "startInitialProcess ");
    }

    /**
     * 電話許可画面への遷移
     */
    private void startPhonePermission() {
        DcmLog.enter(TAG, "startPhonePermission ");
        final Intent intent = new Intent(this, PhonePermissionActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), intent);
        startActivity(intent);
        finish();
        DcmLog.exit(TAG, "startPhonePermission ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Activity-scoped providers return the same ViewModel instances after a configuration
        // change, so pending screen and dialog events survive recreation.
        mIntroViewModel = new ViewModelProvider(this).get(IntroViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        mBinding.setLifecycleOwner(this);

        mBinding.setViewModel(mIntroViewModel);

        View v = findViewById(R.id.intro_layout_id);
        // The listener field is assigned when the object is constructed, before onCreate, so it is
        // non-null here.
        v.setOnApplyWindowInsetsListener(listener);

        // Observers, the back callback and the destination listener are all set up before
        // checkBootType navigates, so the destination listener also sees that navigation.
        observeLiveData();

        setBackPressedListener();

        initNavigation();

        //アプリ契約画面が必要かチェック
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation savedInstanceState is non-null, so the
            // jump to the contract pop-up is not repeated.
            checkBootType();
        }

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        DcmLog.exit(TAG, "onResume");
    }

    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            // Below API 30 the padding comes from the system window insets; from API 30 on, the
            // top uses the status bar alone while left, right and bottom use all system bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            Insets statusBars = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(
                    systemBars.left,
                    statusBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            // The insets are returned unconsumed so child views still receive them.
            return windowInsets;
        }
    };
}
