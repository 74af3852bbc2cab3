/*
 * Runs a screen started with an interface ID and a serialized request in its intent, and reports
 * the result back through the shared responder. onCreate passes the ID and responder to
 * CidIssuerViewModel, and for interface 3 it also inflates the layout and shows
 * AppContractFragment. It then posts the request to the ViewModel and observes its screen events,
 * which show or dismiss a progress dialog and finish the activity. The ViewModel's event
 * registration is held only between onStart and onStop. For interface 3, mResponseData starts as
 * (8, false), becomes (2, true) once the user agrees, and is sent to the responder in onDestroy.
 */
package jp.normenia.android.ui.cooperation.issure;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ralrodor.ResponseCallback;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.data.request.RequestBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseGetAgreementData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityAgreementCooperationBinding;
import jp.normenia.android.ui.intro.AppContractFragment;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

@AndroidEntryPoint
public class CidIssuerActivity extends Hilt_CidIssuerActivity {

    private static final String TAG              = "CidIssuerActivity";
    /**
     * ViewModel
     */
    private CidIssuerViewModel                  mViewModel;
    /**
     * LayoutBinding
     **/
    private ActivityAgreementCooperationBinding mBinding;
    /**
     * CidIssuerのレスポンス用コールバック
     */
    private final ResponseCallback              mResponder       = CidIssuerResponderImpl.getInstance();
    /**
     * レスポンスデータ
     */
    private ResponseBaseData                    mResponseData    = new ResponseGetAgreementData(
            8, false);

