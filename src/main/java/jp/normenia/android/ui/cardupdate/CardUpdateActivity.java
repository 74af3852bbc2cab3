/*
 * Drives a screen where the user enters a numeric code to update a card's information, using card
 * extras from the launching intent. Text typed into the bound password field flows through the
 * view model's LiveData. An update-button screen event checks the text against customizable length
 * bounds, may show a confirmation dialog, and then starts a cookie-based authentication.
 * Authentication results lead to a cookie web view, a phone permission request, or a proxy status
 * check under a progress dialog. An UPDATE_CARD_ACTION screen event starts the update, and a
 * successful update result opens the tab screen with a CardIssueInfo and finishes this one. Errors
 * go to one of two injected handlers, whose dialog buttons are routed back by option code; on API
 * 35 and later a toast is shown while the screen is being recorded.
 */
package jp.normenia.android.ui.cardupdate;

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

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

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
import jp.normenia.android.ui.databinding.ActivityCardUpdateBinding;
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

/**
 * CardUpdateActivity
 * <p>
 * (iD)情報更新画面Activity
 */
@AndroidEntryPoint
public class CardUpdateActivity extends Hilt_CardUpdateActivity {

    /**
     * Tag passed to every DcmLog call in this class.
     */
    private final String TAG = "CardUpdateActivity";

    /**
     * Length that validateInput compares against to pick the no-input message instead of the
     * digit-count message when the length is outside the allowed range.
     */
    private final int TEXT_NO_INPUT = 0;

    /**
     * mCardUpdateViewModel
     */
    private CardUpdateViewModel mCardUpdateViewModel;

    /**
     * mDialogViewModel
     */
    private DialogViewModel mDialogViewModel;
    /**
     * mAuthenticationViewModel
     */
    private AuthenticationViewModel mAuthenticationViewModel;
    /**
     * ResultAplErrorHandler
     */
    @Inject
    ResultErrorHandler mResultAplErrorHandler;
    /**
     * ResultProxyErrorHandler
     */
    @Inject
    ResultErrorHandler mResultProxyErrorHandler;

    /**
     * ActivityCardUpdateBinding
     */
    private ActivityCardUpdateBinding mBinding;

    /**
     * mProgressDialog
     */
    private ProgressDialogFragment mProgressDialog;

    // mNeedPreCheck
    private boolean mNeedPreCheck = false;

    /**
     * Screen recording state listener. It is created in onCreate only on API 35 and later, so it
     * stays null on older devices. It is registered in onStart and removed in onStop.
     */
    private Consumer<Integer> mCallback;

