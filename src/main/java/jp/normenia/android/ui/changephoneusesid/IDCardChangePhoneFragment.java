/*
 * Lets the user type a numeric network password while a card moves to a new phone, then either
 * carries on with card registration or hands the password back to its host activity. onCreateView
 * reads the card info from the arguments, sets up the binding and card-specific wording, blocks
 * copy and paste, and subscribes to the LiveData streams. A PROCESS_CHANGE_ACTION event checks the
 * password's digits and length. In the change-model flow, AuthenticationViewModel events then
 * drive the cookie web view, a phone-permission screen and finally startDepositCard. Deposit
 * errors go to ResultErrorHandler, whose callback can retry or arm mNeedPreCheck for onResume. On
 * API 35 and up, a toast appears while screen recording is visible.
 */
package jp.normenia.android.ui.changephoneusesid;

import app.card.IntentFlags;
import app.card.register.ResultTransition;
import app.processing.ProcessingResult;
import auth.usecase.AuthenticationResult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.databinding.FragmentChangePhoneUsesIdBinding;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * d払い(iD)の機種変更時にネットワークパスワードを入力する画面。
 */
@AndroidEntryPoint
public class IDCardChangePhoneFragment extends Hilt_IDCardChangePhoneFragment {
    /**
     * 機種変更画面のViewModel。
     */
    private IDCardChangePhoneFragmentViewModel mViewModel;

    /**
     * 認証系のロジックを共通化するためのクラス
     */
    private AuthenticationViewModel mAuthenticationViewModel;

    /**
     * MessageDialogのViewModel
     */
    private DialogViewModel mDialogViewModel;

    /**
     * プログレスダイアログ
     */
    private ProgressDialogFragment mProgressDialog;
    /**
     * カード登録エラーハンドラ
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * 機種変更画面のデータバインディングクラス。
     */
    private FragmentChangePhoneUsesIdBinding mBinding;

    /**
     * 電話権限画面の結果を受け取るランチャー。
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher;

    /**
     * 未入力時の文字数
     */
    private final int TEXT_NO_INPUT = 0;

    /**
     * パスワードの事前チェックの必要の有無
     */
    private boolean mNeedPreCheck = false;

    /**
     * カード情報
     */
    private DalteTecInfo mCardInfo;

    /**
     * 画面録画状態のコールバック（SDK 35以上）
     */
    private Consumer<Integer> mCallback;

    /**
     * TAG
     */
    private static final String TAG = "IDCardChangePhoneFragment";