    /**
     * Below API 30 the view is padded on all four sides from the system window insets. From API 30
     * on, the top comes from the status bars only and the other sides from the system bars. The
     * insets are returned unchanged either way.
     */
    final View.OnApplyWindowInsetsListener listener = (v, windowInsets) -> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            return windowInsets;
        }
        Insets inset = windowInsets.getInsets(WindowInsets.Type.statusBars());
        Insets navigationInsets =
                windowInsets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(
                navigationInsets.left,
                inset.top,
                navigationInsets.right,
                navigationInsets.bottom);
        return windowInsets;
    };

    /**
     * インテントチェック<br>
     */
    private void checkIntent() {
        DcmLog.v(TAG, "checkIntent(%s) Called.", getIntent());
        if (getIntent().getExtras() != null) {
            // Only logs the launch intent; its extras are printed one by one only when verbose
            // logging is on.
            if (DcmLog.isLoggable(Log.VERBOSE)) {
                for (String key : getIntent().getExtras().keySet()) {
                    DcmLog.v(TAG, "Intent Extra:%s=%s", key, getIntent().getExtras().get(key));
                }
            }
        }
    }

    /**
     * プログレスを消す.
     */
    private void dismissProgress() {
        DcmLog.enter(TAG, "dismissProgress ");
        // The extra defaults to -1 when absent, and the ViewModel maps the interface ID to a
        // dialog ID. A result of -1 means no progress dialog exists, so nothing is looked up.
        int interfaceId = getIntent().getIntExtra("INTENT_INTERFACE_ID", -1);
        int id = mViewModel.getProgressId(interfaceId);
        if (id == -1) {
            DcmLog.d(TAG, "dismissProgress dialog id error");
            DcmLog.exit(TAG, "dismissProgress ");
            return;
        }
        // The tag is built from the same dialog ID that showProgress uses, so this finds the
        // dialog shown there; it is null if none was shown.
        String tag = DialogBuilder.getDialogTag(this, id);
        DialogFragment dateSetDialogFragment =
                (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dateSetDialogFragment != null) {
            dateSetDialogFragment.dismiss();
        }
        DcmLog.exit(TAG, "dismissProgress ");
    }

    /**
     * プログレスを表示.
     */
    private void showProgress() {
        DcmLog.enter(TAG, "showProgress ");
        int interfaceId = getIntent().getIntExtra("INTENT_INTERFACE_ID", -1);
        int id = mViewModel.getProgressId(interfaceId);
        if (id == -1) {
            DcmLog.d(TAG, "showProgress dialog id error");
            DcmLog.exit(TAG, "showProgress ");
            return;
        }
        DialogBuilder.Progress.get(this).dialogId(id).show();
        DcmLog.exit(TAG, "showProgress ");
    }

    /**
     * 画面イベント通知を監視
     */
    private void observeLiveData() {
        // AGREED stores the agreement info before onCompletedAgree finishes the activity.
        // COMPLETED and ERROR share one path that closes the progress dialog and finishes.
        mViewModel.mScreenEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "CidIssuerViewModel.ScreenAction.onChange ");
            DcmLog.d(TAG, "CidIssuerViewModel.ScreenAction.onChange action: " + action);
            switch (action) {
                case AGREED:
                    mViewModel.setAgreementInfo();
                    onCompletedAgree();
                    break;
                case PROGRESSING:
                    showProgress();
                    break;
                case COMPLETED:
                case ERROR:
                    dismissProgress();
                    finish();
                    break;
                default:
                    break;
            }
            DcmLog.exit(TAG, "CidIssuerViewModel.ScreenAction.onChange ");
        });
    }

    /**
     * 同意完了時に呼ばれる
     */
    private void onCompletedAgree() {
        DcmLog.enter(TAG, "onCompletedAgree ");
        // This value is what onDestroy reports to the responder for interface 3.
        mResponseData = new ResponseGetAgreementData(2, true);
        finish();
        DcmLog.exit(TAG, "onCompletedAgree ");
    }

    /**
     * バックキー押下時処理のコールバック設定
     */
    private void setBackPressedListener() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed ");
                // The callback is always enabled, so it consumes every back press. For any
                // interface other than 3, pressing back does nothing and the screen stays.
                if (3 == getIntent().getIntExtra("INTENT_INTERFACE_ID", -1)) {
                    finish();
                }
                DcmLog.exit(TAG, "handleOnBackPressed ");
            }
        });
    }

    /**
     * 終了処理 プログレスの停止も行う.<br>
     */
    @Override
    public void finish() {
        DcmLog.d(TAG, "finish()");
        // Every finish path goes through here, so the progress dialog is closed before the
        // activity and its task are removed.
        dismissProgress();
        super.finishAndRemoveTask();
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy ");
        super.onDestroy();
        // Runs after super.onDestroy and reports whatever mResponseData holds at that point, for
        // interface 3 only.
        if (3 == getIntent().getIntExtra("INTENT_INTERFACE_ID", -1)) {
            mResponder.responseGetAgreement(mResponseData);
        }
        DcmLog.exit(TAG, "onDestroy ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DcmLog.enter(TAG, "onNewIntent ");
        super.onNewIntent(intent);
        // getIntent() below still returns the original launch intent, because setIntent is never
        // called. For interface 3 the result is reset to the initial (8, false), replacing any
        // earlier agreement, before finishing.
        if (intent.getBooleanExtra("INTENT_FINISH_ACTIVITY", false)) {
            DcmLog.d(TAG, "onNewIntent() ACTION_APP_FINISHED");
            if (3 == getIntent().getIntExtra("INTENT_INTERFACE_ID", -1)) {
                mResponseData = new ResponseGetAgreementData(8,
                        false);
            }
            finish();
        }
        DcmLog.exit(TAG, "onNewIntent ");
    }

    @Override
    protected void onStart() {
        DcmLog.enter(TAG, "onStart ");
        super.onStart();
        // Paired with unregisterEvent in onStop, so events are received only while the activity is
        // started.
        mViewModel.registerEvent();
        DcmLog.exit(TAG, "onStart ");
    }

    @Override
    protected void onStop() {
        DcmLog.enter(TAG, "onStop ");
        super.onStop();
        mViewModel.unregisterEvent();
        DcmLog.exit(TAG, "onStop ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate ");
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(CidIssuerViewModel.class);
        Intent intent = getIntent();
        // A missing extra gives -1, which matches no branch below and makes getProgressId return
        // no usable dialog.
        int interfaceId = intent.getIntExtra("INTENT_INTERFACE_ID", -1);
        DcmLog.d(TAG, "onCreate interface ID: " + interfaceId);
        mViewModel.setInterfaceId(interfaceId);
        mViewModel.setResponder(mResponder);
        mViewModel.sendStartupParamEvent("startup_other_app");
        // Only interface 3 gets a theme, content view and fragment. Other IDs run the same request
        // flow with no layout set.
        if (interfaceId == 3) {
            setTheme(R.style.iD_Theme);
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement_cooperation);
            mBinding.setLifecycleOwner(this);
            mBinding.setViewModel(mViewModel);
            findViewById(R.id.cid_issuer_layout_id).setOnApplyWindowInsetsListener(listener);
            try {
                // setRequestedOrientation can throw IllegalStateException on some platform
                // versions; here it is only logged, so creation continues.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } catch (IllegalStateException e) {
                DcmLog.d(TAG,"onCreate error: " + e.getMessage());
            }

            // These flags tell AppContractFragment that it is shown at launch and inside this
            // screen.
            Bundle args = new Bundle();
            args.putBoolean("IS_LAUNCH", true);
            args.putBoolean("IS_CID_ISSUER", true);
            Fragment agreeWrap = new AppContractFragment();
            agreeWrap.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.app_contract_flame, agreeWrap);
            transaction.commit();
        }

        // 履歴より起動された場合は画面遷移を実行しない.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            finish();
            DcmLog.d(TAG, "onCreate finish for launched from history.");
            DcmLog.exit(TAG, "onCreate ");
            return;
        }
        //インテントチェック
        checkIntent();
        //キーボード表示抑制
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //ローンチ処理終了フラグ
        if (intent.getBooleanExtra("INTENT_FINISH_ACTIVITY", false)) {
            DcmLog.d(TAG, "onNewIntent() ACTION_APP_FINISHED");
            finish();
            DcmLog.d(TAG, "onCreate finish activity intent.");
            DcmLog.exit(TAG, "onCreate ");
            return;
        }
        observeLiveData();
        setBackPressedListener();
        // Posting to the main looper sends the request only after onCreate returns, once the
        // observer and back callback are in place. On API 33+ the typed getSerializableExtra is
        // used; older versions cast the result. A missing extra is passed on as null.
        new Handler().post(() -> {
            RequestBaseData data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data = getIntent().getSerializableExtra("INTENT_DATACLASS", RequestBaseData.class);
            } else {
                data = (RequestBaseData) getIntent().getSerializableExtra("INTENT_DATACLASS");
            }
            mViewModel.request(data);
        });
        DcmLog.exit(TAG, "onCreate ");
    }
}
