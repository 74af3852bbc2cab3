/*
 * Runs the screen where a user enters an access code and a password number to update a card from
 * another issuer, using card details passed in the launching Intent. The Activity binds to
 * OtherIssueCardUpdateViewModel, which emits screen actions (back, update, help). It checks both
 * inputs against digit ranges read from the view model's customize getter, then leads the user
 * through confirmation dialogs before calling startUpdateDalteTec. The update result arrives
 * through mUpdateDalteTecData: success builds a CardIssueInfo and hands it to TabBaseActivity, and
 * failure goes to the result error handler tagged with an option code. When launched with
 * FROM_INIT_SETTING, the entered values are returned to the caller and no update runs.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import app.card.AppStartupIntentKeys;
import app.card.ConfirmIntentKeys;

import app.processing.ProcessingResult;

import app.card.register.CardIssueInfo;
import app.card.register.CardIssueInfo.IssueMode;

import daltetec.UpdateDalteTecEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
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

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityOtherIssureCardUpdateBinding;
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
public class OtherIssueCardUpdateActivity extends Hilt_OtherIssueCardUpdateActivity {
    private static final String TAG = "OtherIssueCardUpdateActivity";
    /**
     * Handles failed ProcessingResults and, for dialogs tagged with a ResultHandlerOptionCode,
     * their button events; the dialog observer sends those events back here before it checks any
     * dialog id.
     */
    ResultErrorHandler mResultAplErrorHandler;

    private ProgressDialogFragment mProgressDialog;
    private DialogViewModel mDialogViewModel;
    private OtherIssueCardUpdateViewModel mOtherIssueCardUpdateViewModel;
    private ActivityOtherIssureCardUpdateBinding mBinding;
    /**
     * Screen recording state listener, created only on API 35 and above; it is registered in
     * onStart and removed in onStop, so it is active only while the screen is visible.
     */
    private Consumer<Integer> mCallback;
    /**
     * Option codes passed to the error handler with each failure, so that button events from its
     * error dialogs can be told apart from this screen's own dialogs and routed back to it.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_ISSUE_CARD_UPDATE_ERROR = 1;
        private static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
    }

    /**
     * Input length of zero; when a length falls outside the allowed range, this value selects the
     * "no input" message instead of the wrong-digit-count message.
     */
    private final int TEXT_NO_INPUT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String METHOD_TAG = "onCreate";
        DcmLog.enter(TAG, METHOD_TAG);

        // The binding must exist before setCustomInfoForLayout runs, because that method can hide
        // accessCodeGuideButton; the customize getter is configured there before the binding
        // receives it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_issure_card_update);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mOtherIssueCardUpdateViewModel = new ViewModelProvider(this).get(OtherIssueCardUpdateViewModel.class);

        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mOtherIssueCardUpdateViewModel);

        // Both fields start as empty; the LiveData observers set up later replace these flags with
        // the real state once the text values are delivered.
        mBinding.setIsEmptyAccessCode(true);
        mBinding.setIsEmptyPassword(true);
        // Needed for links in the description text to respond to taps instead of showing as plain
        // styled text.
        mBinding.tvOtherIssueDescription.setMovementMethod(LinkMovementMethod.getInstance());
        setCustomInfoForLayout();
        mBinding.setCustomizeInfo(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter);
        mBinding.executePendingBindings();

        mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());

        // Pads the root layout by the system bar insets, so content is not drawn under the status
        // or navigation bars.
        View root = findViewById(R.id.other_issue_card_update_layout_id);
        root.setOnApplyWindowInsetsListener(listener);

        // 入力値を設定する
        setInputValue();

        // テキスト編集の操作制限を設定する。
        restrictOperationForTextField();

        // LiveData の値の変更を監視する
        observeLiveData();

        // 戻るボタンの制御を設定する
        setBackPressedListener();

        // Shows a toast whenever the platform reports that this window is visible in a screen
        // recording; older versions have no such callback, so mCallback stays null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(final Integer integer) {
                    if (integer == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        OtherIssueCardUpdateActivity.this.showMessageOnToast();
                    }
                }
            };
        }

        DcmLog.exit(TAG, METHOD_TAG);
    }

    /**
     * Below API R, it uses the older system window insets for all four sides. From R on, the top
     * comes from the status bar alone and the other sides from all system bars. The insets are
     * returned unconsumed, so child views still receive them.
     */
    final View.OnApplyWindowInsetsListener listener =
            new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        return insets;
                    }
                    Insets statusInsets = insets.getInsets(
                            WindowInsets.Type.statusBars());
                    Insets mainInsets = insets.getInsets(
                            WindowInsets.Type.systemBars());
                    v.setPadding(mainInsets.left, statusInsets.top,
                            mainInsets.right, mainInsets.bottom);
                    return insets;
                }
            };


    @Override
    protected void onDestroy() {
        String methodTag = "onDestroy";
        DcmLog.enter(TAG, methodTag);
        // Drops the binding reference so destroyed views are not held; nothing may use mBinding
        // after this point.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, methodTag);
    }

    @Override
    public void onResume() {
        String methodTag = "onResume";
        DcmLog.enter(TAG, methodTag);

        super.onResume();

        // Reports a screen display event each time the screen resumes, passing the issuer and
        // pattern codes from the Intent; either may be null if the extra is absent.
        mOtherIssueCardUpdateViewModel.sendScreenDisplayEvent("他イシュア更新画面", TAG, "Z30-12", "other_card_update", getIntent().getStringExtra("INTENT_CARD_CID_STRING"), getIntent().getStringExtra("INTENT_CARD_PNO_STRING"));

        DcmLog.exit(TAG, methodTag);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (mCallback != null) {
                    // addScreenRecordingCallback returns the current recording state, and passing
                    // it straight to the callback shows the toast at once if recording was already
                    // active before the screen started.
                    int initialState = windowManager.addScreenRecordingCallback(this.getMainExecutor(), mCallback);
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
                    // Unregisters the same callback instance that onStart added, so callbacks do
                    // not pile up over repeated start and stop cycles.
                    windowManager.removeScreenRecordingCallback(mCallback);
                } else {
                    DcmLog.e(TAG, "mCallback is null in onStop()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

    //--- 画面遷移関連 ---
    /**
     * 前画面へのポップアップを行う
     */
    private void popUpToPreviousScreen() {
        final String methodTag = "popUpToPreviousScreen";
        DcmLog.enter(TAG, methodTag);

        Intent intent = getIntent();
        // When the app was started from a browser, it shows dialog a07 instead of finishing; its
        // positive button closes the whole application (see the dialog observer). Otherwise the
        // Activity just finishes.
        if (intent != null && AppStartupIntentKeys.browserAppStartupKey.equals(intent.getStringExtra("INTENT_START_FROM"))) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a07)
                    .show();
        } else {
            finish();
        }

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * カード更新処理を行う
     *
     */
    private void onUpdateBtnClick() {
        // Values come from the view model's LiveData, which the input fields are bound to;
        // getValue returns null until a value has been set.
        String acess_code_text = mOtherIssueCardUpdateViewModel.mAccessCodeText.getValue();
        String password_number_text = mOtherIssueCardUpdateViewModel.mPasswordNumberText.getValue();
        // The non-short-circuit & makes both validators run, so both fields show their errors
        // together; with a bad access code and a good password, both checks still run and only the
        // access code is marked. If either value is null, neither validator runs and the tap does
        // nothing.
        if(acess_code_text != null && password_number_text != null && (validateInputForAccessCode(acess_code_text) & validateInputForPassword(password_number_text))){
            // When opened from initial settings, the values are returned to the caller and no
            // update or dialog follows.
            if(getIntent().getBooleanExtra("FROM_INIT_SETTING",false)){
                handleFromInitSetting(acess_code_text,password_number_text);
            }else{
                // Under the authentication error limit, dialog cf11 asks for confirmation and its
                // positive button continues toward updateCard. Otherwise dialog dig046 is shown,
                // whose positive button leads to a05 and then closes the application.
                if (mOtherIssueCardUpdateViewModel.isUnderAuthenticationErrorCountLimit()) {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_cf11)
                            .show();
                } else {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_dig046)
                            .show();
                }
            }
        };
    }
    /**
     * Puts both entered values into the result Intent under the INPUT_ACCESS_CODE and
     * INPUT_PASSWORD keys and finishes.
     */
    private void handleFromInitSetting(String access_code_text,String password_number_text){
        final String methodTag = "handleFromInitSetting";
        DcmLog.enter(TAG,methodTag);
        Intent data = new Intent();
        data.putExtra("INPUT_ACCESS_CODE",access_code_text);
        data.putExtra("INPUT_PASSWORD",password_number_text);
        // This returns the entered access code and password to the caller instead of updating the
        // card. The result code is RESULT_FIRST_USER (1), not RESULT_OK (-1), so the caller has to
        // check for 1.
        setResult(RESULT_FIRST_USER,data);
        finish();

        DcmLog.exit(TAG,methodTag);
    }
    /**
     * Keeps the returned fragment so dismissProgressDialog can close it later; a second call
     * replaces the reference, so only the latest dialog can be dismissed through this field.
     */
    private void showProgressDialog() {
        final String methodTag = "showProgressDialog";
        DcmLog.enter(TAG, methodTag);

        mProgressDialog = DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03)
                .show();

        DcmLog.exit(TAG, methodTag);
    }

    //--- アプリケーション固有処理 ---

    /**
     * テキスト入力欄の操作を制限する
     */
    private void restrictOperationForTextField() {
        final String methodTag = "restrictOperationForTextField";
        DcmLog.enter(TAG, methodTag);

        // Each field gets its own callback instance; with it, selecting text brings up no copy,
        // cut or paste menu.
        mBinding.accessCodeInput.setCustomSelectionActionModeCallback(createActionModeCallback());
        mBinding.passwordNumberInput.setCustomSelectionActionModeCallback(createActionModeCallback());

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * コールバックを作成
     * @return ActionMode コールバック
     */
    private ActionMode.Callback createActionModeCallback() {
        // Returning false from onCreateActionMode cancels the action mode, so the selection
        // toolbar never appears; the other methods are never reached in practice and do nothing.
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // 選択範囲のコピペが出ない様にする
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        };
    }

    /**
     * 入力値を設定する
     */
    private void setInputValue() {
        final String methodTag = "setInputValue";
        DcmLog.enter(TAG, methodTag);

        // Values passed in by the caller prefill the two input fields; null or empty extras leave
        // the fields unchanged.
        String uid = getIntent().getStringExtra("INTENT_CARD_UID_STRING");
        String password = getIntent().getStringExtra("INTENT_CARD_PWD_STRING");

        // Only whether each value is present is logged, masked as asterisks, so the raw secrets
        // never reach the log.
        DcmLog.d(TAG,methodTag + "uid: " + (TextUtils.isEmpty(uid) ? "" : "****"));
        DcmLog.d(TAG,methodTag + "password: " + (TextUtils.isEmpty(password) ? "" : "****"));

        if(!TextUtils.isEmpty(uid)){
            // postValue sets the value asynchronously on the main thread, so it is delivered after
            // onCreate returns; the observers registered in observeLiveData then update the
            // empty-field flags.
            mOtherIssueCardUpdateViewModel.mAccessCodeText.postValue(uid);
        }
        if(!TextUtils.isEmpty(password)){
            mOtherIssueCardUpdateViewModel.mPasswordNumberText.postValue(password);
        }

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * LiveDataの値の変化を監視してUIに反映する
     */
    private void observeLiveData() {
        // カード一覧取得の結果を受信
        mOtherIssueCardUpdateViewModel.mGetCardListLiveData.observeSingle(OtherIssueCardUpdateActivity.this, depositCardEvent -> {
            // プログレスダイアログ非表示
            dismissProgressDialog();
            handleError(depositCardEvent.getResult(),ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);
        });

        // スクリーンアクションのイベントを受信
        mOtherIssueCardUpdateViewModel.mOtherIssueCardUpdateEvent.observeSingle(
                OtherIssueCardUpdateActivity.this, new Observer<OtherIssueCardUpdateViewModel.ScreenAction>() {
                    @Override
                    public void onChanged(OtherIssueCardUpdateViewModel.ScreenAction screenAction) {
                        // Maps each screen action to its handler; any action not listed is
                        // ignored.
                        DcmLog.enter(TAG, "screenAction.onChanged screenAction : " + screenAction);
                        // 各ボタンが押下されたら、画面の機能を実行する。
                        switch (screenAction) {
                            case CLICK_BACK_BUTTON: {
                                popUpToPreviousScreen();
                                break;
                            }
                            case CLICK_UPDATE_BUTTON: {
                                onUpdateBtnClick();
                                break;
                            }
                            case CLICK_ACCESSCODE_HELP: {
                                onAccessCodeGetButtonClick();
                                break;
                            }
                            default:
                        }

                        DcmLog.exit(TAG, "screenAction.onChanged ");
                    }
                }
        );

        // Every change to the text updates the empty flag and clears any error shown from the last
        // validation, so an error disappears as soon as the user edits the field.
        mOtherIssueCardUpdateViewModel.mAccessCodeText.observe(OtherIssueCardUpdateActivity.this, text -> {
            DcmLog.enter(TAG, "mAccessCodeText.onChanged text : " + (TextUtils.isEmpty(text) ? "" : "****"));
            mBinding.setIsEmptyAccessCode(TextUtils.isEmpty(text));
            setInputAreaStyleForAccessCode(true, null);

            DcmLog.exit(TAG, "mAccessCodeText.onChanged");
        });

        // Same handling as the access code: refreshes the empty flag and clears the password
        // field's error on every change.
        mOtherIssueCardUpdateViewModel.mPasswordNumberText.observe(OtherIssueCardUpdateActivity.this, text -> {
            DcmLog.enter(TAG, "mPasswordNumberText.onChanged text : " + (TextUtils.isEmpty(text) ? "" : "****"));
            mBinding.setIsEmptyPassword(TextUtils.isEmpty(text));
            setInputAreaStyleForPassword(true, null);

            DcmLog.exit(TAG, "mPasswordNumberText.onChanged");
        });

        // Routes dialog button presses. Events tagged with an error option code go back to the
        // error handler first; the rest are matched by dialog id. A null event is ignored.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(OtherIssueCardUpdateActivity.this, event -> {
            final String onChangedMethodTag = "DialogEvent.onChanged";
            DcmLog.enter(TAG, onChangedMethodTag);

            if (event == null) {
                DcmLog.exit(TAG, onChangedMethodTag + " event is null");
                return;
            }

            int optionCode = event.getOptionCode();
            if(optionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_UPDATE_ERROR
                    || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR){
                mResultAplErrorHandler.processDialogButton(event);
                DcmLog.exit(TAG, onChangedMethodTag + " optionCode: " + optionCode);
                return;
            }

            int dialogId = event.getDialogId();

            // a07 comes from the back flow when started from a browser; a positive answer closes
            // the application.
            if (dialogId == R.id.dialog_a07) {
                if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(OtherIssueCardUpdateActivity.this);
                }
            } else if (dialogId == R.id.dialog_dig046) {
                if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    DialogBuilder.Message.get(OtherIssueCardUpdateActivity.this)
                            .dialogId(R.id.dialog_a05)
                            .show();
                }
            } else if (dialogId == R.id.dialog_a05) {
                if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(OtherIssueCardUpdateActivity.this);
                }
            }
            else if (dialogId == R.id.dialog_cf11) {
                onEventDialogCf11(event);
            }
            else if (dialogId == R.id.dialog_dig060) {
                if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    updateCard();
                }
            }

            DcmLog.exit(TAG, onChangedMethodTag);
        });

