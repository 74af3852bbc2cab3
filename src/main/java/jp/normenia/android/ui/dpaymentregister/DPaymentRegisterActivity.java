/*
 * Shows the network PIN entry screen for registering a card. It checks the typed digits against
 * length bounds read from customization parameters, then asks the view model to check card
 * issuance. Results come back through LiveData observers. A success builds a CardIssueInfo and
 * opens TabBaseActivity, while a failure goes to the injected ResultErrorHandler with an option
 * code that the dialog button observer later matches. The back key and the
 * POP_UP_TO_PREVIOUS_SCREEN event show the same stop-registration dialog, whose positive button
 * closes the app. On Android 15 and later a screen-recording callback is added in onStart, removed
 * in onStop, and shows a toast while recording is visible.
 */
package jp.normenia.android.ui.dpaymentregister;

import app.processing.ProcessingResult;

import app.card.register.CardIssueInfo;
import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityDpaymentRegisterBinding;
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
 * D払い(iD)ネットワーク暗証番号入力画面
 */
@AndroidEntryPoint
public class DPaymentRegisterActivity extends Hilt_DPaymentRegisterActivity {
    private static final String TAG = "DPaymentRegisterActivity";

    /**
     * setCustomInfoForLayout copies the issuer code and pattern number out of mIssuerType, and
     * checkIssueCard and the CardIssueInfo built on success use them later.
     */
    private String mIssuerCode;
    private String mPatternNumber;
    /**
     * Read from an optional intent extra; startDPaymentRegisterActivity never puts that extra, so
     * on that path this stays null.
     */
    private String mAccessCode;
    /**
     * validateInput compares the input length with this value to choose the no-input message over
     * the digit-count message.
     */
    private final int TEXT_NO_INPUT  = 0; //入力文字なし

    // ProgressDialogFragment
    private ProgressDialogFragment mProgressDialog;

    private ActivityDpaymentRegisterBinding mBinding;
    private DPaymentRegisterViewModel mViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * DPaymentRegisterActivity_MembersInjector assigns this field directly, which is why it is not
     * private; it must be filled before handleError or the button observer use it.
     */
    ResultErrorHandler mResultErrorHandler;
    private IssuerType mIssuerType;
    /**
     * Created in onCreate only on Android 15 and later; on older versions it stays null, and
     * onStart and onStop return before touching it.
     */
    private Consumer<Integer> mCallback;

    // D払い(iD)登録動作事前確認フラグ
    private static final boolean DEFAULT_SET_FOREGROUND_CARD_FOR_DCARD_MINI = true;
    /**
     * Set when the user presses the neutral or positive button of the Wi-Fi confirmation dialog;
     * the next onResume runs the view model pre-check once and clears it.
     */
    private boolean mNeedPreCheck = false;

    // check processResult error scene
    private static class ResultHandlerOptionCode {
        /**
         * Passed as the option code to ResultErrorHandler.processResult; the button observer
         * compares DialogButtonEvent.getOptionCode against these values and sends matching buttons
         * back to processDialogButton.
         */
        private static final int RESULT_HANDLER_ISSUE_CARD_ERROR = 1;
        private static final int RESULT_HANDLER_GET_CARD_LIST_ERROR = 2;
    }

    /**
     * D払い(iD)ネットワーク暗証番号入力 画面起動用 インスタンス化メソッド
     * @param activity 遷移元画面
     * @param issuerCode 発行者コード
     * @param patternCode パターン番号
     */
    public static void startDPaymentRegisterActivity(Activity activity, @NonNull String issuerCode, @Nullable String patternCode) {
        // 遷移元画面が無効な場合は何もしない
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent dPaymentRegisterIntent = new Intent(activity, DPaymentRegisterActivity.class);
        // The issuer code and pattern number travel together as one IssuerType parcelable under
        // this key, and setCustomInfoForLayout and onResume read it back under the same key.
        dPaymentRegisterIntent.putExtra("INTENT_ISSUER_CARD_INFO", new IssuerType(issuerCode, patternCode));

        activity.startActivity(dPaymentRegisterIntent);
    }

