/*
 * Takes a numeric password and asks the view model to withdraw a card for the issuer code and
 * pattern number carried in the launching intent, after checking the password's length against
 * bounds from the customize getter. onCreate sets up data binding, window insets, paste blocking,
 * LiveData observers and back handling in that order. Button taps arrive through mTapButtonData
 * and request results through mWithdrawDalteTecData and mGetCardListLiveData. Failures go to the
 * injected ResultErrorHandler with an option code, and its dialog buttons are routed back to it by
 * that code. Success builds a CardIssueInfo, opens TabBaseActivity and finishes, and on newer
 * releases a toast appears while the screen is being recorded.
 */
package jp.normenia.android.ui.modelchange;

import app.card.AppStartupIntentKeys;

import app.processing.ProcessingResult;

import app.card.register.CardIssueInfo;

import android.app.Activity;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.ActivityWithdrawDcardMiniBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

import app.withdraw.WithdrawResult;

@AndroidEntryPoint
public class WithdrawDcardMiniActivity extends Hilt_WithdrawDcardMiniActivity {

    private final String TAG = WithdrawDcardMiniActivity.class.getSimpleName();

    /**
     * Length that validateInput compares against to choose the no-input message instead of the
     * digit-count message.
     */
    private final int TEXT_NO_INPUT = 0;

    private ActivityWithdrawDcardMiniBinding mActivityWithdrawDcardMiniBinding;

    private DialogViewModel mDialogViewModel;

    private ProgressDialogFragment mProgressDialog;

    private WithdrawDcardMiniViewModel mWithdrawDcardMiniViewModel;

    private CustomizeModelGetter mCustomizeModelGetter;

    /**
     * Set when the Wi-Fi confirmation dialog is answered with NEUTRAL or POSITIVE, and read by
     * onResume so the view model's pre-check runs when the user comes back to this screen.
     */
    private boolean mNeedPreCheck = false;

