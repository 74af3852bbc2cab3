/*
 * Shows a progress dialog whose layout is picked by looking up the dialogId integer from its
 * arguments in ProgressDialogMapping. If the arguments are missing, the id is unmapped, or the
 * layout is RES_ID_NON, the dialog is built from an empty builder and keeps the default cancelable
 * setting.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * プログレスダイアログ
 *
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String TAG = ProgressDialogFragment.class.getSimpleName();

    /**
     * Starts as R.id.dialog_none and is overwritten from the arguments; a missing key reads as 0
     * from Bundle.getInt.
     */
    private int mDialogId = R.id.dialog_none;

    private AlertDialog.Builder createDialogBuilder(Bundle bundle) {
        DcmLog.enter(TAG, "createDialogBuilder");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (bundle == null) {
            DcmLog.exit(TAG, "createDialogBuilder bundle is null");
            return builder;
        }
        mDialogId = bundle.getInt("dialogId");
        ProgressDialogMapping.Define define =
                ProgressDialogMapping.getProgressDialogDefine(mDialogId);
        if (define == null) {
            DcmLog.exit(TAG, "createDialogBuilder define is null");
            return builder;
        }

        int layoutId = define.getLayoutId();
        if (layoutId == ProgressDialogMapping.RES_ID_NON) {
            DcmLog.exit(TAG, "createDialogBuilder define is layoutID non");
            return builder;
        }

        builder.setView(layoutId);

        // This line runs only after a layout has been set, so only mapped dialogs ignore the back
        // button and touches outside the dialog.
        setCancelable(false);

        DcmLog.exit(TAG, "createDialogBuilder");
        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");

        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = createDialogBuilder(getArguments());

        AlertDialog dialog = builder.create();
        DcmLog.exit(TAG, "onCreateDialog");
        return dialog;
    }
}
