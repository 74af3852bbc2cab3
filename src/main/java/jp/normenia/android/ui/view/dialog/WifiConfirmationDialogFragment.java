/*
 * Shows a Wi-Fi confirmation dialog whose buttons open the Wi-Fi settings, open an account
 * settings screen in another app, or cancel. The view model's click handlers post button events,
 * and observeEvent runs the matching action, dismisses the dialog and then informs the optional
 * callback. The MVNO flag travels in the arguments: changeDialog reads it, the layout binding uses
 * it, and onResume uses it to pick analytics identifiers. Build instances with createDialog so
 * that both the arguments and the callback are set.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.DialogConfirmationWifiBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.DialogLayoutUtil;

import launcher.BootStateManager;

@AndroidEntryPoint
public class WifiConfirmationDialogFragment extends Hilt_WifiConfirmationDialogFragment {
    private static final String TAG = "WifiConfirmationDialogFragment";

    /**
     * Created in onCreateDialog; onStart and the event observer both use it.
     */
    private AlertDialog mAlertDialog;
    private DialogConfirmationWifiBinding mBinding;
    private WifiConfirmationDialogViewModel mViewModel;

    private ResultErrorHandlerCallback mCallback;

    /**
     * Stays false until changeDialog reads it from the arguments.
     */
    private boolean mIsMvno = false;

    private void changeDialog() {
        DcmLog.enter(TAG, "changeDialog");

        if (getArguments() != null) {
            mIsMvno = getArguments().getBoolean("INTENT_IS_MVNO", false);
        }

        DcmLog.d(TAG, "isMvno: " + mIsMvno);

        // The binding is null if this runs before onCreateDialog has inflated the layout.
        if (mBinding != null) {
            mBinding.setIsMVNO(mIsMvno);
        }

        DcmLog.exit(TAG, "changeDialog");
    }

    /**
     * The flag goes into the arguments, but the callback is kept only in a field, not in the
     * arguments.
     */
    public static WifiConfirmationDialogFragment createDialog(boolean isMvno, ResultErrorHandlerCallback callback) {
        DcmLog.enter(TAG, "changeDialog MVNO: " + isMvno);

        WifiConfirmationDialogFragment dialog = new WifiConfirmationDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("INTENT_IS_MVNO", isMvno);
        dialog.setArguments(arguments);
        dialog.setCallback(callback);

        DcmLog.exit(TAG, "changeDialog");
        return dialog;
    }

    // The parent fragment owns the view model if there is one, otherwise the activity
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        ViewModelStoreOwner parent = getParentFragment();
        // Getting the view model from this owner means the dialog shares it with the parent
        // screen.
        ViewModelStoreOwner owner = parent == null ? requireActivity() : parent;
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    /**
     * Every case that runs an action also dismisses the dialog; the callback is told about the
     * pressed type afterwards, whatever the type.
     */
    private void observeEvent(WifiConfirmationDialogButtonEvent event, Dialog dialog) {
        WifiConfirmationDialogButtonEvent.ButtonType type = event.getButtonType();
        DcmLog.enter(TAG, "observeEvent event: " + type);
        switch (type) {
            case POSITIVE:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                // A new-task flag is set for the launch of the system Wi-Fi settings screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                dialog.dismiss();
                break;
            case NEUTRAL: // アカウント設定
                Intent intentDocomoIdManagerSettingActivity = new Intent();
                // Targets a fixed package and activity class in another app, so the launch depends
                // on that app being present.
                intentDocomoIdManagerSettingActivity.setClassName("com.nttdocomo.android.idmanager", "com.nttdocomo.android.idmanager.activity.DocomoIdTopActivity");
                intentDocomoIdManagerSettingActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentDocomoIdManagerSettingActivity);

                dialog.dismiss();
                break;
            case NEGATIVE:
                // Cancel closes the whole application only when the boot state says the app was
                // started from that other app; otherwise it just dismisses.
                if (BootStateManager.getInstance().getCurrentState() ==
                        BootStateManager.BootState.START_FROM_DPAYMENT_APP) {
                    // requireActivity would throw when detached, so the null check comes first.
                    if (getActivity() != null) {
                        AppUtil.closeApplication(requireActivity());
                    } else {
                        DcmLog.d(TAG, " activity is null");
                    }
                }
                dialog.dismiss();
                break;
            default:
                break;
        }

        if (mCallback != null) {
            mCallback.onWifiConfirmationButtonClicked(type);
        }
        DcmLog.exit(TAG, "observeEvent");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");

        // The dialog the superclass returns is ignored; a custom AlertDialog is built instead.
        super.onCreateDialog(savedInstanceState);

        mViewModel = new ViewModelProvider(getOwner()).get(WifiConfirmationDialogViewModel.class);

        mBinding = DialogConfirmationWifiBinding.inflate(getLayoutInflater());
        // Setting the fragment as lifecycle owner lets data-bound live values in the layout
        // update.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // Runs after the binding exists, so setIsMVNO reaches the inflated layout.
        changeDialog();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(mBinding.getRoot());
        mAlertDialog = alertDialogBuilder.create();

        Window window = mAlertDialog.getWindow();
        if (window == null) {
            return null;
        }
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        mAlertDialog.setCanceledOnTouchOutside(false);

        // Each button event is passed to observeEvent together with this dialog, scoped to the
        // fragment's lifecycle.
        mViewModel.mMutableButtonEvent.observeSingle(this, event -> observeEvent(event, mAlertDialog));

        // disable back button
        setCancelable(false);

        DcmLog.exit(TAG, "onCreateDialog");

        return mAlertDialog;
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Runs on every resume, so the screen event is sent again each time the dialog comes back
        // to the foreground; the flag selects which set of identifiers is used.
        if (mIsMvno) {
            mViewModel.sendScreenDisplayEvent(
                    "\u30ab\u30fc\u30c9\u9078\u629eWiFi\u78ba\u8a8d\u30c0\u30a4\u30a2\u30ed\u30b0(MVNO)",
                    TAG,
                    "B31-02",
                    "card_select_wifi_mvno");
        } else {
            mViewModel.sendScreenDisplayEvent(
                    "\u30ab\u30fc\u30c9\u9078\u629eWiFi\u78ba\u8a8d\u30c0\u30a4\u30a2\u30ed\u30b0(MVNO\u4ee5\u5916)",
                    TAG,
                    "B31-03",
                    "card_select_wifi_spmode");
        }

        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment shows its dialog in super.onStart, so the side margins are applied to a
        // window that is already showing.
        DialogLayoutUtil.setLeftAndRightMarginForDialogFragment(
                mAlertDialog, getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    public void setCallback(ResultErrorHandlerCallback callback) {
        mCallback = callback;
    }
}
