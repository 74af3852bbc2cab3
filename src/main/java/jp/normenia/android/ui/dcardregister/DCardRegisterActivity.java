/*
 * A card registration screen that collects a member number and a password, checks them, and asks
 * DCardRegisterViewModel to issue the card. onCreate reads the launching intent, binds the layout
 * to the view model, and loads digit limits into mCustomInfoParamData. It then blocks the
 * selection menu on both fields and subscribes to the view model's LiveData. A register event runs
 * both validators; if both pass, it shows a progress dialog and calls checkIssueCard. The results
 * come back through mIssueCardLiveData or mGetCardListLiveData. A success builds a CardIssueInfo
 * and opens TabBaseActivity, and a failure goes to mResultErrorHandler with an option code that
 * its dialogs echo back through DialogViewModel. From API 35, a screen recording callback is
 * registered in onStart and removed in onStop.
 */
package jp.normenia.android.ui.dcardregister;

import app.card.AppStartupIntentKeys;

import app.card.register.CardIssueInfo;
import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;

import app.processing.ProcessingResult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.os.BaseBundle;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.ActivityDcardRegisterBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * D カード登録画面
 */
@AndroidEntryPoint
public class DCardRegisterActivity extends Hilt_DCardRegisterActivity {
    /**
     * The option codes passed to handleError (2 for the card list, 1 for issuing) and checked when
     * routing dialog button events.
     */
    private static class ResultHandlerOptionCode {
        /**
         * A dialog button event carrying either value goes to
         * mResultErrorHandler.processDialogButton instead of through the dialog_a05 check below
         * it.
         */
        private static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
        private static final int RESULT_HANDLER_ISSUE_CARD_ERROR = 1;

        /**
         * Only constants live here, so the private constructor keeps the holder from being
         * instantiated.
         */
        private ResultHandlerOptionCode() {
        }
    }

