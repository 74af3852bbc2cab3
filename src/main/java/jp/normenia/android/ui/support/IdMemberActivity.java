/*
 * Runs the membership application screen: the user picks a purpose and a job from two hint
 * spinners, types a numeric network password, and submits it through IdMemberViewModel. Screen
 * actions and results come back through the view model's LiveData, which observeLiveData wires to
 * validation, dialogs, the join request and, on a successful card issue, a hand-off to
 * TabBaseActivity. Failures go to the injected ResultErrorHandler, which reports back through
 * mOnErrorHandlerCallback to retry, return to the top screen or flag a pre-check for the next
 * onResume. On API levels that support it, a screen-recording callback is built in onCreate,
 * registered in onStart and removed in onStop.
 */
package jp.normenia.android.ui.support;

import app.card.register.CardIssueInfo;
import app.card.register.ExtendedResult;
import app.processing.ProcessingResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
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
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.IdMemberBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * D払い(iD)入会申込画面
 */
@AndroidEntryPoint
public class IdMemberActivity extends Hilt_IdMemberActivity {

    /**
     * Used as the log tag and also passed as a screen parameter in the analytics events sent from
     * onResume and from the apply action.
     */
    private static final String TAG = "IdMemberActivity";
    /**
     * Template for the purpose flags, one character per purpose option; makePurposeParam sets a
     * single position to "1", so an unchanged value means no purpose was chosen.
     */
    private static final String PARAM_STRING_PURPOSE = "00000";
    /**
     * Template for the job flags, one character per job option, built the same way by
     * makeJobParam; an unchanged value means no job was chosen.
     */
    private static final String PARAM_STRING_JOB = "0000000000";
    /**
     * Length compared against the password length in validateInputForNetworkPassword to choose the
     * "no input" message over the "wrong digit count" message.
     */
    private final int TEXT_NO_INPUT = 0;
    /**
     * Set by the Wi-Fi confirmation callback and read once in onResume, which runs the view
     * model's pre-check and clears the flag so the check is not repeated.
     */
    private boolean mNeedPreCheck = false;

    /**
     * Index of the hint entry (the last array item) in each spinner, set in setSpinner; a selected
     * position equal to this value means the user has not picked anything.
     */
    private int mPurposeItemRange, mJobItemRange;

    private IdMemberViewModel mViewModel;
    private DialogViewModel mDialogViewModel;
    private IdMemberBinding mBinding;
    private ProgressDialogFragment mProgressDialog;
    /**
     * Created in onCreate only on API levels with screen-recording callbacks; stays null
     * otherwise, and onStart/onStop log an error instead of registering it.
     */
    private Consumer<Integer> mCallback;

    private CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * Option codes passed with handleError to tag which request failed; observeDialogLiveData
     * hands dialog events with any of these codes back to ResultErrorHandler.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_ISSUE_CARD_ERROR = 1;
        private static final int RESULT_HANDLER_DCMX_JOIN_ERROR = 2;
        private static final int RESULT_HANDLER_GET_CARD_LIST = 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The view model must exist before the binding is set up, because its customize model
        // getter is configured and bound a few lines later.
        mViewModel = new ViewModelProvider(this).get(IdMemberViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.id_member);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setIsEmpty(true);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mCustomizeModelGetter = mViewModel.getCustomizeModelGetter();
        // Must run before setCustomizeInfo so the getter already has the card CID/PNO from the
        // intent and a context when the layout first binds to it.
        setCustomInfoForLayout();
        mBinding.setCustomizeInfo(mCustomizeModelGetter);
        // Bindings are forced here so the terms and note TextViews hold their bound text before
        // setClickableSpan and disableUnderLineSpan read it back.
        mBinding.executePendingBindings();
        findViewById(R.id.id_member_layout_id).setOnApplyWindowInsetsListener(listener);
        setSpinner();
        setClickableSpan();
        disableUnderLineSpan();
        setBackPressedListener();
        observeLiveData();
        // The callback receives the recording state; only the visible state shows the warning
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    if (integer ==
                            WindowManager
                                    .SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToast();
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
        // Runs the pre-check once after returning from the Wi-Fi confirmation flow; resetting the
        // flag keeps later resumes from repeating it.
        if (mNeedPreCheck) {
            mViewModel.onPreCheck();
            mNeedPreCheck = false;
        }
        // Sends the screen-display analytics event on every resume, not only on first creation.
        mViewModel.sendScreenDisplayEvent(
                "d払い(iD)入会申込画面",
                TAG,
                "Z30-11",
                "dpayment_apply",
                mCustomizeModelGetter.getMessage(R.string.CT_TopName)
        );
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the recording callback while the screen is visible; the returned current state
        // is fed straight into the callback so the toast also appears when recording was already
        // in progress before the screen started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    int state = windowManager.addScreenRecordingCallback(
                            getMainExecutor(), mCallback);
                    mCallback.accept(state);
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
        // Unregisters the callback added in onStart, keeping registration paired with the
        // started/stopped lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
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

