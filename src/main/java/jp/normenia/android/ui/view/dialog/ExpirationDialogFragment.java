/*
 * Shows the expiration notice as an AlertDialog built on the DialogExpirationBinding layout. The
 * buttons and checkbox text depend on the flag passed to getInstance. A button press reads the
 * checkbox and forwards it to an ExpirationDialogViewModel shared with the parent fragment or
 * activity, which posts the event. Callers hand over the card info and message through the setters
 * before the dialog starts. onStart copies them into the view model, so a recreated dialog, whose
 * fields start empty, can still show the message. onCreateDialog must run before onStart, since it
 * sets mViewModel and mBinding, which onStart uses.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.DialogExpirationBinding;

@AndroidEntryPoint
public class ExpirationDialogFragment extends Hilt_ExpirationDialogFragment {

    private final String TAG = "ExpirationDialogFragment";

    private AlertDialog mAlertDialog;

    private DialogExpirationBinding mBinding;

    private ExpirationDialogViewModel mViewModel;
    /**
     * Flag values stored under "transitionSourceScreen" and used to choose the button layout in
     * dialogChange.
     */
    public final static int OWN_APP_ISSUE_DIALOG = 1;

    public final static int OTHER_APP_ISSUE_DIALOG = 2;

    private DalteTecInfo mExpiredDalteTec;

    private SpannableStringBuilder mBuilder;

    /**
     * The checkbox state is read at click time, not at creation, so the event reflects the state
     * at the moment of the press.
     */
    private DialogInterface.OnClickListener createDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final boolean checkValue = mBinding.checkboxDoNotShowAgain.isChecked();
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (mViewModel != null) {
                            mViewModel.onClickNegative(checkValue);
                        }
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        if (mViewModel != null) {
                            mViewModel.onClickPositive(checkValue);
                        }
                        break;
                    // dialogChange never adds a neutral button, so this branch only logs.
                    case DialogInterface.BUTTON_NEUTRAL:
                    default:
                        DcmLog.d(TAG, "DialogInterface onClick BUTTON_NEUTRAL");
                        break;
                }
            }
        };
    }

    /**
     * For OWN_APP_ISSUE_DIALOG this adds two buttons, "update now" as positive and "start app" as
     * negative. For OTHER_APP_ISSUE_DIALOG it adds only a negative "confirmed" button, so only
     * onClickNegative can fire. Any other value adds no buttons and leaves the checkbox text
     * unchanged.
     */
    private void dialogChange(final int issueDialogFlg, final AlertDialog.Builder builder) {
        final DialogInterface.OnClickListener listener = createDialogClickListener();

        switch (issueDialogFlg) {
            case OWN_APP_ISSUE_DIALOG:
                DcmLog.d(TAG, "createDialogBuilder positive button set");
                builder.setPositiveButton(getResources().getText(R.string.dialog_button_update_now), listener);
                DcmLog.d(TAG, "createDialogBuilder negative button set");
                builder.setNegativeButton(getResources().getText(R.string.dialog_button_start_app), listener);
                mBinding.messageCheckbox.setText(R.string.dialog_message_checkbox_lb01);
                break;
            case OTHER_APP_ISSUE_DIALOG:
                DcmLog.d(TAG, "createDialogBuilder positive button set");
                builder.setNegativeButton(getResources().getText(R.string.dialog_button_confirmed), listener);
                mBinding.messageCheckbox.setText(R.string.dialog_message_checkbox_dig063);
                break;
        }
    }

    /**
     * The flag goes into the arguments rather than a field, so it survives recreation of the
     * fragment.
     */
    public static ExpirationDialogFragment getInstance(final int issueDialogFlg) {
        final ExpirationDialogFragment dialog = new ExpirationDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("transitionSourceScreen", issueDialogFlg);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Uses the parent fragment when nested and the activity otherwise, so the dialog and the host
     * observing the events get the same view model instance.
     */
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        ViewModelStoreOwner owner = getParentFragment();
        if (owner == null) {
            owner = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");
        // The base dialog is discarded, because an AlertDialog is built and returned instead.
        super.onCreateDialog(savedInstanceState);

        // DataBinding、ViewModel 定義
        mViewModel = new ViewModelProvider(getOwner()).get(ExpirationDialogViewModel.class);
        mBinding = DialogExpirationBinding.inflate(getLayoutInflater());
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // アラートダイアログをつくる
        int transitionSourceScreen = OWN_APP_ISSUE_DIALOG;
        AlertDialog.Builder builder;
        final Bundle args = getArguments();
        // If arguments exist but lack the key, getInt returns 0, which matches neither constant,
        // so dialogChange adds no buttons.
        if (args == null) {
            DcmLog.w(TAG, "onCreateDialog args is null");
            transitionSourceScreen = OWN_APP_ISSUE_DIALOG;
        } else {
            transitionSourceScreen = args.getInt("transitionSourceScreen");
        }

        builder = new AlertDialog.Builder(requireActivity());
        builder.setView(mBinding.getRoot());

        // ターゲットとなる画面表示名により、表示の内容を変更する
        dialogChange(transitionSourceScreen, builder);

        // Together with setCanceledOnTouchOutside(false), this blocks the back key and outside
        // taps, so the dialog closes only through a button.
        setCancelable(false);

        mAlertDialog = builder.create();

        mAlertDialog.setCanceledOnTouchOutside(false);

        DcmLog.exit(TAG, "onCreateDialog");
        return mAlertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // These fields are set only by the setters, so after recreation they are null and the view
        // model keeps its earlier copy.
        if (mExpiredDalteTec != null) {
            mViewModel.setExpiredDalteTec(mExpiredDalteTec);
        }

        // A message passed through setMessage wins and is saved into the view model. Otherwise the
        // view model's saved message is used. If both are null, the TextView is set to null and
        // shows nothing.
        SpannableStringBuilder message = mBuilder;
        if (message != null) {
            mViewModel.setDialogMessage(message);
        } else if (mViewModel.getDialogMessage() != null) {
            message = mViewModel.getDialogMessage();
        }

        mBinding.messageLb01.setText(message, TextView.BufferType.SPANNABLE);

        final AlertDialog alertDialog = (AlertDialog) getDialog();

        if (alertDialog != null) {
            final TypedValue typedValue = new TypedValue();
            // Resolves the theme's colorAccent and applies it to both buttons. On Android R (API
            // 30) and later, night mode then overrides this with light gray.
            requireContext().getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(typedValue.data);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(typedValue.data);

            // ここでアラートダイアログが表示された時のカラーモードを取得
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android Rバージョン以上
                if (requireContext().getTheme().getResources().getConfiguration().isNightModeActive()) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.LTGRAY);
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.LTGRAY);
                }
            }
        }

    }

    /**
     * Takes effect only if called before onStart, which is where the value is copied into the view
     * model.
     */
    public void setExpiredDalteTec(final DalteTecInfo dalteTec) {
        mExpiredDalteTec = dalteTec;
    }

    public void setMessage(final SpannableStringBuilder builder) {
        mBuilder = builder;
    }
}
