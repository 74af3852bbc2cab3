/*
 * Runs a screen where the user enters a member number and a password, checks both against
 * digit-length limits read from the card customization, and drives a card update through
 * DCardUpdateViewModel and AuthenticationViewModel. Screen-action events from the view model
 * trigger validation in onUpdateBtnClick, which either shows a confirmation dialog or asks the
 * authentication model for a cookie; its OK event then starts the proxy status request. The
 * UPDATE_CARD_ACTION event starts the update, and its result event either opens TabBaseActivity
 * with a filled CardIssueInfo or goes to an error handler. Dialog button events come back through
 * DialogViewModel and are routed by option code or dialog id. The progress dialog and
 * mNeedPreCheck are shared across callbacks, and on Android 15 and later a screen-recording
 * callback is held only between onStart and onStop.
 */
package jp.normenia.android.ui.dcardupdate;

import app.card.ConfirmIntentKeys;
import app.card.IntentFlags;
import app.card.register.CardIssueInfo;
import app.processing.ProcessingResult;
import auth.usecase.AuthenticationResult;
import daltetec.UpdateDalteTecEvent;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityDcardUpdateBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@AndroidEntryPoint
public class DCardUpdateActivity extends Hilt_DCardUpdateActivity {
    private final static String TAG = "DCardUpdateActivity";

    /**
     * Handles failed card update results in handleAPLError; dialog buttons tagged
     * RESULT_HANDLER_APL are passed back to it.
     */
    @Inject
    ResultErrorHandler mResultAplErrorHandler;

    /**
     * Handles failed proxy results from handleProxyError with the shared mOnErrorHandlerCallback;
     * dialog buttons tagged RESULT_HANDLER_PROXY are passed back to it.
     */
    @Inject
    ResultErrorHandler mResultProxyErrorHandler;

    private ActivityDcardUpdateBinding mBinding;

    /**
     * Null until the first showProgressDialog and again after dismissProgressDialog;
     * showProgressDialog reuses it while its dialog is still showing, so repeated calls do not
     * stack spinners.
     */
    private ProgressDialogFragment mProgressDialog;

    private DialogViewModel mDialogViewModel;
    private DCardUpdateViewModel mDCardUpdateViewModel;
    private AuthenticationViewModel mAuthenticationViewModel;

    /**
     * Input length that picks the no-input message in both validators when the length is outside
     * the configured range.
     */
    private final int TEXT_NO_INPUT = 0;

    /**
     * Set by the Wi-Fi confirmation buttons and read once in onResume, which resets it so the
     * pre-check runs a single time per request.
     */
    private boolean mNeedPreCheck = false;
    /**
     * Created in onCreate only on API 35 and later, so it stays null below that; the same instance
     * must be given to both add and remove in onStart and onStop.
     */
    private Consumer<Integer> mCallback;

    /**
     * Shared callback for proxy errors: retry shows the progress dialog and repeats the proxy
     * request, unlike the APL callback, which repeats the update itself.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {

            showProgressDialog();

            mDCardUpdateViewModel.doRetryProxy();

        }
        @Override
        public void onComplete(int dialogId) {

        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Any other button type leaves the flag as it is, so no pre-check follows.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType ||
                    WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                // run the pre-check again on the next resume
                mNeedPreCheck = true;
            }
        }
    };

    /**
     * Opens PhonePermissionActivity for a result; registering in a field initializer keeps the
     * registration before the activity starts, which the result API requires. Only data carrying
     * onGranted true resumes the cookie task; a cancelled result or missing data ends the flow
     * here.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                DcmLog.enter(TAG, "ActivityResultCallback");
                if (result.getData() != null && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                    DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
                DcmLog.exit(TAG, "ActivityResultCallback");
            });

    /**
     * Top padding uses only the status-bar inset, while the sides and bottom use the system bars.
     * The insets are returned unconsumed so child views still receive them. WindowInsets.Type
     * needs API 30 or later; below it the system window insets pad all four sides.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            Insets statusBarInsets = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets systemInsets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            // systemBars also covers bars other than the status bar, so taking the top from
            // statusBars alone keeps those out of the top padding; e.g. a 24 px status bar and a
            // 48 px navigation bar give padding (0, 24, 0, 48).
            view.setPadding(systemInsets.left, statusBarInsets.top, systemInsets.right, systemInsets.bottom);
            return windowInsets;
        }
    };

    /**
     * Tags sent with each handler dialog so the button event observed in observeLiveData returns
     * to the handler that opened it; any other code falls through to the dialog-id checks.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_PROXY = 1;
        private static final int RESULT_HANDLER_APL = 2;
    }

    /**
     * Returning false from onCreateActionMode cancels the text-selection action mode, so no copy,
     * cut or paste menu appears on the input fields.
     */
    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {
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
    }