    /**
     * Pads the root layout so content stays clear of the system bars; it is attached to
     * id_member_layout_id in onCreate.
     */
    final View.OnApplyWindowInsetsListener listener =
            new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    // Before API R the deprecated system-window inset getters are the only option,
                    // so all four sides come from them.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        return insets;
                    }
                    // From API R on, the top padding uses the status bar inset alone, while left,
                    // right and bottom come from the combined system bars inset.
                    Insets status = insets
                            .getInsets(WindowInsets.Type.statusBars());
                    Insets navi = insets.getInsets(WindowInsets.Type.systemBars());
                    view.setPadding(navi.left, status.top, navi.right, navi.bottom);
                    return insets;
                }
            };

    private void showMessageOnToast() {
        // The recording callback runs on the main executor already, but posting through
        // runOnUiThread keeps the toast on the UI thread whatever the caller's thread.
        runOnUiThread(() -> {
            Toast.makeText(
                    IdMemberActivity.this,
                    getString(R.string.toast_tst08_text),
                    Toast.LENGTH_SHORT
            ).show();
        });
    }

    /**
     * Style for Input Area
     *
     * @param networkPassword whether the input is valid
     * @param errorMessage    error text
     */
    private void setInputAreaStyle(final boolean networkPassword, final String errorMessage) {
        DcmLog.enter(TAG, "setInputAreaStyle");
        // A null message clears the field error; the observer on mNetworkPasswordText uses this to
        // reset the style on each keystroke.
        mBinding.passwordField.setError(errorMessage);
        // The layout's error flag is the inverse of validity, so a valid password turns the error
        // styling off.
        mBinding.setIsError(!networkPassword);
        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    /**
     * Display progress dialog
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // The fragment is kept so dismissProgressDialog can close it when a result or error
        // arrives.
        mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        DcmLog.exit(TAG, "showProgressDialog");
    }

    /**
     * Dismiss DialogFragment
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        // Null when no progress dialog was ever shown, for example when an error arrives after a
        // reapply that skipped showProgressDialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * Start the d払い(iD) membership application screen
     *
     * @param activity call IdMemberActivity
     * @param cardCid  card CID
     * @param cardPno  card PNO
     */
    public static void startIdMemberActivity(Activity activity, String cardCid, String cardPno) {
        DcmLog.enter(TAG, "startIdMemberActivity()");
        // A null or finishing caller starts nothing; the extras set here are read back by
        // setCustomInfoForLayout, the apply and reapply actions, and the card-issue observer.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, IdMemberActivity.class);
            intent.putExtra("INTENT_CARD_CID_STRING", cardCid);
            intent.putExtra("INTENT_CARD_PNO_STRING", cardPno);
            activity.startActivity(intent);
            DcmLog.exit(TAG, "startIdMemberActivity()");
        } else {
            DcmLog.exit(TAG, "startIdMemberActivity() activity null or isFinishing");
        }
    }

    /**
     * Make the terms text clickable
     */
    private void setClickableSpan() {
        DcmLog.enter(TAG, "setClickableSpan");
        // Reads the text already bound from the layout, so this has to run after
        // executePendingBindings in onCreate.
        String currentText = mBinding.dPaymentMembershipTerm.getText().toString();
        if (TextUtils.isEmpty(currentText)) {
            DcmLog.exit(TAG, "setClickableSpan no text to add underline");
        } else {
            String newValue = getString(R.string.id_membership_personal_data);
            // The personal-data text is appended after the existing terms text, giving one string
            // that has two parts.
            String newText = currentText + newValue;

            SpannableString spannableString = new SpannableString(newText);
            // Only the original terms text, from 0 to its length, becomes clickable; for a
            // 10-character terms text, characters 0 to 9 link and the appended personal-data text
            // does not.
            spannableString.setSpan(mViewModel.createClickableSpan(this), 0, currentText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.dPaymentMembershipTerm.setText(spannableString, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod the clickable span would not receive taps.
            mBinding.dPaymentMembershipTerm.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.dPaymentMembershipNote.setMovementMethod(LinkMovementMethod.getInstance());
            DcmLog.exit(TAG, "setClickableSpan");
        }
    }

    private void disableUnderLineSpan() {
        DcmLog.enter(TAG, "disableUnderLineSpan");
        // Wraps the note's current text so a span can be laid over all of it.
        SpannableString spannableString = new SpannableString(mBinding.dPaymentMembershipNote.getText());
        // This span exists only to switch underlining off: it lets the base class update the
        // paint, then clears the underline flag.
        UnderlineSpan span = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Covers the whole note, from 0 to its length, so no part of it is drawn underlined.
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.dPaymentMembershipNote.setText(spannableString);
        // A transparent highlight hides the colour block that LinkMovementMethod would otherwise
        // draw over tapped text.
        mBinding.dPaymentMembershipNote.setHighlightColor(Color.TRANSPARENT);
        mBinding.dPaymentMembershipNote.setMovementMethod(LinkMovementMethod.getInstance());
        DcmLog.exit(TAG, "disableUnderLineSpan");
    }

    /**
     * Once Back button from phone is pressed
     */
    private void setBackPressedListener() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // always shows dialog_a05 instead of leaving the screen; the answer is handled in
        // observeDialogLiveData.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");
                DialogBuilder.Message.get(IdMemberActivity.this).dialogId(R.id.dialog_a05)
                        .show();
                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
    }

    /**
     * Listener for Dialog
     */
    private void observeDialogLiveData() {
        DcmLog.enter(TAG, "observeDialogLiveData");
        // Every dialog button event from this screen arrives here, both from dialogs this activity
        // opens and from those opened by ResultErrorHandler.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, new Observer<DialogButtonEvent>() {
            @Override
            public void onChanged(DialogButtonEvent event) {
                DcmLog.enter(TAG, "onChanged");
                if (event == null) {
                    DcmLog.exit(TAG, "onChanged event is null");
                    return;
                }
                int optionCode = event.getOptionCode();
                // Events tagged with an option code came from a dialog raised by
                // ResultErrorHandler.processResult, so that handler decides the follow-up and the
                // screen's own dialog handling is skipped.
                if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_DCMX_JOIN_ERROR
                        || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST
                        || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR) {
                    mResultErrorHandler.processDialogButton(event);
                    DcmLog.exit(TAG, "onChanged optionCode: " + optionCode);
                    return;
                }
                // Process onFinishDialogEvent
                if (event.getDialogId() == R.id.dialog_l) {
                    //NOP
                } else if (event.getDialogId() == R.id.dialog_a05) {
                    AppUtil.closeApplication(IdMemberActivity.this);
                } else if (event.getDialogId() == R.id.dialog_b18) {
                    onFinishDialogEvent(event);
                }
                DcmLog.exit(TAG, "onChanged");
            }
        });
        DcmLog.exit(TAG, "observeDialogLiveData");
    }

    /**
     * event from screen layout
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");

        // Each password edit updates the empty flag and clears any earlier validation error, so
        // errors show only until the user types again.
        mViewModel.mNetworkPasswordText.observeSingle(this, text -> {
            // update image error
            mBinding.setIsEmpty(TextUtils.isEmpty(text));
            setInputAreaStyle(true, null);
        });

        mViewModel.mIdMemberEvent.observeSingle(this, event -> {
            IdMemberViewModel.ScreenAction actionType = event.getAction();
            switch (actionType) {
                // Opens the join URL read from the customize parameters in WebClientActivity; when
                // the value is null, nothing happens.
                case TO_TERM -> {
                    CharSequence licenseCharSequence =
                            mCustomizeModelGetter.getParameterText(R.array.CP_CardJoinLaunchUrl);
                    if (licenseCharSequence != null) {
                        Intent licenseIntent = new Intent(this, WebClientActivity.class);
                        licenseIntent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", licenseCharSequence.toString());
                        startActivity(licenseIntent);
                    }
                }
                // Reuses WebClientActivity with a value from the customize messages as the URL; a
                // null value opens nothing.
                case TO_WARNINGVARIOUSPLACE -> {
                    CharSequence contractCharSequence = mCustomizeModelGetter.getMessage(R.string.CM_CardJoinAttention);
                    if (contractCharSequence != null) {
                        Intent contractIntent = new Intent(this, WebClientActivity.class);
                        contractIntent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", contractCharSequence.toString());
                        startActivity(contractIntent);
                    }
                }
                case TO_NETWORKPIN -> {
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_l).show();
                }
                case TO_BACK -> {
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                }
                // Card identifiers come from the launch intent, the password from the view model,
                // and the consent checkbox becomes "1" or "0".
                case TO_MEMBERSHIPAPPLY -> {
                    Intent intent = getIntent();
                    String cardCid = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String networkPasswordText = mViewModel.mNetworkPasswordText.getValue();
                    String receivePromotionalEmails = mBinding.dPaymentMembershipChoose1ReceivePromotionalEmails.isChecked() ? "1" : "0";
                    // Spinner positions become flag strings; a spinner still on its hint yields
                    // the all-"0" template, and that is how the checks below detect a missing
                    // choice.
                    String selectedPurpose = makePurposeParam(mBinding.idMembershipPurposeQuestionSpinner.getSelectedItemPosition());
                    String selectedJob = makeJobParam(mBinding.idMembershipJobQuestionSpinner.getSelectedItemPosition());

                    // The checks run in this order so that when both are missing, one dialog_b42
                    // names both fields; only with both chosen and a valid password is the join
                    // request sent.
                    if (selectedPurpose.equals(PARAM_STRING_PURPOSE) && selectedJob.equals(PARAM_STRING_JOB)) {
                        String msgToShow = "ご利用目的" + "、職業";
                        DialogBuilder.Message.get(this).dialogId(R.id.dialog_b42)
                                .formatArgs(msgToShow).show();
                    } else if (selectedPurpose.equals(PARAM_STRING_PURPOSE)) {
                        String msgToShow = "ご利用目的";
                        DialogBuilder.Message.get(this).dialogId(R.id.dialog_b42)
                                .formatArgs(msgToShow).show();
                    } else if (selectedJob.equals(PARAM_STRING_JOB)) {
                        String msgToShow = "職業";
                        DialogBuilder.Message.get(this).dialogId(R.id.dialog_b42)
                                .formatArgs(msgToShow).show();
                    } else if (networkPasswordText != null && validateInputForNetworkPassword(networkPasswordText)) {
                        showProgressDialog();
                        mViewModel.doDcmxJoin(cardCid, cardPno, networkPasswordText, receivePromotionalEmails, selectedPurpose, selectedJob);
                    }
                    // The set-card analytics event below is sent on every apply tap, whether or
                    // not a join request was started.
                    IssuerInfo issuerInfo = new IssuerInfo(mCustomizeModelGetter.getMessage(
                            R.string.CT_TopName).toString(),
                            "30150",
                            "0001",
                            null,
                            null);
                    mViewModel.sendExecSetCardEvent(
                            "d払い(iD)入会申込画面",
                            TAG,
                            "Z30-11",
                            "dpayment_apply",
                            issuerInfo
                    );
                }
                // Reapply resends the join with the current inputs, skipping the spinner checks,
                // the password validation and the progress dialog.
                case TO_MEMBERSHIP_REAPPLY -> {
                    Intent intent = getIntent();
                    String cardCid = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String networkPasswordText = mViewModel.mNetworkPasswordText.getValue();
                    String receivePromotionalEmails = mBinding.dPaymentMembershipChoose1ReceivePromotionalEmails.isChecked() ? "1" : "0";
                    String selectedPurpose = makePurposeParam(mBinding.idMembershipPurposeQuestionSpinner.getSelectedItemPosition());
                    String selectedJob = makeJobParam(mBinding.idMembershipJobQuestionSpinner.getSelectedItemPosition());
                    mViewModel.doDcmxJoin(cardCid, cardPno, networkPasswordText, receivePromotionalEmails, selectedPurpose, selectedJob);
                }
                default -> {
                }
            }
        });

        // Every card-list result is routed to handleError with its option code, so
        // ResultErrorHandler decides what the user sees.
        mViewModel.mGetCardListLiveData.observeSingle(this, event -> {
            dismissProgressDialog();
            handleError(event.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST);
        });

        mViewModel.mIssueCardLiveData.observeSingle(this, new Observer<ExtendedResult>() {
            @Override
            public void onChanged(ExtendedResult issueCardEvent) {
                DcmLog.enter(TAG, "onChanged(IssueCardEvent)");
                if (issueCardEvent == null) {
                    DcmLog.exit(TAG, "onChanged(IssueCardEvent) event is null ");
                    return;
                }
                // On success the values collected for the card are packed into CardIssueInfo,
                // handed to TabBaseActivity, and this screen finishes.
                if (issueCardEvent.getCurrentResult().isSuccess()) {
                    DcmLog.d(TAG, "issueCardCheck request SUCCESS");
                    BaseBundle bundle = issueCardEvent.getExtras();
                    CardIssueInfo cardIssueInfo = new CardIssueInfo();
                    Intent intent = getIntent();
                    // The intent's CID becomes the card name and its PNO the card title, while the
                    // entered password is stored as the card code.
                    String cardName = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String cardTitle = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String networkPasswordText = mViewModel.mNetworkPasswordText.getValue();
                    cardIssueInfo.setErrorCode(1);
                    cardIssueInfo.setCardName(cardName);
                    cardIssueInfo.setLinkageData(null);
                    cardIssueInfo.setCardTitle(cardTitle);
                    cardIssueInfo.setCardCode(networkPasswordText);
                    cardIssueInfo.setDisableForeground(true);
                    cardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP);
                    // The card kind is set only when the result carries extras, with an empty
                    // string when the linkage key is absent.
                    if (bundle != null) {
                        cardIssueInfo.setCardKind(bundle.getString(
                                "PARAM_KEY_LINKAGEDATA",
                                ""));
                    }
                    dismissProgressDialog();
                    startTabBaseActivityWithParams(cardIssueInfo);
                    finish();
                } else {
                    handleError(issueCardEvent.getCurrentResult(), ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR);
                }
                DcmLog.exit(TAG, "onChanged(IssueCardEvent)");
            }
        });

        // Only failures are handled here; a successful join shows nothing from this observer, and
        // the progress dialog stays up until a later result or error closes it.
        mViewModel.mDcmxJoinEvent.observeSingle(this, event -> {
            DcmLog.enter(TAG, "onChanged(DcmxJoinEvent)");
            if (event == null) {
                DcmLog.exit(TAG, "observeLiveData event is null ");
                return;
            }
            ProcessingResult result = event.getOutcome();
            if (!result.isSuccess()) {
                handleError(result, ResultHandlerOptionCode.RESULT_HANDLER_DCMX_JOIN_ERROR);
            }
            DcmLog.exit(TAG, "onChanged(DcmxJoinEvent)");
        });
        // Dialog events are observed last, after all of the screen's data observers are in place.
        observeDialogLiveData();
        DcmLog.exit(TAG, "observeLiveData");
    }

    private void handleError(ProcessingResult result, int code) {
        DcmLog.enter(TAG, "handleError, errorCode: " + result.getCode());
        // The progress dialog is closed before the error is handed on, so the error dialog from
        // ResultErrorHandler does not open on top of it.
        dismissProgressDialog();
        // The option code travels with the result and comes back on the dialog button event, which
        // lets observeDialogLiveData route it back to the handler.
        mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, code);
        DcmLog.exit(TAG, "handleError");
    }

    /**
     * Handle button from Dialog event
     *
     * @param event Event of button dialog
     */
    private void onFinishDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "onFinishDialogEvent");
        DialogButtonEvent.ButtonType type = event.getButtonType();
        DcmLog.d(TAG, "onFinishDialogEventtype: " + type);
        // Only the positive button closes the app; any other button leaves the screen open.
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            AppUtil.closeApplication(IdMemberActivity.this);
        }
        DcmLog.exit(TAG, "onFinishDialogEvent");
    }

    /**
     * Validating for user input
     *
     * @param networkPassword is string that input by user
     */
    private boolean validateInputForNetworkPassword(String networkPassword) {
        String errorMessage = null;
        boolean result = false;
        DcmLog.enter(TAG, "validateInputForNetworkPassword");
        // Anything other than one or more ASCII digits fails here with the number-format message,
        // before any length check.
        if (!RegExUtil.checkRegEx("^[0-9]+$", networkPassword)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int pinLength = networkPassword.length();
            int minLength;
            int maxLength;
            // Length limits come from the customize parameters; if either is missing, the method
            // returns false without changing the field's error style.
            String minLengthStr = Objects.toString(mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardJoinMinLength1), null);
            String maxLengthStr = Objects.toString(mCustomizeModelGetter
                    .getParameterText(R.array.CS_CardJoinMaxLength1), null);
            if (minLengthStr != null && maxLengthStr != null) {
                minLength = Integer.parseInt(minLengthStr);
                maxLength = Integer.parseInt(maxLengthStr);
            } else {
                DcmLog.exit(TAG, "validateInputForNetworkPassword network password"
                        + " number of digits is invalid");
                return false;
            }
            // Bounds are inclusive: with limits 4 and 8, "1234" and "12345678" pass, while "123"
            // and "123456789" get the digit-count message.
            if (minLength <= pinLength && pinLength <= maxLength) {
                result = true;
            } else {
                errorMessage = pinLength == TEXT_NO_INPUT ?
                        getString(R.string.text_input_layout_error_no_input)
                        : getString(R.string.text_input_layout_error_digit);
            }
        }
        setInputAreaStyle(result, errorMessage);
        DcmLog.exit(TAG, "validateInputForNetworkPassword result : " + result);
        return result;
    }

    /*
     * Set card info and context for the customize model
     */
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");
        Intent intent = getIntent();
        String cardCid = intent.getStringExtra("INTENT_CARD_CID_STRING");
        String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
        // Card info is set only when both extras are present; the context is set in every case.
        if (cardCid != null && cardPno != null) {
            mCustomizeModelGetter.setCardInfo(cardCid, cardPno);
        }
        mCustomizeModelGetter.setContext(this);
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    public void startTopBaseActivity() {
        DcmLog.enter(TAG, "startTopBaseActivity");
        Intent intent = new Intent(this, TabBaseActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and everything below it, so the top screen
        // becomes the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        DcmLog.exit(TAG, "startTopBaseActivity");
    }

    private void startTabBaseActivityWithParams(CardIssueInfo cardIssueInfo) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");
        Intent intent = new Intent(this, TabBaseActivity.class);
        // The issue info is passed as an extra for TabBaseActivity; unlike startTopBaseActivity,
        // no task flags are set and the caller finishes this screen itself.
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }

    /**
     * Shows every item but the last as a choice; the last item is the hint, still drawn by getView
     * when the spinner is set to that index.
     */
    private static class HintAdapter extends BaseAdapter {
        private final LayoutInflater mLayoutInflater;
        private final String[] mItems;

        HintAdapter(Context context, String[] items) {
            mLayoutInflater = LayoutInflater.from(context);
            mItems = items;
        }

        @Override
        public int getCount() {
            // Hiding the last item from the count keeps the hint out of the drop-down; with 6
            // items the drop-down lists positions 0 to 4.
            return mItems.length - 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the item text; selection is read by position in
            // makePurposeParam and makeJobParam.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are inflated without a parent and reused when a convertView is passed in,
                // with only their text replaced.
                convertView = mLayoutInflater.inflate(R.layout.item_spinner_hint, null);
            }

            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(mItems[position]);
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_spinner_hint_drop_down, null);
            }

            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(mItems[position]);
            }
            return convertView;
        }
    }

    private void setSpinner() {
        String[] purposeStatusValues = getResources().getStringArray(R.array.id_membership_join_purpose);
        HintAdapter purposeStatusHintAdapter = new HintAdapter(getApplicationContext(), purposeStatusValues);
        AppCompatSpinner accessKeyStatusSpinner = mBinding.idMembershipPurposeQuestionSpinner;
        accessKeyStatusSpinner.setAdapter(purposeStatusHintAdapter);
        // Selecting the last index shows the hint at start, and the same index is saved as the
        // range for the flag builders.
        accessKeyStatusSpinner.setSelection(mPurposeItemRange = purposeStatusValues.length - 1);
        String[] jobStatusValues = getResources().getStringArray(R.array.id_membership_join_job);
        HintAdapter jobStatusHintAdapter = new HintAdapter(getApplicationContext(), jobStatusValues);
        AppCompatSpinner jobSpinner = mBinding.idMembershipJobQuestionSpinner;
        jobSpinner.setAdapter(jobStatusHintAdapter);
        jobSpinner.setSelection(mJobItemRange = jobStatusValues.length - 1);
    }

    private String makePurposeParam(int position) {
        DcmLog.enter(TAG, "makePurposeParam(), selectedPosition: " + position);
        StringBuilder purposeParamBuilder = new StringBuilder();
        purposeParamBuilder.append(PARAM_STRING_PURPOSE);
        // Positions below the hint index set that character of "00000" to "1"; for position 2 the
        // result is "00100", while the hint index leaves the template unchanged.
        if (position < mPurposeItemRange && position >= 0) {
            purposeParamBuilder.replace(position, position + 1, "1");
        }
        DcmLog.exit(TAG, "makePurposeParam()");
        return purposeParamBuilder.toString();
    }

    private String makeJobParam(int position) {
        DcmLog.enter(TAG, "makePurposeParam(), selectedPosition: " + position);
        StringBuilder jobParamBuilder = new StringBuilder();
        jobParamBuilder.append(PARAM_STRING_JOB);
        // Same rule as makePurposeParam on the ten-character template: position 0 gives
        // "1000000000", and the hint index leaves it all zero.
        if (position < mJobItemRange && position >= 0) {
            jobParamBuilder.replace(position, position + 1, "1");
        }
        DcmLog.exit(TAG, "makePurposeParam()");
        return jobParamBuilder.toString();
    }

    /**
     * ResultErrorHandler calls back here after its error dialogs, with three outcomes: back to the
     * top screen, retry, or a pre-check on the next resume.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int mOptionCode) {
            DcmLog.enter(TAG, "ResultErrorHandlerCallback.onComplete");
            startTopBaseActivity();
            DcmLog.exit(TAG, "ResultErrorHandlerCallback.onComplete");
        }

        @Override
        public void onRetry(int mOptionCode) {
            DcmLog.enter(TAG, "ResultErrorHandlerCallback.onRetry");
            // The progress dialog is reopened before retrying, so the next result or error can
            // dismiss it in the usual way.
            showProgressDialog();
            mViewModel.doRetry();
            DcmLog.exit(TAG, "ResultErrorHandlerCallback.onRetry");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Both neutral and positive buttons request the pre-check, which onResume then runs
            // once.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };
}
