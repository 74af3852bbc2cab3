/*
 * Drives the model-change screen that lists a user's cards, two list sections fed from a view
 * model UI state, and turns the view model's one-shot events into navigation, dialogs and a
 * cookie-acquisition flow. Screen events, authentication events, dialog button events and a select
 * event all arrive through observers registered in observeLiveData, and each is dispatched to a
 * small handler method here. Error results go to an injected ResultErrorHandler together with a
 * callback and an option code, and the matching dialog button events come back through
 * observerDialog. A Wi-Fi confirmation answer sets a flag that the next onResume consumes to run
 * the view model's pre-check once.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import auth.usecase.AuthenticationResult.AuthenticationResultCode;
import app.card.IntentFlags;
import app.processing.ProcessingResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.databinding.FragmentChangeModelCardBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class CardChangeModelFragment extends Hilt_CardChangeModelFragment {

    private static final String TAG = "CardChangeModelFragment";

    /**
     * Option codes passed to ResultErrorHandler.processResult; observerDialog checks the option
     * code of each dialog button event and sends events carrying any of these three values back to
     * the handler instead of dispatching them by dialog id.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_SELECT_DCMX_ERROR = 1;
        private static final int RESULT_HANDLER_GET_CARD_ERROR = 2;
        private static final int RESULT_HANDLER_CUSTOM_INFO_ERROR = 3;
    }

    /**
     * Captured in onCreateView and reused later by the adapters and by the cookie web view launch,
     * which runs inside an observer callback.
     */
    private Context mContext;

    /**
     * Held between showing dialog_p04 and the user's answer, so a POSITIVE press can hand the same
     * card type info to the view model.
     */
    private CardTypeInfo mCustomizeVersionUpCardTypeInfo;
    private CardChangeModelViewModel mViewModel;

    private AuthenticationViewModel mAuthenticationViewModel;

    private DialogViewModel mDialogViewModel;

    private FragmentChangeModelCardBinding mBinding;

    private CardChangeModelListAdapter mCardChangeModelListAdapter;
    /**
     * Two adapters over the same view model: this one (built with true) shows the origin card
     * list, and mCardChangeModelListAdapter (built with false) shows the model-change list; both
     * are refilled only on a SUCCESS state.
     */
    private CardChangeModelListAdapter mCardListAdapter;

    /**
     * Set by a NEUTRAL or POSITIVE Wi-Fi confirmation answer and cleared in onResume after the
     * pre-check runs, so each answer triggers at most one pre-check.
     */
    private boolean mNeedPreCheck = false;

    /**
     * onResume runs on every return to the screen; this flag keeps the back-press callback from
     * being registered more than once.
     */
    private boolean mBackPressedCallbackAdded = false;

    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * Non-null only while the progress dialog is showing; showProgressDialog and
     * dismissProgressDialog use it to keep at most one such dialog open.
     */
    private ProgressDialogFragment mGetCookieProgressDialog;


    /**
     * Opens the model-change page in WebClientActivity; it does nothing when the fragment has no
     * context.
     */
    private void aboutAction() {
        DcmLog.enter(TAG, "aboutAction");

        if (getContext() == null) {
            DcmLog.exit(TAG, "aboutAction" + "context is null");
            return;
        }

        showWebContents(getContext(), getString(R.string.https_url_model_change));

        DcmLog.exit(TAG, "aboutAction");
    }

    private void changeModelAction() {
        DcmLog.enter(TAG, "changeModelAction");

        // カードチェンジモデル確認画面に遷移する
        ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (activity != null) {
            // If the view model yields no card info, the confirm screen is not opened and the user
            // stays on this screen.
            DalteTecInfo cardInfo = mViewModel.pollDepositCardInfo();
            if (cardInfo == null) {
                DcmLog.exit(TAG, "changeModelAction" + " cardInfo is null");
                return;
            }
            Bundle bundle = new Bundle();
            // CardChangeModelConfirmFragment reads the selected card from its arguments under this
            // key, so the key must match on both sides.
            bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", cardInfo);
            Fragment fragment = new CardChangeModelConfirmFragment();
            fragment.setArguments(bundle);
            activity.addFragment(fragment);
        }

        DcmLog.exit(TAG, "changeModelAction");
    }

    /**
     * Nulling the field after dismiss lets the next showProgressDialog create a new dialog rather
     * than reuse the closed one.
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");

        if (mGetCookieProgressDialog != null) {
            mGetCookieProgressDialog.dismiss();
            mGetCookieProgressDialog = null;
        }

        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    private void guideAction() {
        DcmLog.enter(TAG, "guideAction");

        Intent intent = new Intent(requireActivity(), IntroduceModelChangeActivity.class);
        startActivity(intent);

        DcmLog.exit(TAG, "guideAction");
    }

    /**
     * Handles results of the card-list and select error dialogs; onComplete and onRetry receive
     * the dialog id from ResultErrorHandler.
     */
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {

        @Override
        public void onComplete(int dialogId) {
            DcmLog.enter(TAG, "mResultErrorHandlerCallback.onComplete ");
            // Only dialog_b29 finishes the activity; any other dialog id is ignored.
            handleNorvoMexDialog(dialogId);
            DcmLog.exit(TAG, "mResultErrorHandlerCallback.onComplete ");
        }

        // Retries the deposit card list fetch for any dialog id, so every retry button routed
        // through this callback refetches the list.
        @Override
        public void onRetry(int dialogId) {
            // リトライの場合
            mViewModel.doRetryGetDepositCardList();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // NEGATIVE closes the whole activity; NEUTRAL and POSITIVE leave the screen open and
            // set mNeedPreCheck so the pre-check runs on the next onResume.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEGATIVE == buttonType) {
                popUpToPreviousScreen();
            }

            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };

    /**
     * A code of 0 is treated as success and is not forwarded; any other code opens the handler's
     * dialog with resultHandlerCode as its option code, which returns later in observerDialog.
     */
    private void handleError(ProcessingResult result, int resultHandlerCode) {
        int errorCode = result.getCode();
        DcmLog.enter(TAG, "handleError()" + ", errorCode: " + errorCode);
        if (errorCode == 0) {
            DcmLog.d(TAG, "handleError() not need to handle");
        } else {
            mResultErrorHandler.processResult(this, result, mResultErrorHandlerCallback, resultHandlerCode);
        }
        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * Only dialog_b29 finishes the activity; completions of any other dialog leave the screen as
     * it is.
     */
    private void handleNorvoMexDialog(int dialogId) {
        DcmLog.enter(TAG, "handleNorvoMexDialog");
        if (R.id.dialog_b29 == dialogId) {
            DcmLog.d(TAG, "handleNorvoMexDialog" + " popUpToPreviousScreen ");
            popUpToPreviousScreen();
        }
        DcmLog.exit(TAG, "handleNorvoMexDialog");
    }

    /**
     * Dispatches one-shot screen events from the view model; actions not listed fall into the
     * default branch and are ignored.
     */
    private void handleScreenEvent(final ChangeModelFragmentEvent event) {
        DcmLog.enter(TAG, "handleScreenEvent action : " + event.getAction());
        switch (event.getAction()) {
            case HANDLE_GET_CARD_ERROR:
                // カード情報取得エラー
                if (event.getGetDepositCardInfoEvent() != null &&
                        event.getGetDepositCardInfoEvent().getResult() != null) {
                    mResultErrorHandler.processResult(this,
                            event.getGetDepositCardInfoEvent().getResult(),
                            mResultErrorHandlerCallback,
                            ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_ERROR);
                }
                break;
            case CHANGE_MODEL_ACTION:
                // 機種変更アクション
                changeModelAction();
                break;
            case CHANGE_MODEL_GUIDE_ACTION:
                // ご案内アクション
                guideAction();
                break;
            case CHANGE_MODEL_ABOUT_ACTION:
                aboutAction();
                break;
            case TO_GET_COOKIE:
                // COOKIE取得要求
                mAuthenticationViewModel.requestSpsp2CookieBySync(2);
                break;
            case CONFIRM_VERSION_UP_CUSTOMIZE:
                // カードカスタマイズ最新化ダイアログの確認を促す
                mCustomizeVersionUpCardTypeInfo = event.getCardTypeInfo();
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();
                break;
            case FORMAT_ERROR_CUSTOMIZE:
                // フォーマットエラーダイアログ
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b18).show();
                break;
            case CONNECTION_ERROR_CUSTOMIZE:
                // 接続エラーダイアログ
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                break;
            case CUSTOM_INFO_ERROR_HANDLER:
                // 渡されたエラー情報をハンドラに渡す
                if (event.getProcessingResult() != null) {
                    // Uses the customize-info callback, so a retry here calls retryGetCustomInfo
                    // instead of refetching the card list.
                    mResultErrorHandler.processResult(this,
                            event.getProcessingResult(),
                            mOnGetCustomizeInfoErrorHandlerCallback,
                            ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR);
                }
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "handleScreenEvent");
    }

    /**
     * Called from onCreateView. UI state and screen events are bound to the view lifecycle, while
     * dialog, authentication and select events are bound to the fragment itself.
     */
    private void observeLiveData() {

        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, dialogButtonEvent -> observerDialog(dialogButtonEvent));

        // 取得まち受け UiState
        Observer<CardChangeModelUiState> uiStateObserver = uiState -> {
            DcmLog.enter(TAG, "uiState.onChanged uiState : " + uiState);
            // Loading, error or empty states leave both lists as they were; only a successful
            // state with data resets the deleted-info list and replaces both lists.
            if (uiState != null && uiState.getStatus() == CardChangeModelUiState.Status.SUCCESS && uiState.getData() != null) {
                mViewModel.resetDeletedInfoList();
                mCardListAdapter.submitList(uiState.getData().getCardOriginList());
                mCardChangeModelListAdapter.submitList(uiState.getData().getCardChangeModelList());
            }
            DcmLog.exit(TAG, "uiState.onChanged");
        };
        // UiState 更新監視
        mViewModel.getUiState().observe(getViewLifecycleOwner(), uiStateObserver);

        // 固有機能イベント通知
        mViewModel.mEvent.observeSingle(getViewLifecycleOwner(),
                event -> handleScreenEvent(event));

        // COOKIE取得受け付けまち受け
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, authResult -> {
            // Results of the cookie flow: START opens the cookie web view, OK completes the flow,
            // the permission codes gate it on phone permission, and SSL errors end it with a
            // dialog.
            final AuthenticationResultCode resultCode = authResult.getResult();
            DcmLog.enter(TAG, "observerCookie ResultCode : " + resultCode);
            // The progress dialog opens before the web view activity starts, and stays until a
            // select event or an SSL error dismisses it.
            if (resultCode == AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
                showProgressDialog();
                // COOKIE取得受付成功時
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(mContext, mAuthenticationViewModel);
            } else if (resultCode == AuthenticationResultCode.OK) {
                // COOKIE取得成功時
                showProgressDialog();
                // Marks the cookie step done before requesting the proxy status, with the progress
                // dialog showing until the select event arrives.
                mViewModel.completeGettingCookie();
                mViewModel.requestProxyStatusCard();
            } else if (resultCode == AuthenticationResultCode.SHOW_DIALOG_C19) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_c19).show();
            } else if (resultCode == AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                // 端末情報の取得権限の確認
                if (mAuthenticationViewModel.hasReadPhonePermission(getActivity())) {
                    // OKの場合はcookieの取得のフローに処理を続ける
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }

            } else if (resultCode == AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
                // 端末情報へのアクセス権限の許可画面を表示
                Intent intent = new Intent(requireActivity(), PhonePermissionActivity.class);
                // PhonePermissionActivity直後には再度の初期処理は不要なことをintentにセットする
                intent.putExtra(IntentFlags.notNeedInitial, true);
                // The result comes back to mActivityResultLauncher, which continues the cookie
                // task only when the permission was granted.
                mActivityResultLauncher.launch(intent);
            } else if (resultCode == AuthenticationResultCode.SSL_CERT_ERROR
                    || resultCode == AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
                // SSL証明書エラーの場合
                dismissProgressDialog();
                showSslCertErrorDialog(resultCode);
            }

            DcmLog.exit(TAG, "observerCookie");
        });

        // Any select result closes the progress dialog; a non-zero code also opens the error
        // dialog with the SELECT option code.
        mViewModel.mSelectDcmxEvent.observeSingle(this, customInfoResult -> {
            DcmLog.enter(TAG, "select dcmx event onChanged result : " + customInfoResult.getResult().getCode());
            dismissProgressDialog();
            if (customInfoResult.getResult().getCode() != 0) {
                handleError(customInfoResult.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR);
            }
        });
    }

    /**
     * ダイアログボタンのイベントを監視するハンドラ
     * ボタンタップイベント処理をおこなう。
     *
     * @param event View信号情報
     */
    private void observerDialog(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "observerDialog");
        if (event == null) {
            DcmLog.exit(TAG, "observerDialog" + " event is null");
            return;
        }
        final int optionCode = event.getOptionCode();

        // Dialogs opened by ResultErrorHandler carry one of these option codes, and their buttons
        // are handled by that handler rather than by the dialog-id checks below.
        if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR
                || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_ERROR
                || optionCode == ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR) {
            mResultErrorHandler.processDialogButton(event);
            DcmLog.exit(TAG, "observerDialog optionCode = " + optionCode);
            return;
        }

        final int dialogId = event.getDialogId();
        final DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        // The remaining dialogs are the ones this fragment shows itself; any dialog id not listed
        // is ignored.
        if (dialogId == R.id.dialog_c19) {
            DcmLog.d(TAG, "observerDialog" + "type: " + buttonType);
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(requireActivity());
            }
        } else if (dialogId == R.id.dialog_dig001) {
            DcmLog.d(TAG, "observerDialog" + "type: " + buttonType);
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(requireActivity());
            }
        } else if (dialogId == R.id.dialog_p04) {
            //カードカスタマイズ最新化ダイアログイベント
            onConfirmCustomizeVersionUpDialogEvent(buttonType);
        } else if (dialogId == R.id.dialog_b18) {
            // フォーマットエラーダイアログイベント
            DcmLog.d(TAG, "observerDialog" + "type: " + buttonType);
            // The format error dialog leads to the connection error dialog, whose POSITIVE button
            // then closes the application.
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                // 接続エラーダイアログの表示
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
            }
        } else if (dialogId == R.id.dialog_a05) {
            // 接続エラーダイアログイベント
            DcmLog.d(TAG, "observerDialog" + "type: " + buttonType);
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(requireActivity());
            }
        } else if (dialogId == R.id.dialog_dig045) {
            // dialog_dig045 comes from showSslCertErrorDialog for SSL_CERT_ERROR and finishes only
            // this activity, while dialog_dig001 for the booting case closes the application.
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                // 画面を終了させる
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        DcmLog.exit(TAG, "observerDialog");
    }

    /**
     * Answers to dialog_p04: POSITIVE applies the stored card type info, NEGATIVE moves on to the
     * connection error dialog, and any other button does nothing.
     */
    private void onConfirmCustomizeVersionUpDialogEvent(DialogButtonEvent.ButtonType buttonType) {
        DcmLog.enter(TAG, "onConfirmCustomizeVersionUpDialogEvent");
        DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEvent" + "type: " + buttonType);
        switch (buttonType) {
            case POSITIVE:
                // ユーザ承認のあとならmCustomizeVersionUpCardTypeInfoは必ずnullではない
                mViewModel.onConfirmCustomizedVersionUp(mCustomizeVersionUpCardTypeInfo);
                break;
            case NEGATIVE:
                // キャンセルの場合
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onConfirmCustomizeVersionUpDialogEvent");
    }

    /**
     * Passed only for CUSTOM_INFO_ERROR_HANDLER events; only a retry acts, and completion or a
     * Wi-Fi answer just logs.
     */
    private final ResultErrorHandlerCallback mOnGetCustomizeInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int dialogId) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onComplete");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onRetry(int dialogId) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onRetry");
            mViewModel.retryGetCustomInfo();
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onWifiConfirmationButtonClicked");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }
    };

    /**
     * Finishes the host activity rather than popping a fragment, so every screen in that activity
     * closes together.
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");
        if (getActivity() != null) {
            getActivity().finish();
        }
        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    /* === Utility === */
    private void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");

        // The null check keeps at most one progress dialog open when START and OK results arrive
        // one after the other.
        if (mGetCookieProgressDialog == null) {
            mGetCookieProgressDialog = DialogBuilder.Progress.get(this).dialogId(R.id.dialog_a03).show();
        }

        DcmLog.exit(TAG, "showProgressDialog");
    }

    private void showSslCertErrorDialog(AuthenticationResultCode resultCode) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");
        // SSL_CERT_ERROR_BOOTING maps to dialog_dig001; every other code passed in, in practice
        // SSL_CERT_ERROR, maps to dialog_dig045.
        if (resultCode == AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig001).show();
        } else {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig045).show();
        }
        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    private void showWebContents(Context context, String url) {
        DcmLog.enter(TAG, "showWebContents url : " + url);

        if (url == null) {
            DcmLog.exit(TAG, "showWebContents" + " url is null");
            return;
        }
        // WebClientActivity reads the address from this extra key.
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view models are scoped to this fragment, and init runs on each onCreateView,
        // including after the view is recreated.
        mViewModel = new ViewModelProvider(this).get(CardChangeModelViewModel.class);
        // ViewModelを初期化する
        mViewModel.init();

        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_model_card, container, false);
        // Binding the fragment as lifecycle owner lets the layout observe view model LiveData
        // through setViewModel.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.executePendingBindings();
        mContext = getContext();
        // Without a context this returns no view, and the adapters and observers are never set up.
        if (mContext == null) {
            DcmLog.exit(TAG, "onCreateView" + " context is null");
            return null;
        }

        mCardListAdapter = new CardChangeModelListAdapter(mContext, mViewModel, true);
        mBinding.layoutChangeModelCard.rvCardList.setAdapter(mCardListAdapter);
        mCardChangeModelListAdapter = new CardChangeModelListAdapter(mContext, mViewModel, false);
        mBinding.layoutChangeModelCard.rvChangeModelCardList.setAdapter(mCardChangeModelListAdapter);

        // Observers are registered only after both adapters exist, because the UI state observer
        // calls submitList on them.
        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        // The binding is dropped with the view, while the view model outlives it, so its mediator
        // sources are cleared here.
        mBinding = null;
        if (mViewModel != null) {
            mViewModel.clearMediatorLiveDataSource();
        }
        super.onDestroyView();
        DcmLog.exit(TAG, "onDestroyView");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        if (!mBackPressedCallbackAdded) {
            mBackPressedCallbackAdded = true;
            // Registered with the fragment as owner, so the dispatcher removes it when the
            // fragment is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    DcmLog.enter(TAG, "handleOnBackPressed ");
                    // 取得中は戻る操作を受け付けない
                    if ((mViewModel.getUiState().getValue() != null &&
                            mViewModel.getUiState().getValue().getStatus() != CardChangeModelUiState.Status.LOADING)) {
                        // The callback stays enabled, so while the state is LOADING or no state
                        // has been set the back press is consumed and nothing happens.
                        popUpToPreviousScreen();
                        DcmLog.exit(TAG, "handleOnBackPressed ");
                    }
                }
            });
        }

        // Wi-Fi 確認ダイアログの結果に応じて事前チェックを行う
        if (mNeedPreCheck) {
            // Clearing the flag right after the call means a later resume without a new Wi-Fi
            // answer skips the pre-check.
            mViewModel.onPreCheck();
            mNeedPreCheck = false;
        }

        // Reports the screen display on every resume, not only on the first one.
        mViewModel.sendScreenDisplayEvent("機種変更画面", "CardChangeModelFragment", "E30", "card_save_top");

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * Registered while the field is initialized, since the activity result API requires
     * registration before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        DcmLog.enter(TAG, "ActivityResultCallback");
                        // A missing result intent or a missing onGranted extra counts as not
                        // granted, and the cookie flow stops there.
                        if (result.getData() != null && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                            // 権限を許可された場合に、cookieの取得のフローに処理を続ける
                            DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                            mAuthenticationViewModel.entrySpsp2CookieTask();
                        }
                        DcmLog.exit(TAG, "ActivityResultCallback");
                    }
            );
}
