/*
 * Shows a dialog where the user types a payment password. An OK tap sends the typed text to
 * PaymentPasswordDialogViewModel.checkPassword, and the result comes back through its
 * mDialogEventLiveData. A format error shows an error on the input field, while a valid code
 * dismisses the dialog and, when the host is OnlinePaymentConfirmActivity, passes the code to
 * onlinePaymentWithPIN. onCreateDialog binds the view model (shared with the parent fragment or
 * activity), inflates the layout, registers the observer and builds a non-cancelable dialog;
 * onStart then attaches the button handlers and sets their colors.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.DialogPaymentPasswordBinding;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;

/**
 * 決済パスワードダイアログ
 */
@AndroidEntryPoint
public class PaymentPasswordDialogFragment extends Hilt_PaymentPasswordDialogFragment {

    /**
     * 本クラスを示すTAG
     */
    public static final String TAG = PaymentPasswordDialogFragment.class.getSimpleName();

    /**
     * ViewModel
     */
    private PaymentPasswordDialogViewModel mViewModel;

    /**
     * Binding
     */
    private DialogPaymentPasswordBinding mBinding;

    /**
     * AlertDialog
     */
    private AlertDialog mAlertDialog;

    /**
     * ダイアログ OK ボタンタップ時のリスナー
     */
    private final View.OnClickListener onOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog stays open here; the view model's answer arrives through the observer set
            // in observeLiveData.
            if (mViewModel != null) {
                String password = mBinding.accessCodeInput.getText().toString();
                mViewModel.checkPassword(password);
            }
        }
    };

    /**
     * ダイアログ 戻る ボタンタップ時のリスナー
     */
    private final View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This handler replaces the AlertDialog's own button handling, so the dialog has to be
            // dismissed explicitly.
            mAlertDialog.dismiss();
        }
    };

    /**
     * ViewModelを取得するためのオーナーの取得
     */
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        /*
         * 親FragmentがあればそのFragment、なければActivityをオーナーとする。
         */
        ViewModelStoreOwner owner = getParentFragment();
        // Using the parent fragment, else the activity, as owner makes them share one
        // PaymentPasswordDialogViewModel instance.
        if (owner == null) {
            owner = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    /**
     * インスタンスを生成します。
     *
     */
    public static PaymentPasswordDialogFragment newInstance() {
        // The bundle stays empty; this fragment reads no arguments.
        Bundle args = new Bundle();

        PaymentPasswordDialogFragment fragment = new PaymentPasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Viewmodel のLiveDataを監視します。
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // The fragment is the lifecycle owner, so delivery of events follows this fragment's
        // lifecycle.
        mViewModel.mDialogEventLiveData.observeSingle(this,
                event -> observerDialogEvent(event)
        );
        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * 決済パスワードダイアログのイベントを処理するオブザーバー
     *
     * @param dialogEvent DialogEvent
     */
    private void observerDialogEvent(PaymentPasswordDialogViewModel.DialogEvent dialogEvent) {
        DcmLog.enter(TAG, "observerDialogEvent");
        // イベントデータで分岐
        PaymentPasswordDialogViewModel.DialogAction dialogAction = dialogEvent.getDialogAction();
        // PAYMENT_EXECUTE closes the dialog and starts payment, INPUT_ERROR_FORMAT keeps it open
        // with an error, and any other value is only logged.
        switch (dialogAction) {
            case PAYMENT_EXECUTE:
                // OKアクション処理
                onPaymentExecute(dialogEvent.getData());
                break;
            case INPUT_ERROR_FORMAT:
                // エラー表示処理
                setInputAreaStyleForAccessCode(getString(R.string.note_message_ng02));
                break;
            default:
                DcmLog.d(TAG, "observerDialogEvent invalid type");
                break;
        }
        DcmLog.exit(TAG, "observerDialogEvent");
    }

    /**
     * OK(OKボタンをタップ時）処理
     *
     * @param accessCode アクセスコード（決済パスワード）
     */
    private void onPaymentExecute(final String accessCode) {
        // The dialog is dismissed first; if the host activity is not OnlinePaymentConfirmActivity,
        // the dialog still closes but the code is not passed anywhere.
        mAlertDialog.dismiss();
        if (getActivity() instanceof OnlinePaymentConfirmActivity) {
            ((OnlinePaymentConfirmActivity) getActivity()).onlinePaymentWithPIN(accessCode);
        }
    }

    /**
     * テキスト入力を制限します。
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");
        // 長押し操作によるメニュー表示を抑制
        mBinding.accessCodeInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * アクセスコード入力エリアにエラー表示を行います。
     * @param errorString エラー文字列
     */
    private void setInputAreaStyleForAccessCode(String errorString) {
        DcmLog.enter(TAG, "setInputAreaStyleForAccessCode");
        // The error text is set on the wrapper accessCodeInputField, not on the input view itself.
        mBinding.accessCodeInputField.setError(errorString);
        DcmLog.exit(TAG, "setInputAreaStyleForAccessCode");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");
        super.onCreateDialog(savedInstanceState);
        // ViewModelの設定
        ViewModelProvider provider = new ViewModelProvider(getOwner());
        mViewModel = provider.get(PaymentPasswordDialogViewModel.class);
        // DataBinding
        mBinding = DialogPaymentPasswordBinding.inflate(getLayoutInflater());
        // Needed so LiveData used in the layout's binding expressions updates the views.
        mBinding.setLifecycleOwner(this);
        // The transformation masks the typed characters; how they are shown is decided by
        // CustomPasswordTransformationMethod.
        mBinding.setPasswordTransformation(new CustomPasswordTransformationMethod());
        // AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // ダイアログの表示系の設定
        builder.setView(mBinding.getRoot());
        builder.setTitle(getString(R.string.title_ng01));
        // Null listeners only create the two buttons. onStart then sets their click listeners
        // directly, which replaces AlertDialog's default handling that closes the dialog on every
        // tap, so a wrong code leaves it open.
        builder.setPositiveButton(R.string.dialog_button_ok, null);
        builder.setNegativeButton(R.string.dialog_button_back, null);
        // Observer設定
        observeLiveData();
        // TextFiledの操作制限を設定
        restrictOperationForTextField();
        // キャンセルできないようにする
        setCancelable(false);
        // ダイアログを生成して返却
        mAlertDialog = builder.create();
        // Together with setCancelable(false), back press and outside touches do not close it; only
        // the back button or a valid code does.
        mAlertDialog.setCanceledOnTouchOutside(false);
        DcmLog.exit(TAG, "onCreateDialog");
        return mAlertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // ボタンへのリスナーの設定はshowのタイミング依存のため、こちらの箇所で行う
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // getButton only returns the buttons once the dialog is shown, which is why this runs
            // in onStart rather than onCreateDialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onOkClickListener);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(onCancelClickListener);

            // カラーをテーマのアクセントカラーに変更
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, the final color value lands in typedValue.data.
            requireContext().getTheme().resolveAttribute(
                    android.R.attr.colorAccent, typedValue, true);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(typedValue.data);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(typedValue.data);

            // ダークモードの場合はカラーをグレーに変更
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // isNightModeActive exists only from API level R, so on older versions the accent
                // color stays even in dark mode.
                if (requireContext().getTheme().getResources().getConfiguration().isNightModeActive()) {
                    // Fully opaque gray in ARGB form.
                    final int grayColor = 0xffcccccc;
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(grayColor);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(grayColor);
                }
            }
        }

    }
}