    /**
     * Option codes handed to ResultErrorHandler.processResult; the dialog button observer tests
     * for these same values to pass button events back to the handler, so a new code must be added
     * in both places.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_WITHDRAW_CLOUD_CARD_ERROR = 1;
        private static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
    }
    /**
     * Invoked by ResultErrorHandler from its error dialogs; onComplete intentionally leaves the
     * screen as it is.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            // The progress dialog is reopened before the retry so the result observers, which
            // dismiss it, stay paired with a visible dialog.
            showProgressDialog();
            mWithdrawDcardMiniViewModel.doRetry();
        }

        @Override
        public void onComplete(int dialogId) {
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };

    /**
     * Filled by WithdrawDcardMiniActivity_MembersInjector, which assigns the field directly and so
     * needs it package-visible rather than private.
     */
    @Inject ResultErrorHandler mResultErrorHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity; the customize getter comes from the view
        // model and is filled by setCustomInfoForLayout before the layout receives it.
        mWithdrawDcardMiniViewModel = new ViewModelProvider(this).get(
                WithdrawDcardMiniViewModel.class);
        mCustomizeModelGetter = mWithdrawDcardMiniViewModel.getCustomizeModelGetter();

        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mActivityWithdrawDcardMiniBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_withdraw_dcard_mini);
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        mActivityWithdrawDcardMiniBinding.setLifecycleOwner(this);

        mActivityWithdrawDcardMiniBinding.setViewModel(mWithdrawDcardMiniViewModel);
        mActivityWithdrawDcardMiniBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());

        // Starts in the empty state; the mPasswordText observer updates the flag as the user
        // types.
        mActivityWithdrawDcardMiniBinding.setIsEmpty(true);

        // 説明文内のリンクをタップ可能にする
        mActivityWithdrawDcardMiniBinding.withdrawDcardMiniDescription.setMovementMethod(LinkMovementMethod.getInstance());


        // Must run before setCustomizeInfo and executePendingBindings so the layout binds against
        // the card info read from the intent.
        setCustomInfoForLayout();

        mActivityWithdrawDcardMiniBinding.setCustomizeInfo(mCustomizeModelGetter);

        // Applies pending bindings immediately so the views hold their values before the insets
        // and text-field setup below.
        mActivityWithdrawDcardMiniBinding.executePendingBindings();


        View insetsTarget = findViewById(R.id.withdraw_dcard_mini_layout_id);
        // The listener field is set by its field initializer at construction, so it is already
        // non-null here.
        insetsTarget.setOnApplyWindowInsetsListener(this.listener);


        restrictOperationForTextField();

        observeLiveData();

        setBackPressedListener();

        // The callback is created only on this release and later; on older releases mCallback
        // stays null, and onStart and onStop skip it behind the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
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
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Cleared after use, so later resumes skip the pre-check until the Wi-Fi dialog sets the
        // flag again.
        if (mNeedPreCheck) {
            mWithdrawDcardMiniViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // 画面表示イベントを送信
        mWithdrawDcardMiniViewModel.sendScreenDisplayEvent("d\u6255\u3044(iD)\u5f15\u51fa\u753b\u9762",
                "WithdrawDcardMiniActivity", "Z30-09", "dpayment_load",
                mCustomizeModelGetter.getMessage(R.string.CT_TopName));

        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // Registration returns the current recording state, which is passed to the
                    // callback straight away so a recording already in progress also shows the
                    // toast.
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


    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // Removes the same instance registered in onStart, so no toast fires while the
                    // activity is stopped.
                    windowManager.removeScreenRecordingCallback(mCallback);
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStop()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");

        // 起動時のパラメータを取得
        IssuerType issuerTypeInfo = getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
        // Requires the IssuerType extra set by startWithdrawDcardMiniActivity; without it
        // getParcelableExtra returns null and this call throws.
        String issuerCode = issuerTypeInfo.getIssuerCode();
        String patternNumber = issuerTypeInfo.getPatternNumber();

        // The getter is later asked for messages and for the password length bounds of this card,
        // so the card info has to be set first.
        mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber);
        mCustomizeModelGetter.setContext(this);

        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /*
     * テキスト入力の操作を制限
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");

        // 貼り付け操作を無効
        mActivityWithdrawDcardMiniBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the selection action mode from starting, so no cut,
                // copy or paste toolbar appears for the password field.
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

    /*
     * 画面・ボタンのイベントを通知するLiveDataを取得して、ハンドリングする
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // パスワード入力欄のテキスト変更
        mWithdrawDcardMiniViewModel.mPasswordText.observeSingle(this, text -> {
            // Each text change updates the empty flag and clears any error left by an earlier
            // validateInput, because setInputAreaStyle(true, null) removes the message and the
            // error state.
            mActivityWithdrawDcardMiniBinding.setIsEmpty(TextUtils.isEmpty(text));
            setInputAreaStyle(true, null);
        });

        // 画面とボタンのイベント処理
        mWithdrawDcardMiniViewModel.mTapButtonData.observeSingle(this, action -> {
            DcmLog.enter(TAG, "onChanged ");
            DcmLog.d(TAG, "onChanged  action: " + action);
            // Actions other than these three are logged and otherwise ignored.
            switch (action) {
                case BACK:
                    // 戻る操作時のダイアログを表示
                    DialogBuilder.Message.get(WithdrawDcardMiniActivity.this).dialogId(R.id.dialog_a05).show();
                    break;
                case NETWORK_PASSWORD_HINT:
                    // ネットワーク暗証番号のヒントを表示
                    DialogBuilder.Message.get(WithdrawDcardMiniActivity.this).dialogId(R.id.dialog_l).show();
                    break;
                case REGIST_DCARD_MINI:
                    // Input is validated only when this button is tapped; a null value skips
                    // validation and the request, but the set-card event below is still sent.
                    String text = mWithdrawDcardMiniViewModel.mPasswordText.getValue();
                    if (text != null) {
                        // validateInput also shows the field error, so a failed check needs no
                        // more handling here.
                        boolean isValidInput = validateInput(text);
                        if (isValidInput) { // 入力チェック成功時はProgressDialogを表示する。
                            showProgressDialog();
                            IssuerType issuerTypeInfo = getIntent().getParcelableExtra(
                                    "INTENT_TARGET_CARD_TYPE_INFO");
                            String fromStart = getIntent().getStringExtra("INTENT_START_FROM");
                            DcmLog.d(TAG, "observeLiveData fromStart : " + fromStart);
                            // The last argument is true when INTENT_START_FROM holds
                            // dPayAppStartupKey, as set by startWithdrawDcardMiniActivity; the
                            // result comes back through mWithdrawDalteTecData.
                            mWithdrawDcardMiniViewModel.doWithdrawCard(issuerTypeInfo.getIssuerCode(), issuerTypeInfo.getPatternNumber(), text, AppStartupIntentKeys.dPayAppStartupKey.equals(fromStart));
                        }
                    }

                    // カード設定イベントを送信
                    IssuerInfo targetCard = new IssuerInfo(mCustomizeModelGetter.getMessage(R.string.CT_TopName).toString(), "30150", "0001", null, null);
                    // Sent on every tap of the register button, whether or not the input passed
                    // validation.
                    mWithdrawDcardMiniViewModel.sendExecSetCardEvent("d\u6255\u3044(iD)\u5f15\u51fa\u753b\u9762",
                            "WithdrawDcardMiniActivity", "Z30-09", "dpayment_load", targetCard);
                    break;
            }
            DcmLog.exit(TAG, "onChanged ");
        });

        // ダイアログのボタンイベントのオブザーバー登録
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter("onChanged", "observeLiveData");

            // A null event is logged and dropped without touching either dialog.
            if (event == null) {
                DcmLog.exit("onChanged", "observeLiveData event is null ");
                return;
            }

            int optionCode = event.getOptionCode();
            // ダイアログのボタン押下時、オプションコードが下記の時は、ResultErrorHandlerに処理させる
            if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_WITHDRAW_CLOUD_CARD_ERROR ||
                    optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR) {
                mResultErrorHandler.processDialogButton(event);
                DcmLog.exit("onChanged", "observeLiveData optionCode: " + optionCode);
                return;
            }

            // 戻る操作時のダイアログでPositiveボタンが押されたらアプリを終了する
            if (event.getDialogId() == R.id.dialog_a05 && event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(WithdrawDcardMiniActivity.this);
            }

            DcmLog.exit("onChanged", "observeLiveData");
        });


        // Only failures of the card list request are acted on, since handleError does nothing for
        // a successful result apart from dismissing the progress dialog.
        mWithdrawDcardMiniViewModel.mGetCardListLiveData.observeSingle(this, cardEvent -> {
            dismissProgressDialog();
            ProcessingResult result = cardEvent.getResult();
            handleError(result, ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);

        });

        mWithdrawDcardMiniViewModel.mWithdrawDalteTecData.observeSingle(this, new Observer<WithdrawResult>() {
            @Override
            public void onChanged(WithdrawResult event) {
                DcmLog.enter(TAG, "onChanged(WithdrawDalteTecEvent)");
                // A code of 0 is treated as success; any other code goes to handleError, which
                // checks isSuccess again before reporting.
                int resultCode = event.getProcessingResult().getCode();
                DcmLog.d(TAG, "onChanged(WithdrawDalteTecEvent), resultCode: " + resultCode);
                if (resultCode != 0) { // エラーハンドリング
                    handleError(event.getProcessingResult(), ResultHandlerOptionCode.RESULT_HANDLER_WITHDRAW_CLOUD_CARD_ERROR);
                } else { // 引出し成功
                    DcmLog.d(TAG, "WithdrawDalteTecEvent request SUCCESS");
                    // Fixed user-property values are recorded for the withdrawn card before the
                    // tab screen opens.
                    mWithdrawDcardMiniViewModel.setUserPropertyParam("card_registered_cid", "301500001");
                    mWithdrawDcardMiniViewModel.setUserPropertyParam("card_registered_type", "id");
                    CardIssueInfo cardIssueInfo = new CardIssueInfo();

                    IssuerType issuerTypeInfo = getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
                    String issuerCode = issuerTypeInfo.getIssuerCode(); // ブランドコード
                    String patternNumber = issuerTypeInfo.getPatternNumber(); // パターン番号
                    String password = mWithdrawDcardMiniViewModel.mPasswordText.getValue(); // パスワード

                    // CardIssueInfo carries the issuer code as cardName, the pattern number as
                    // cardTitle, the entered password as cardCode and the result message as
                    // cardKind, with the withdraw issue mode.
                    cardIssueInfo.setErrorCode(1);
                    cardIssueInfo.setCardName(issuerCode);
                    cardIssueInfo.setLinkageData(null);
                    cardIssueInfo.setCardTitle(patternNumber);
                    cardIssueInfo.setCardCode(password);
                    cardIssueInfo.setDisableForeground(true);
                    cardIssueInfo.setCardKind(event.getMessage());
                    cardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW);

                    // Dismissed here because the success path does not pass through handleError,
                    // which dismisses it on the other paths.
                    dismissProgressDialog();

                    startTabBaseActivityWithParams(cardIssueInfo);

                    // Finishing removes this screen from the back stack, so going back from the
                    // tab screen does not return to password entry.
                    finish();
                }
                DcmLog.exit(TAG, "onChanged(WithdrawDalteTecEvent)");
            }
        });

        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * Dismisses the progress dialog on every call; only a failed result reaches
     * ResultErrorHandler, and its option code later routes that handler's dialog buttons back
     * through the button observer.
     */
    private void handleError(ProcessingResult result, int optionCode) {
        DcmLog.enter(TAG, "handleError()");

        dismissProgressDialog();

        if(!result.isSuccess()){
            mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, optionCode);
        } else {
            DcmLog.d(TAG, "handleError() No need to handle");
        }

        DcmLog.exit(TAG, "handleError()");
    }

    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // The latest progress fragment is kept so dismissProgressDialog can close it.
        mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        DcmLog.exit(TAG, "showProgressDialog");
    }

    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        // Null until the first showProgressDialog, so the check covers results that arrive before
        // any progress dialog was shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * Kept in a field because removeScreenRecordingCallback in onStop needs the same instance that
     * onStart registered.
     */
    private Consumer<Integer> mCallback;
    private void showMessageOnToast() {
        // runOnUiThread keeps the toast on the main thread whatever executor delivers the
        // callback; with getMainExecutor it runs immediately.
        runOnUiThread(() -> Toast.makeText(WithdrawDcardMiniActivity.this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    /**
     * Pads the root layout so content stays clear of the system bars; below R the legacy
     * system-window insets pad all four sides, from R on the top uses only the status bar and the
     * other sides use all system bars. The insets are returned unconsumed so child views still
     * receive them.
     */
    final View.OnApplyWindowInsetsListener listener = (v, insets) -> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        }
        // 上方向：ステータスバーの分をパディングとして設定する
        Insets statusBarsInsets = insets.getInsets(WindowInsets.Type.statusBars());
        // 左右下方向：システムバーの分を設定する
        Insets systemBarsInsets = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(systemBarsInsets.left, statusBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return insets;
    };

    /**
     * 端末の戻るボタン押下時の処理を設定する
     */
    private void setBackPressedListener() {
        // Registered with this activity as lifecycle owner and enabled from the start, so the back
        // button shows the dialog_a05 confirmation instead of finishing; the dialog observer
        // closes the app on its positive button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");

                DialogBuilder.Message.get(WithdrawDcardMiniActivity.this).dialogId(R.id.dialog_a05).show();

                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });

    }

    /**
     * Accepts only one or more digits whose count lies within the inclusive bounds read from
     * CP_CardDown01 and CP_CardDown02, then shows or clears the field error. If the bounds were 4
     * and 8, "1234" (length 4) passes, "123" gets the digit-count message and "ab12" gets the
     * number-format message.
     */
    private boolean validateInput(String text) {
        DcmLog.enter(TAG, "validateInput");
        boolean isValid;

        String errorMessage;
        // 0～9の数値のみの入力チェック
        if (RegExUtil.checkRegEx("^[0-9]+$", text)) {
            int length = text.length();
            String start = Objects.toString(mCustomizeModelGetter.getParameterText(R.array.CP_CardDown01), null);
            String end = Objects.toString(mCustomizeModelGetter.getParameterText(R.array.CP_CardDown02), null);
            // Missing bounds reject the input without showing any field error, because this return
            // comes before setInputAreaStyle.
            if (start == null || end == null) {
                DcmLog.exit(TAG, "validateInput network password number of digits is invalid");
                return false;
            }
            // Both bound texts must be decimal integers, or Integer.parseInt throws
            // NumberFormatException.
            int startNum = Integer.parseInt(start);
            int endNum = Integer.parseInt(end);
            if (startNum <= length && length <= endNum) {
                isValid = true;
                errorMessage = null;
            } else {
                isValid = false;
                if (length == TEXT_NO_INPUT) {
                    errorMessage = getString(R.string.text_input_layout_error_no_input);
                } else {
                    errorMessage = getString(R.string.text_input_layout_error_digit);
                }
            }
        } else {
            isValid = false;
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        }

        setInputAreaStyle(isValid, errorMessage);
        DcmLog.exit(TAG, "validateInput result : " + isValid);
        return isValid;
    }

    private void setInputAreaStyle(boolean isValid, String errorMessage) {
        // 入力欄のエラー表示を設定
        DcmLog.enter(TAG, "setInputAreaStyle");
        // A null message clears the error text on the field.
        mActivityWithdrawDcardMiniBinding.passwordField.setError(errorMessage);
        // The binding's error flag is the inverse of isValid, so the field's error style and its
        // error message change together.
        mActivityWithdrawDcardMiniBinding.setIsError(!isValid);
        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    /**
     * 画面起動依頼
     * <p>
     * [説明]
     * Activity起動
     * <p>
     * [引数]
     * parentActivity : 親アクティビティ
     * issuerCode : ブランドコード
     * patternNumber : パターン番号
     */
    public static void startWithdrawDcardMiniActivity(Activity parentActivity, String issuerCode, String patternNumber) {
        // 親アクティビティが無い場合・親アクティビティが終了する場合は起動しない
        if (parentActivity == null || parentActivity.isFinishing()) {
            return;
        }

        // 遷移先Activityに引き渡すパラメータを作成する。
        Intent intent = new Intent(parentActivity, WithdrawDcardMiniActivity.class);
        // Both extras are read back by this activity: the IssuerType parcel in
        // setCustomInfoForLayout, the register tap and the success handler, and the start key when
        // building the withdraw request.
        intent.putExtra("INTENT_TARGET_CARD_TYPE_INFO", new IssuerType(issuerCode, patternNumber));
        intent.putExtra("INTENT_START_FROM", AppStartupIntentKeys.dPayAppStartupKey);
        parentActivity.startActivity(intent);
    }

    private void startTabBaseActivityWithParams(CardIssueInfo cardIssueInfo) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");

        Intent intent = new Intent(WithdrawDcardMiniActivity.this, TabBaseActivity.class);
        // TabBaseActivity receives the issue info under INTENT_ISSUER_CARD_PARAM.
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
        WithdrawDcardMiniActivity.this.startActivity(intent);

        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }
}