// カードの更新情報の変更を監視する。
        mOtherIssueCardUpdateViewModel.mUpdateDalteTecData.observeSingle(OtherIssueCardUpdateActivity.this, new Observer<UpdateDalteTecEvent>() {
            @Override
            public void onChanged(UpdateDalteTecEvent updateDalteTecEvent) {
                final String onChangedMethodTag = "onChanged(UpdateDalteTecEvent)";
                DcmLog.enter(TAG, onChangedMethodTag);

                int resultCode = updateDalteTecEvent.getResult().getCode();
                DcmLog.d(TAG, onChangedMethodTag + ", resultCode: " + resultCode);

                if (resultCode != 0) {
                    handleError(updateDalteTecEvent.getResult(),ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_UPDATE_ERROR);
                } else {
                    DcmLog.d(TAG, "UpdateDalteTecEvent request SUCCESS");

                    // Fills CardIssueInfo from the Intent and the current inputs: the issuer code
                    // goes into the card name, the access code into the linkage data, the pattern
                    // code into the title, and the password number into the card code. The error
                    // code is 0, the foreground is disabled, and the mode is ISSUE_CARD_UPDATE.
                    CardIssueInfo issueInfo = new CardIssueInfo();
                    Intent intent = getIntent();
                    String issuerCode = intent.getStringExtra("INTENT_CARD_CID_STRING");
                    String patternCode = intent.getStringExtra("INTENT_CARD_PNO_STRING");
                    String passwordNumberText = mOtherIssueCardUpdateViewModel.mPasswordNumberText.getValue();
                    String accessCodeText =  mOtherIssueCardUpdateViewModel.mAccessCodeText.getValue();
                    issueInfo.setErrorCode(0);
                    issueInfo.setCardName(issuerCode);
                    issueInfo.setLinkageData(accessCodeText);
                    issueInfo.setCardTitle(patternCode);
                    issueInfo.setCardCode(passwordNumberText);
                    issueInfo.setDisableForeground(true);
                    issueInfo.setCardKind(updateDalteTecEvent.getCardKind());

                    issueInfo.setIssueMode(IssueMode.ISSUE_CARD_UPDATE);

                    // 更新情報をTabBaseActivityへ送る
                    dismissProgressDialog();
                    startTabBaseActivityWithParams(issueInfo);
                    finish();
                }
                DcmLog.exit(TAG, onChangedMethodTag);
            }
        });
    }

    /**
     * mProgressDialog is null until showProgressDialog has run once, which happens when the card
     * list result arrives before any update has started.
     */
    private void dismissProgressDialog() {
        final String methodTag = "dismissProgressDialog";
        DcmLog.enter(TAG, methodTag);
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        DcmLog.exit(TAG, methodTag);
    }

    /**
     * レイアウトに動的な情報を設定する
     */
    private void setCustomInfoForLayout() {
        final String methodTag = "setCustomInfoForLayout";
        DcmLog.enter(TAG, methodTag);

        // Card info is set only when all three extras are present, but the context is set whenever
        // an Intent exists. The URL lookup below runs in both cases.
        Intent intent = getIntent();
        if (intent != null) {
            String issuerCode = intent.getStringExtra("INTENT_CARD_CID_STRING");
            String patternNumber = intent.getStringExtra("INTENT_CARD_PNO_STRING");
            String publishAppType = intent.getStringExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING");

            DcmLog.d(TAG, methodTag + ", issuerCode: " + issuerCode + ", patternNumber: " + patternNumber + ", publishAppType: " + publishAppType);

            if (issuerCode != null && patternNumber != null && publishAppType != null) {
                mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
            }

            mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.setContext(this);
        }

        // With no access code URL configured, the help button is hidden, so CLICK_ACCESSCODE_HELP
        // should not be able to reach onAccessCodeGetButtonClick without a URL.
        if(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getMessage(R.string.CP_CardAccessCodeUrl) == null){
            // カードの連携番号の取得方法のURLが無い場合に"カードの連携番号について"ボタンを非表示にする。
            mBinding.accessCodeGuideButton.setVisibility(View.GONE);
        }

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * Opens the configured access code help URL with an ACTION_VIEW Intent in a new task; if the
     * URL is missing, it only logs.
     */
    private void onAccessCodeGetButtonClick() {
        final String methodTag = "onAccessCodeGetButtonClick";
        DcmLog.enter(TAG, methodTag);

        CharSequence getAccessCodeUrl = mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getMessage(R.string.CP_CardAccessCodeUrl);
        if (getAccessCodeUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getAccessCodeUrl.toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            DcmLog.d(TAG, methodTag + " getAccessCodeUrl is invalid");
        }

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * A true result with a null message clears the field's error; a false result shows the message
     * and sets the error flag the layout binds to. The password variant below works the same way
     * on the other field.
     */
    private void setInputAreaStyleForAccessCode(boolean result, String errorMessage) {
        final String methodTag = "setInputAreaStyleForAccessCode";
        DcmLog.enter(TAG, methodTag);

        mBinding.accessCodeInputLayout.setError(errorMessage);
        mBinding.setIsErrorAccessCode(!result);

        DcmLog.exit(TAG, methodTag);
    }

    private void setInputAreaStyleForPassword(boolean result, String errorMessage) {
        final String methodTag = "setInputAreaStyleForPassword";
        DcmLog.enter(TAG, methodTag);

        mBinding.passwordNumberInputLayout.setError(errorMessage);
        mBinding.setIsErrorPassword(!result);

        DcmLog.exit(TAG, methodTag);
    }

    /**
     * AccessCodeに対する入力チェックを行う
     *
     * @return 正常: true / 異常: false
     */
    private boolean validateInputForAccessCode(String accessCodeInput) {
        final String methodTag = "validateInputForAccessCode";
        DcmLog.enter(TAG, methodTag);

        boolean result = false;
        String errorMessage = null;

        if (!RegExUtil.checkRegEx("^[0-9]+$", accessCodeInput)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            // 入力欄の値を取得
            int len = accessCodeInput.length();

            // 入力可能な数を文字列として取得
            String minDigitString = Objects.toString(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUpdate01), null);
            String maxDigitString = Objects.toString(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUpdate02), null);

            // If either limit is missing, it returns false without touching the field's error
            // state, so the update is blocked with no message shown.
            if (minDigitString == null || maxDigitString == null) {
                DcmLog.exit(TAG, methodTag + " access code number of digits is invalid");
                return false;
            }

            // 整数として数値を取得
            int minDigit = Integer.parseInt(minDigitString);
            int maxDigit = Integer.parseInt(maxDigitString);

            if (minDigit <= len && len <= maxDigit) {
                result = true;
            } else if (len == TEXT_NO_INPUT) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);
            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);
            }
        }

        setInputAreaStyleForAccessCode(result, errorMessage);

        DcmLog.exit(TAG, methodTag + " result : " + result);
        return result;
    }

    /**
     * PasswordNumberに対する入力チェックを行う
     *
     * @return 正常: true / 異常: false
     */
    private boolean validateInputForPassword(String passwordInput) {
        final String methodTag = "validateInputForPassword";
        DcmLog.enter(TAG, methodTag);

        boolean result = false;
        String errorMessage = null;

        if (!RegExUtil.checkRegEx("^[0-9]+$", passwordInput)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            // 入力欄の値を取得
            int len = passwordInput.length();

            // 入力可能な数を文字列として取得
            String minDigitString = Objects.toString(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUpdate03), null);
            String maxDigitString = Objects.toString(mOtherIssueCardUpdateViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardUpdate04), null);

            // Missing limits return false without marking the password field, the same as in the
            // access code check.
            if (minDigitString == null || maxDigitString == null) {
                DcmLog.exit(TAG, methodTag + " password number of digits is invalid");
                return false;
            }

            // 整数として数値を取得
            int minDigit = Integer.parseInt(minDigitString);
            int maxDigit = Integer.parseInt(maxDigitString);

            if (minDigit <= len && len <= maxDigit) {
                result = true;
            } else if (len == TEXT_NO_INPUT) {
                errorMessage = getString(R.string.text_input_layout_error_no_input);
            } else {
                errorMessage = getString(R.string.text_input_layout_error_digit);
            }
        }

        setInputAreaStyleForPassword(result, errorMessage);

        DcmLog.exit(TAG, methodTag + " result : " + result);
        return result;
    }

    /**
     * The callback is enabled from the start and tied to this Activity's lifecycle, so system back
     * always takes the same path as the on-screen back button.
     */
    private void setBackPressedListener() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                final String methodTag = "handleOnBackPressed";
                DcmLog.enter(TAG, methodTag);
                popUpToPreviousScreen();
                DcmLog.exit(TAG, methodTag);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * CardIssueInfo must be Parcelable or Serializable to go through putExtra. TabBaseActivity
     * reads it under the INTENT_ISSUER_CARD_PARAM key.
     */
    private void startTabBaseActivityWithParams(CardIssueInfo cardIssueInfo){
        final String methodTag = "startTabBaseActivityWithParams";
        DcmLog.enter(TAG, methodTag);

        Intent intent = new Intent(this, TabBaseActivity.class);
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
        startActivity(intent);

        DcmLog.exit(TAG,methodTag);
    }

    /**
     * On a positive answer to cf11, it updates directly unless the Intent asks for main-card
     * confirmation, in which case dig060 is shown first; any other button does nothing.
     */
    private void onEventDialogCf11(DialogButtonEvent event) {
        final String methodTag = "onEventDialogCf11";
        DcmLog.enter(TAG, methodTag + " " + event.getButtonType());

        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            if (getIntent().getBooleanExtra(ConfirmIntentKeys.needConfirmMainCardKey, false)) {
                DialogBuilder.Message.get(OtherIssueCardUpdateActivity.this)
                        .dialogId(R.id.dialog_dig060)
                        .show();
            } else {
                updateCard();
            }
        }

        DcmLog.exit(TAG, methodTag + " ");
    }

    /**
     * Shows the progress dialog before starting the update; it is closed by the success branch of
     * the update observer or by handleError.
     */
    private void updateCard() {
        final String methodTag = "updateCard()";
        DcmLog.enter(TAG, methodTag);

        String accessCodeText = mOtherIssueCardUpdateViewModel.mAccessCodeText.getValue();
        String passwordNumberText = mOtherIssueCardUpdateViewModel.mPasswordNumberText.getValue();
        // プログレスダイアログ表示
        showProgressDialog();

        // パラメーター設定
        Intent intent = getIntent();
        String cardId = intent.getStringExtra("INTENT_CARD_CID_STRING");
        String cardPno = intent.getStringExtra("INTENT_CARD_PNO_STRING");
        String cardId2 = intent.getStringExtra("INTENT_CARD_CID2_STRING");

        String fromStart = intent.getStringExtra("INTENT_START_FROM");
        DcmLog.d(TAG, methodTag + " fromStart : " + fromStart);

        // The last argument tells the view model whether the screen was started from a browser,
        // taken from the INTENT_START_FROM extra; cid, pno and cid2 may each be null if absent.
        mOtherIssueCardUpdateViewModel.startUpdateDalteTec(cardId,cardPno,passwordNumberText,accessCodeText,cardId2,AppStartupIntentKeys.browserAppStartupKey.equals(fromStart));

        DcmLog.exit(TAG, methodTag);
    }
    /**
     * エラー時の共通処理を行う
     */
    private void handleError(ProcessingResult depositCardResultState,int optionCode) {
        final String METHOD_TAG = "handleError()";
        DcmLog.enter(TAG, METHOD_TAG + ", errorCode: " + depositCardResultState.getCode());
        // プログレスダイアログ非表示
        dismissProgressDialog();
        mResultAplErrorHandler.processResult(this, depositCardResultState, new ResultErrorHandlerCallback() {
            @Override
            public void onRetry(int dialogId) {
                showProgressDialog();

                mOtherIssueCardUpdateViewModel.doRetryUpdate();
            }

            @Override
            public void onComplete(int dialogId) {
            }

            @Override
            public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            }
        },optionCode);

        DcmLog.exit(TAG, METHOD_TAG);
    }


    /**
     * runOnUiThread runs the toast immediately on the UI thread or posts it there from any other
     * thread, so this public method can be called from either.
     */
    public void showMessageOnToast() {
        runOnUiThread(
                () -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }
}
