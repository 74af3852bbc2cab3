/*
 * Runs the screen in the model-change flow where the user enters a card's numeric PIN before a
 * deposit request. Card info, an optional preset PIN and a from-browser flag arrive in the
 * fragment arguments, and onCreateView binds them to the view model and layout. LiveData observers
 * then route view-model events: a procedure click checks the PIN against a minimum and maximum
 * digit count taken from the card's customization parameters, and a valid PIN brings up a
 * confirmation dialog whose positive button asks the view model to deposit. Failed results go to
 * the injected ResultErrorHandler with an option code, so that its dialog buttons come back
 * through observeDialog to the same handler. On Android 15 and later, a screen-recording listener
 * registered in onStart and removed in onStop shows a toast while recording is visible.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardEvent;
import app.card.register.ResultTransition;
import app.processing.ProcessingResult;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.databinding.FragmentProcedureCardPasswordBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * 機種変更カード暗証番号入力Fragment
 */
@AndroidEntryPoint
public class ProcedureCardPasswordFragment extends Hilt_ProcedureCardPasswordFragment {

    /**
     * Log tag for every DcmLog call here, and also sent as the screen name in the display event in
     * onResume.
     */
    private final String TAG = "ProcedureCardPasswordFragment";
    /**
     * ResultErrorHandler に渡す OptionCode の値
     */
    private static class ResultHandlerOptionCode {
        /**
         * カード預入処理の ResultErrorHandler の OptionCode
         */
        public static final int RESULT_HANDLER_DEPOSIT_CARD_ERROR = 1;
        /**
         * カード一覧取得の ResultErrorHandler の OptionCode
         */
        public static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
    }
    /**
     * Read from the arguments; when true, back navigation asks through a confirmation dialog
     * instead of popping straight away, and the flag is passed on to the view model's pre-check
     * and deposit and to the completion screen.
     */
    private boolean mIsLauncherFromBrowser = false;

    private ProgressDialogFragment mProgressDialog;
    private DialogViewModel mDialogViewModel;
    private FragmentProcedureCardPasswordBinding mBinding;
    private ProcedureCardPasswordViewModel mViewModel;

