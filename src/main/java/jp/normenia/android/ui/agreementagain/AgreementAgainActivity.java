/*
 * Shows the terms re-agreement screen and turns the view model's screen actions into navigation.
 * Reading the terms opens the intro screen in contract mode. Agreeing leads to a phone-permission
 * check that goes on to initial processing, opens the permission screen, or shows dialog c19,
 * whose positive button closes the app. onCreate must create both view models and bind the layout
 * before observeLiveData registers observers on them, and every outgoing intent carries launch
 * extras copied from the intent that started this activity. The back button closes the application
 * instead of leaving the screen.
 */
package jp.normenia.android.ui.agreementagain;

import app.card.PhoneStatePermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityAgreementAgainBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

import launcher.BootStateManager;

@AndroidEntryPoint
public class AgreementAgainActivity extends Hilt_AgreementAgainActivity {
    /** このクラスのタグ */
    private static final String TAG = "AgreementAgainActivity";
    /** viewModel */
    private AgreementAgainViewModel mAgreementAgainViewModel;
    /** ダイアログviewModel */
    private DialogViewModel mDialogViewModel;
    /** Binding */
    private ActivityAgreementAgainBinding mBinding;

    /**
     * 電話権限状態確認<br/>
     * ユーザの権限選択状態を確認
     * @return 権限許可状態 (true:許可済み / false:未許可)
     */
    private boolean checkPermission() {
        DcmLog.enter(TAG, "checkPermission ");

        // The check compares the current grant state of PhoneStatePermission.readPhonePermission
        // with PERMISSION_GRANTED, so any other status counts as not granted.
        int status = ContextCompat.checkSelfPermission(this, PhoneStatePermission.readPhonePermission);

        DcmLog.exit(TAG, "checkPermission permission granted state: " + status);

        return status == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * LiveDataを監視する(Observe)。<br>
     * Activityにライフサイクルを紐づける。
     */
    private void observeLiveData() {
        // 画面アクション
        mAgreementAgainViewModel.mAgreementAgainScreenAction.observeSingle(this, action -> {
            DcmLog.enter(TAG, "mAgreementAgainViewModel.onChanged action: " + action);

            // Each ScreenAction posted by the view model selects one handler, and the switch
            // covers all three enum values.
            switch (action) {
                case APP_CONTRACT_LINK: // アプリ利用規約表示
                    onClickAppContractLink();
                    break;
                case INITIAL_PROCESS: // 初期処理画面へ遷移
                    startInitialProcess();
                    break;
                case CHECK_READ_PHONE_PERMISSION: // 電話権限チェック
                    onCheckReadPhonePermission();
                    break;
            }

            DcmLog.exit(TAG, "mAgreementAgainViewModel.onChanged");
        });

        // ダイアログのボタンイベント
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "dialog event onChanged ");
            int dialogId = event.getDialogId();

            // Only dialog c19, shown when the phone permission is denied and will not be asked
            // again, is handled here; its positive button ends the app and other buttons do
            // nothing.
            if (dialogId == R.id.dialog_c19) {
                DialogButtonEvent.ButtonType type = event.getButtonType();
                DcmLog.d(TAG, "dialog event onChanged type: " + type);
                if(type == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(this);
                }
            }
            DcmLog.exit(TAG, "dialog event onChanged ");
        });
    }

    /**
     * 電話パーミッションチェック<br/>
     * 許可フラグ、許可状態確認
     */
    private void onCheckReadPhonePermission() {
        DcmLog.enter(TAG, "onCheckReadPhonePermission ");

        // The view model's error flag gates the whole check: when it is false the permission state
        // is never read and the flow goes straight to initial processing.
        boolean pPermissionFlag = mAgreementAgainViewModel.getPhonePermissionErrorFlag();
        DcmLog.d(TAG, "onCheckReadPhonePermission phone permission error flag: " + pPermissionFlag);

        if (pPermissionFlag) {
            // 権限状態チェック
            boolean permission = checkPermission();
            DcmLog.d(TAG, "onCheckReadPhonePermission check permission result: " + permission);
            if (! permission) {
                // 権限なし
                boolean isAgainCheckStatus = mAgreementAgainViewModel.doNotShowAgainPermission(this, PhoneStatePermission.readPhonePermission);
                DcmLog.d(TAG, "onCheckReadPhonePermission is not show again: " + isAgainCheckStatus);
                if (isAgainCheckStatus) { // 再確認しない
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_c19)
                            .show();
                } else { // 許可画面へ遷移
                    startPhonePermission();
                }
                DcmLog.exit(TAG, "onCheckReadPhonePermission ");
                // The early return means the shared startInitialProcess call below runs only when
                // the flag is off or the permission is already granted.
                return;
            }
        }

        // 初期処理画面へ遷移
        startInitialProcess();

        DcmLog.exit(TAG, "onCheckReadPhonePermission ");
    }

    /**
     * アプリ利用規約リンク遷移処理
     */
    private void onClickAppContractLink() {
        DcmLog.enter(TAG, "onClickAppContractLink ");

        Intent intent = getIntent();
        // The launch intent is needed to copy its extras, so with no intent the terms screen is
        // not opened at all.
        if (intent == null) {
            DcmLog.e(TAG, "onClickAppContractLink intent is null");
            return;
        }

        // Unlike the other transitions this one does not call finish, so this activity stays on
        // the back stack beneath the intro screen.
        Intent i = new Intent(getApplication(), IntroActivity.class);
        i.putExtra("INTENT_BOOT_TYPE", IntroActivity.BootType.APP_CONTRACT);
        BootStateManager.copyLaunchExtras(getIntent(), i);
        startActivity(i);

        DcmLog.exit(TAG, "onClickAppContractLink ");
    }

    /**
     * 戻るボタンイベント
     */
    private void setBackPressedListener() {
        DcmLog.enter(TAG, "setBackPressedListener");

        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        DcmLog.d(TAG, " handleOnBackPressed() finish");
                        AppUtil.closeApplication(AgreementAgainActivity.this);
                    }
                }
        );

        DcmLog.exit(TAG, "setBackPressedListener");
    }

    /**
     * 初期処理画面へ遷移
     */
    private void startInitialProcess() {
        DcmLog.enter(TAG, "startInitialProcess ");

        Intent i = new Intent(this, InitialProcessingActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), i);
        startActivity(i);
        // finish drops this screen, so going back from initial processing does not return to the
        // agreement prompt.
        finish();

        DcmLog.exit(TAG, "startInitialProcess ");
    }

    /**
     * 電話権限許可画面へ遷移
     */
    private void startPhonePermission() {
        DcmLog.enter(TAG, "startPhonePermission ");
        Intent i = new Intent(this, PhonePermissionActivity.class);
        BootStateManager.copyLaunchExtras(getIntent(), i);
        startActivity(i);
        finish();
        DcmLog.exit(TAG, "startPhonePermission ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Both providers use this activity as owner, so the instances are scoped to it and built
        // through the factory that the parent class returns from
        // getDefaultViewModelProviderFactory.
        mAgreementAgainViewModel = new ViewModelProvider(this).get(AgreementAgainViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement_again);
        // The lifecycle owner lets LiveData used in layout expressions update the views, and
        // setViewModel gives those expressions access to the view model's public handlers.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mAgreementAgainViewModel);

        setBackPressedListener(); // バックボタンイベント登録

        observeLiveData();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // This runs on every resume, so returning from the intro screen reports the screen view
        // again; the arguments are the screen name, class name and two category values.
        mAgreementAgainViewModel.sendScreenDisplayEvent(
                "規約再同意画面",
                "AgreementAgainActivity",
                "Z03",
                "terms_re-aggreement");

        DcmLog.exit(TAG, "onResume");
    }
}
