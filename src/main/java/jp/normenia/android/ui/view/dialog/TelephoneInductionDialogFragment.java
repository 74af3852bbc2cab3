/*
 * Shows a dialog after an error that offers to open the phone dialer with one of three configured
 * numbers, or to close. newInstance packs a center flag, title and message into the arguments and
 * keeps the callback in a field. onCreateDialog copies the arguments into a ViewModel shared with
 * the parent fragment or activity, binds the layout to it, and subscribes to its button events.
 * Each event either starts the dialer or dismisses the dialog and reports completion to the
 * callback, while onResume reports a screen view whose label depends on the center flag.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.DialogTelephoneInductionBinding;
import jp.normenia.android.ui.utils.DialogLayoutUtil;

/**
 * Lets Hilt inject this fragment through the injector interface installed in FragmentComponent.
 */
@AndroidEntryPoint
public class TelephoneInductionDialogFragment extends Hilt_TelephoneInductionDialogFragment {

    private final String TAG = "TelephoneInductionDialogFragment";
    /**
     * Argument keys written by newInstance and read back in onCreateDialog; both sides must use
     * the same key and value type.
     */
    public static final String IS_DCARD_CENTER = "IS_DCARD_CENTER";
    public static final String TITLE = "TITLE";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    private AlertDialog mAlertDialog;
    private TelephoneInductionDialogViewModel mViewModel;
    private DialogTelephoneInductionBinding mBinding;
    /**
     * Held only in this field, not in the arguments, so a fragment re-created from its arguments
     * alone has no callback; the dismiss branch checks for null.
     */
    private ResultErrorHandlerCallback mCallback;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        DcmLog.enter(TAG, "onCreateDialog");
        super.onCreateDialog(savedInstanceState);

        // ViewModelを生成
        mViewModel = new ViewModelProvider(getOwner()).get(TelephoneInductionDialogViewModel.class);

        // 引数から表示内容を設定
        Bundle bundle = getArguments();
        // With no arguments the ViewModel keeps whatever title, message and flag it already held,
        // since it belongs to the owner and can outlive this dialog.
        if (bundle != null) {
            mViewModel.setTitle(bundle.getString(TITLE));
            // getCharSequence with a default returns "" when the key is absent or its value is
            // null, so a null errorMessage passed to newInstance shows as empty text.
            mViewModel.setErrorMessage(bundle.getCharSequence(ERROR_MESSAGE, ""));
            mViewModel.setDcardCenter(bundle.getBoolean(IS_DCARD_CENTER));
        }

        mBinding = DialogTelephoneInductionBinding.inflate(getLayoutInflater());
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // while the fragment is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(mBinding.getRoot());
        mAlertDialog = builder.create();
        // Clears the window's default background so only the layout's own drawing shows; getWindow
        // is non-null once create() has run.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked; this call does not change whether the back key can
        // cancel.
        mAlertDialog.setCanceledOnTouchOutside(false);

        // Runs after mViewModel is assigned, because the observer subscribes to that ViewModel's
        // event stream.
        observeLiveData();
        DcmLog.exit(TAG, "onCreateDialog");
        return mAlertDialog;
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Runs on every resume, so returning to the dialog reports the screen again; it relies on
        // onCreateDialog having set the flag first, which the DialogFragment lifecycle ensures.
        if (mViewModel.isDcardCenter()) {
            mViewModel.sendScreenDisplayEvent("電話誘導有り画面(dカードセンター)",
                    TAG, "Z20-02",
                    "guide_dialog_dcard_center");
        } else {
            mViewModel.sendScreenDisplayEvent("電話誘導有り画面(ドコモインフォメーションセンター)",
                    TAG, "Z20-01",
                    "guide_dialog_info_center");
        }

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * Picks the ViewModel scope: the parent fragment when nested, otherwise the hosting activity,
     * so the ViewModel is shared with that owner rather than tied to this dialog.
     */
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        ViewModelStoreOwner finger = getParentFragment();
        if (finger == null) {
            finger = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return finger;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the horizontal margins are applied to a window that
        // already exists.
        super.onStart();

        //余白の指定
        DialogLayoutUtil.setLeftAndRightMarginForDialogFragment(mAlertDialog,
                getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    /**
     * Example: newInstance(true, title, msg, cb) stores IS_DCARD_CENTER=true, so onResume reports
     * the dカードセンター screen; the callback goes through setCallback, not the bundle.
     */
    public static TelephoneInductionDialogFragment newInstance(boolean isDcardCenter, String title,
                                                               CharSequence errorMessage,
                                                               ResultErrorHandlerCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DCARD_CENTER, isDcardCenter);
        bundle.putString(TITLE, title);
        bundle.putCharSequence(ERROR_MESSAGE, errorMessage);
        TelephoneInductionDialogFragment fragment = new TelephoneInductionDialogFragment();
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * ViewModel内のLiveDataを監視しハンドリングする。
     */
    private void observeLiveData() {
        // The observer is bound to this fragment's lifecycle and handles each event the ViewModel
        // publishes for a button press.
        mViewModel.mTelephoneInductionDialogEvent
                .observeSingle(this, new Observer<TelephoneInductionDialogEvent>() {
                    @Override
                    public void onChanged(TelephoneInductionDialogEvent event) {
                        DcmLog.enter(TAG, "mTelephoneInductionDialogEvent.onChanged");
                        // Null events are ignored.
                        if (event != null) {
                            switch (event.getButtonType()) {
                                case TELEPHONE_APP_LAUNCH_DOCOMO_PHONE:
                                    // 電話アプリ起動(ドコモフリーダイヤル)イベント
                                    Intent freeIntent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + getString(
                                                    R.string.docomo_phone_free_number)));
                                    // ACTION_DIAL only opens the dialer with the number filled in
                                    // and places no call; NEW_TASK starts it as its own task. The
                                    // other two phone cases repeat this with their own number
                                    // resources.
                                    freeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(freeIntent);
                                    break;
                                case TELEPHONE_APP_LAUNCH_REGULAR_PHONE:
                                    // 電話アプリ起動(一般回線用)イベント
                                    Intent regularIntent = new Intent(Intent.ACTION_DIAL, Uri
                                            .parse("tel:" + getString(
                                                    R.string.regular_phone_number)));
                                    regularIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(regularIntent);
                                    break;
                                case TELEPHONE_APP_LAUNCH_DCARD_PHONE:
                                    // 電話アプリ起動(dカード用)イベント
                                    Intent dcardIntent = new Intent(Intent.ACTION_DIAL, Uri
                                            .parse("tel:" + getString(
                                                    R.string.dcard_phone_number)));
                                    dcardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(dcardIntent);
                                    break;
                                // Closes the dialog and reports result 0 to the callback when one
                                // is set; control then falls into default, which only breaks.
                                case DIALOG_DISMISS:
                                    mAlertDialog.dismiss();
                                    if (mCallback != null) {
                                        mCallback.onComplete(0);
                                    }
                                default:
                                    break;
                            }
                        }
                        DcmLog.exit(TAG, "mTelephoneInductionDialogEvent.onChanged");
                    }
                });
    }

    /**
     * コールバックを設定します。
     */
    public void setCallback(final ResultErrorHandlerCallback callback) {
        // Replaces any earlier callback; null is accepted and simply skips the completion report.
        mCallback = callback;
    }
}