    /**
     * Callback handed to the proxy error handler by handleProxyError. Its retry repeats the proxy
     * call under a progress dialog. A neutral or positive Wi-Fi confirmation choice sets
     * mNeedPreCheck, so the next onResume runs the pre-check once.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {

        @Override
        public void onComplete(int dialogId) {
            // no operation
        }

        @Override
        public void onRetry(int dialogId) {
            // showProgressDialog does nothing if a dialog is already shown, so repeated retries
            // keep a single progress dialog.
            showProgressDialog();
            mCardUpdateViewModel.doRetryProxy();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                // The flag is consumed and reset in onResume, so the pre-check runs once after the
                // user returns from the Wi-Fi choice.
                mNeedPreCheck = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // All three view models are scoped to this activity, so they survive configuration changes
        // and the observers in observeLiveData reattach to the same instances.
        mCardUpdateViewModel = new ViewModelProvider(this).get(CardUpdateViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        // layoutをDataBindingする
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_update);
        // The lifecycle owner lets the layout observe view model LiveData. IsEmpty starts true so
        // the layout begins in its empty-input state until the password observer updates it.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mCardUpdateViewModel);
        mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
        mBinding.setIsEmpty(true);

        // カスタマイズ設定
        setCustomInfoForLayout();
        // explanationText要素に対し、リンク可能にする
        mBinding.explanationText.setMovementMethod(LinkMovementMethod.getInstance());
        // By this point the customization getter has already received card info and the context in
        // setCustomInfoForLayout.
        mBinding.setCustomizeInfo(mCardUpdateViewModel.mCustomizeModelGetter);

        // Pads the root layout by the system bar insets through the listener field defined below.
        findViewById(R.id.card_update_layout_id).setOnApplyWindowInsetsListener(listener);
        restrictOperationForTextField();
        setBackPressedListener();
        // Observers are registered only after the binding and view models exist, because their
        // handlers use both.
        observeLiveData();

        // The screen recording callback API exists only from API 35, so older devices never get a
        // listener and onStart and onStop skip registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    // Only the visible recording state shows the toast; every other state is
                    // ignored.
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
        // Clears the binding reference so this activity no longer holds the destroyed view
        // hierarchy.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Set by the Wi-Fi confirmation callback. It is checked here so the pre-check runs when
        // the user comes back to this screen, and is cleared so it runs only once.
        if (mNeedPreCheck) {
            mCardUpdateViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // Sends the display event on every resume, not just the first one. It carries the card
        // extras from the launch intent, and missing extras are passed as null.
        mCardUpdateViewModel.sendScreenDisplayEvent("d払い(iD)情報更新画面",
                "CardUpdateActivity",
                "Z30-01",
                "dpayment_update",
                getIntent().getStringExtra("INTENT_CARD_CID_STRING"),
                getIntent().getStringExtra("INTENT_CARD_PNO_STRING"));
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // addScreenRecordingCallback returns the current state, which is fed to the
                    // callback at once. This way a recording already running when the screen
                    // starts still shows the toast.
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
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // Removing the callback here pairs with registering it in onStart, so the
                    // listener is active only while the screen is visible.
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
     * Applies the system bar insets as padding on the root layout so content is not drawn under
     * the status or navigation bars.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {

        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            // Before API 30, the system window insets are applied directly to all four sides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            // From API 30, the top padding comes from the status bar insets and the left, right
            // and bottom padding from the system bar insets. The insets are returned unconsumed so
            // child views still receive them.
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            Insets navigationBarInsets = insets.getInsets(WindowInsets.Type.systemBars());

            v.setPadding(
                    navigationBarInsets.left,
                    statusBarInsets.top,
                    navigationBarInsets.right,
                    navigationBarInsets.bottom
            );

            return insets;
        }
    };

    /**
     * 入力項目の選択設定
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");

        // Returning false from onCreateActionMode cancels the selection action mode, so the
        // long-press copy and paste menu never opens on the password field.
        mBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // 長押しで出現するコピーなどの選択ボタンを抑制
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                // Do nothing
            }
        });

        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * 戻るボタン押下時イベント設定
     */
    private void setBackPressedListener() {
        // [戻る]処理
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            /**
             * [戻る]押下時イベント
             */
            @Override
            public void handleOnBackPressed() {
                // This callback is enabled from the start, so it intercepts system back and
                // finishes the activity, the same as the on-screen back button event.
                DcmLog.enter(TAG, "handleOnBackPressed");

                popUpToPreviousScreen();

                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
    }

    /**
     * 画面のカスタマイズ情報を表示する
     */
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");

        // Card info is set only when all three extras are present. If any is missing, the getter
        // gets no card info but still receives the context below.
        Intent trendIntent = getIntent();
        String udCid = trendIntent.getStringExtra("INTENT_CARD_CID_STRING");
        String pno = trendIntent.getStringExtra("INTENT_CARD_PNO_STRING");
        String itb = trendIntent.getStringExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING");

        if (udCid != null && pno != null && itb != null) {
            mCardUpdateViewModel.mCustomizeModelGetter.setCardInfo(udCid, pno, itb);
        }

        // カスタマイズ機能にContextを渡す
        mCardUpdateViewModel.mCustomizeModelGetter.setContext(this);
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * 入力エリア スタイル設定
     *
     * @param isValidInput 入力検証 正否
     * @param errorMessage エラーメッセージ
     */
    private void setInputAreaStyle(boolean isValidInput, String errorMessage) {
        DcmLog.enter(TAG, "setInputAreaStyle");

        // A null message clears the field error. IsError drives the layout's error styling, so a
        // valid input turns it off.
        mBinding.passwordInputField.setError(errorMessage);
        mBinding.setIsError(!isValidInput);

        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    private void startTabBaseActivityWithParams(CardIssueInfo issuerCardInfo) {
        DcmLog.enter(TAG, "startTabBaseActivityWithParams");

        // tabActivity起動
        Intent intent = new Intent(this, TabBaseActivity.class);
        // CardIssueInfo travels as an intent extra, so it must be Parcelable or Serializable for
        // putExtra to accept it.
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", issuerCardInfo);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivityWithParams");
    }

    /**
     * 旧画面に戻る
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");

        // 元の画面に戻る
        finish();

        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    /**
     * プログレスダイアログ表示
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");

        // This guard keeps at most one progress dialog. The reference is cleared only in
        // dismissProgressDialog, so each show is paired with one dismiss.
        if (mProgressDialog == null) {
            mProgressDialog = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_a03)
                    .show();
        }
        DcmLog.exit(TAG, "showProgressDialog");
    }

    /**
     * プログレスダイアログ非表示
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the reference lets the next showProgressDialog create a fresh dialog.
            mProgressDialog = null;
        }

        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * LiveData監視
     */
    private void observeLiveData() {
        // パスワードテキスト　変更通知
        mCardUpdateViewModel.mPasswordText.observeSingle(this, (text) -> {
            DcmLog.enter(TAG, "mPasswordText.onChanged");
            // Any edit updates the empty flag and removes the error styling. For example, typing
            // "12" and then deleting it sets IsEmpty back to true and clears any earlier error.
            mBinding.setIsEmpty(TextUtils.isEmpty(text));
            setInputAreaStyle(true, null);
            DcmLog.exit(TAG, "mPasswordText.onChanged");
        });

        // 画面表示イベント
        mCardUpdateViewModel.mCardUpdateScreenEvent.observeSingle(this, (screenAction) -> {
            DcmLog.enter(TAG, "screenEvent.onChanged screenAction : " + screenAction);
            switch (screenAction) {
                case TO_HINT_PASSWORD:
                    // dialogL表示
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_l)
                            .show();
                    break;

                case CLICK_UPDATE_BUTTON:
                    // A null value skips validation entirely, so no error is shown and no request
                    // is made.
                    String inputCode = mCardUpdateViewModel.mPasswordText.getValue();
                    if (inputCode != null && validateInput(inputCode)) {
                        // When the launching screen asks for main-card confirmation, only the
                        // dialog is shown here. The cookie request then waits for the dialog's
                        // positive button in the dialog observer below.
                        final boolean needConfirmMainCardKey = getIntent().getBooleanExtra(ConfirmIntentKeys.needConfirmMainCardKey, false);
                        if (needConfirmMainCardKey) {
                            DialogBuilder.Message.get(this)
                                    .dialogId(R.id.dialog_dig060)
                                    .show();
                            break;
                        }
                        // Starts authentication; its outcome comes back through
                        // mAuthenticationEvent.
                        mAuthenticationViewModel.requestSpsp2CookieBySync(1);
                    }
                    break;

                case CLICK_BACK_BUTTON:
                    popUpToPreviousScreen();
                    break;

                case UPDATE_CARD_ACTION:
                    updateCard();
                    break;

                case RETRY_UPDATE:
                    // The retry repeats the proxy status check that normally follows a successful
                    // authentication.
                    showProgressDialog();
                    mCardUpdateViewModel.requestProxyStatusCard();
                    break;
            }
            DcmLog.exit(TAG, "screenEvent.onChanged ");
        });

        // 認証イベント
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, (authResult) -> {
            DcmLog.enter(TAG, "auth result event onChanged");
            AuthenticationResult.AuthenticationResultCode resultCode = authResult.getResult();
            if (resultCode == AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
                // Progress is shown before the cookie web view opens. It stays up until an update
                // result or an error dismisses it.
                showProgressDialog();
                // spsp2Cookie取得処理画面への遷移を含む認証処理
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(this, mAuthenticationViewModel);
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.OK) {
                // Authentication succeeded, so the proxy status check runs under the progress
                // dialog.
                showProgressDialog();
                // カード情報状態確認API
                mCardUpdateViewModel.requestProxyStatusCard();

            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19) {
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_c19)
                        .show();
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                // Without the permission, this branch takes no further step.
                if (mAuthenticationViewModel.hasReadPhonePermission(this)) {
                    // 通信状態取得のための権限有り
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
                // The result returns to mActivityResultLauncher, which resumes the cookie task
                // only if the permission screen reports that access was granted.
                Intent intent = new Intent(this, PhonePermissionActivity.class);
                intent.putExtra(IntentFlags.notNeedInitial, true);
                mActivityResultLauncher.launch(intent);
            } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR || resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
                // Any progress dialog is removed first, so it does not stay open alongside the SSL
                // error dialog.
                dismissProgressDialog();
                // SSL証明書エラー(Cookie取得失敗)ダイアログ表示
                showSslCertErrorDialog(resultCode);
            }
            DcmLog.exit(TAG, "auth result event onChanged");
        });

        // dcmx選択イベント
        mCardUpdateViewModel.mSelectDcmxEvent.observeSingle(this, (customInfoResult) -> {
            DcmLog.enter(TAG, "select dcmx event onChanged result : " + customInfoResult.getResult().getCode());
            // A nonzero code hides the progress dialog and goes to the proxy error handler; a zero
            // code is ignored here.
            if (customInfoResult.getResult().getCode() != 0) {
                // エラーが発生した場合は、エラーダイアログを表示する
                dismissProgressDialog();
                handleProxyError(customInfoResult.getResult());
            }
            DcmLog.exit(TAG, "select dcmx event onChanged ");
        });

        // ダイアログボタンクリックイベント
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, (buttonEvent) -> {
            DcmLog.enter(TAG, "DialogEvent.onChanged");
            // A null event is logged and dropped before its option code is read.
            if (buttonEvent == null) {
                DcmLog.exit(TAG, "DialogEvent.onChanged event is null");
                return;
            }
            final int option = buttonEvent.getOptionCode();
            // Buttons from error dialogs carry the option code of the handler that showed them, so
            // those events go back to that handler and return early. Any other option code falls
            // through to the dialog id checks.
            switch (option) {
                case ResultHandlerOptionCode.RESULT_HANDLER_PROXY:
                    // Error Dialog Handler(Proxyサーバ)
                    mResultProxyErrorHandler.processDialogButton(buttonEvent);
                    DcmLog.exit(TAG, " optionCode = " + option);
                    return;

                case ResultHandlerOptionCode.RESULT_HANDLER_APL:
                    // Error Dialog Handler(APL)
                    mResultAplErrorHandler.processDialogButton(buttonEvent);
                    DcmLog.exit(TAG, " optionCode = " + option);
                    return;
            }

            int dialogId = buttonEvent.getDialogId();
            if (dialogId == R.id.dialog_l) {
                // Hint Passwordダイアログ
                DialogButtonEvent.ButtonType buttonType = buttonEvent.getButtonType();
            } else if (dialogId == R.id.dialog_ci) {
                DialogButtonEvent.ButtonType buttonType = buttonEvent.getButtonType();
            } else if (dialogId == R.id.dialog_dig060) {
                // A positive answer to the main-card confirmation resumes the same cookie request
                // that the update button held back.
                if (buttonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    // OK
                    mAuthenticationViewModel.requestSpsp2CookieBySync(1);
                }
            } else if (dialogId == R.id.dialog_c19) {
                // [OK] ボタン押下時
                if (buttonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    // The OK button on this dialog closes the application.
                    AppUtil.closeApplication(this);
                }
            } else if (dialogId == R.id.dialog_dig001) {
                // エラーダイアログ表示 [OK] ボタン押下時
                if (buttonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    // The boot-time SSL error dialog also closes the application on OK.
                    AppUtil.closeApplication(this);
                }
            }
            DcmLog.exit(TAG, "DialogEvent.onChanged");
        });

        // クラウドカード更新結果
        mCardUpdateViewModel.mUpdateDalteTecData.observeSingle(this, new Observer<UpdateDalteTecEvent>() {
            @Override
            public void onChanged(UpdateDalteTecEvent event) {
                DcmLog.enter(TAG, "onChanged(UpdateDalteTecEvent)");
                // A result code of 0 means success; any other value is passed to handleError.
                int resultCode = event.getResult().getCode();
                DcmLog.d(TAG, "onChanged(UpdateDalteTecEvent), resultCode: " + resultCode);
                // handleError uses the application error handler, whose retry calls doRetryUpdate
                // under a progress dialog.
                if (resultCode != 0) {
                    // エラーが発生した場合は、エラーダイアログを表示する
                    handleError(event.getResult());
                } else {
                    DcmLog.d(TAG, "UpdateDalteTecEvent request SUCCESS");

                    // tabActivityを開始する前に、パラメタを用いてオブジェクトを作成する
                    CardIssueInfo cardIssueInfo = new CardIssueInfo();
                    Intent intent = getIntent();
                    String cardCid = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String cardCode = mCardUpdateViewModel.mPasswordText.getValue();
                    // The cid extra goes into the card name and the pno extra into the card title.
                    // The entered code becomes the card code, and the issue mode marks this as a
                    // card update for the tab screen.
                    cardIssueInfo.setErrorCode(1);
                    cardIssueInfo.setCardName(cardCid);
                    cardIssueInfo.setLinkageData(null);
                    cardIssueInfo.setCardTitle(cardPno);
                    cardIssueInfo.setCardCode(cardCode);
                    cardIssueInfo.setDisableForeground(true);
                    cardIssueInfo.setCardKind(event.getCardKind());
                    cardIssueInfo.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE);

                    // Progress is dismissed before leaving. finish removes this screen from the
                    // back stack, so pressing back on the tab screen does not return here.
                    dismissProgressDialog();
                    startTabBaseActivityWithParams(cardIssueInfo);
                    finish();
                }
                DcmLog.exit(TAG, "onChanged(UpdateDalteTecEvent)");
            }
        });
    }

    /**
     * エラー発生時の処理
     *
     * @param processingResult 処理結果
     */
    private void handleError(ProcessingResult processingResult) {
        int errorCode = processingResult.getCode();
        DcmLog.enter(TAG, "handleError(), errorCode: " + errorCode);

        // プログレスダイアログ非表示
        dismissProgressDialog();

        // Error Typeをセットしてresultを処理する
        mResultAplErrorHandler.processResult(this, processingResult, new ResultErrorHandlerCallback() {

            @Override
            public void onRetry(int dialogId) {  // リトライボタンクリック時の処理
                showProgressDialog();
                // The retry repeats the update rather than the proxy call, unlike
                // mOnErrorHandlerCallback.
                mCardUpdateViewModel.doRetryUpdate();
            }

            @Override
            public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
                // no operation
            }

            @Override
            public void onComplete(int dialogId) {
                // no operation
            }
        }, ResultHandlerOptionCode.RESULT_HANDLER_APL);

        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * (iD)情報更新を開始する
     */
    private void updateCard() {
        DcmLog.enter(TAG, "updateCard()");

        // The entered code, cid, pno and second cid are passed to the view model. The result comes
        // back through mUpdateDalteTecData, which the update observer handles.
        String inputCode = mCardUpdateViewModel.mPasswordText.getValue();
        // 前画面から受け取ったキーを引き渡す
        Intent intent = getIntent();
        String cardCid = intent.getStringExtra("INTENT_CARD_CID_STRING");
        String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
        String cardCid2 = intent.getStringExtra("INTENT_CARD_CID2_STRING");

        // クラウドカード更新
        mCardUpdateViewModel.startUpdateDalteTec(cardCid, cardPno, inputCode, cardCid2);
        DcmLog.exit(TAG, "updateCard()");
    }

    /**
     * Error Dialog Handlerオプション
     */
    private static class ResultHandlerOptionCode {

        /**
         * RESULT_HANDLER_PROXY
         */
        private static final int RESULT_HANDLER_PROXY = 1;

        /**
         * RESULT_HANDLER_APL
         */
        private static final int RESULT_HANDLER_APL = 2;
    }

    /**
     * This is registered as a field initializer, which runs before the activity reaches STARTED,
     * as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        DcmLog.enter(TAG, "ActivityResultCallback");
        // A missing result intent or an absent flag is treated as not granted, so the cookie task
        // is not started.
        if (result.getData() != null) {
            // 電話アクセス権限許可後の処理
            if (result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                mAuthenticationViewModel.entrySpsp2CookieTask();
            }
        }
        DcmLog.exit(TAG, "ActivityResultCallback");
    });

    /**
     * handleProxyError
     * @param processingResult processingResult
     */
    private void handleProxyError(ProcessingResult processingResult) {
        int errorCode = processingResult.getCode();
        DcmLog.enter(TAG, "handleProxyError(), errorCode: " + errorCode);
        // The only caller already skips code 0, so this check matters only if new callers are
        // added.
        if (errorCode == 0) {
            DcmLog.d(TAG, "handleProxyError() not need to handle");
        } else {
            // Passes mOnErrorHandlerCallback, so a retry calls doRetryProxy and a Wi-Fi choice
            // sets the pre-check flag.
            mResultProxyErrorHandler.processResult(this, processingResult, mOnErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_PROXY);
        }
        DcmLog.exit(TAG, "handleProxyError()");
    }

    /**
     * 入力項目検証
     *
     * @param inputCode 利用者入力パスワード
     * @return (iD)カードコード検証結果 true:正当 false:不当
     */
    private boolean validateInput(String inputCode) {
        DcmLog.enter(TAG, "validateInput");
        // result stays false unless every check passes. For example, with bounds 4 and 4, "12a4"
        // gets the number-format message, "123" gets the digit-count message, and "1234" returns
        // true.
        boolean result = false;
        String errorMessage = null;

        // 半角数字のみ
        // 正規表現 ^[0-9]+$
        if (!RegExUtil.checkRegEx("^[0-9]+$", inputCode)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int passwordLength = inputCode.length();
            // 最小桁数以上最大桁数以下
            String minLength = Objects.toString(mCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardUpdateInputMinLength1), null);
            String maxLength = Objects.toString(mCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardUpdateInputMaxLength1), null);

            if (minLength != null && maxLength != null) {
                int minLengthInt = Integer.parseInt(minLength);
                int maxLengthInt = Integer.parseInt(maxLength);

                // Both bounds are inclusive, so a length equal to either bound is accepted.
                if (passwordLength < minLengthInt || passwordLength > maxLengthInt) {
                    if (passwordLength == TEXT_NO_INPUT) {
                        errorMessage = getString(R.string.text_input_layout_error_no_input);
                    } else {
                        errorMessage = getString(R.string.text_input_layout_error_digit);
                    }
                } else {
                    result = true;
                }
            } else {
                DcmLog.exit(TAG, "validateInput network password number of digits is invalid");
                return false;
            }
        }

        // The style is applied on both outcomes, so a valid input clears an earlier error.
        setInputAreaStyle(result, errorMessage);
        DcmLog.exit(TAG, "validateInput result : " + result);
        return result;
    }

    /**
     * SSL証明書エラー(Cookie取得失敗)ダイアログ表示
     * @param authCode 認証結果コード
     */
    private void showSslCertErrorDialog(AuthenticationResult.AuthenticationResultCode authCode) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");
        // 起動時のSSL証明書エラーかどうかで異なるダイアログを表示する
        if (authCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig001).show();
        } else {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig045).show();
        }
        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    /**
     * 画面録画検知時に表示するトースト
     */
    private void showMessageOnToast() {
        // runOnUiThread ensures the toast is shown on the main thread, whichever thread calls this
        // method.
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }
}