    /**
     * Safe to call when nothing is showing; clearing the field makes the next showProgressDialog
     * create a new dialog.
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * Called only when the update result code is nonzero; the progress dialog is closed before the
     * handler's dialog appears, and its retry repeats the update through doRetryUpdate.
     */
    private void handleAPLError(ProcessingResult result) {
        DcmLog.enter(TAG, "handleAPLError()");

        dismissProgressDialog();

        mResultAplErrorHandler.processResult(this, result, new ResultErrorHandlerCallback() {
            @Override
            public void onRetry(int dialogId) {

                showProgressDialog();

                mDCardUpdateViewModel.doRetryUpdate();
            }

            @Override
            public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            }

            @Override
            public void onComplete(int dialogId) {

            }

        }, ResultHandlerOptionCode.RESULT_HANDLER_APL);

        DcmLog.exit(TAG, "handleAPLError()");
    }

    /**
     * The progress dialog is closed whether or not the result succeeded; only failed results open
     * a handler dialog.
     */
    private void handleProxyError(ProcessingResult result) {
        DcmLog.enter(TAG, "handleProxyError()");
        dismissProgressDialog();
        if (!result.isSuccess()) {
            mResultProxyErrorHandler.processResult(this, result,
                    mOnErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_PROXY);
        } else {
            DcmLog.d(TAG, "handleProxyError() No need to handle");
        }
        DcmLog.exit(TAG, "handleProxyError()");
    }

    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");

        // Any edit updates the empty flag and clears that field's error text and style, so a
        // previous validation error disappears once the user types again.
        mDCardUpdateViewModel.mMemberNumberText.observeSingle(this, memberNumberText -> {
            mBinding.setIsEmptyMemberNumber(TextUtils.isEmpty(memberNumberText));
            setInputAreaStyleForMemberNumber(true, null);
        });

        mDCardUpdateViewModel.mPasswordNumberText.observeSingle(this, passwordNumberText -> {
            mBinding.setIsEmptyPassword(TextUtils.isEmpty(passwordNumberText));
            setInputAreaStyleForPassword(true, null);
        });

        mDCardUpdateViewModel.mDCardUpdateScreenEvent.observeSingle(this, new Observer<DCardUpdateViewModel.ScreenAction>() {
            @Override
            public void onChanged(DCardUpdateViewModel.ScreenAction screenAction) {
                // Maps each screen action from the view model to one step of the flow; unknown
                // actions are ignored.
                switch (screenAction) {
                    case CLICK_BACK_BUTTON:
                        popUpToPreviousScreen();
                        break;
                    case TO_HINT_PASSWORD_HELP:
                        DialogBuilder.Message.get(DCardUpdateActivity.this)
                                .dialogId(R.id.dialog_cd)
                                .show();
                        break;
                    case CLICK_UPDATE_BUTTON:
                        onUpdateBtnClick();
                        break;
                    case UPDATE_CARD_ACTION:
                        updateCard();
                        break;
                    // Shows progress again and repeats the proxy status request.
                    case RETRY_UPDATE:
                        showProgressDialog();
                        mDCardUpdateViewModel.requestProxyStatusCard();
                        break;
                    default:
                        break;
                }
            }
        });

        // Authentication events step through cookie retrieval and the phone-permission check
        // before the proxy request starts.
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, authenticationResult -> {
            DcmLog.enter(TAG, "auth result event onChanged");
            final AuthenticationResult.AuthenticationResultCode resultCode = authenticationResult.getResult();
            // Progress is shown before the cookie web view opens, so it stays up until a later
            // event or result closes it.
            if (resultCode == AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
                showProgressDialog();
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(DCardUpdateActivity.this, mAuthenticationViewModel);
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.OK) {
                showProgressDialog();
                mDCardUpdateViewModel.requestProxyStatusCard();
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19) {
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_c19)
                        .show();
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                if (mAuthenticationViewModel.hasReadPhonePermission(DCardUpdateActivity.this))
                    mAuthenticationViewModel.entrySpsp2CookieTask();
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
                // The notNeedInitial extra goes to the permission screen; its result comes back
                // through mActivityResultLauncher.
                Intent intent = new Intent(this, PhonePermissionActivity.class);
                intent.putExtra(IntentFlags.notNeedInitial, true);
                mActivityResultLauncher.launch(intent);
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR ||
                    resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
                // The progress dialog is closed first so the certificate error dialog is not
                // hidden behind it.
                dismissProgressDialog();
                showSslCertErrorDialog(resultCode);
            }
            DcmLog.exit(TAG, "auth result event onChanged");
        });

        mDCardUpdateViewModel.mSelectDcmxEvent.observeSingle(this, customInfoResult -> {
            // A code of 0 needs nothing here; any other code goes to the proxy error handler.
            if(customInfoResult.getResult().getCode() != 0) {
                handleProxyError(customInfoResult.getResult());
            }
        });

        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {

            // A null button event is ignored and routes to no handler.
            if (event == null) {
                DcmLog.exit(TAG, "observeLiveData event is null");
                return;
            }

            int optionCode = event.getOptionCode();
            switch (optionCode) {
                case ResultHandlerOptionCode.RESULT_HANDLER_PROXY:
                    mResultProxyErrorHandler.processDialogButton(event);
                    DcmLog.exit(TAG, "observeLiveData" + "optionCode: " + optionCode);
                    break;

                case ResultHandlerOptionCode.RESULT_HANDLER_APL:
                    mResultAplErrorHandler.processDialogButton(event);
                    DcmLog.exit(TAG, "observeLiveData" + "optionCode: " + optionCode);
                    break;

                default:
                    final int dialogId = event.getDialogId();
                    // The positive button on the confirmation dialog opened by onUpdateBtnClick
                    // makes the same request as the no-confirmation branch, so that dialog gates
                    // the update; any other button does nothing.
                    if (dialogId == R.id.dialog_dig060) {
                        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                            mAuthenticationViewModel.requestSpsp2CookieBySync(2);
                        }
                    } else if (dialogId == R.id.dialog_c19) {
                        // The positive button on this dialog, which the SHOW_DIALOG_C19
                        // authentication event opens, closes the application.
                        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                            AppUtil.closeApplication(DCardUpdateActivity.this);
                        }
                    }
                    break;
            }
        });

        mDCardUpdateViewModel.mUpdateDalteTecData.observeSingle(this, new Observer<UpdateDalteTecEvent>() {
            @Override
            public void onChanged(UpdateDalteTecEvent updateDalteTecEvent) {
                DcmLog.enter(TAG, "onChanged(UpdateDalteTecEvent)");
                int resultCode = updateDalteTecEvent.getResult().getCode();
                DcmLog.d(TAG, "onChanged(UpdateDalteTecEvent), resultCode: " + resultCode);
                // A nonzero code goes to the APL error handler with its retry; 0 moves on to the
                // next screen.
                if (resultCode != 0) {
                    handleAPLError(updateDalteTecEvent.getResult());
                } else {
                    DcmLog.d(TAG, "UpdateDalteTecEvent request SUCCESS");

                    // Builds the update parameters from the intent extras and the entered values:
                    // the member number becomes the linkage data, the password the card code, and
                    // the card kind comes from the event; values are read at this moment, so a
                    // null extra is passed through as null.
                    CardIssueInfo cardIssueInfo = new CardIssueInfo();
                    Intent intent = getIntent();
                    String cid = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String pno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String password = mDCardUpdateViewModel.mPasswordNumberText.getValue();
                    String memberNo = mDCardUpdateViewModel.mMemberNumberText.getValue();

                    cardIssueInfo.setErrorCode(2);
                    cardIssueInfo.setCardName(cid);
                    cardIssueInfo.setLinkageData(memberNo);
                    cardIssueInfo.setCardTitle(pno);
                    cardIssueInfo.setCardCode(password);
                    cardIssueInfo.setDisableForeground(true);
                    cardIssueInfo.setCardKind(updateDalteTecEvent.getCardKind());
                    cardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE);
                    // The dialog is closed before the next activity starts and this one finishes,
                    // so it is not left on a finishing activity.
                    dismissProgressDialog();
                    startTabBaseActivityWithParams(cardIssueInfo);
                    // Finishing removes this screen, so going back from TabBaseActivity does not
                    // return to it.
                    finish();
                }
                DcmLog.exit(TAG, "onChanged(UpdateDalteTecEvent)");
            }

        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * If either value is null, nothing happens. The non-short-circuit & runs both validators, so,
     * e.g., a bad member number and an empty password are both marked in one tap.
     */
    private void onUpdateBtnClick() {
        DcmLog.enter(TAG, "onUpdateBtnClick");

        String memberNumber = mDCardUpdateViewModel.mMemberNumberText.getValue();
        String password = mDCardUpdateViewModel.mPasswordNumberText.getValue();

        if (memberNumber != null && password != null) {
            if (validateInputForMemberNumber(memberNumber) & validateInputForPassword(password)) {
                // When the caller asks for main-card confirmation, the request waits for the
                // positive button on dialog_dig060, handled in observeLiveData.
                if (getIntent().getBooleanExtra(ConfirmIntentKeys.needConfirmMainCardKey, false)) {
                    DialogBuilder.Message.get(DCardUpdateActivity.this)
                            .dialogId(R.id.dialog_dig060)
                            .show();
                } else {
                    mAuthenticationViewModel
                            .requestSpsp2CookieBySync(2);
                }
            }
        }
        DcmLog.exit(TAG, "onUpdateBtnClick");
    }

    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");
        finish();
        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");

        // Each field gets its own callback instance from createActionModeCallback.
        mBinding.cardUpdateInputField1.setCustomSelectionActionModeCallback(createActionModeCallback());
        mBinding.cardUpdateInputField2.setCustomSelectionActionModeCallback(createActionModeCallback());

        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * Must run before validation and before the binding receives the customize getter, because the
     * length limits and layout text come from it. Card info is set only when all three extras are
     * present; the context is set whenever an intent exists.
     */
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");

        Intent intent = getIntent();
        if (intent != null) {
            String appId = intent.getStringExtra("INTENT_CARD_CID_STRING");
            String cardType = intent.getStringExtra("INTENT_CARD_PNO_STRING");
            String layoutId = intent.getStringExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING");

            if (appId != null && cardType != null && layoutId != null) {
                mDCardUpdateViewModel.mCustomizeModelGetter.setCardInfo(appId, cardType, layoutId);
            }

            mDCardUpdateViewModel.mCustomizeModelGetter.setContext(this);
        }

        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * isEnabled=false turns on the error style. A null errorMessage clears the field's error text.
     */
    private void setInputAreaStyleForMemberNumber(boolean isEnabled, String errorMessage) {
        DcmLog.enter(TAG, "setInputAreaStyleForMemberNumber");

        mBinding.memberNumberInputField.setError(errorMessage);
        mBinding.setIsErrorMemberNumber(!isEnabled);

        DcmLog.exit(TAG, "setInputAreaStyleForMemberNumber");
    }

    /**
     * Same rule as the member-number style: false turns on the error style, and null clears the
     * field's error text.
     */
    private void setInputAreaStyleForPassword(boolean isEnabled, String errorMessage) {
        DcmLog.enter(TAG, "setInputAreaStyleForPassword");

        mBinding.passwordNumberInputField.setError(errorMessage);
        mBinding.setIsErrorPassword(!isEnabled);

        DcmLog.exit(TAG, "setInputAreaStyleForPassword");
    }

    private void showMessageOnToast() {
        // runOnUiThread runs the toast at once on the UI thread, or posts it there from any other
        // thread.
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // A new dialog is created when none exists or when the last one's dialog is gone or
        // hidden; e.g. two calls in a row show only one spinner.
        if (mProgressDialog == null
                || mProgressDialog.getDialog() == null || !mProgressDialog.getDialog().isShowing()) {
            mProgressDialog = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_a03)
                    .show();
        }
        DcmLog.exit(TAG, "showProgressDialog");
    }

    private void showSslCertErrorDialog(AuthenticationResult.AuthenticationResultCode resultCode) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");
        // The booting variant of the certificate error gets its own dialog; the other code gets
        // dialog_dig045.
        if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig001)
                    .show();
        } else {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig045)
                    .show();
        }
        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    private void startTabBaseActivityWithParams(CardIssueInfo param) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");
        Intent intent = new Intent(this, TabBaseActivity.class);
        // TabBaseActivity receives the update parameters under this extra key.
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", param);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }

    private void updateCard() {
        DcmLog.enter(TAG, "updateCard()");

        // Values are read when the UPDATE_CARD_ACTION event arrives, so the inputs used are the
        // ones last validated unless the fields changed since.
        String password = mDCardUpdateViewModel.mPasswordNumberText.getValue();
        Intent intent = getIntent();
        String cid = intent.getStringExtra("INTENT_CARD_CID_STRING");
        String pno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
        String cid2 = intent.getStringExtra("INTENT_CARD_CID2_STRING");
        String memberNo = mDCardUpdateViewModel.mMemberNumberText.getValue();

        mDCardUpdateViewModel.startUpdateDalteTec(cid, pno, password, memberNo, cid2);

        DcmLog.exit(TAG, "updateCard()");
    }

    /**
     * Checks run in order: digits only, then the length limits from the customization, with bounds
     * inclusive. With limits 4 and 16, "12345" passes, "123" gets the digit-count message, and
     * "12a" gets the format message. The result also sets the field's error style.
     */
    private boolean validateInputForMemberNumber(final String text) {
        DcmLog.enter(TAG, "validateInputForMemberNumber");

        String errorMessage = null;
        final String numericRegex = "^[0-9]+$";
        boolean isInputValid = false;

        if (!RegExUtil.checkRegEx(numericRegex, text)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);

        } else {
            int numOfDigits = text.length();
            // カスタムから桁数情報を取得(会員番号)
            String minLength_one = Objects.toString(mDCardUpdateViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardUpdateInputMinLength1), null);
            String maxLength_one = Objects.toString(mDCardUpdateViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardUpdateInputMaxLength1), null);
            // Missing limits return false before the style update, so the field keeps its previous
            // error state and shows no new message.
            if (minLength_one == null || maxLength_one == null) {
                DcmLog.exit(TAG, "validateInputForMemberNumber member number of digits is invalid");
                return false;
            }
            int minLength = Integer.parseInt(minLength_one);
            int maxLength = Integer.parseInt(maxLength_one);

            // Both bounds are inclusive, so a length equal to the minimum or the maximum passes.
            if ((minLength <= numOfDigits) && (numOfDigits <= maxLength)) {
                isInputValid = true;

            } else if (numOfDigits == TEXT_NO_INPUT) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);

            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);

            }
        }

        setInputAreaStyleForMemberNumber(isInputValid, errorMessage);
        DcmLog.exit(TAG, "validateInputForMemberNumber" + " result : " + isInputValid);
        return isInputValid;
    }

    /**
     * Same steps as the member-number check, but with the password's own limit entries and its own
     * field style.
     */
    private boolean validateInputForPassword(final String text) {
        DcmLog.enter(TAG, "validateInputForPassword");

        String errorMessage = null;
        final String numericRegex = "^[0-9]+$";
        boolean isInputValid = false;

        if (!RegExUtil.checkRegEx(numericRegex, text)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);

        } else {
            int numOfDigits = text.length();
            // カスタムから桁数情報を取得(パスワード)
            String minLength_two = Objects.toString(mDCardUpdateViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardUpdateInputMinLength2), null);
            String maxLength_two = Objects.toString(mDCardUpdateViewModel.mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardUpdateInputMaxLength2), null);
            // As for the member number, missing limits fail the check without changing the
            // password field's style.
            if (minLength_two == null || maxLength_two == null) {
                DcmLog.exit(TAG, "validateInputForPassword password number of digits is invalid");
                return false;
            }
            int minLength = Integer.parseInt(minLength_two);
            int maxLength = Integer.parseInt(maxLength_two);

            if ((minLength <= numOfDigits) && (numOfDigits <= maxLength)) {
                isInputValid = true;

            } else if (numOfDigits == TEXT_NO_INPUT) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);

            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);
            }
        }

        setInputAreaStyleForPassword(isInputValid, errorMessage);

        DcmLog.exit(TAG, "validateInputForPassword" + " result : " + isInputValid);
        return isInputValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and all three view models are created before setCustomInfoForLayout and
        // observeLiveData, which both use them.
        super.onCreate(savedInstanceState);
        DcmLog.enter(TAG, "onCreate");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dcard_update);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mDCardUpdateViewModel = new ViewModelProvider(this).get(DCardUpdateViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mDCardUpdateViewModel);
        // Both fields start out marked empty until their first text events arrive.
        mBinding.setIsEmptyMemberNumber(true);
        mBinding.setIsEmptyPassword(true);

        setCustomInfoForLayout();
        mBinding.windowMessageCe01.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.setCustomizeInfo(mDCardUpdateViewModel.mCustomizeModelGetter);
        mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());

        final View layout = findViewById(R.id.dcard_update_layout_id);
        // The insets listener goes on the root layout, so its padding keeps content clear of the
        // system bars.
        layout.setOnApplyWindowInsetsListener(listener);
        restrictOperationForTextField();
        observeLiveData();

        // The recording callback is only built on API 35 and later; onStart and onStop check for
        // null before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // for Android 15
            // Show a toast while the screen is being recorded.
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
        // Clearing the binding reference lets the view hierarchy be released with the destroyed
        // activity.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // The pre-check runs once, and only after a Wi-Fi confirmation button set the flag.
        if (mNeedPreCheck) {
            mDCardUpdateViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // A display event is sent on every resume with the same two card extras used for the
        // update.
        mDCardUpdateViewModel.sendScreenDisplayEvent("d\u30ab\u30fc\u30c9\u60c5\u5831\u66f4\u65b0\u753b\u9762", "DCardUpdateActivity", "Z30-02", "dcard_update", getIntent().getStringExtra("INTENT_CARD_CID_STRING"), getIntent().getStringExtra("INTENT_CARD_PNO_STRING"));

        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The callback is registered each time the screen becomes visible; the returned current
        // state is passed to it at once, so a recording already running shows the toast without
        // waiting for a change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // for Android 15
            // Register a callback for screen recording state changes and dispatch the current state
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    int currentState = windowManager.addScreenRecordingCallback(getMainExecutor(), mCallback);
                    // if screen recording is already started, display toast to notify to user.
                    mCallback.accept(currentState);
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStart()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStart()");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering the same instance pairs with onStart, so the toast only appears while the
        // screen is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // for Android 15
            // Unregister the screen recording callback
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    windowManager.removeScreenRecordingCallback(mCallback);
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStop()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

}
