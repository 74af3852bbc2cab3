/*
 * Runs a screen where the user types a numeric password to withdraw a card for the issuer passed
 * in the INTENT_ISSUER_CARD_INFO extra. onCreate binds the layout to MenusDCardRegisterViewModel
 * and loads customize info from that extra. It then observes the view model's LiveData, so clicks,
 * password changes and async results come back as events. On a register click the input length is
 * checked against customize parameters, a progress dialog is shown and doWithdrawCard starts. A
 * result with code 0 opens TabBaseActivity and finishes this screen; any other code goes to
 * ResultErrorHandler, and that handler's dialog buttons route back here by option code.
 */
package jp.normenia.android.ui.menusdcardregister;

import app.card.AppStartupIntentKeys;

import app.processing.ProcessingResult;

import app.card.register.CardIssueInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityMenusDcardRegisterBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@AndroidEntryPoint
public class MenusDCardRegisterActivity extends Hilt_MenusDCardRegisterActivity {

    /**
     * TAG is also sent as the pid value of the screen analytics events, so renaming it changes
     * what those events report.
     */
    private static final String TAG = "MenusDCardRegisterActivity";
    /**
     * Set by the Wi-Fi confirmation callback and consumed in the next onResume, so the pre-check
     * runs once per confirmation.
     */
    private boolean mNeedPreCheck = false;

    /**
     * Filled in by Hilt through MenusDCardRegisterActivity_MembersInjector, which writes the field
     * directly, so it must stay non-private.
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;
    /**
     * Built only on API 35 and above; on older releases it stays null, and onStart and onStop
     * never reach it because of the same version check.
     */
    private Consumer<Integer> mCallback;

    /**
     * Passed to ResultErrorHandler.processResult so the error dialogs it shows can ask this screen
     * to retry or to run the pre-check.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            // The progress dialog is shown before retrying because the result observers dismiss it
            // when the next result arrives.
            showProgressDialog();
            mMenusDCardRegisterViewModel.doRetry();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Only the NEUTRAL and POSITIVE buttons arm the pre-check; any other button leaves the
            // flag as it was.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }

        @Override
        public void onComplete(int dialogId) {
            // no implement
        }
    };

    private DialogViewModel mDialogViewModel;
    private ActivityMenusDcardRegisterBinding mBinding;
    private MenusDCardRegisterViewModel mMenusDCardRegisterViewModel;
    private ProgressDialogFragment mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DcmLog.enter(TAG, "onCreate");

        // Both ViewModels are scoped to this activity, so their LiveData and state survive
        // configuration changes.
        mMenusDCardRegisterViewModel = new ViewModelProvider(this).get(MenusDCardRegisterViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menus_dcard_register);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(this.mMenusDCardRegisterViewModel);
        mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
        // The field starts out treated as empty; the password observer updates this flag on each
        // change.
        mBinding.setIsEmpty(true);
        // Lets links inside the description text respond to taps.
        mBinding.textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs before setCustomizeInfo, so the getter already holds the card info and context when
        // the binding first reads its messages.
        setCustomInfoForLayout();
        mBinding.setCustomizeInfo(mMenusDCardRegisterViewModel.mCustomizeModelGetter);
        // Applies the bindings at once instead of on the next frame, so the first layout already
        // shows the customized texts.
        mBinding.executePendingBindings();

        View view = findViewById(R.id.menus_dcard_register_layout_id);
        // Pads the root layout by the system bar insets, as the listener field at the end of the
        // class does.
        view.setOnApplyWindowInsetsListener(listener);

        // These three calls use mBinding and the view models, so they must stay after the binding
        // is created.
        restrictOperationForTextField();
        observeLiveData();
        setBackPressedListener();

        // Support android 15
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Called with each new screen-recording state; the toast appears only when the state
            // is SCREEN_RECORDING_STATE_VISIBLE.
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToast();
                    }
                }
            };
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");

        // Dropping the binding reference keeps the destroyed view tree from being held by this
        // instance.
        mBinding = null;
        super.onDestroy();

        DcmLog.exit(TAG, "onDestroy");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        //チェック事前実行
        if (mNeedPreCheck) {
            // The flag is cleared right after the call so one confirmation triggers exactly one
            // pre-check.
            mMenusDCardRegisterViewModel.onPreCheck();
            mNeedPreCheck = false;
        }
        // The display event is sent on every resume, including a return from another screen or
        // from a dialog activity.
        IssuerInfo issuerInfo = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        String screenName = "dカード引出画面";
        String pid = TAG;
        String screenId = "Z30-08";
        String eventType = "dcard_load";
        mMenusDCardRegisterViewModel.sendScreenDisplayEvent(screenName, pid, screenId, eventType, issuerInfo);
        DcmLog.exit(TAG, "onResume");
    }

    /**
     * Observe live data
     */
    private void observeLiveData() {
        // Each password change updates the empty flag and clears any error, since
        // setInputAreaStyle(true, null) removes the message.
        mMenusDCardRegisterViewModel.mPasswordNumberText.observeSingle(this, text -> {
            DcmLog.enter(TAG, "mPasswordNumberText.onChanged");
            mBinding.setIsEmpty(TextUtils.isEmpty(text));
            setInputAreaStyle(true, null/*message*/);
            DcmLog.exit(TAG, "mPasswordNumberText.onChanged");
        });

        // Dispatches UI actions raised by the view model from button clicks in the layout.
        mMenusDCardRegisterViewModel.mEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + action);