    /**
     * Card whose PIN is entered; onCreateView reads it without a null check, onResume passes it to
     * onDisplay, and it is forwarded to the completion screen.
     */
    private DalteTecInfo mDalteTecInfo;
    /**
     * Preset PIN from the arguments, handed to the view model once in onCreateView and then nulled
     * so a recreated view does not apply it again.
     */
    private String mPassword;
    /**
     * Length that selects the no-input message instead of the digit-count message in
     * validatePassword.
     */
    private final int TEXT_NO_INPUT = 0;
    /**
     * Set by the error handler's Wi-Fi confirmation callback; the next onResume runs the view
     * model's pre-check once and clears it.
     */
    private boolean mNeedPreCheck = false;
    /**
     * Screen-recording listener, built only on API 35 and later in onCreateView; onStart and
     * onStop check it for null, which is its value on older versions.
     */
    private Consumer<Integer> mCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            DcmLog.exit(TAG, "onCreate bundle is null");
            return;
        }
        this.mDalteTecInfo = bundle.getParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY");
        // A null default lets the TextUtils.isEmpty check in onCreateView skip a missing preset
        // PIN.
        this.mPassword = bundle.getString("BUNDLE_CARD_CHANGE_MODEL_PASSWORD_KEY", null);
        this.mIsLauncherFromBrowser = bundle.getBoolean("BUNDLE_CARD_CHANGE_MODEL_LAUNCHER_FROM_BROWSER_KEY", false);
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // Both view models are scoped to this fragment, so the PIN text and events survive view
        // recreation.
        this.mViewModel = new ViewModelProvider(this).get(ProcedureCardPasswordViewModel.class);
        this.mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_procedure_card_password, container, false);
        this.mBinding.setLifecycleOwner(this);
        this.mBinding.setViewModel(this.mViewModel);
        this.mBinding.setPasswordTransformation(new CustomPasswordTransformationMethod());
        // Starts as empty; the first mPasswordText change sets the real state.
        this.mBinding.setIsEmpty(true);

        // URLリンク設定
        this.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        if (!TextUtils.isEmpty(this.mPassword)) {
            this.mViewModel.setPassword(this.mPassword);
            this.mPassword = null;
        }

        // Must run before setCustomizeInfo so the getter already has its card info and context
        // when bound, and validatePassword later reads digit limits from it.
        this.setCustomInfoForLayout(this.mDalteTecInfo.getIssuerCode(),
                this.mDalteTecInfo.getPatternNumber(),
                this.mDalteTecInfo.getPublishAppType());

        this.mBinding.setCustomizeInfo(this.mViewModel.mCustomizeModelGetter);
        // Applies the bindings immediately, not on the next frame, before the observers below
        // begin delivering values.
        this.mBinding.executePendingBindings();

        this.observeLiveData();
        this.initializeEvent();

        // Screen-recording callbacks on WindowManager exist only from this API level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    // VISIBLE means this app's windows appear in an active recording, so the user
                    // is warned while the PIN screen is recorded.
                    if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToastFor(ProcedureCardPasswordFragment.this);
                    }
                }
            };
        }

        DcmLog.exit(TAG, "onCreateView");
        return this.mBinding.getRoot();
    }

    /**
     * トーストにメッセージを表示します
     */
    private void showMessageOnToast() {
        // Posts to the UI thread so the toast is shown there whichever thread invokes this.
        requireActivity().runOnUiThread(() -> Toast.makeText(requireContext(), getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    /**
     * LiveDataの観察
     */
    private void observeLiveData() {
        this.observeEvent();
        this.observeError();
        // Button results of every dialog this fragment shows, including those raised by
        // ResultErrorHandler, arrive in observeDialog.
        this.mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, this::observeDialog);
    }

    /**
     * イベント監視
     */
    private void observeEvent() {
        this.mViewModel.mPasswordText.observeSingle(this, this::onPasswordTextChanged);
        this.mViewModel.mEvent.observeSingle(this, this::onScreenAction);
    }

    private void onPasswordTextChanged(String text) {
        DcmLog.enter(TAG, "mPasswordText.onChanged");
        // An empty text sets isEmpty true for the layout; any edit then clears a previous PIN
        // error.
        this.mBinding.setIsEmpty(TextUtils.isEmpty(text));
        this.setPasswordErrorLayout(true, null);
        DcmLog.exit(TAG, "mPasswordText.onChanged");
    }

    private void onScreenAction(ProcedureCardPasswordViewModel.ScreenAction screenAction) {
        DcmLog.enter(TAG, "Event.onChanged action : " + screenAction);
        // Every event first closes the progress dialog; LOADING reopens it, and the null check in
        // showProgressDialog stops duplicates.
        dismissProgressDialog();
        switch (screenAction) {
            // 手順実行ボタン押下イベント
            case ON_CLICK_PROCEDURE:
                String password = this.mViewModel.mPasswordText.getValue();
                // A null text shows neither the dialog nor an error; an invalid one shows its
                // error through validatePassword.
                if (password != null && this.validatePassword(password)) {
                    // 手順実行確認ダイアログ表示
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_cf11).show();
                }
                break;
            // 機種変更完了画面へ遷移
            case ON_MOVE_TO_COMPLETE_SCREEN:
                // Assumes the host activity is ChangeModelActivity; a detached fragment skips the
                // move.
                ChangeModelActivity activity = (ChangeModelActivity) getActivity();
                if (activity != null) {
                    // Carries the same browser flag and card on to the completion screen.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_CARD_CHANGE_MODEL_LAUNCHER_FROM_BROWSER_KEY",
                            this.mIsLauncherFromBrowser);
                    bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY",
                            this.mDalteTecInfo);
                    CardChangeModelCompletionFragment cardChangeModelCompletionFragment =
                            new CardChangeModelCompletionFragment();
                    cardChangeModelCompletionFragment.setArguments(bundle);
                    activity.replaceFragment(ProcedureCardPasswordFragment.this, cardChangeModelCompletionFragment);
                    activity.replaceTitle(ChangeModelActivity.ToolbarType.CLOSE_AND_TITLE, R.string.change_model_completion_toolbar_title);
                }
                break;
            // プログレスダイアログ表示
            case LOADING:
                this.showProgressDialog();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "Event.onChanged");
    }

    /**
     * エラー監視
     */
    private void observeError() {
        // Every card-list event's result goes to handleError with the card-list option code, where
        // code 0 is ignored.
        this.mViewModel.mGetCardListLiveData.observeSingle(this, this::onDepositCardError);
        this.mViewModel.mDepositCardEvent.observeSingle(this, this::onDepositCardResult);
    }

    private void onDepositCardError(DepositCardEvent event) {
        this.dismissProgressDialog();
        this.handleError(event.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);
    }

    private void onDepositCardResult(ResultTransition resultTransition) {
        DcmLog.enter(TAG, "depositCardEvent onChanged result : " + resultTransition.getResult());
        this.dismissProgressDialog();
        // A null result means there is nothing to report, so only the progress dialog is closed.
        if (resultTransition.getResult() != null) {
            this.handleError(resultTransition.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_ERROR);
        }
        DcmLog.exit(TAG, "depositCardEvent onChanged ");
    }

    /**
     * ダイアログ処理の監視結果を処理します
     *
     * @param buttonEvent ボタンイベント
     */
    private void observeDialog(DialogButtonEvent buttonEvent) {
        DcmLog.enter(TAG, "observeDialog");

        // A null event is ignored.
        if (buttonEvent == null) {
            DcmLog.exit(TAG, "observeDialog buttonEvent is null ");
            return;
        }

        int optionCode = buttonEvent.getOptionCode();
        // Option codes mark dialogs raised by ResultErrorHandler; those go back to it and skip the
        // dialog-id checks below.
        switch (optionCode) {
            // カード一覧取得後の ResultErrorHandler の通知の場合
            case ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR:
            // カード預入後の ResultErrorHandler の通知の場合
            case ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_ERROR:
                // ResultErrorHandler にそのまま通知
                this.mResultErrorHandler.processDialogButton(buttonEvent);
                DcmLog.exit(TAG, "observeDialog optionCode = " + optionCode);
                return;
            default:
                break;
        }

        // Dialogs this fragment shows itself are told apart by dialog id.
        int dialogId = buttonEvent.getDialogId();
        if (dialogId == R.id.dialog_cf11) {
            // 手順実行確認ダイアログの場合
            this.onConfirmProcedure(buttonEvent);
        }
        else if (dialogId == R.id.dialog_a05) {
            // アプリを終了する
            AppUtil.closeApplication(requireActivity());
        }
        else if (dialogId == R.id.dialog_a07) {
            // 戻る処理確認ダイアログの場合
            if (buttonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                // アプリを終了する
                AppUtil.closeApplication(requireActivity());
            } else {
                // The negative button of the back-confirmation dialog returns the activity to its
                // change screen instead of closing the app.
                ChangeModelActivity activity = (ChangeModelActivity) getActivity();
                if (activity != null) {
                    activity.resetToChangeFragment();
                }
            }
        }
        DcmLog.exit(TAG, "observeDialog");
    }

    /**
     * タッチイベントなど、UIイベントの設定をします
     */
    private void initializeEvent() {

        // Returning false from onCreateActionMode stops the selection action mode, so no copy or
        // paste menu opens on the PIN field.
        this.mBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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

    }

    private void onConfirmProcedure(DialogButtonEvent buttonEvent) {
        DcmLog.enter(TAG, "onConfirmProcedure");
        DialogButtonEvent.ButtonType type = buttonEvent.getButtonType();
        DcmLog.d(TAG, "onConfirmProceduretype: " + type);
        // Only the positive button starts the deposit; any other button just leaves the dialog
        // closed.
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            this.mViewModel.onRequestDeposit(this.mIsLauncherFromBrowser);
        }
        DcmLog.exit(TAG, "onConfirmProcedure");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // The pre-check requested by the Wi-Fi dialog runs before onDisplay and only on the first
        // resume after it was requested.
        if (this.mNeedPreCheck) {
            this.mViewModel.onPreCheck(this.mIsLauncherFromBrowser);
            this.mNeedPreCheck = false;
        }
        // Called on every resume, not only the first.
        this.mViewModel.onDisplay(this.mDalteTecInfo);

        // 端末のバックキーの処理
        requireActivity().getOnBackPressedDispatcher().addCallback(
                ProcedureCardPasswordFragment.this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        DcmLog.enter(TAG,"handleOnBackPressed ");
                        // The back key goes through popUpToPreviousScreen, which either asks with
                        // a dialog or pops at once, depending on mIsLauncherFromBrowser.
                        popUpFromFragment(ProcedureCardPasswordFragment.this);
                        DcmLog.exit(TAG,"handleOnBackPressed ");
                    }
                });

        // Reports that the screen was shown, using this fragment's tag as the screen class.
        this.mViewModel.sendScreenDisplayEvent("機種変更画面(カード別)",
                TAG, "E32", "card_save");
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                DcmLog.e(TAG, "windowManager is null in onStart()");
                return;
            }

            if (mCallback != null) {
                // Registration returns the current recording state; feeding it to the callback at
                // once covers a recording that was already running before onStart.
                int initialState = windowManager.addScreenRecordingCallback(
                        requireActivity().getMainExecutor(), mCallback);
                mCallback.accept(initialState);
            } else {
                DcmLog.e(TAG, "mCallback is null in onStart()");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                DcmLog.e(TAG, "windowManager is null in onStop()");
                return;
            }

            if (mCallback != null) {
                // Pairs with the registration in onStart so the listener is active only while the
                // fragment is started.
                windowManager.removeScreenRecordingCallback(mCallback);
            } else {
                DcmLog.e(TAG, "mCallback is null in onStop()");
            }
        }
    }

    /**
     * カードカスタム情報を設定します
     *
     * @param issuerCode       発行会社コード
     * @param patternNumber    デザインパターン番号
     * @param publishAppType   発行アプリ種別
     */
    private void setCustomInfoForLayout(String issuerCode, String patternNumber, String publishAppType) {
        DcmLog.enter(TAG, "setCustomInfoForLayout");
        Context context = this.getContext();
        if (context == null) {
            DcmLog.exit(TAG, "setCustomInfoForLayout context is null");
            return;
        }

        // Card info is set only when all three values are non-null, but the context is set in any
        // case.
        if (issuerCode != null && patternNumber != null && publishAppType != null) {
            this.mViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
        }
        this.mViewModel.mCustomizeModelGetter.setContext(context);
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * 暗証番号Errorレイアウトを設定します
     *
     * @param isEnable trueの場合Errorレイアウトを出さないようにします
     * @param text     暗証番号Errorレイアウトに表示する文字
     */
    private void setPasswordErrorLayout(boolean isEnable, String text) {
        DcmLog.enter(TAG, "setInputPasswordErrorLayout");
        // A null text clears the field's error message; isError is the inverse of isEnable, so
        // true hides the error layout.
        this.mBinding.passwordInputField.setError(text);
        this.mBinding.setIsError(!isEnable);
        DcmLog.exit(TAG, "setInputPasswordErrorLayout");
    }

    /**
     * 前の画面に戻ります
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");
        ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (activity != null) {
            // Web経路の場合、モーダル表示をします
            if (this.mIsLauncherFromBrowser) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a07).show();
                // SP経路の場合、モーダルなしで遷移します
            } else {
                // Without the browser flag the activity pops directly, with no dialog.
                activity.popupToPreviousScreen();
            }
        }
        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    /**
     * プログレスダイアログを表示します
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // Keeps at most one progress dialog; dismissProgressDialog nulls the reference so the next
        // LOADING can show a new one.
        if (this.mProgressDialog == null) {
            this.mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        }
        DcmLog.exit(TAG, "showProgressDialog");
    }


    /**
     * プログレスダイアログを消去します
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * 暗証番号が正しい状態かどうかをチェックします
     *
     * @param text パスワードテキスト
     * @return false 暗証番号不正
     */
    private boolean validatePassword(String text) {
        DcmLog.enter(TAG, "validatePassword");
        boolean result = true;
        String error = null;

        // 半角数値か判定
        if (!RegExUtil.checkRegEx("^[0-9]+$", text)) {
            // Anything not made only of ASCII digits, including an empty string, fails here with
            // the number-format message.
            error = getString(R.string.text_input_layout_error_number_format);
            result = false;

        } else {
            int textLength = text.length();
            // Digit limits come from the card's customization parameters; Objects.toString turns a
            // missing value into null. Example: with min 4 and max 8, "1234" passes, while "12"
            // fails with the digit-count message.
            String min = Objects.toString(this.mViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUp01), null);
            String max = Objects.toString(this.mViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUp02), null);
            // Missing limits fail the check and return before the error layout is touched, so no
            // message appears.
            if (min == null || max == null) {
                result = false;
                DcmLog.exit(TAG, "validatePassword password number of digits is invalid");
                return result;
            }
            // Both limits are parsed as decimal integers; the bounds are inclusive.
            int minInt = Integer.parseInt(min);
            int maxInt = Integer.parseInt(max);
            if (minInt <= textLength && textLength <= maxInt) {
                result = true;
            } else {
                // A length of 0 picks the no-input message; any other out-of-range length picks
                // the digit-count message.
                error = (textLength == this.TEXT_NO_INPUT) ? getString(R.string.text_input_layout_error_no_input)
                        : getString(R.string.text_input_layout_error_digit);
                result = false;
            }
        }
        // On success this clears any shown error; on failure it shows the chosen message.
        this.setPasswordErrorLayout(result, error);
        DcmLog.exit(TAG, "validatePassword result : " + result);
        return result;
    }

    /**
     * Static accessors through which the anonymous callbacks reach this instance's private state
     * and methods.
     */
    static void setNeedPreCheck(ProcedureCardPasswordFragment instance, boolean needPreCheck) {
        instance.mNeedPreCheck = needPreCheck;
    }

    static void popUpFromFragment(ProcedureCardPasswordFragment instance) {
        instance.popUpToPreviousScreen();
    }

    static void showMessageOnToastFor(ProcedureCardPasswordFragment instance) {
        instance.showMessageOnToast();
    }

    static ProcedureCardPasswordViewModel getViewModel(ProcedureCardPasswordFragment instance) {
        return instance.mViewModel;
    }

    /**
     * Filled by the members injector; it must not be private because that injector assigns it
     * directly.
     */
    @Inject ResultErrorHandler mResultErrorHandler;
    /**
     * Passed with every processResult call, so ResultErrorHandler reports retry and Wi-Fi choices
     * back into this fragment.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {

        @Override
        public void onComplete(int dialogId) {
            // Completion only logs; nothing else changes on this screen.
            DcmLog.enter(TAG, "mOnErrorHandlerCallback onComplete");
            DcmLog.exit(TAG, "mOnErrorHandlerCallback onComplete");
        }

        @Override
        public void onRetry(int dialogId) {
            // Retry is left entirely to the view model's doRetry.
            DcmLog.enter(TAG, "ResultErrorHandlerCallback.onRetry");
            // リトライを実行させる
            getViewModel(ProcedureCardPasswordFragment.this).doRetry();
            DcmLog.exit(TAG, "ResultErrorHandlerCallback.onRetry");
        }

        @Override
        public void onWifiConfirmationButtonClicked(@NonNull WifiConfirmationDialogButtonEvent.ButtonType type) {
            // Neutral or positive on the Wi-Fi confirmation marks a pre-check for the next
            // onResume; any other button leaves the flag unchanged.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == type || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == type) {
                setNeedPreCheck(ProcedureCardPasswordFragment.this, true);
            }
        }

    };

    private void handleError(@NonNull ProcessingResult result, final int optionCode) {
        int errorCode = result.getCode();
        DcmLog.enter(TAG, "handleError(), errorCode: " + errorCode);
        // Code 0 is treated as success and not handed to ResultErrorHandler.
        if (errorCode == 0) {
            DcmLog.d(TAG, "handleError() not need to handle");
        } else {
            mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, optionCode);
        }
        DcmLog.exit(TAG, "handleError()");
    }

}
