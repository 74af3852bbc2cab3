/*
 * Shows a card PIN entry screen and checks the typed digits against length limits read from
 * card-specific customization parameters. It then either deposits the card through the view model
 * or hands the PIN back to the calling activity. onCreateView binds the layout, reads the card
 * info from the arguments and starts observing four live-data streams, and the rest of the flow
 * runs from those observers. Text changes clear the error state, view-model actions show or
 * dismiss the progress dialog and route the flow, deposit results go to the injected error
 * handler, and that handler's dialog buttons come back here. onStart and onStop add and remove a
 * screen-recording listener on newer platforms, and onResume adds a back handler and reruns a
 * pre-check when a Wi-Fi dialog asked for one.
 */
package jp.normenia.android.ui.dcardminichangephone;

import app.processing.ProcessingResult;

import app.card.register.ResultTransition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.databinding.FragmentDcardMiniChangePhoneBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * Hilt sets mResultErrorHandler through the superclass, so the handler is in place by the time
 * onCreateView and the observers run.
 */
@AndroidEntryPoint
public class DCardMiniChangePhoneFragment extends Hilt_DCardMiniChangePhoneFragment {
    private static final String TAG = "DCardMiniChangePhoneFragment";
    /**
     * Null until onCreateView inflates the layout, and every handler below dereferences it.
     */
    private FragmentDcardMiniChangePhoneBinding mBinding;
    private DcardMiniChangePhoneViewModel mViewModel;
    /**
     * Tracks the progress dialog currently shown so that it can be dismissed later; null when none
     * is tracked.
     */
    private ProgressDialogFragment mProgressDialog;
    /**
     * Card read from the arguments, handed to the view model for the deposit and passed on
     * unchanged to the completion screen.
     */
    private DalteTecInfo mCardInfo;
    private DialogViewModel mDialogViewModel;
    /**
     * Set by the Wi-Fi confirmation callback and consumed once on the next onResume, so the
     * pre-check runs after the user comes back.
     */
    private boolean mNeedPreCheck = false;