    /**
     * Activity開始処理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // 初期化
        mViewModel = new ViewModelProvider(this).get(DPaymentRegisterViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // The view models are fetched first because the binding receives mViewModel right after;
        // isEmpty starts true so the layout treats the field as blank until the first password
        // change arrives.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dpayment_register);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
        mBinding.setIsEmpty(true);
        // Lets links inside the description text respond to taps.
        mBinding.textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // レイアウトに要素を追加
        setCustomInfoForLayout();

        // Bound only after setCustomInfoForLayout has given the getter its card info and context;
        // executePendingBindings applies the bindings at once rather than on the next frame.
        mBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);
        mBinding.executePendingBindings();

        // システムバー分の余白を設定
        View mainContainer = findViewById(R.id.dpayment_register_layout_id);
        // The listener defined below sets this container's padding each time insets are
        // dispatched.
        mainContainer.setOnApplyWindowInsetsListener(listener);

        // タップ時の制限
        restrictOperationForTextField();

        // バックボタンの処理をセット
        setBackPressedListener();

        // データの監視を開始
        observeLiveData();

        // Android 15以上の場合、画面録画検知用のコールバックを生成
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Receives the recording state both from the system and from the direct accept call in
            // onStart; the toast is posted with runOnUiThread, so any calling thread works.
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    // Any state other than SCREEN_RECORDING_STATE_VISIBLE is ignored.
                    if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        // 画面録画中の場合にトーストを表示
                        showMessageOnToast();
                    }
                }
            };
        }

        DcmLog.exit(TAG, "onCreate");
    }

    /**
     * タップ時の制限
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG, "restrictOperationForTextField");

        // Returning false from onCreateActionMode stops the copy and paste menu from opening on
        // the PIN field.
        mBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // アクションモードを開始させないため、falseを返す
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // すべてのメニューアイテムを非表示にするため、falseを返す
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // システムのデフォルトの動作を防ぎ、すべてのメニューアイテムのクリックを無効にする
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                // 特に処理なし
            }
        });
        DcmLog.exit(TAG, "restrictOperationForTextField");
    }

    /**
     * Activity終了処理
     */
    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        // Cleared before super.onDestroy so this activity drops its reference to the binding and
        // its views.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    /**
     * Activity再表示処理
     */
    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Clearing the flag right after the pre-check makes it run once per Wi-Fi button press
        // rather than on every resume.
        if (mNeedPreCheck) {
            mViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // 画面表示イベント送信
        mViewModel.sendScreenDisplayEvent(
                "d\u6255\u3044(iD)\u767b\u9332\u753b\u9762",
                "DPaymentRegisterActivity",
                "Z30-06",
                "dpayment_regist",
                (IssuerType) getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO")
        );

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * レイアウトにカスタム情報を設定する
     */
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");

        // 読み出し
        Intent intent = getIntent();
        // The next lines call getIssuerCode on this value, so the intent must carry this extra, as
        // startDPaymentRegisterActivity does.
        mIssuerType = intent.getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        // getStringExtra returns null when the extra is absent, and startDPaymentRegisterActivity
        // never sets it.
        mAccessCode = intent.getStringExtra("INTENT_ACCESS_CODE_STRING");

        // 設定
        mIssuerCode = mIssuerType.getIssuerCode();
        mPatternNumber = mIssuerType.getPatternNumber();

        // The starter's patternCode parameter is @Nullable, so the getter receives card info only
        // when both parts are present.
        if (mIssuerCode != null && mPatternNumber != null) {
            mViewModel.mCustomizeModelGetter.setCardInfo(mIssuerCode, mPatternNumber);
        }

        mViewModel.mCustomizeModelGetter.setContext(this);
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    /**
     * イベント処理を設定するメソッド
     */
    private void observeLiveData() {
        mViewModel.mPasswordText.observeSingle(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                DcmLog.enter(TAG, "mPasswordText.onChanged");
                // Each password change resets the field: isEmpty follows the text, and
                // setInputAreaStyle(true, null) removes any error left by an earlier
                // validateInput.
                mBinding.setIsEmpty(TextUtils.isEmpty(text));
                setInputAreaStyle(true, null); //復旧
                DcmLog.exit(TAG, "mPasswordText.onChanged");
            }
        });

