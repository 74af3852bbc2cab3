/*
 * Shows the notification permission dialog as a custom data-bound layout in a window with a
 * transparent background, giving the layout PermissionDialogViewModel. Button presses come back as
 * PermissionDialogButtonEvent values on mPermissionDialogEvent, and either value dismisses the
 * dialog. onCreateDialog binds the view model (shared with the parent fragment or activity),
 * builds the dialog and then registers the observer. onResume sends a screen display event, and
 * onStart sets the dialog's side margins.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.DialogPermissionBinding;
import jp.normenia.android.ui.utils.DialogLayoutUtil;

/**
 * 通知の許諾画面のダイアログの表示を行います。
 */
@AndroidEntryPoint
public class PermissionDialogFragment extends Hilt_PermissionDialogFragment {

    /**
     * 本クラスを示すTAG
     */
    private final String TAG = PermissionDialogFragment.class.getSimpleName();

    /**
     * 通知許諾ダイアログを示すTag
     */
    public final String NOTIFICATION_PERMISSION_DIALOG_TAG = "notificationPermissionDialog";

    /**
     * ViewModel
     */
    private PermissionDialogViewModel mViewModel;

    /**
     * Binding
     */
    private DialogPermissionBinding mBinding;

    /**
     * AlertDialog
     */
    private AlertDialog mAlertDialog;

    /**
     * インスタンスの取得
     *
     * @return PermissionDialogFragment
     */
    public static PermissionDialogFragment getInstance() {
        // No arguments bundle is set; the fragment reads none.
        return new PermissionDialogFragment();
    }

    /**
     * ViewModelを取得するためのオーナーの取得
     */
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        /*
        親FragmentがあればそのFragment、なければActivityをオーナーとする。
         */
        ViewModelStoreOwner owner = getParentFragment();
        if (owner == null) {
            owner = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    /**
     * Viewmodel のLiveDataを監視します。
     */
    private void observeLiveData() {
        mViewModel.mPermissionDialogEvent.observeSingle(this, new Observer<PermissionDialogButtonEvent>() {
            @Override
            public void onChanged(PermissionDialogButtonEvent bottomDialogButtonEvent) {
                DcmLog.enter(TAG, "mPermissionDialogEvent.onChanged");
                // A null event is ignored and the dialog stays open.
                if (bottomDialogButtonEvent != null) {
                    PermissionDialogButtonEvent.ButtonType buttonType = bottomDialogButtonEvent.getButtonType();

                    switch (buttonType) {
                        case TO_PERMISSION_REQUEST:
                            mAlertDialog.dismiss();
                            DcmLog.exit(TAG, "mPermissionDialogEvent.onChanged");
                            break;
                        case AFTER:
                            mAlertDialog.dismiss();
                            DcmLog.exit(TAG, "mPermissionDialogEvent.onChanged");
                            break;
                        default:
                            break;
                    }
                }
                DcmLog.exit(TAG, "mPermissionDialogEvent.onChanged");
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");

        super.onCreateDialog(savedInstanceState);

        // ViewModelの設定
        ViewModelProvider provider = new ViewModelProvider(getOwner());
        mViewModel = provider.get(PermissionDialogViewModel.class);

        // DataBinding
        mBinding = DialogPermissionBinding.inflate(getLayoutInflater());
        mBinding.setLifecycleOwner(this);
        // Gives the layout the view model, so the layout's button bindings can reach it.
        mBinding.setViewModel(mViewModel);

        // AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // ダイアログの表示系の設定
        builder.setView(mBinding.getRoot());
        // ダイアログを生成して返却
        mAlertDialog = builder.create();
        // 背景を透過色に
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it, but back press still can, because setCancelable is not
        // changed here.
        mAlertDialog.setCanceledOnTouchOutside(false);

        // Registered after mAlertDialog is assigned, since the observer dismisses it.
        observeLiveData();

        DcmLog.exit(TAG, "onCreateDialog");

        return mAlertDialog;
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        // Runs on every resume, so the screen event is sent again each time the dialog returns to
        // the foreground.
        super.onResume();

        // 画面情報を送信します。
        mViewModel.sendScreenDisplayEvent(
                "通知許諾画面",
                "PermissionDialogFragment",
                "Z10-01",
                "aggreement_notification");

        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onStart() {
        // Runs after the dialog has been created; dp_20 is converted to whole pixels for the
        // current screen density before being used as the left and right margin.
        super.onStart();

        // ダイアログの横幅のレイアウト調整
        DialogLayoutUtil.setLeftAndRightMarginForDialogFragment(mAlertDialog,
                getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

}