    @Nullable
    private OnBackPressedCallback mBackPressedCallback;

    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * Tags the deposit error dialog, so that handleDialogButtonEvent can tell its button events
     * apart from those of other dialogs.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_DEPOSIT_CARD_EVENT_ERROR = 1;
    }

    private final int TEXT_NO_INPUT = 0;

    @Nullable
    private Consumer<Integer> mCallback;

    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");

        // Clearing the reference lets showProgressDialog create a new dialog next time.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * A result code of 0 means success and is ignored; any other code goes to the error handler
     * together with mOnErrorHandlerCallback and the option code, and that dialog's button presses
     * come back tagged with optionCode.
     */
    private void handleError(ProcessingResult result, int optionCode) {
        int errorCode = result.getCode();
        DcmLog.enter(TAG, "handleError(), errorCode: " + errorCode);

        if (0 == errorCode) {
            DcmLog.d(TAG, "handleError() not need to handle");
        } else {
            mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, optionCode);
        }

        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * Only when the host is DcardMiniChangePhoneActivity: the PIN is returned in the
     * "INPUT_PASSWORD" extra with RESULT_FIRST_USER and the activity finishes; under any other
     * host nothing happens.
     */
    private void handleFromInitSetting(String passwordNumber) {
        Activity activity = getActivity();
        if (activity instanceof DcardMiniChangePhoneActivity) {
            Intent intent = new Intent();
            intent.putExtra("INPUT_PASSWORD", passwordNumber);
            activity.setResult(Activity.RESULT_FIRST_USER, intent);
            activity.finish();
        }
    }

    private void onPasswordTextChanged(String text) {
        // The entered PIN is not written to the log
        DcmLog.enter(TAG, "mPasswordText.onChanged");

        // isEmpty is recomputed on every change, and any earlier validation error is cleared as
        // soon as the user edits.
        mBinding.setIsEmpty(TextUtils.isEmpty(text));

        setInputAreaStyle(true, null);
        mBinding.setIsError(false);

        DcmLog.exit(TAG, "mPasswordText.onChanged");
    }

    /**
     * Routes each view-model action: LOADING shows progress, PROCESS_CHANGE_ACTION validates and
     * continues the flow, ON_MOVE_TO_COMPLETE_SCREEN navigates, and NETWORK_PASSWORD_HINT shows a
     * message dialog.
     */
    private void handleAction(DcardMiniChangePhoneViewModel.DcardMiniChangePinAction event) {
        DcmLog.enter(TAG, "Event.onChanged action : " + event);
        Bundle bundle;

        switch (event) {
            case LOADING:
                showProgressDialog();
                break;
            case PROCESS_CHANGE_ACTION:
                dismissProgressDialog();
                String passwordText = mViewModel.mPasswordText.getValue();
                // An invalid PIN stops here; validateInput has already put the error message on
                // the field.
                if (passwordText == null || !validateInput(passwordText)) {
                    break;
                }

                bundle = getArguments();
                if (bundle == null) {
                    DcmLog.exit(TAG, "Event.onChanged" + "bundle is null");
                    return;
                }

                // The change-model flag picks the path: true starts the deposit, whose result
                // arrives on mDepositCardEvent, while false returns the PIN to the calling
                // activity.
                if (bundle.getBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY")) {
                    mViewModel.startDepositCard();
                } else {
                    handleFromInitSetting(passwordText);
                }

                break;
            case ON_MOVE_TO_COMPLETE_SCREEN:
                dismissProgressDialog();
                FragmentActivity context = getActivity();
                // Under ChangeModelActivity this fragment is replaced by the completion screen,
                // which gets the same card under the same key this fragment reads.
                if (context instanceof ChangeModelActivity) {
                    Fragment fragment = new CardChangeModelCompletionFragment();

                    bundle = new Bundle();
                    bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", mCardInfo);
                    fragment.setArguments(bundle);

                    ((ChangeModelActivity) context).replaceFragment(this, fragment);
                } else if (context instanceof DcardMiniChangePhoneActivity) {
                    // nothing
                }
                break;
            case NETWORK_PASSWORD_HINT:
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_cd).show();
                break;
        }

        DcmLog.exit(TAG, "Event.onChanged");
    }

    /**
     * The progress dialog is always dismissed; a null result or a zero code needs no further
     * handling.
     */
    private void handleDepositCardEvent(ResultTransition transition) {
        DcmLog.enter(TAG, "depositCardEvent onChanged ");

        dismissProgressDialog();

        if (transition.getResult() != null) {
            int resultCode = transition.getResult().getCode();
            DcmLog.d(TAG, "depositCardEvent onChanged result : " + resultCode);
            if (resultCode != 0) {
                handleError(transition.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_EVENT_ERROR);
            }
        }

        DcmLog.exit(TAG, "depositCardEvent onChanged ");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // Both view models are scoped to this fragment, so they survive recreation of its view but
        // are not shared with the activity.
        mViewModel = new ViewModelProvider(this).get(DcardMiniChangePhoneViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dcard_mini_change_phone, container, false);
        // Without a lifecycle owner, live data bound in the layout would not refresh the views.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // Masks the PIN input; the layout starts in the empty state until the first text change.
        mBinding.setPasswordTransformation(new CustomPasswordTransformationMethod());
        mBinding.setIsEmpty(true);
        mBinding.textContent.setMovementMethod(LinkMovementMethod.getInstance());

        Bundle bundle = getArguments();
        // Without arguments or card info the bare view is returned: no customization is set and no
        // observers are attached, so no actions are handled.
        if (bundle == null) {
            DcmLog.exit(TAG, "onCreateView" + "bundle is null");
            return mBinding.getRoot();
        }

        mCardInfo = bundle.getParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY");
        if (mCardInfo == null) {
            DcmLog.exit(TAG, "onCreateView" + "cardInfo is null");
            return mBinding.getRoot();
        }

        mViewModel.setDepositCardInfo(mCardInfo);

        // Customization is filled in before the getter is bound, and executePendingBindings
        // applies it at once rather than on the next frame.
        setCustomInfoForLayout(mCardInfo.getIssuerCode(), mCardInfo.getPatternNumber(), mCardInfo.getPublishAppType());

        mBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);
        mBinding.executePendingBindings();

        restrictOperationForTextField();
        observeLiveData();

        // Screen-recording state is available only from API 35; the listener shows a toast only
        // when recording of this window is reported as visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer data) {
                    if (data == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToast();
                    }
                }
            };
        }
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");

        super.onResume();

        BaseBundle bundle = getArguments();
        // The back handler is added only in the change-model flow and only once; because it is
        // tied to this fragment's lifecycle, it stops applying when the fragment goes away.
        if (bundle != null && bundle.getBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY") && mBackPressedCallback == null) {
            mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    DcmLog.enter(TAG, "handleOnBackPressed ");
                    popUpToPreviousScreen();
                    DcmLog.exit(TAG, "handleOnBackPressed ");
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackPressedCallback);
        }

        // Reset right after use, so that one Wi-Fi dialog answer triggers exactly one pre-check.
        if (mNeedPreCheck) {
            mViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // Sent on every resume, including returns from other screens.
        mViewModel.sendScreenDisplayEvent("dカード機種変更画面", TAG, "Z30-04", "dcard_save");

        DcmLog.exit(TAG, "onResume");
    }

    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");

        // The cast assumes a ChangeModelActivity host; this method is reached only from the back
        // handler, which is registered only when the change-model flag is set.
        ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (activity != null) {
            activity.popupToPreviousScreen();
        }

        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    private void handleDialogButtonEvent(DialogButtonEvent dialogButtonEvent) {
        DcmLog.enter(TAG, "DialogViewModel onChange");

        if (dialogButtonEvent == null) {
            DcmLog.exit(TAG, "DialogViewModel onChange event is null");
            return;
        }

        final int optionCode = dialogButtonEvent.getOptionCode();

        // Only events from the deposit error dialog are forwarded to the error handler; all other
        // option codes are logged and ignored.
        switch (optionCode) {
            case ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_EVENT_ERROR:
                mResultErrorHandler.processDialogButton(dialogButtonEvent);
                break;
            default:
                DcmLog.d(TAG, "DialogViewModel onChange Not error event ");
                DcmLog.exit(TAG, "DialogViewModel onChange");
                return;
        }

        DcmLog.exit(TAG, "DialogViewModel onChange optionCode = " + optionCode);
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner, and PIN, action,
     * deposit-result and dialog-button updates each go to their own handler.
     */
    private void observeLiveData() {
        mViewModel.mPasswordText.observeSingle(this, text -> onPasswordTextChanged(text));
        mViewModel.mEvent.observeSingle(this, event -> handleAction(event));
        mViewModel.mDepositCardEvent.observeSingle(this, event -> handleDepositCardEvent(event));
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> handleDialogButtonEvent(event));
    }

    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy, cut or paste menu appears on the PIN field.
        mBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
     * A null errorText removes any error shown on the field, and isError follows isValid.
     */
    private void setInputAreaStyle(boolean isValid, String errorText) {

        DcmLog.enter(TAG, "setInputAreaStyle");

        mBinding.passwordInputField.setError(errorText);
        mBinding.setIsError(!isValid);

        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    private void setCustomInfoForLayout(String issuerCode, String patternNumber, String publishAppType) {
        DcmLog.enter(TAG, "setCustomInfoForLayout");

        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "setCustomInfoForLayout context is null");
            return;
        }

        // The card info is set only when all three values are present, while the context is always
        // set so that the getter can resolve resources.
        if (issuerCode != null && patternNumber != null && publishAppType != null) {
            mViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
        }
        mViewModel.mCustomizeModelGetter.setContext(context);

        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * Checks run in order: empty, then digits only, then the length range from the card
     * parameters. With a minimum of 4 and a maximum of 8, "12a4" fails the format check, "123"
     * fails the digit count and "1234" passes.
     */
    private boolean validateInput(String text) {
        DcmLog.enter(TAG, "validateInput");
        boolean result = false;
        String errorMessage = null;

        if (TextUtils.isEmpty(text)) {
            errorMessage = getString(R.string.text_input_layout_error_no_input);
        } else if (!RegExUtil.checkRegEx("^[0-9]+$", text)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int length = text.length();
            String minLength = Objects.toString(mViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardSaveInputMinLength1), null);
            String maxLength = Objects.toString(mViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardSaveInputMaxLength1), null);

            // A missing bound makes the input invalid without setting any error message, and the
            // field style is left as it was.
            if (minLength == null || maxLength == null) {
                DcmLog.exit(TAG, "validateInput password number of digits is invalid");
                result = false;
                return result;
            }

            int min = Integer.parseInt(minLength);
            int max = Integer.parseInt(maxLength);

            if (min <= length && length <= max) {
                result = true;
            } else {
                errorMessage = length == TEXT_NO_INPUT
                        ? getString(R.string.text_input_layout_error_no_input)
                        : getString(R.string.text_input_layout_error_digit);
            }
        }

        setInputAreaStyle(result, errorMessage);

        DcmLog.exit(TAG, "validateInput result : " + result);

        return result;
    }

    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // A new dialog is created only when none is tracked or the tracked one is no longer
        // showing, so repeated LOADING actions do not stack dialogs.
        if (mProgressDialog == null || mProgressDialog.getDialog() == null || !mProgressDialog.getDialog().isShowing()) {
            mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        }
        DcmLog.exit(TAG, "showProgressDialog");
    }

    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {

        @Override
        public void onWifiConfirmationButtonClicked(@NonNull WifiConfirmationDialogButtonEvent.ButtonType whichButton) {
            // Neutral or positive marks a pre-check for the next onResume, which follows when the
            // user comes back to this screen.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == whichButton
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == whichButton) {
                mNeedPreCheck = true;
            }
        }

        @Override
        public void onRetry(int dialogId) {
            DcmLog.enter(TAG, "ResultErrorHandlerCallback.onRetry");

            // Retry is delegated to the view model, which repeats the failed operation.
            mViewModel.doRetry();

            DcmLog.exit(TAG, "ResultErrorHandlerCallback.onRetry");
        }

        @Override
        public void onComplete(int dialogId) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // The current recording state returned by the registration is applied at once,
                    // so the toast also appears if recording was already under way.
                    int status = windowManager.addScreenRecordingCallback(
                            requireActivity().getMainExecutor(),
                            /* listener= */ mCallback
                    );
                    mCallback.accept(status);
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStart()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStart()");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // Removing the same listener instance in onStop means no toast is shown while
                    // the fragment is stopped.
                    windowManager.removeScreenRecordingCallback(
                            /* listener= */ mCallback
                    );
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStop()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

    private void showMessageOnToast() {
        // Posting to the UI thread keeps Toast creation on the main thread no matter which thread
        // invokes the listener.
        requireActivity().runOnUiThread(() -> {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_tst08_text),
                    Toast.LENGTH_SHORT)
                    .show();
        });
    }

}