        // Dispatches view model actions; DPAYMENT_REGISTER is the only case that starts a request,
        // and the other cases only show dialogs.
        mViewModel.mEvent.observeSingle(this, new Observer<DPaymentRegisterViewModel.DPaymentRegisterAction>(){
            @Override
            public void onChanged(DPaymentRegisterViewModel.DPaymentRegisterAction action) {
                DcmLog.enter(TAG, "Event.onChanged action : " + action);

                switch (action) {
                    case DPAYMENT_REGISTER:
                        // A null text skips validation, so neither the progress dialog nor the
                        // check request is started; the sendExecSetCardEvent call below still runs
                        // in both cases.
                        String text = mViewModel.mPasswordText.getValue();
                        if (text != null) {
                            boolean isValid = validateInput(text);
                            // The progress dialog is shown before the request so the
                            // mIssueCardLiveData observer has a dialog to dismiss when the
                            // response arrives.
                            if (isValid) {
                                //プログレス表示
                                showProgressDialog();
                                //カード登録チェックリクエスト
                                checkIssueCard();
                            }
                        }

                        // D払い(iD)登録
                        IssuerInfo issuerInfo = new IssuerInfo(
                                mViewModel.mCustomizeModelGetter.getMessage(R.string.CT_TopName).toString(),
                                "30150",
                                "0001",
                                null,
                                null
                        );
                        mViewModel.sendExecSetCardEvent(
                                    "d\u6255\u3044(iD)\u767b\u9332\u753b\u9762",
                                    "DPaymentRegisterActivity",
                                    "Z30-06",
                                    "dpayment_regist", issuerInfo);
                        break;
                    case NETWORK_PASSWORD_HINT:
                        // ネットワーク暗証番号とは？押下時の処理
                        DialogBuilder.Message.get(DPaymentRegisterActivity.this)
                                .dialogId(R.id.dialog_l)
                                .show();
                        break;

                    // 注釈押下時の処理
                    case NOTE_CLICK_ACTION:
                        DialogBuilder.Message.get(DPaymentRegisterActivity.this)
                                .dialogId(R.id.dialog_110)
                                .show();
                        break;

                    // Uses the same dialog id as the back key, so both paths reach the dialog_a05
                    // branch of the button observer.
                    case POP_UP_TO_PREVIOUS_SCREEN:
                        // 登録中止ダイアログの表示
                        DialogBuilder.Message.get(DPaymentRegisterActivity.this)
                                .dialogId(R.id.dialog_a05)
                                .show();
                        break;

                    default:
                        break;
                }
                DcmLog.exit(TAG, "Event.onChanged");
            }
        });

        // カード一覧取得レスポンス
        mViewModel.mGetCardListLiveData.observeSingle(this, new Observer<DepositCardEvent>() {
            @Override
            public void onChanged(DepositCardEvent result) {
                // Every card-list response is passed to handleError with
                // RESULT_HANDLER_GET_CARD_LIST_ERROR, which dismisses the progress dialog a second
                // time; dismissProgressDialog allows this because it nulls its field.
                DcmLog.d(TAG,"getCardList onChange");

                // プログレスを止める
                dismissProgressDialog();
                // エラーハンドリング
                handleError(result.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR);
            }
        });