            switch (action) {
                case CLICK_BACK_BUTTON:
                    popUpToPreviousScreen();
                    break;
                case CLICK_REGISTE_BUTTON: {
                    String text = mMenusDCardRegisterViewModel.mPasswordNumberText.getValue();
                    // Null text skips the withdraw request; validateInput shows its own error
                    // style when it returns false.
                    if (text != null && validateInput(text)) {
                        showProgressDialog();
                        IssuerInfo item = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
                        String startFrom = getIntent().getStringExtra("INTENT_START_FROM");
                        // The constant is the receiver of equals, so a missing INTENT_START_FROM
                        // extra simply gives false.
                        boolean isDPayStartup = AppStartupIntentKeys.dPayAppStartupKey.equals(startFrom);
                        // The outcome arrives asynchronously through mWithdrawDalteTecData, whose
                        // observer dismisses the progress dialog.
                        mMenusDCardRegisterViewModel.doWithdrawCard(item.getIssuerCode(), item.getPatternNumber(), text, isDPayStartup);
                    }
                    // This event is sent on every register click, whether or not the input passed
                    // validation.
                    String screenName = "dカード引出画面";
                    String pid = TAG;
                    String screenId = "Z30-08";
                    String eventType = "dcard_load";
                    // Unlike the withdraw request, this IssuerInfo comes from the customized top
                    // name and fixed codes, not from the intent extra.
                    IssuerInfo issuerInfo = new IssuerInfo(mMenusDCardRegisterViewModel.mCustomizeModelGetter.getMessage(R.string.CT_TopName).toString(), "30150", "0001", null, null);
                    mMenusDCardRegisterViewModel.sendExecSetCardEvent(screenName, pid, screenId, eventType, issuerInfo);
                }
                break;
                case TO_HINT_PASSWORD_HELP:
                    // Shows the password help message dialog; its buttons fall to the default
                    // branch of the dialog observer, which ignores them.
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_cd)
                            .show();
                    break;
                default:
                    /* no op. */
                    break;
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });

        // Receives button presses from every dialog shown by this screen, including those shown by
        // ResultErrorHandler.
        mDialogViewModel.getLiveDataForButtonEvent().
                observeSingle(this, event -> {
                    DcmLog.enter(TAG, "Event.onChanged event" + " : " + event);
                    if (event == null) {
                        DcmLog.exit(TAG, "Event.onChanged event is null");
                        return;
                    }
                    // The option code matches the errorSource that handleError passed to
                    // processResult, which is how a press is routed to the right handler.
                    int optionCode = event.getOptionCode();
                    switch (optionCode) {
                        case ResultHandlerOptionCode.RESULT_HANDLER_WITHDRAW_CLOUD_ERROR:
                        case ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR: {
                            mResultErrorHandler.processDialogButton(event);
                            DcmLog.exit(TAG, "Event.onChanged optionCode: " + optionCode);
                            break;
                        }
                        default: {
                            // dialog_a05 is the exit dialog shown by popUpToPreviousScreen; any
                            // button on it closes the application.
                            if (event.getDialogId() == R.id.dialog_a05) {
                                AppUtil.closeApplication(this);
                            }
                            DcmLog.exit(TAG, "Event.onChanged");
                        }
                    }
                });

        // A card-list result only needs the error path; handleError does nothing when the code is
        // 0.
        mMenusDCardRegisterViewModel.mGetCardListLiveData.observeSingle(this, cardListEvent -> {
            dismissProgressDialog();
            ProcessingResult result = cardListEvent.getResult();
            handleError(result, ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);
        });

        mMenusDCardRegisterViewModel.mWithdrawDalteTecData.observeSingle(this, withdrawDalteTecEvent -> {
            DcmLog.enter(TAG, "onChanged(WithdrawDalteTecEvent)");
            int resultCode = withdrawDalteTecEvent.getProcessingResult().getCode();
            DcmLog.d(TAG, "onChanged(WithdrawDalteTecEvent), resultCode: " + resultCode);
            // Code 0 is treated as success; any other code is shown as an error with the withdraw
            // option code.
            if (resultCode == 0) {
                DcmLog.d(TAG, "WithdrawDalteTecEvent request SUCCESS");
                mMenusDCardRegisterViewModel.setUserPropertyParam("card_registered_cid", "301500001");
                mMenusDCardRegisterViewModel.setUserPropertyParam("card_registered_type", "id");
                // The card info for the tab screen is built from the intent's issuer code and
                // pattern number and the entered password.
                CardIssueInfo cardIssueInfo = new CardIssueInfo();
                IssuerInfo item = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
                String issuerCode = item.getIssuerCode();
                String patternNumber = item.getPatternNumber();
                String password = mMenusDCardRegisterViewModel.mPasswordNumberText.getValue();
                cardIssueInfo.setErrorCode(2);
                cardIssueInfo.setCardName(issuerCode);
                cardIssueInfo.setLinkageData(null);
                cardIssueInfo.setCardTitle(patternNumber);
                cardIssueInfo.setCardCode(password);
                cardIssueInfo.setDisableForeground(true);
                cardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER);
                cardIssueInfo.setCardKind(withdrawDalteTecEvent.getMessage());
                // The dialog is dismissed before leaving, and finish() keeps this screen from
                // staying on the back stack behind the tab screen.
                dismissProgressDialog();
                startTabBaseActivityWithParams(cardIssueInfo);
                finish();

            } else {
                ProcessingResult result = withdrawDalteTecEvent.getProcessingResult();
                handleError(result, ResultHandlerOptionCode.RESULT_HANDLER_WITHDRAW_CLOUD_ERROR);
            }
            DcmLog.exit(TAG, "onChanged(WithdrawDalteTecEvent)");

        });
    }

    /**
     * TabBaseActivity reads the card info from the INTENT_ISSUER_CARD_PARAM extra.
     */
    private void startTabBaseActivityWithParams(CardIssueInfo cardIssueInfo) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");
        Intent intent = new Intent(this, TabBaseActivity.class);
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // Each call shows a new dialog and keeps only the latest reference, so
        // dismissProgressDialog closes the one shown last.
        mProgressDialog = DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03)
                .show();
        DcmLog.exit(TAG, "showProgressDialog");
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        // The reference is null until a progress dialog has been shown, so a result arriving first
        // is harmless.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * errorSource becomes the option code the dialog observer switches on, so it must be one of
     * the ResultHandlerOptionCode values.
     */
    private void handleError(ProcessingResult result, int errorSource) {
        int errCode = result.getCode();
        DcmLog.enter(TAG, "handleError(), errorCode: " + errCode);
        // The dialog is dismissed even for code 0, so every result path ends the progress display.
        dismissProgressDialog();
        if (errCode == 0) {
            DcmLog.d(TAG, "handleError() not need to handle");
        } else {
            mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, errorSource);
        }
        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * Tells the dialog observer which request produced an error dialog, and so where its button
     * press is sent.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_WITHDRAW_CLOUD_ERROR = 1;
        private static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
    }

    /**
     * Handle owner back button click
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");

        Intent intent = getIntent();
        // When the screen was started with the startup key, back shows the exit dialog rather than
        // finishing; otherwise the screen just closes.
        if (intent != null && AppStartupIntentKeys.dPayAppStartupKey.equals(intent.getStringExtra("INTENT_START_FROM"))) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
        } else {
            finish();
        }

        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    /**
     * Returns true only for a digit string whose length lies inclusively between the CP_CardDown01
     * and CP_CardDown02 parameters, and shows the matching error style. For example, with limits 4
     * and 4, "1234" passes while "123" fails with the digit error.
     */
    private boolean validateInput(String number) {
        DcmLog.enter(TAG, "validateInput");
        boolean result;
        String errorMessage = null;

        // Check string is number
        if (!RegExUtil.checkRegEx("^[0-9]+$", number)) {
            result = false;
            errorMessage = getString(R.string.text_input_layout_error_number_format);

        } else {
            int inputLength = number.length();
            // Objects.toString with a null default yields null when the parameter is missing,
            // which the check below turns into a failure.
            String startDigits = Objects.toString(mMenusDCardRegisterViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardDown01), null);
            String endDigits = Objects.toString(mMenusDCardRegisterViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardDown02), null);
            if (startDigits == null || endDigits == null) {
                // This early return skips setInputAreaStyle, so a missing parameter fails without
                // any error text shown.
                DcmLog.exit(TAG, "validateInput password number of digits is invalid");
                return false;
            }
            // A parameter that is not a decimal integer makes parseInt throw
            // NumberFormatException.
            int startPassDigits = Integer.parseInt(startDigits);
            int endPassDigits = Integer.parseInt(endDigits);
            // Both limits are inclusive; with limits 4 and 6, lengths 4, 5 and 6 pass and 3 or 7
            // fail.
            if (startPassDigits > inputLength || inputLength > endPassDigits) {
                result = false;
                errorMessage = (inputLength == 0) ?
                        getString(R.string.text_input_layout_error_no_input) :
                        getString(R.string.text_input_layout_error_digit);
            } else {
                result = true;
            }
        }

        // Applied for both outcomes; on success the message is null, which clears any earlier
        // error.
        setInputAreaStyle(result, errorMessage);

        DcmLog.exit(TAG, "validateInput result : " + result);
        return result;
    }

    /**
     * Set custom info for layout
     */
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");
        // The issuer info is read straight from the launching intent; card info is set only when
        // both codes are non-null, but the context is always set.
        IssuerInfo item = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        // Check patter number and issuer code
        String issuerCode = item.getIssuerCode();
        String patternNumber = item.getPatternNumber();
        if (issuerCode != null && patternNumber != null) {
            mMenusDCardRegisterViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber);
        }
        mMenusDCardRegisterViewModel.mCustomizeModelGetter.setContext(this);
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * Restrict operation for text field
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");
        // Returning false from onCreateActionMode stops the selection action mode, so no cut, copy
        // or paste menu appears on the password field.
        ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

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
        };
        mBinding.passwordNumberInput.setCustomSelectionActionModeCallback(actionModeCallback);
        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * Regist on back pressed listener
     */
    private void setBackPressedListener() {
        // Created enabled and tied to this activity's lifecycle, so system back always goes
        // through popUpToPreviousScreen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");
                popUpToPreviousScreen();
                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
    }

    private final int TEXT_NO_INPUT = 0;

    /**
     * Sets the field's error text, where null clears it, and the binding's error flag as the
     * inverse of isValidate.
     */
    private void setInputAreaStyle(boolean isValidate, String message) {
        DcmLog.enter(TAG, "setInputAreaStyle");

        mBinding.passwordNumberInputField.setError(message);
        mBinding.setIsError((!isValidate));

        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    @Override
    protected void onStart() {
        // Registers on every start and unregisters in onStop, so the callback is active only while
        // the activity is visible.
        super.onStart();
        // Support android 15
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                if (mCallback != null) {
                    // addScreenRecordingCallback returns the current state, which is passed on at
                    // once so a recording already visible shows the toast immediately.
                    int initialState = windowManager.addScreenRecordingCallback(getMainExecutor(), mCallback);
                    mCallback.accept(initialState);

                } else {
                    DcmLog.e(TAG, "mCallback is null in onStart()");
                }

            } else {
                DcmLog.e(TAG, "windowManager is null in onStart()");
            }
        }
    }

    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @NonNull
        @Override
        public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
            // Before API 30 the old system-window insets pad all four sides; from API 30 on, the
            // status bar sets the top and the system bars set the other sides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            final Insets statuBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            final Insets systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars());
            v.setPadding(systemBarInsets.left, statuBarInsets.top, systemBarInsets.right, systemBarInsets.bottom);

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        }
    };

    private void showMessageOnToast() {
        // Posting through runOnUiThread makes the toast work even if the state arrives on another
        // thread.
        runOnUiThread(() -> Toast.makeText(MenusDCardRegisterActivity.this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Support android 15
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                if (mCallback != null) {
                    // Removes the same callback instance registered in onStart, so no recording
                    // toast appears while the activity is stopped.
                    windowManager.removeScreenRecordingCallback(mCallback);

                } else {
                    DcmLog.e(TAG, "mCallback is null in onStop()");
                }

            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

    /**
     * Starts this activity with the given issuer info and start path
     *
     * @param activity
     * @param appliSiteCode
     * @param patternCode
     * @param appStartPath
     */
    public static void startWithdrawDCardActivity(Activity activity, String appliSiteCode, String patternCode, String appStartPath) {
        // Does nothing when the caller is null or finishing, so no screen is started from an
        // activity that is closing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, MenusDCardRegisterActivity.class);
            // These two extras are the ones read back in onCreate, onResume, the register handler
            // and popUpToPreviousScreen.
            intent.putExtra("INTENT_ISSUER_CARD_INFO", new IssuerInfo("", appliSiteCode, patternCode, "0", "0"));
            intent.putExtra("INTENT_START_FROM", appStartPath);
            activity.startActivity(intent);
        }
    }
}
