/*
 * Builds an alert dialog from the fragment's argument bundle. The dialog id selects a define from
 * MessageDialogMapping, whose title, message and button resources are used when they are above
 * zero; the bundle's own title and message strings fill in otherwise. onCreateDialog first obtains
 * a DialogViewModel scoped to the parent fragment or activity and then builds the dialog. Button
 * taps are forwarded to that view model with the dialog id and option code kept from the bundle.
 * onStart runs once the dialog exists, making links in the message tappable and keeping button
 * labels out of all-caps.
 */
package jp.normenia.android.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * ダイアログのFragment
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String TAG = "MessageDialogFragment";

    //-------------------- Viewmodel --------------------
    private DialogViewModel mViewModel = null;

    /**
     * Stays R.id.dialog_none when the bundle is null; otherwise it is replaced by the bundle's id
     * and passed with every button tap.
     */
    private int mDialogId = R.id.dialog_none;
    /**
     * Read from the bundle, where getInt yields 0 if the key is absent, and passed unchanged to
     * the view model on each tap.
     */
    private int mOptionCode = 0;


    /**
     * Resource ids from the define are tested as plain ints: above zero means use the resource,
     * zero or below means fall back to the bundle's text or leave that button out.
     */
    @SuppressLint("ResourceType")
    private AlertDialog.Builder createDialogBuilder(Bundle args) {
        DcmLog.enter(TAG, "createDialogBuilder");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // A null bundle gives an empty builder with no title, message or buttons, and the
        // cancelable flag is left as it was.
        if (args == null) {
            DcmLog.exit(TAG, "createDialogBuilder bundle is null");
            return builder;
        }

        // ダイアログIDとダイアログオプションを保持しておく
        mDialogId = args.getInt("dialogId");
        // Both values are stored in fields because the click listener reads them later, when a
        // button is tapped.
        mOptionCode = args.getInt("dialogOptionCode");

        //---------- 引数取得 ----------
        Object[] messageArgs = (Object[]) args.getSerializable("dialogArgs");
        Object[] positiveButtonArgs = (Object[]) args.getSerializable("dialogPositiveButtonArgs");
        String dialogTitle = args.getString("dialogTitle");
        String dialogMessage = args.getString("dialogMessage");
        CharSequence dialogHtmlMessage = args.getCharSequence("dialogHtmlMessage");


        //---------- ダイアログの作成 ----------
        MessageDialogMapping.Define define = MessageDialogMapping.getMessageDialogDefine(mDialogId);
        // For an id with no mapping the builder comes back without title, message or buttons, and
        // cancelability is not touched.
        if (define == null) {
            DcmLog.exit(TAG, "createDialogBuilder define is null");
            return builder;
        }

        int titleRes = define.getTitleRes();
        if (titleRes > 0) {
            DcmLog.d(TAG, "createDialogBuilder title set");
            builder.setTitle(titleRes);
        } else {
            DcmLog.d(TAG, "createDialogBuilder title from outside");
            builder.setTitle(dialogTitle);
        }

        int messageRes = define.getMessageRes();
        if (messageRes > 0) {
            // With args, the message resource is formatted through getString so its placeholders
            // are filled; without args the raw resource text is shown.
            if (messageArgs != null) {
                DcmLog.d(TAG, "createDialogBuilder messege & args set");
                builder.setMessage(getString(messageRes, messageArgs));
            } else {
                DcmLog.d(TAG, "createDialogBuilder messege set");
                builder.setMessage(messageRes);
            }
        } else {
            DcmLog.d(TAG, "createDialogBuilder message from outside");
            // The HTML char sequence wins over the plain string when both are present, so its
            // spans are kept; onStart later makes its links tappable.
            if (dialogHtmlMessage != null) {
                builder.setMessage(dialogHtmlMessage);
            } else {
                builder.setMessage(dialogMessage);
            }
        }

        // One listener serves both buttons and tells them apart by the which value it receives.
        if (define.getPositiveBtnRes() > 0 || define.getNegativeBtnRes() > 0) {
            DialogInterface.OnClickListener listener = createDialogClickListener();
            int positiveBtnId = define.getPositiveBtnRes();
            if (positiveBtnId > 0) {
                if (positiveButtonArgs != null) {
                    DcmLog.d(TAG, "createDialogBuilder positive button & positiveButtonArgs set");
                    builder.setPositiveButton(getString(positiveBtnId, positiveButtonArgs), listener);
                } else {
                    DcmLog.d(TAG, "createDialogBuilder positive button set");
                    builder.setPositiveButton(positiveBtnId, listener);
                }
            }

            int negativeBtnId = define.getNegativeBtnRes();
            if (negativeBtnId > 0) {
                DcmLog.d(TAG, "createDialogBuilder negative button set");
                builder.setNegativeButton(negativeBtnId, listener);
            }

            // dialog_a51のみタッチアウトエリアでキャンセルができるようにする
            if (mDialogId == R.id.dialog_a51) {
                setCancelable(true);
            } else {
                setCancelable(false);
            }
        } else {
            DcmLog.d(TAG, "createDialogBuilder button not set");
            // A dialog without buttons has no other way to close, so it is made cancelable.
            setCancelable(true);
        }

        DcmLog.exit(TAG, "createDialogBuilder");

        return builder;
    }

    private DialogInterface.OnClickListener createDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Only positive and negative reach the view model; any other value is just logged.
                switch (which) {
                    case Dialog.BUTTON_POSITIVE:
                        // If no view model is held, the tap is dropped and nothing is reported.
                        if (mViewModel != null) {
                            mViewModel.onClickPositive(mDialogId, mOptionCode);
                        }
                        break;
                    case Dialog.BUTTON_NEGATIVE:
                        if (mViewModel != null) {
                            mViewModel.onClickNegative(mDialogId, mOptionCode);
                        }
                        break;
                    default:
                        DcmLog.d(TAG, "DialogInterface onClick BUTTON_NEUTRAL");
                        break;
                }
            }
        };
    }

    /**
     * ViewModelを取得するためのオーナーの取得
     */
    private ViewModelStoreOwner getOwner() {
        // Choosing the parent fragment, else the activity, lets this dialog and that owner share
        // one DialogViewModel instance.
        DcmLog.enter(TAG, "getOwner");
        /*
         * 親FragmentがあればそのFragment、なければActivityをオーナーとする。
         */
        ViewModelStoreOwner owner = getParentFragment();
        if (owner == null) {
            owner = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");

        super.onCreateDialog(savedInstanceState);

        ViewModelProvider provider = new ViewModelProvider(getOwner());
        mViewModel = provider.get(DialogViewModel.class);

        // The view model is fetched before the builder is made, so it is already held by the time
        // any button listener can fire.
        AlertDialog.Builder builder = createDialogBuilder(getArguments());

        DcmLog.exit(TAG, "onCreateDialog");

        return builder.create();
    }

    @Override
    public void onStart() {
        DcmLog.enter(TAG, "onStart");

        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            DcmLog.exit(TAG, "onStart getDialog is null");
            return;
        }

        // android.R.id.message is the TextView AlertDialog uses for its message; it only exists
        // once the dialog is shown, hence this runs in onStart and an existing movement method is
        // left alone.
        TextView mesTv = dialog.findViewById(android.R.id.message);
        if (mesTv != null && mesTv.getMovementMethod() == null) {
            DcmLog.d(TAG, "onStart text setMovementMethod");
            mesTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            // Keeps the button labels in the same case as their string resources.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        }

        DcmLog.exit(TAG, "onStart");
    }

}