    private static final String TAG = "DCardRegisterActivity";
    /**
     * Set by setContentView in onCreate; every view access in this class goes through it, so
     * nothing touching views can run before that call.
     */
    private ActivityDcardRegisterBinding mBinding;
    /**
     * Created only on API 35 and above; onStart adds and onStop removes this same instance, as
     * removeScreenRecordingCallback matches on the registered callback object.
     */
    private Consumer<Integer> mCallback;
    private CustomizeModelGetter mCustomizeModelGetter;
    private DCardRegisterViewModel mDCardRegisterViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * processResult receives failed results with an option code, and processDialogButton later
     * receives the button events of the dialogs it shows for those codes.
     */
    ResultErrorHandler mResultErrorHandler;
    /**
     * Filled from the launching intent; after a successful issue, mIssueCode and this value are
     * joined into the card_registered_cid user property.
     */
    private String mPatternNumber = null;
    /**
     * If the extra is absent this stays null, and Java string concatenation then writes the text
     * null in its place in card_registered_cid.
     */
    private String mIssueCode = null;
    private final int TEXT_NO_INPUT = 0;
    /**
     * Non-null only between showProgressDialog and dismissProgressDialog; the card-list observer
     * dismisses and then handleError dismisses again, and the null reset makes the second call do
     * nothing.
     */
    private ProgressDialogFragment mProgressDialog = null;
    /**
     * Set when the Wi-Fi confirmation dialog is answered with NEUTRAL or POSITIVE; onResume
     * consumes it once by calling onPreCheck and clearing it.
     */
    private boolean mNeedPreCheck = false;
    /**
     * Keyed by CustomInfoParam tag strings and filled once in onCreate; a missing key makes the
     * matching validator return false.
     */
    private Map<String, String> mCustomInfoParamData = new HashMap();
    /**
     * Applied to the root layout so its content is padded clear of the system bars; the insets are
     * returned unchanged so child views still receive them.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
            // Below API R the older system window inset getters supply all four paddings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            // From R on, the top padding comes from the status bars alone, while left, right and
            // bottom come from all system bars.
            Insets statusBars = insets.getInsets(WindowInsets.Type.statusBars());
            Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(systemBars.left, statusBars.top, systemBars.right, systemBars.bottom);
            return insets;
        }
    };
    /**
     * The id of the dialog that was answered comes back here, but none of these methods branch on
     * it.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        // The progress dialog is shown before doRetry because the result observers dismiss it when
        // the retried request answers.
        @Override
        public void onRetry(int dialogId) {
            DcmLog.d(DCardRegisterActivity.TAG, "mOnErrorHandlerCallback onRetry");
            DCardRegisterActivity.this.showProgressDialog();
            DCardRegisterActivity.this.mDCardRegisterViewModel.doRetry();
        }

        @Override
        public void onComplete(int dialogId) {
            DcmLog.d(DCardRegisterActivity.TAG, "mOnErrorHandlerCallback onComplete");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Any other button type leaves mNeedPreCheck as it was, so no pre-check runs on the
            // next resume.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                DCardRegisterActivity.this.mNeedPreCheck = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DcmLog.enter(TAG, "onCreate");
        // Issuer code and pattern are read before any view setup; if there is no intent, both stay
        // null.
        if (getIntent() != null) {
            loadDataFromIntent(getIntent());
        }
        this.mBinding = (ActivityDcardRegisterBinding) DataBindingUtil.setContentView(this, R.layout.activity_dcard_register);
        this.mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        this.mDCardRegisterViewModel = new ViewModelProvider(this).get(DCardRegisterViewModel.class);
        // Without a lifecycle owner, the bound views would not follow changes in the view model's
        // LiveData.
        this.mBinding.setLifecycleOwner(this);
        this.mBinding.setViewModel(this.mDCardRegisterViewModel);
        this.mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
        // Both fields start flagged empty; the text observers in observeLiveData update the flags
        // as input arrives.
        this.mBinding.setIsEmptyMemberNumber(true);
        this.mBinding.setIsEmptyPassword(true);
        // The getter is given the card info and this context before the binding and
        // loadCustomInfoParameter read texts and parameters from it.
        this.mCustomizeModelGetter = this.mDCardRegisterViewModel.getCustomizeModelGetter();
        this.mCustomizeModelGetter.setCardInfo("30150", "0001");
        this.mCustomizeModelGetter.setContext(this);
        // LinkMovementMethod makes link spans in tvContent respond to taps.
        this.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.mBinding.setCustomizeInfo(this.mCustomizeModelGetter);
        findViewById(R.id.dcard_register_layout_id).setOnApplyWindowInsetsListener(this.listener);
        // The digit limits must be loaded before the first register click, since the validators
        // read them from mCustomInfoParamData.
        loadCustomInfoParameter();
        restrictOperationForTextField();
        observeLiveData();
        setBackPressedListener();
        // On older versions mCallback stays null; onStart and onStop test the same version first,
        // so their null-callback branches are not reached there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Shows a toast when the screen is being recorded
            this.mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    // Any state other than WindowManager.SCREEN_RECORDING_STATE_VISIBLE shows
                    // nothing.
                    if (state.intValue() == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        DCardRegisterActivity.this.showMessageOnToast();
                    }
                }
            };
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // The flag is cleared right after onPreCheck, so one dialog answer triggers exactly one
        // pre-check.
        if (this.mNeedPreCheck) {
            this.mDCardRegisterViewModel.onPreCheck();
            this.mNeedPreCheck = false;
        }
        // Sent on every resume, so each return to this screen reports a display event again, with
        // the CT_TopName message as the last value.
        this.mDCardRegisterViewModel.sendScreenDisplayEvent("d\u30ab\u30fc\u30c9\u767b\u9332\u753b\u9762", TAG, "Z30-07", "dcard_regist", this.mCustomizeModelGetter.getMessage(R.string.CT_TopName));
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On this version path, addScreenRecordingCallback returns the current recording state.
        // Feeding it straight into accept shows the toast when recording was already visible
        // before the screen started, without waiting for a change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager == null) {
                DcmLog.e(TAG, "windowManager is null in onStart()");
            } else if (this.mCallback != null) {
                int initState = windowManager.addScreenRecordingCallback(getMainExecutor(), this.mCallback);
                this.mCallback.accept(Integer.valueOf(initState));
            } else {
                DcmLog.e(TAG, "mCallback is null in onStart()");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the callback here pairs it with onStart, so it is active only while the
        // activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager == null) {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            } else if (this.mCallback != null) {
                windowManager.removeScreenRecordingCallback(this.mCallback);
            } else {
                DcmLog.e(TAG, "mCallback is null in onStop()");
            }
        }
    }

    /**
     * The four arrays CP_CardSet01 to CP_CardSet04 supply, in order, member number minimum and
     * maximum, then password minimum and maximum. A null result leaves its key out of the map.
     */
    private void loadCustomInfoParameter() {
        DcmLog.enter(TAG, "loadCustomInfoParameter");
        CharSequence memberNumberMin = this.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet01);
        if (memberNumberMin != null) {
            // Limits are stored as text and parsed with Integer.parseInt in the validators; text
            // that is not an integer makes parseInt throw NumberFormatException there.
            this.mCustomInfoParamData.put(CustomInfoParam.getTagString(CustomInfoParam.MEMBER_NUMBER_MIN), memberNumberMin.toString());
        }
        CharSequence memberNumberMax = this.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet02);
        if (memberNumberMax != null) {
            this.mCustomInfoParamData.put(CustomInfoParam.getTagString(CustomInfoParam.MEMBER_NUMBER_MAX), memberNumberMax.toString());
        }
        CharSequence passwordNumberMin = this.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet03);
        if (passwordNumberMin != null) {
            this.mCustomInfoParamData.put(CustomInfoParam.getTagString(CustomInfoParam.PASSWORD_NUMBER_MIN), passwordNumberMin.toString());
        }
        CharSequence passwordNumberMax = this.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet04);
        if (passwordNumberMax != null) {
            this.mCustomInfoParamData.put(CustomInfoParam.getTagString(CustomInfoParam.PASSWORD_NUMBER_MAX), passwordNumberMax.toString());
        }
        DcmLog.exit(TAG, "loadCustomInfoParameter");
    }

    /**
     * Maps each digit limit to the string key it is stored under in mCustomInfoParamData.
     */
    private enum CustomInfoParam {
        MEMBER_NUMBER_MIN("member_number_min"),
        MEMBER_NUMBER_MAX("member_number_max"),
        PASSWORD_NUMBER_MIN("password_number_min"),
        PASSWORD_NUMBER_MAX("password_number_max");
        
        private final String mTagString;

        CustomInfoParam(String tagString) {
            this.mTagString = tagString;
        }

        static String getTagString(CustomInfoParam param) {
            return param.mTagString;
        }
    }

    /**
     * Only the issuer code and pattern extras are kept in fields; INTENT_START_FROM is read from
     * getIntent when it is needed.
     */
    private void loadDataFromIntent(Intent intentData) {
        DcmLog.enter(TAG, "loadDataFromIntent");
        this.mIssueCode = intentData.getStringExtra("INTENT_DCARD_REGISTER_ISSUER_CODE_KEY");
        this.mPatternNumber = intentData.getStringExtra("INTENT_DCARD_REGISTER_PATTERN_NUMBER_KEY");
        DcmLog.exit(TAG, "loadDataFromIntent");
    }

    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");
        // Each field gets its own callback instance from createActionModeCallback.
        this.mBinding.memberNumberInput.setCustomSelectionActionModeCallback(createActionModeCallback());
        this.mBinding.passwordNumberInput.setCustomSelectionActionModeCallback(createActionModeCallback());
        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * onCreateActionMode returns false, which cancels the action mode. Selecting text in either
     * field therefore shows no cut, copy or paste menu.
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

    private void setBackPressedListener() {
        // Passing true enables the callback at once, so system back goes to handleBackKey, the
        // same path as the on-screen back button event.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(DCardRegisterActivity.TAG, "handleOnBackPressed");
                DCardRegisterActivity.this.handleBackKey();
                DcmLog.exit(DCardRegisterActivity.TAG, "handleOnBackPressed");
            }
        });
    }

    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // Both text observers clear any error left by an earlier validation as soon as the text
        // changes, and they update the empty flag the layout binds to.
        this.mDCardRegisterViewModel.mMemberNumberText.observeSingle(this, new Observer<String>() {
            @Override
            public void onChanged(String memberNumber) {
                DCardRegisterActivity.this.mBinding.setIsEmptyMemberNumber(TextUtils.isEmpty(memberNumber));
                DCardRegisterActivity.this.setInputAreaStyleForMemberNumber(true, null);
            }
        });
        this.mDCardRegisterViewModel.mPasswordNumberText.observeSingle(this, new Observer<String>() {
            @Override
            public void onChanged(String passwordNumber) {
                DCardRegisterActivity.this.mBinding.setIsEmptyPassword(TextUtils.isEmpty(passwordNumber));
                DCardRegisterActivity.this.setInputAreaStyleForPassword(true, null);
            }
        });
        this.mDCardRegisterViewModel.mDCardRegisterScreenEvent.observeSingle(this, new Observer<DCardRegisterViewModel.ScreenAction>() {
            @Override
            public void onChanged(DCardRegisterViewModel.ScreenAction screenAction) {
                DcmLog.enter(DCardRegisterActivity.TAG, "ScreenAction.onChanged screenAction : " + screenAction);
                switch (screenAction) {
                    // sendExecSetCardEvent runs after onRegisterBtnClick whatever the validation
                    // outcome, so every register tap is reported, even one that sends no request.
                    case CLICK_REGISTER_BUTTON:
                        DCardRegisterActivity.this.onRegisterBtnClick();
                        // The IssuerInfo takes its name from the CT_TopName message, the same card
                        // codes passed to setCardInfo in onCreate, and null for its last two
                        // arguments.
                        IssuerInfo issuerInfo = new IssuerInfo(DCardRegisterActivity.this.mCustomizeModelGetter.getMessage(R.string.CT_TopName).toString(), "30150", "0001", null, null);
                        DCardRegisterActivity.this.mDCardRegisterViewModel.sendExecSetCardEvent("d\u30ab\u30fc\u30c9\u767b\u9332\u753b\u9762", DCardRegisterActivity.TAG, "Z30-07", "dcard_regist", issuerInfo);
                        break;
                    case TO_HINT_PASSWORD_HELP:
                        DialogBuilder.Message.get(DCardRegisterActivity.this).dialogId(R.id.dialog_cd).show();
                        break;
                    // The model change help only opens dialog_110; its button events reach the
                    // dialog observer and match nothing there.
                    case CLICK_CHANGE_MODEL_HELP:
                        DCardRegisterActivity.this.onChangeModelHelpClick();
                        break;
                    case CLICK_BACK_BUTTON:
                        DCardRegisterActivity.this.handleBackKey();
                        break;
                    default:
                        break;
                }
                DcmLog.exit(DCardRegisterActivity.TAG, "ScreenAction.onChanged");
            }
        });
        this.mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, new Observer<DialogButtonEvent>() {
            @Override
            public void onChanged(DialogButtonEvent dialogButtonEvent) {
                DcmLog.enter(DCardRegisterActivity.TAG, "dialogButtonEvent.onChanged dialogButtonEvent : " + dialogButtonEvent);
                // A null event is logged and ignored.
                if (dialogButtonEvent == null) {
                    DcmLog.exit(DCardRegisterActivity.TAG, "dialogButtonEvent.onChanged event is null");
                    return;
                }
                int optionCode = dialogButtonEvent.getOptionCode();
                if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR) {
                    DCardRegisterActivity.this.mResultErrorHandler.processDialogButton(dialogButtonEvent);
                    DcmLog.exit(DCardRegisterActivity.TAG, "dialogButtonEvent.onChanged optionCode = " + optionCode);
                    return;
                }
                int dialogId = dialogButtonEvent.getDialogId();
                DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();
                // dialog_a05 is the exit confirmation shown by handleBackKey; only its POSITIVE
                // button closes the app, and any other button on it does nothing here.
                if (dialogId == R.id.dialog_a05 && buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(DCardRegisterActivity.this);
                }
                DcmLog.exit(DCardRegisterActivity.TAG, "dialogButtonEvent.onChanged");
            }
        });
        // Every card-list event, whatever its result code, is passed to handleError with option
        // code 2 once the progress dialog is gone.
        this.mDCardRegisterViewModel.mGetCardListLiveData.observeSingle(this, new Observer<DepositCardEvent>() {
            @Override
            public void onChanged(DepositCardEvent depositCardEvent) {
                DCardRegisterActivity.this.dismissProgressDialog();
                DCardRegisterActivity.this.handleError(depositCardEvent.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);
            }
        });
        this.mDCardRegisterViewModel.mIssueCardLiveData.observeSingle(this, new Observer<ExtendedResult>() {
            @Override
            public void onChanged(ExtendedResult issueCardEvent) {
                DcmLog.enter(DCardRegisterActivity.TAG, "issueCardEvent.onChanged issueCardEvent : " + issueCardEvent);
                // Result code 0 is the only success; any other code routes getCurrentResult, not
                // getResult, to handleError with option code 1.
                if (issueCardEvent.getResult().getCode() == 0) {
                    DcmLog.d(DCardRegisterActivity.TAG, "issueCardCheck request SUCCESS");
                    // For example, an issuer code of 12 and a pattern of 3 give the property value
                    // 123.
                    DCardRegisterActivity.this.mDCardRegisterViewModel.setUserPropertyParam("card_registered_cid", DCardRegisterActivity.this.mIssueCode + DCardRegisterActivity.this.mPatternNumber);
                    DCardRegisterActivity.this.mDCardRegisterViewModel.setUserPropertyParam("card_registered_type", "id");
                    BaseBundle extras = issueCardEvent.getExtras();
                    CardIssueInfo mCardIssueInfo = new CardIssueInfo();
                    mCardIssueInfo.setCardName("30150");
                    // Member number and password are read from the view model at the moment of
                    // success, so they reflect the field contents when the result arrives.
                    mCardIssueInfo.setLinkageData(DCardRegisterActivity.this.mDCardRegisterViewModel.mMemberNumberText.getValue());
                    mCardIssueInfo.setCardTitle("0001");
                    mCardIssueInfo.setCardCode(DCardRegisterActivity.this.mDCardRegisterViewModel.mPasswordNumberText.getValue());
                    mCardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER);
                    mCardIssueInfo.setDisableForeground(true);
                    // With no extras, the card kind is left unset; with extras but no
                    // PARAM_KEY_LINKAGEDATA key, getString returns the empty default.
                    if (extras != null) {
                        mCardIssueInfo.setCardKind(extras.getString("PARAM_KEY_LINKAGEDATA", ""));
                    }
                    // The progress dialog is closed before TabBaseActivity starts; this activity
                    // itself is not finished here.
                    DCardRegisterActivity.this.dismissProgressDialog();
                    DCardRegisterActivity.this.startTabBaseActivityWithParams(mCardIssueInfo);
                } else {
                    DCardRegisterActivity.this.handleError(issueCardEvent.getCurrentResult(), ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR);
                }
                DcmLog.exit(DCardRegisterActivity.TAG, "issueCardEvent.onChanged");
            }
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    private void showMessageOnToast() {
        // runOnUiThread matters because onStart also calls accept directly.
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    private void onRegisterBtnClick() {
        DcmLog.enter(TAG, "onRegisterBtnClick");
        // If either LiveData value is null, neither validator runs, no error is shown and no
        // request is sent.
        String memberNumber = this.mDCardRegisterViewModel.mMemberNumberText.getValue();
        String passwordNumber = this.mDCardRegisterViewModel.mPasswordNumberText.getValue();
        if (memberNumber != null && passwordNumber != null) {
            boolean isValid = true;
            // Both validators run before their results are combined, so each field shows its own
            // error even when the other field also fails.
            boolean memberNumberValid = validateInputForMemberNumber(memberNumber);
            boolean passwordNumberValid = validateInputForPassword(passwordNumber);
            if (!memberNumberValid | !passwordNumberValid) {
                isValid = false;
            }
            if (isValid) {
                // The progress dialog stays up until one of the result observers or handleError
                // dismisses it.
                showProgressDialog();
                checkIssueCard(true);
            }
        }
        DcmLog.exit(TAG, "onRegisterBtnClick");
    }

    private void onChangeModelHelpClick() {
        DcmLog.enter(TAG, "onChangeModelHelpClick");
        DialogBuilder.Message.get(this).dialogId(R.id.dialog_110).show();
        DcmLog.exit(TAG, "onChangeModelHelpClick");
    }

    private void startTabBaseActivityWithParams(CardIssueInfo mCardIssueInfo) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");
        // The issue details travel as the INTENT_ISSUER_CARD_PARAM extra, so CardIssueInfo must be
        // storable in an Intent.
        Intent intent = new Intent(this, TabBaseActivity.class);
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", mCardIssueInfo);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }

    private boolean validateInputForMemberNumber(String memberNumber) {
        String errorMessage;
        DcmLog.enter(TAG, "validateInput");
        boolean isValid = false;
        // Input that does not match one or more digits gets the number format message before any
        // length check. For example, 12a4 fails here.
        if (!RegExUtil.checkRegEx("^[0-9]+$", memberNumber)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int actualLength = memberNumber.length();
            String memberNumberMinString = this.mCustomInfoParamData.get(CustomInfoParam.getTagString(CustomInfoParam.MEMBER_NUMBER_MIN));
            String memberNumberMaxString = this.mCustomInfoParamData.get(CustomInfoParam.getTagString(CustomInfoParam.MEMBER_NUMBER_MAX));
            // When a limit was never loaded, this returns false without calling
            // setInputAreaStyleForMemberNumber, so the field keeps whatever error state it had.
            if (memberNumberMinString == null || memberNumberMaxString == null) {
                DcmLog.exit(TAG, "validateInput member number of digits is invalid");
                return false;
            }
            int memberNumberMin = Integer.parseInt(memberNumberMinString);
            int memberNumberMax = Integer.parseInt(memberNumberMaxString);
            // Both bounds are inclusive. With limits of 4 and 8, the input 1234 passes, while 123
            // or 123456789 gets the digit-count message.
            if (memberNumberMin <= actualLength && actualLength <= memberNumberMax) {
                isValid = true;
                errorMessage = null;
            } else if (actualLength == 0) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);
            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);
            }
        }
        // The field style is updated on every outcome that reaches this line, clearing the error
        // text when valid.
        setInputAreaStyleForMemberNumber(isValid, errorMessage);
        DcmLog.exit(TAG, "validateInput result : " + isValid);
        return isValid;
    }

    private boolean validateInputForPassword(String password) {
        String errorMessage;
        DcmLog.enter(TAG, "validateInputForPassword");
        boolean isValid = false;
        // The same rules as the member number check, using the password limits and the password
        // field.
        if (!RegExUtil.checkRegEx("^[0-9]+$", password)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int actualLength = password.length();
            String passwordNumberMinString = this.mCustomInfoParamData.get(CustomInfoParam.getTagString(CustomInfoParam.PASSWORD_NUMBER_MIN));
            String passwordNumberMaxString = this.mCustomInfoParamData.get(CustomInfoParam.getTagString(CustomInfoParam.PASSWORD_NUMBER_MAX));
            // A missing password limit returns false and leaves the password field's style
            // untouched.
            if (passwordNumberMinString == null || passwordNumberMaxString == null) {
                DcmLog.exit(TAG, "validateInputForPassword password number of digits is invalid");
                return false;
            }
            int passwordNumberMin = Integer.parseInt(passwordNumberMinString);
            int passwordNumberMax = Integer.parseInt(passwordNumberMaxString);
            // For example, with limits of 4 and 4 only a four-digit password passes.
            if (passwordNumberMin <= actualLength && actualLength <= passwordNumberMax) {
                isValid = true;
                errorMessage = null;
            } else if (actualLength == 0) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);
            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);
            }
        }
        setInputAreaStyleForPassword(isValid, errorMessage);
        DcmLog.exit(TAG, "validateInputForPassword result : " + isValid);
        return isValid;
    }

    /**
     * An isEnable of true clears the error flag in the binding, and the message passed in replaces
     * the field's error text, null when there is none.
     */
    private void setInputAreaStyleForMemberNumber(boolean isEnable, String errorMsg) {
        DcmLog.enter(TAG, "setInputAreaStyleForMemberNumber");
        this.mBinding.memberNumberInputField.setError(errorMsg);
        this.mBinding.setIsErrorMemberNumber(!isEnable);
        DcmLog.exit(TAG, "setInputAreaStyleForMemberNumber");
    }

    private void setInputAreaStyleForPassword(boolean isEnable, String errorMsg) {
        DcmLog.enter(TAG, "setInputAreaStyleForPassword");
        this.mBinding.passwordNumberInputField.setError(errorMsg);
        this.mBinding.setIsErrorPassword(!isEnable);
        DcmLog.exit(TAG, "setInputAreaStyleForPassword");
    }

    private void checkIssueCard(boolean toIssueCard) {
        DcmLog.enter(TAG, "checkIssueCard");
        // The launching intent decides the last argument, which is true only when
        // INTENT_START_FROM equals AppStartupIntentKeys.dPayAppStartupKey.
        Intent intent = getIntent();
        String fromStart = intent.getStringExtra("INTENT_START_FROM");
        DcmLog.d(TAG, "checkIssueCard fromStart : " + fromStart);
        // The member number and password are read again from the view model here rather than
        // passed in, so they are the values current at the time of the call.
        this.mDCardRegisterViewModel.checkIssueCard(2, "30150", "0001", this.mDCardRegisterViewModel.mMemberNumberText.getValue(), this.mDCardRegisterViewModel.mPasswordNumberText.getValue(), toIssueCard, AppStartupIntentKeys.dPayAppStartupKey.equals(fromStart));
        DcmLog.exit(TAG, "checkIssueCard");
    }

    /**
     * The progress dialog is dismissed before the error handler shows anything. The option code is
     * echoed back in dialog button events.
     */
    private void handleError(ProcessingResult errorResult, int optionCode) {
        DcmLog.enter(TAG, "handleError, errorCode: " + errorResult.getCode());
        dismissProgressDialog();
        // mOnErrorHandlerCallback receives the handler's retry, complete and Wi-Fi confirmation
        // outcomes for this request.
        this.mResultErrorHandler.processResult(this, errorResult, this.mOnErrorHandlerCallback, optionCode);
        DcmLog.exit(TAG, "handleError");
    }

    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // The returned fragment is kept so that dismissProgressDialog can close it later.
        this.mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        DcmLog.exit(TAG, "showProgressDialog");
    }

    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        if (this.mProgressDialog != null) {
            // Clearing the reference after dismiss means a later dismiss call does nothing until
            // showProgressDialog runs again.
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    private void handleBackKey() {
        DcmLog.enter(TAG, "handleBackKey");
        Intent intent = getIntent();
        // Launched with AppStartupIntentKeys.dPayAppStartupKey, back asks for confirmation through
        // dialog_a05, and the dialog observer closes the app on POSITIVE. Any other start, or no
        // intent, simply finishes this screen.
        if (intent != null && AppStartupIntentKeys.dPayAppStartupKey.equals(intent.getStringExtra("INTENT_START_FROM"))) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
        } else {
            finish();
        }
        DcmLog.exit(TAG, "handleBackKey");
    }

    /**
     * Does nothing when from is null or already finishing. The extra keys written here match those
     * read in loadDataFromIntent, checkIssueCard and handleBackKey.
     */
    public static void startDCardRegisterActivity(Activity from, String issueCode, String pattern, String serviceKind, String fromStart) {
        if (from != null && !from.isFinishing()) {
            Intent intent = new Intent(from, DCardRegisterActivity.class);
            intent.putExtra("INTENT_DCARD_REGISTER_SERVICE_KIND_KEY", serviceKind);
            intent.putExtra("INTENT_DCARD_REGISTER_ISSUER_CODE_KEY", issueCode);
            intent.putExtra("INTENT_DCARD_REGISTER_PATTERN_NUMBER_KEY", pattern);
            intent.putExtra("INTENT_START_FROM", fromStart);
            from.startActivity(intent);
        }
    }
}