        // カード登録リクエスト
        mViewModel.mIssueCardLiveData.observeSingle(this, new Observer<ExtendedResult>() {
            @Override
            public void onChanged(ExtendedResult params) {
                // A non-zero code from getResult marks a failure, but the handler is given
                // getCurrentResult rather than getResult.
                if (params.getResult().getCode() != 0) {
                    DcmLog.d(TAG,"issueCardCheck request ERROR");
                    handleError(
                            params.getCurrentResult(),
                            ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR);
                } else {
                    DcmLog.d(TAG,"issueCardCheck request SUCCESS");
                    // ユーザプロパティ設定(登録済のカードCID)
                    mViewModel.setUserPropertyParam("card_registered_cid", mIssuerCode + mPatternNumber);
                    // ユーザプロパティ設定(登録済のカードタイプ)
                    mViewModel.setUserPropertyParam("card_registered_type",
                            mIssuerType.isHouseCard()? "house" : "id");
                    // If extras are null the card kind is left unset; if they exist but lack the
                    // key, the card kind becomes an empty string.
                    BaseBundle bundle = params.getExtras();
                    // The card name gets the issuer code and the title gets the pattern number,
                    // the same two values joined into the card_registered_cid property above.
                    CardIssueInfo info = new CardIssueInfo();
                    info.setCardName(mIssuerCode);
                    info.setLinkageData(mAccessCode);
                    info.setCardTitle(mPatternNumber);
                    info.setCardCode(mViewModel.mPasswordText.getValue());
                    // The constant is true, so setDisableForeground always receives true here.
                    info.setDisableForeground(DEFAULT_SET_FOREGROUND_CARD_FOR_DCARD_MINI);
                    info.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER);
                    if (bundle != null) {
                        info.setCardKind(bundle.getString("PARAM_KEY_LINKAGEDATA", ""));
                    }
                    // finish is not called, so this screen stays beneath TabBaseActivity in the
                    // back stack.
                    dismissProgressDialog();
                    startTabBaseActivityWithParams(info);
                }
            }
        });
        // Button events from every dialog shown on this screen arrive through the shared
        // DialogViewModel.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, new Observer<DialogButtonEvent>() {
            @Override
            public void onChanged(DialogButtonEvent event) {
                DcmLog.enter(TAG, "Event.onChanged event : " + event);

                if (event == null) {
                    DcmLog.exit(TAG, "Event.onChanged event is null");
                    return;
                }

                int optionCode = event.getOptionCode();

                // Option codes 1 and 2 are the values handleError passes to processResult; such
                // events go back to mResultErrorHandler and skip the dialog_a05 check below.
                if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_LIST_ERROR) {
                    mResultErrorHandler.processDialogButton(event);
                    DcmLog.exit(TAG, "Event.onChanged optionCode: " + optionCode);
                    return;
                }

                // Only the positive button of the stop-registration dialog acts; its other buttons
                // leave the user on this screen.
                if (event.getDialogId() == R.id.dialog_a05 && event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(DPaymentRegisterActivity.this);
                }

                DcmLog.exit(TAG, "Event.onChanged");
            }
        });
    }

    /**
     * 入力欄のエラー表示状態を更新するメソッドです。
     * @param valid 入力がバリデーションがOKかNGか
     * @param errorText 表示するエラー文
     */
    private void setInputAreaStyle (boolean valid, @Nullable String errorText){
        DcmLog.enter(TAG, "setInputAreaStyle");

        // textInputLayoutにエラー文を追加
        mBinding.passwordInputField.setError(errorText);
        // 赤枠と文字色の変更を反映(TextInputEditText を持つ TextInputLayout に適用)
        mBinding.setIsError(!valid);
        DcmLog.exit(TAG, "setInputAreaStyle");
    }

    /**
     * トーストでメッセージを表示する
     */
    private void showMessageOnToast() {
        // トーストに表示
        this.runOnUiThread(() -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
    }

    /**
     * 入力値の文字構成・桁数をチェックするメソッド
     * @param text 入力値
     */
    private boolean validateInput(String text) {
        // Returns true only when the text is all digits and its length lies within the
        // CP_CardSet01 and CP_CardSet02 bounds, both inclusive; every other outcome except missing
        // bounds also updates the field style.
        DcmLog.enter(TAG, "validateInput");

        boolean isValid = false;
        String errorMessage = null;

        // 正規表現: 0～9 の文字の組み合わせのみが有効
        // + : 1 回以上の繰り返し (* だと 0 回以上の繰り返しになる)
        // [0-9] : 0～9 の文字の組み合わせ
        String chkRegEx = "^[0-9]+$";

        // The pattern needs at least one digit, so empty text fails here and gets the
        // number-format message.
        if (!RegExUtil.checkRegEx(chkRegEx, text)) {
            errorMessage = getString(R.string.text_input_layout_error_number_format);
        } else {
            int len = text.length();
            //桁数チェックCP設定値取得
            String min = Objects.toString(mViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet01), null); // ネットワーク暗証番号桁数下限
            // Objects.toString with a null default keeps a missing parameter as null instead of
            // the text "null", and the check below relies on that.
            String max = Objects.toString(mViewModel.mCustomizeModelGetter.getParameterText(R.array.CP_CardSet02), null); // ネットワーク暗証番号桁数上限

            if (min == null || max == null) {
                DcmLog.exit(TAG, "validateInput network password number of digits is invalid");
                // Missing bounds return false before setInputAreaStyle runs, so no error appears
                // on the field in this case.
                return false;
            } else {
                int minCP = Integer.parseInt(min);
                int maxCP = Integer.parseInt(max);

                // With bounds 4 and 8, "123" (length 3) gets the digit-count message, while "1234"
                // and "12345678" pass.
                if (minCP <= len && len <= maxCP) {
                    isValid = true;
                } else {
                    // 入力値無しの場合
                    if (len == TEXT_NO_INPUT) {
                        errorMessage = getString(R.string.text_input_layout_error_no_input);
                    } else {
                        errorMessage = getString(R.string.text_input_layout_error_digit);
                    }
                }
            }
        }

        setInputAreaStyle(isValid, errorMessage);
        DcmLog.exit(TAG, "validateInput result : " + isValid);
        return isValid;
    }

    /**
     * プログレスダイアログFragmentを表示する
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // The returned fragment is kept so that dismissProgressDialog can close it later.
        mProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        DcmLog.exit(TAG, "showProgressDialog");
    }

    /**
     * プログレスダイアログFragmentを削除する
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Nulling the field makes a repeated dismiss harmless, as happens when the card-list
            // observer and then handleError both dismiss.
            mProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * エラー処理
     */
    private void handleError(@NonNull ProcessingResult result, int errorCode) {
        DcmLog.enter(TAG, "handleError(), errorCode: " + result.getCode());

        // プログレス表示を終了する
        dismissProgressDialog();

        // errorCode is a ResultHandlerOptionCode value, not the result code; the button observer
        // compares event option codes against these same values.
        mResultErrorHandler.processResult(DPaymentRegisterActivity.this, result, mOnErrorHandlerCallback, errorCode);

        DcmLog.exit(TAG, "handleError()");
    }

    // ResultErrorHandler用のコールバックリスナーを実装
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            // Shows progress again before doRetry so the next LiveData response has a dialog to
            // dismiss.
            DcmLog.d(TAG,"mOnErrorHandlerCallback onRetry");

            //プログレス表示
            showProgressDialog();
            // 再リクエスト
            mViewModel.doRetry();
        }

        @Override
        public void onComplete(int dialogId) {
            DcmLog.d(TAG,"mOnErrorHandlerCallback onComplete");
            // 処理無し
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType type) {
            // Any other button type leaves the flag unchanged, so no pre-check runs on the next
            // resume.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == type || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == type) {
                // 動作事前確認フラグON
                mNeedPreCheck = true;
            }
        }
    };

    /**
     * 入力されたネットワーク暗証番号でカード登録チェックを行う
     */
    private void checkIssueCard() {
        // mAccessCode is null here when the intent lacked the access-code extra; the other
        // arguments are passed to the view model unchanged.
        mViewModel.checkIssueCard(1, mIssuerCode, mPatternNumber, mAccessCode, mViewModel.mPasswordText.getValue(), true);
    }

    /**
     * インストカード設定画面(コンポーネント(TabBaseActivity))表示
     * @param cardIssueInfo 設定値
     */
    private void startTabBaseActivityWithParams(CardIssueInfo cardIssueInfo) {
        Intent intent = new Intent(this, TabBaseActivity.class);
        // The CardIssueInfo, including the entered PIN as its card code, is passed to
        // TabBaseActivity under this key.
        intent.putExtra("INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
        startActivity(intent);
    }

    // システムバー分の余白を設定するリスナー
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            // Below Android 11 the older system window insets supply the padding for all four
            // sides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // The insets are returned without being consumed, so child views still receive
                // them.
                return insets;
            }
            // From Android 11 the top padding uses only the status bar inset, while left, right
            // and bottom use the full system bar insets.
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            Insets innerPadding = insets.getInsets(WindowInsets.Type.systemBars());
            v.setPadding(innerPadding.left, statusBarInsets.top, innerPadding.right, innerPadding.bottom);
            return insets;
        }
    };

    private void setBackPressedListener() {
        // Created enabled, so it replaces the default back action with the stop-registration
        // dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 標準の戻る動作をキャンセルし、ポップアップを表示する
                DcmLog.enter(TAG, "handleOnBackPressed");

                DialogBuilder.Message.get(DPaymentRegisterActivity.this)
                        .dialogId(R.id.dialog_a05)
                        .show();

                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // Android OS 15未満か判定した上で実行
    @Override
    protected void onStart() {
        super.onStart();
        // Android 15未満のOSでは処理しない
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            if (mCallback != null) {
                // addScreenRecordingCallback returns the state at registration time; passing it to
                // accept shows the toast at once if recording is already visible, because later
                // callbacks report only changes.
                int currentState = windowManager.addScreenRecordingCallback(getMainExecutor(), mCallback);
                mCallback.accept(currentState); // 現在の状態が画面キャプチャ中であるかを取得するために呼ぶ
            } else {
                DcmLog.e(TAG, "mCallback is null in onStart()");
            }
        } else {
            DcmLog.e(TAG, "windowManager is null in onStart()");
        }
    }

    // Android OS 15未満か判定した上で実行
    @Override
    protected void onStop() {
        super.onStop();
        // Android 15未満のOSでは処理しない
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            if (mCallback != null) {
                // Removing the callback here pairs with the add in onStart, so it is registered at
                // most once per start.
                windowManager.removeScreenRecordingCallback(mCallback);
            } else {
                DcmLog.e(TAG, "mCallback is null in onStop()");
            }
        } else {
            DcmLog.e(TAG, "windowManager is null in onStop()");
        }
    }
}