    /**
     * Fragmentコンストラクタ。
     */
    public IDCardChangePhoneFragment() {
        // Registration happens in the constructor because launchers must be registered before the
        // fragment reaches the created state; doing it later in a lifecycle callback would throw.
        mActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    DcmLog.enter(TAG,"ActivityResultCallback");
                    // Only the onGranted extra decides the outcome: a result with no Intent data,
                    // or without the extra, leaves the cookie task unstarted and the screen waits.
                    if (null != result.getData()
                            && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                        DcmLog.d(TAG,"ActivityResultCallback ON_GRANTED");
                        // The launcher is launched only from the authentication observer set up in
                        // onCreateView, so mAuthenticationViewModel is already assigned when this
                        // result arrives.
                        mAuthenticationViewModel.entrySpsp2CookieTask();
                    }
                    DcmLog.exit(TAG,"ActivityResultCallback");
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DcmLog.enter(TAG,"onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // All three ViewModels are scoped to this fragment, so they survive configuration changes
        // but are not shared with the host activity.
        mViewModel = new ViewModelProvider(this).get(IDCardChangePhoneFragmentViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        // データバインディング設定
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_phone_uses_id, container, false);
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // when mViewModel changes.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        final CustomPasswordTransformationMethod transformationMethod =
                new CustomPasswordTransformationMethod();
        mBinding.setPasswordTransformation(transformationMethod);
        // The screen starts in the empty state; the mPasswordText observer updates this flag on
        // every later change.
        mBinding.setIsEmpty(true);

        final Bundle bundle = getArguments();
        // With no arguments, or no card info at 173, the view is returned before observers and the
        // recording callback are set. Events from the layout then reach no observer, and onStart
        // logs that mCallback is null.
        if (null == bundle) {
            DcmLog.exit(TAG,"onCreateView" + "bundle is null");
            return mBinding.getRoot();
        }

        // The same key is used at 343 to pass the card on to the completion fragment, so the
        // caller and both places must agree on it.
        mCardInfo = bundle.getParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY");
        if (null == mCardInfo) {
            DcmLog.exit(TAG,"onCreateView" + "cardInfo is null");
            return mBinding.getRoot();
        }

        mViewModel.setDepositCardInfo(mCardInfo);

        // カスタムレイアウト情報をセット
        setCustomInfoForLayout(mCardInfo.getIssuerCode(), mCardInfo.getPatternNumber(), mCardInfo.getPublishAppType());
        // setCustomInfoForLayout must run first so the getter already holds the card and context
        // when the binding reads it; executePendingBindings applies that at once rather than on
        // the next frame.
        mBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);
        mBinding.executePendingBindings();

        // テキストフィールドへの操作を抑制
        restrictOperationForTextField();

        // Observers use the fragment itself as lifecycle owner, so each one is registered once per
        // onCreateView call.
        observeLiveData();

        // Screen-recording callbacks exist only from API 35, so mCallback stays null on older
        // devices, and onStart and onStop skip it under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<Integer>() {
                @Override
                public void accept(Integer state) {
                    // The boxed state is unboxed for the comparison; only the visible state shows
                    // the toast, and a change back to not-visible does nothing.
                    if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToast();
                    }
                }
            };
        }

        DcmLog.exit(TAG,"onCreateView");
        return mBinding.getRoot();
    }

    /**
     * onAttach(Context)メソッド。
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        DcmLog.enter(TAG,"onAttach ");
        final Bundle bundle = getArguments();
        if (null == bundle) {
            DcmLog.exit(TAG,"onAttach ");
            return;
        }

        // Back handling is overridden only in the change-model flow; otherwise the default back
        // behaviour applies. Registering with this fragment as owner removes the callback when the
        // fragment is destroyed.
        final boolean isChangeModel = bundle.getBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY");
        if (isChangeModel) {
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(this, new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            DcmLog.enter(TAG,"handleOnBackPressed ");
                            popUpToPreviousScreen();
                            DcmLog.exit(TAG,"handleOnBackPressed ");
                        }
                    });
        }
        DcmLog.exit(TAG,"onAttach ");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG,"onResume");
        super.onResume();
        // The flag is set by the Wi-Fi confirmation callback and cleared right after use, so the
        // pre-check runs once, on the first resume after that dialog.
        if (mNeedPreCheck) {
            mViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // 画面表示ログ送信
        mViewModel.sendScreenDisplayEvent("d払い(iD)機種変更画面", TAG, "Z30-03", "dpayment_save");
        DcmLog.exit(TAG,"onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowManager windowManager = requireActivity().getSystemService(WindowManager.class);
            if (windowManager != null) {
                if (mCallback != null) {
                    // addScreenRecordingCallback returns the current state, and passing it
                    // straight to accept shows the toast at once if recording was already visible
                    // before this start.
                    int initialState = windowManager.addScreenRecordingCallback(requireActivity().getMainExecutor(), mCallback);
                    mCallback.accept(initialState);
                } else{
                    DcmLog.e(TAG,"mCallback is null in onStart()");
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
            WindowManager windowManager = requireActivity().getSystemService(WindowManager.class);
            if (windowManager != null) {
                if (mCallback != null) {
                    // Removing here pairs with the registration in onStart, so the callback is
                    // active only while the fragment is started and is not added twice.
                    windowManager.removeScreenRecordingCallback(mCallback);
                } else {
                    DcmLog.e(TAG,"mCallback is null in onStop()");
                }
            } else {
                DcmLog.e(TAG, "windowManager is null in onStop()");
            }
        }
    }

    /**
     * LiveDataが更新されたときの処理
     */
    private void observeLiveData() {
        /*
         * mPasswordText 入力値
         */
        mViewModel.mPasswordText.observeSingle(this,(Observer<String>) text -> {
            DcmLog.enter(TAG,"mPasswordText.onChanged");
            // Every text change also clears any earlier validation error, so an error message
            // disappears as soon as the user edits.
            mBinding.setIsEmpty(TextUtils.isEmpty(text));

            // エラー表示を解除
            setPasswordErrorLayout(true, null);
            DcmLog.exit(TAG,"mPasswordText.onChanged");
        });

        /*
         * mEvent
         */
        mViewModel.mEvent.observeSingle(this,(Observer<IDCardChangePhoneFragmentViewModel.IDCardChangePhoneAction>) action -> {
            DcmLog.enter(TAG,"Event.onChanged" + " action : " + action);
            switch (action) {
                case NETWORK_PASSWORD_HINT:
                    // ネットワークパスワードのヒントを表示
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_l)
                            .show();
                    break;

                case PROCESS_CHANGE_ACTION:
                    // Any progress dialog is closed before validation, so a failed check leaves
                    // only the inline error on screen.
                    dismissProgressDialog();
                    // 入力値を検証して機種変更処理へ
                    final String password = mViewModel.mPasswordText.getValue();
                    // A null password value skips validation entirely, and no error is shown.
                    if (null != password) {
                        final boolean isValid = validatePassword(password);
                        if (isValid) {
                            final Bundle bundle = getArguments();
                            if (null == bundle) {
                                DcmLog.exit(TAG,"Event.onChanged" + "bundle is null");
                                return;
                            }

                            // This is the same argument flag read in onAttach. true means the
                            // change-model flow, which needs a cookie before registering; false
                            // means the password goes back to the calling activity.
                            final boolean isChangeModel = bundle.getBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY");
                            // カード登録/機種変フラグで分岐
                            if (isChangeModel) {
                                // 機種変直後にspsp2Cookie取得を行う
                                mAuthenticationViewModel.requestSpsp2CookieBySync(1);
                            } else {
                                // The password is passed unchanged; handleFromInitSetting acts
                                // only when the host is IDCardChangePhoneActivity.
                                handleFromInitSetting(password);
                            }
                        }
                    }

                    break;

                case ON_MOVE_TO_COMPLETE_SCREEN:
                    dismissProgressDialog();
                    final FragmentActivity activity = getActivity();
                    // Only a ChangeModelActivity host swaps in the completion fragment; for other
                    // hosts this event closes the progress dialog and nothing more.
                    if (activity instanceof ChangeModelActivity) {
                        final Fragment fragment = new CardChangeModelCompletionFragment();
                        final Bundle bundleCompletion = new Bundle();
                        bundleCompletion.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", mCardInfo);
                        fragment.setArguments(bundleCompletion);

                        final ChangeModelActivity changeModelActivity = (ChangeModelActivity) activity;
                        changeModelActivity.replaceFragment(this, fragment);
                    } else if (activity instanceof DcardMiniChangePhoneActivity) {
                        final DcardMiniChangePhoneActivity dcardMiniChangePhoneActivity = (DcardMiniChangePhoneActivity) activity;
                    }
                    break;

                // The view model asks for the spinner through this event; showProgressDialog
                // ignores the request if one is already showing.
                case LOADING:
                    showProgressDialog();
                    break;
            }

            DcmLog.exit(TAG,"Event.onChanged");
            });
        /*
         *   mAuthenticationEvent
         */
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this,(Observer<AuthenticationResult>) result -> {
            DcmLog.enter(TAG,"auth result event onChanged");
            final AuthenticationResult.AuthenticationResultCode code = result.getResult();
            // The getContext check drops this step when the fragment is detached, because the web
            // view launch needs a Context.
            if (code == AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE && getContext() != null) {
                // SPSP2 Cookie取得フロー開始
                showProgressDialog();
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(getContext(), mAuthenticationViewModel);
            } else if (code == AuthenticationResult.AuthenticationResultCode.OK) {
                 // A successful authentication starts the deposit, and its outcome comes back
                 // through mDepositCardEvent, which also closes the progress dialog opened at 368.
                 mViewModel.startDepositCard();
            } else if (code == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19){
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_c19)
                        .show();
            } else if (code == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                // If the permission is already held, the cookie task restarts directly; if not,
                // this branch does nothing itself.
                if (mAuthenticationViewModel.hasReadPhonePermission(getActivity())) {
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
            } else if (code == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE && getContext() != null) {
                // The permission screen's answer returns through mActivityResultLauncher, whose
                // callback restarts the cookie task when it is granted.
                final Intent intent = new Intent(getContext(), PhonePermissionActivity.class);
                intent.putExtra(IntentFlags.notNeedInitial, true);
                mActivityResultLauncher.launch(intent);
            } else if (code == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR
                || code == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
                // The spinner is closed first so the certificate dialog is not hidden under it;
                // any result code not matched above is ignored.
                dismissProgressDialog();
                showSslCertErrorDialog(code);
            }
            DcmLog.exit(TAG,"auth result event onChanged");
        });

        /*
         *  mDepositCardEvent カード登録結果
         */
        mViewModel.mDepositCardEvent.observeSingle(this,(Observer<ResultTransition>) event -> {
            DcmLog.enter(TAG,"depositCardEvent onChanged ");
            // The spinner is closed for every deposit result. A null result or code 0 needs no
            // further action here.
            dismissProgressDialog();
            // エラーコードが0以外の場合はエラー処理を行う
            if (event.getResult() != null) {
                final int errorCode = event.getResult().getCode();
                DcmLog.d(TAG,"depositCardEvent onChanged result : " + errorCode);
                if (errorCode != 0) {
                    handleError(
                            event.getResult(),
                            ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_ERROR);
                }
            }
            DcmLog.exit(TAG,"depositCardEvent onChanged ");
        });
        /*
         * DialogViewModelの監視
         */
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this,(Observer<DialogButtonEvent>) event -> {
            DcmLog.enter(TAG,"DialogViewModel onChange");
            if (null == event) {
                DcmLog.exit(TAG,"DialogViewModel onChange event is null ");
                return;
            }

            // ダイアログを監視
            final int optionCode = event.getOptionCode();
            // Events whose option code equals the one handleError passes to ResultErrorHandler go
            // back to that handler; all others come from dialogs this fragment shows directly.
            if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_DEPOSIT_CARD_ERROR) {
                mResultErrorHandler.processDialogButton(event);
            } else {
                DcmLog.d(TAG,"DialogViewModel onChange Not error event ");
                final int id = event.getDialogId();
                final DialogButtonEvent.ButtonType type = event.getButtonType();
                // Both dialog_c19 and dialog_dig001 close the app on the positive button; other
                // buttons, and dialogs such as dialog_l or dialog_dig045, need no follow-up here.
                if (id == R.id.dialog_c19) {
                    DcmLog.d(TAG,"DialogViewModel onChange"  + "type: " + type);

                    if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                        // 端末アプリを終了させる
                        AppUtil.closeApplication(requireActivity());
                    }
                } else if (id == R.id.dialog_dig001) {
                    DcmLog.d(TAG,"DialogViewModel onChange" + "type: " + type);
                    if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                        // 端末アプリを終了させる
                        AppUtil.closeApplication(requireActivity());
                    }
                }
                DcmLog.exit(TAG,"DialogViewModel onChange");
            }
        });
    }

    /**
     * エラーハンドリング
     *
     * @param result 処理結果
     * @param option エラーオプションコード
     */
    private void handleError(@NonNull final ProcessingResult result, final int option) {
        // Code 0 means nothing to handle and returns early; any other code is passed to
        // ResultErrorHandler together with the option code and this fragment's callback.
        final int errorCode = result.getCode();
        DcmLog.enter(TAG,"handleError()" + ", errorCode: " + errorCode);
        if (errorCode == 0) {
            DcmLog.d(TAG,"handleError()" + " not need to handle");
            DcmLog.exit(TAG,"handleError()");
            return;
        }
        mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, option);
        DcmLog.exit(TAG,"handleError()");
    }

    /**
     * {@link ResultErrorHandler#processResult} で指定するオプションコード。
     */
    private static class ResultHandlerOptionCode {
        /** カード登録エラーハンドラ */
        private static final int RESULT_HANDLER_DEPOSIT_CARD_ERROR = 1;
    }

    /**
     * {@link ResultErrorHandler#processResult} で指定した {@link ResultErrorHandlerCallback} のコールバック。
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int dialogId) {
        }
        @Override
        public void onRetry(int dialogId) {
            // A retry asks the view model to repeat its last step; no local state is reset first.
            DcmLog.enter(TAG,"ResultErrorHandlerCallback.onRetry");
            mViewModel.doRetry();
            DcmLog.exit(TAG,"ResultErrorHandlerCallback.onRetry");
        }
        @Override
        public void onWifiConfirmationButtonClicked(@NonNull WifiConfirmationDialogButtonEvent.ButtonType type) {
            // NEUTRAL and POSITIVE both arm the pre-check; NEGATIVE leaves mNeedPreCheck
            // unchanged, so a later resume does not run it.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == type
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == type) {
                // Wi-Fi確認後の画面復帰時に事前チェックを走らせるよう設定
                mNeedPreCheck = true;
            }
        }

    };

    /**
     * 初回設定からの遷移の場合の処理
     *
     * @param password 入力されたネットワークパスワード
     */
    private void handleFromInitSetting(final String password) {
        // 呼び出し元のActivityを取得
        final Activity activity = getActivity();
        // The password is returned with RESULT_FIRST_USER under the "INPUT_PASSWORD" extra, and
        // the activity finishes. Under any other host the call does nothing and the password is
        // dropped.
        if (activity instanceof IDCardChangePhoneActivity) {
            // 入力されたパスワードを返して終了
            final Intent intent = new Intent();
            intent.putExtra("INPUT_PASSWORD", password);
            activity.setResult(Activity.RESULT_FIRST_USER, intent);
            activity.finish();
        }
    }

    /**
     * 前画面に遷移する
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG,"popUpToPreviousScreen");
        // This runs only from the back callback added in onAttach, and only in the change-model
        // flow; a detached fragment gives null and the back press does nothing.
        final ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if(activity != null) {
            activity.popupToPreviousScreen();
        }
        DcmLog.exit(TAG,"popUpToPreviousScreen");
    }

    /**
     * ネットワークパスワード入力制御<br>
     * ・メニューポップアップ抑制
     */
    private void restrictOperationForTextField() {
        DcmLog.enter(TAG,"restrictOperationForTextField");
        // コピペ抑制
        final TextView textView = mBinding.passwordInput;
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so the cut, copy and paste menu never appears for the password field.
        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
        DcmLog.exit(TAG,"restrictOperationForTextField");
    }

    /**
     * 各種文言をカードごとにカスタマイズする
     *
     * @param issuerCode 発行会社コード
     * @param patternNumber イシュアパターン
     * @param publishAppType 発行アプリ種別
     */
    private void setCustomInfoForLayout(final String issuerCode, final String patternNumber, final String publishAppType) {
        DcmLog.enter(TAG,"setCustomInfoForLayout");
        final Context context = getContext();
        // Without a Context, neither the card info nor the context is set on the getter, so the
        // card-specific wording stays unset.
        if (null == context) {
            DcmLog.exit(TAG,"setCustomInfoForLayout" + " context is null");
            return;
        }

        // Card info is applied only when all three values are present; the context is set either
        // way.
        if (null != issuerCode && null != patternNumber && null != publishAppType) {
            mViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
        }
        mViewModel.mCustomizeModelGetter.setContext(context);
        DcmLog.exit(TAG,"setCustomInfoForLayout");
    }

    /**
     * ネットワークパスワード入力時のLayoutの設定
     *
     * @param isValid true: エラー表示なし false: エラー表示
     * @param message エラーメッセージ
     */
    private void setPasswordErrorLayout(final boolean isValid, @Nullable final String message) {
        DcmLog.enter(TAG,"setInputPasswordErrorLayout");
        // Passing a null message clears the field's error text, and the isError flag switches the
        // layout's error styling.
        mBinding.passwordInputField.setError(message);
        mBinding.setIsError(!isValid);
        DcmLog.exit(TAG,"setInputPasswordErrorLayout");
    }

    /**
     * ネットワークパスワードを検証する
     *
     * @param input 入力されたネットワークパスワード
     * @return 有効な場合true
     */
    private boolean validatePassword(@NonNull final String input) {
        DcmLog.enter(TAG,"validatePassword");
        boolean result = false;
        String message = null;
        // The pattern accepts only one or more ASCII digits, so letters, spaces or a sign get the
        // number-format message; an empty string does not match this pattern either.
        final boolean isNumeric = RegExUtil.checkRegEx("^[0-9]+$", input);
        if (!isNumeric) {
            message = getString(R.string.text_input_layout_error_number_format);
        } else {
            final int length = input.length();
            // The length limits come from card-specific parameters and are parsed as ints at 612,
            // so a non-numeric parameter makes Integer.parseInt throw NumberFormatException.
            final String MinParam = mViewModel.mCustomizeModelGetter.getParameterText(
                    R.array.CS_CardSaveInputMinLength1).toString();
            final String MaxParam = mViewModel.mCustomizeModelGetter.getParameterText(
                    R.array.CS_CardSaveInputMaxLength1).toString();
            if (null == MinParam || null == MaxParam) {
                DcmLog.exit(TAG,"validatePassword" + " network password number of digits is invalid");
                return false;
            }
            final int minLength = Integer.parseInt(MinParam);
            final int maxLength = Integer.parseInt(MaxParam);
            // Both bounds are inclusive. With a minimum of 4 and a maximum of 8, "1234" and
            // "12345678" pass, while "123" and "123456789" get the digit-count message.
            if (minLength <= length && length <= maxLength) {
                result = true;
                message = null;
            } else {
                if(length == TEXT_NO_INPUT){
                    message = getString(R.string.text_input_layout_error_no_input);
                } else {
                    message = getString(R.string.text_input_layout_error_digit);
                }
            }
        }
        // Every path that reaches this line updates the error layout, clearing it on success; the
        // early return at 610 leaves the layout unchanged.
        setPasswordErrorLayout(result, message);
        DcmLog.exit(TAG,"validatePassword" + " result : " + result);
        return result;
    }

    /**
     * プログレスダイアログを消す
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG,"dismissProgressDialog");
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
            // Clearing the reference lets showProgressDialog build a fresh dialog next time
            // instead of finding this dismissed one.
            mProgressDialog = null;
        }
        DcmLog.exit(TAG,"dismissProgressDialog");
    }

    /**
     * プログレスダイアログを表示
     */
    private void showProgressDialog() {
        DcmLog.enter(TAG,"showProgressDialog");
        // A dialog that is still showing is kept, so LOADING and the cookie step do not stack two
        // spinners. A reference whose dialog is no longer showing is simply replaced by a new one.
        if (null != mProgressDialog) {
            Dialog dialog = mProgressDialog.getDialog();
            if (null != dialog && dialog.isShowing()) {
                DcmLog.exit(TAG,"showProgressDialog");
                return;
            }
        }
        mProgressDialog = DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03)
                .show();
        DcmLog.exit(TAG,"showProgressDialog");
    }

    /**
     * SSL証明書エラーダイアログ表示
     *
     * @param resultCode 認証結果コード
     */
    private void showSslCertErrorDialog(AuthenticationResult.AuthenticationResultCode resultCode) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");
        // The booting variant shows dialog_dig001, whose positive button closes the app in the
        // dialog observer. Every other certificate code gets dialog_dig045.
        if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig001)
                    .show();
        } else {
            // SSL証明書エラーに応じたダイアログを表示
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig045)
                    .show();
        }
        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    /**
     * Toastメッセージ表示
     */
    private void showMessageOnToast() {
        // runOnUiThread runs the toast at once when already on the main thread, as with the
        // main-executor callback and the direct call from onStart, and posts it to the main thread
        // otherwise.
        requireActivity().runOnUiThread(
                () -> Toast.makeText(requireContext(), getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show()
        );
    }
}
