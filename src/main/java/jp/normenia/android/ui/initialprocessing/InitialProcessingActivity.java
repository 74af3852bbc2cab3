/*
 * Runs the startup screen that sits between app launch and the main screens. It starts the view
 * model's status checks, listens to the view model's one-shot events, and turns each result into a
 * dialog, a retry or a jump to another activity, usually finishing itself. Every dialog button
 * press comes back through DialogViewModel and is routed first by option code, which pairs it with
 * the ResultErrorHandler that raised it, and otherwise by dialog id. Each ResultErrorHandler gets
 * an anonymous callback whose onRetry reruns one view-model step and whose Wi-Fi confirmation
 * buttons may set mNeedPreCheck, which onResume consumes to restart a check once. Fields such as
 * mDialogNextAction, mCustomizeVersionUpCardTypeInfo and the saved startup events carry context
 * from the event that showed a dialog to the handler of its buttons, so they are set before the
 * dialog is shown.
 */
package jp.normenia.android.ui.initialprocessing;

import app.card.AppStartupIntentKeys;
import app.card.CardScreenValues;
import app.card.IntentFlags;

import app.customize.DownloadResult;

import app.dpay.startup.StartupResult;

import legacy.LegacyCardCheckEvent;

import app.payment.ResultEvent;

import app.processing.ProcessingResult;

import app.result.BundleResult;

import app.startup2.CardReadTarget;

import auth.usecase.AuthenticationResult.AuthenticationResultCode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import initsetting.OperationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivity;
import jp.normenia.android.ui.databinding.ActivityInitialProcessingBinding;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneActivity;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.information.InformationActivity;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.support.IdMemberActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.ParameterUtil;
import jp.normenia.android.ui.versionup.VersionupActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

import launcher.BootStateManager;
import launcher.BootStateManager.BootState;

import account.LoginAccountEvent;

import selection.CardSelection;

import startup.BrowserStartupCheckEvent;

import versionup.VersionUpEvent;

/**
 * To be used as the initial processing page
 */
@AndroidEntryPoint
public class InitialProcessingActivity extends Hilt_InitialProcessingActivity {

    private static final String TAG = "InitialProcessingActivity";
    /**
     * Start parameters parsed from the launching intent's data URI by loadIntentParameter. They
     * stay null when the intent has no URI, and both readers, the brand-center error branch and
     * goShop, check for null before using the "km", "pm" and "st" keys.
     */
    private Map<String, String> mParameterMap;
    private InitialProcessingViewModel mInitialProcessingViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * Step to resume after dialog_b06. It is set only when a DISPLAY_DIALOG event targets
     * dialog_b06 and is cleared by any other DISPLAY_DIALOG. onConflictErrorDialogClick reads it
     * when a b06 button is pressed.
     */
    private CardReadTarget mDialogNextAction;
    /**
     * Card info waiting for the dialog_p04 answer. The customize-version-up paths (screen event,
     * browser startup, dPay startup) fill it just before p04 is shown, and it is passed to the
     * matching confirm call in onConfirmCustomizeVersionUpDialogEvent.
     */
    private CardTypeInfo mCustomizeVersionUpCardTypeInfo;
    /**
     * Saved startup results that tell onConfirmCustomizeVersionUpDialogEvent which flow asked for
     * the customize version up. Once set they are not cleared in this class, and the dPay one is
     * checked before the browser one.
     */
    private StartupResult mDpayStartupCheckEvent;
    private BrowserStartupCheckEvent mBrowserStartupCheckEvent;
    /**
     * Set by the neutral or positive Wi-Fi confirmation buttons of the error callbacks. onResume
     * consumes it once: it restarts a check and clears the flag, so the check reruns on the next
     * resume after that dialog.
     */
    private boolean mNeedPreCheck = false;
    /**
     * Decides whether a non-positive press on dialog_b06 may fall back to the dialog_a05
     * end-confirmation. Init-setting code 1005 clears it before showing b06, and a positive b06
     * press sets it back to true.
     */
    private boolean mA05DialogDisplay = true;
    private AuthenticationViewModel mAuthenticationViewModel;
    /**
     * Static, so it lasts for the whole process rather than one activity instance. It turns false
     * after an init-setting result of 0. From then on the login-account and dialog_dig030 paths
     * skip startForLogin and call gotoNext directly.
     */
    private static boolean ENABLE_INITIAL_SETTING = true;
    private ActivityInitialProcessingBinding mBinding;
    /**
     * Callback for mVersionUpResultErrorHandler, used by the HANDLE_BRAND_CENTER_IF_ERROR screen
     * event. Completing opens the shop page through goShop. Retrying resumes the mid-task of the
     * initial status check rather than starting over. The neutral or positive Wi-Fi button arms
     * mNeedPreCheck for onResume.
     */
    private final ResultErrorHandlerCallback mVersionUpOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int dialogId) {
            DcmLog.enter(TAG, "mVersionUpOnErrorHandlerCallback.onComplete dialogId: " + dialogId);
            goShop();
            DcmLog.exit(TAG, "mVersionUpOnErrorHandlerCallback.onComplete");
        }

        @Override
        public void onRetry(int dialogId) {
            DcmLog.d(TAG, "mVersionUpOnErrorHandlerCallback onRetry");
            mInitialProcessingViewModel.doRetryInitialStatusCheckMidTask();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };
    /**
     * Callback for init-setting errors. Completing sends the user to the pre-login screen.
     * Retrying hands a null event to the view model's init-setting handler through
     * releaseCountDownLatch. On the Wi-Fi dialog, neutral or positive arms a recheck and negative
     * also goes to pre-login.
     */
    private final ResultErrorHandlerCallback mInitSettingResultErrorHandlerCallBack = new ResultErrorHandlerCallback() {

        @Override
        public void onComplete(int dialogId) {
            DcmLog.d(TAG, "mInitSettingResultErrorHandler onComplete");
            startPreLoginActivity();
        }

        @Override
        public void onRetry(int dialogId) {
            DcmLog.d(TAG, "mInitSettingResultErrorHandler onRetry");
            releaseCountDownLatch();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            } else if (WifiConfirmationDialogButtonEvent.ButtonType.NEGATIVE == buttonType) {
                startPreLoginActivity();
            }
        }
    };

    /**
     * One injected ResultErrorHandler per flow, each called with its own callback and
     * ResultHandlerOptionCode. resultErrorHandlerButton sends button presses back to the handler
     * matching the code, so a new flow needs its own field, code and switch case there.
     */
    @Inject
    ResultErrorHandler mChangeMainCardErrorHandler;
    @Inject
    ResultErrorHandler mInitSettingResultErrorHandler;

    @Inject
    ResultErrorHandler mVersionUpResultErrorHandler;

    @Inject
    ResultErrorHandler mRecoveryErrorHandler;

    @Inject
    ResultErrorHandler mBrowserStartupErrorHandler;

    @Inject
    ResultErrorHandler mDPayStartupErrorHandler;

    @Inject
    ResultErrorHandler mLegacyCardCheckErrorHandler;

    // The back button is ignored on this screen
    private final OnBackPressedCallback mCallback = new OnBackPressedCallback(true /* enabled by default */) {
        // The empty body swallows back presses while this callback is enabled. onCreate registers
        // it with this activity as lifecycle owner, so it only takes part while the activity is at
        // least started.
        @Override
        public void handleOnBackPressed() {
        }
    };

    /**
     * Used for init-setting result 1055. It copies four card identifiers from the result bundle
     * into the extras OtherIssueCardUpdateActivity reads, marks the launch as coming from init
     * setting, and starts it through a launcher whose callback forwards the entered access code
     * and password to the view model. A null bundle only logs and returns, so no screen opens and
     * the view model gets no password event.
     */
    private void showOtherIssueCardUpdate(final Bundle bundle) {
        DcmLog.enter(TAG, "showOtherIssueCardUpdate");
        if (bundle == null) {
            DcmLog.e(TAG, "showOtherIssueCardUpdate bundle null");
            DcmLog.exit(TAG, "showOtherIssueCardUpdate");
            return;
        }

        final Intent intent = new Intent(this, OtherIssueCardUpdateActivity.class);

        // Bundle keys and extra keys differ: ISSUER_CODE becomes the CID extra and CID becomes the
        // CID2 extra. setParamsForUpdateActivity and startBrowserActivity use the same mapping.
        intent.putExtra("INTENT_CARD_CID_STRING", bundle.getString("ISSUER_CODE"));
        intent.putExtra("INTENT_CARD_PNO_STRING", bundle.getString("PATTERN_NUMBER"));
        intent.putExtra("INTENT_CARD_CID2_STRING", bundle.getString("CID"));
        intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", bundle.getString("PUBLISH_APP_TYPE"));
        intent.putExtra("FROM_INIT_SETTING", true);

        mOtherIssueCardUpdateLauncherForInitSetting.launch(intent);

        DcmLog.exit(TAG, "showOtherIssueCardUpdate");
    }

    /**
     * Used for init-setting result 1054. It reads the card info parcelable from the result bundle
     * and opens the change-phone password screen for that card; the outcome returns through
     * mPasswordLauncherForInitialSetting. A null bundle logs and returns without launching
     * anything.
     */
    private void showPasswordForInitialSetting(final BundleResult bundleResult) {
        DcmLog.enter(TAG, "showPasswordForInitialSetting");
        final Bundle bundle = bundleResult.getBundle();
        if (bundle == null) {
            DcmLog.e(TAG, "showPasswordForInitialSetting bundle null");
            DcmLog.exit(TAG, "showPasswordForInitialSetting");
            return;
        }

        // The parcelable must be a DalteTecInfo or the cast throws ClassCastException.
        final CardTypeInfo info = (DalteTecInfo) bundle.getParcelable("CLOUD_CARD_INFO");

        final Intent intent = new Intent();
        // Service kind 1 opens IDCardChangePhoneActivity; any other value, for example 2, opens
        // DcardMiniChangePhoneActivity.
        if (info.getServiceKind() == 1) {
            intent.setClass(this, IDCardChangePhoneActivity.class);
        } else {
            intent.setClass(this, DcardMiniChangePhoneActivity.class);
        }
        intent.putExtra("INTENT_TARGET_CARD_TYPE_INFO", info);

        mPasswordLauncherForInitialSetting.launch(intent);
        DcmLog.exit(TAG, "showPasswordForInitialSetting");
    }

    /**
     * Callback for the legacy card check. Retry reruns only that check. The negative Wi-Fi button
     * goes to pre-login, while neutral or positive arms a recheck for onResume. Completion opens
     * the main tab screen.
     */
    private final ResultErrorHandlerCallback mLegacyCardCheckErrorCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            mInitialProcessingViewModel.doRetryLegacyCardCheck();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEGATIVE == buttonType) {
                startPreLoginActivity();
            }
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }

        @Override
        public void onComplete(int dialogId) {
            startTopBaseActivity();
        }
    };

    /**
     * Callback for the change-main-card step. Retry reruns that step, and completion leaves the
     * screen as it is. Wi-Fi handling matches the legacy card check: negative goes to pre-login,
     * and neutral or positive arms a recheck.
     */
    private final ResultErrorHandlerCallback mChangeMainCardErrorCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int dialogId) {
            // do nothing
        }

        @Override
        public void onRetry(int dialogId) {
            mInitialProcessingViewModel.doRetryChangeMainCard();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEGATIVE == buttonType) {
                startPreLoginActivity();
            }
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };

    /**
     * Callback for dPay startup errors; the RESULT_ERROR branch of
     * handleCustomizeVersionUpDpayStart also uses it. Retry reruns the dPay startup check, and
     * completion asks whether to end the app via dialog_a05. The negative Wi-Fi button has no
     * action here.
     */
    private final ResultErrorHandlerCallback mDPayStartupErrorCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            mInitialProcessingViewModel.doRetryDPayStartup();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }

        @Override
        public void onComplete(int dialogId) {
            confirmAppEnd();
        }
    };

    /**
     * Callback for browser-launch startup errors. Retry reruns the browser startup check, and
     * neutral or positive Wi-Fi arms a recheck. Completion only logs, leaving the screen in place.
     */
    private final ResultErrorHandlerCallback mBrowserStartupErrorCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            DcmLog.enter(TAG, "mBrowserStartupErrorCallback.onRetry dialogId: " + dialogId);
            mInitialProcessingViewModel.doRetryBrowserStartup();
            DcmLog.exit(TAG, "mBrowserStartupErrorCallback.onRetry");

        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            DcmLog.enter(TAG, "mBrowserStartupErrorCallback.onWifiConfirmationButtonClicked buttonType: " + buttonType);
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType
                    || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
            DcmLog.exit(TAG, "mBrowserStartupErrorCallback.onWifiConfirmationButtonClicked");
        }

        @Override
        public void onComplete(int dialogId) {
            DcmLog.enter(TAG, "mBrowserStartupErrorCallback.onComplete dialogId: " + dialogId);
            DcmLog.exit(TAG, "mBrowserStartupErrorCallback.onComplete");
        }
    };

    /**
     * Callback for card recovery errors. Retry reruns recovery and completion opens the main tab
     * screen. The Wi-Fi buttons are ignored, so this flow does not arm a recheck.
     */
    private final ResultErrorHandlerCallback mRecoveryErrorCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            mInitialProcessingViewModel.doRetryRecovery();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Do nothing
        }

        @Override
        public void onComplete(int dialogId) {
            startTopBaseActivity();
        }
    };


    /**
     * Result of the change-phone password screen opened for code 1054. The entered password (null
     * when no data came back) and the result code as BUTTON_TYPE are packed into a bundle for
     * onInitSettingPasswordEvent. It is registered as a field initializer so it exists before the
     * activity starts, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> mPasswordLauncherForInitialSetting =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        DcmLog.enter(TAG, "mPasswordLauncherForInitialSetting");
                        final Intent intent = result.getData();
                        final Bundle bundle = new Bundle();
                        bundle.putString(
                                "INPUT_PASSWORD",
                                intent != null ? intent.getStringExtra("INPUT_PASSWORD") : null);
                        bundle.putInt("BUTTON_TYPE", result.getResultCode());
                        mInitialProcessingViewModel.onInitSettingPasswordEvent(bundle);
                        DcmLog.exit(TAG, "mPasswordLauncherForInitialSetting");
                    });

    /**
     * Result of the other-issuer card update screen opened for code 1055. It goes to the same
     * view-model entry as the password launcher but adds an INPUT_ACCESS_CODE key; both strings
     * are null when the screen returned no data.
     */
    private final ActivityResultLauncher<Intent> mOtherIssueCardUpdateLauncherForInitSetting =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        DcmLog.enter(TAG, "mOtherIssueCardUpdateLauncherForInitSetting");
                        final Intent intent = result.getData();
                        final String passXid = intent != null ? intent.getStringExtra("INPUT_ACCESS_CODE") : null;
                        final String password = intent != null ? intent.getStringExtra("INPUT_PASSWORD") : null;
                        final Bundle bundle = new Bundle();
                        bundle.putString("INPUT_ACCESS_CODE", passXid);
                        bundle.putString("INPUT_PASSWORD", password);
                        bundle.putInt("BUTTON_TYPE", result.getResultCode());
                        mInitialProcessingViewModel.onInitSettingPasswordEvent(bundle);
                        DcmLog.exit(TAG, "mOtherIssueCardUpdateLauncherForInitSetting");
                    });

    /**
     * override onCreate method
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The view models and binding are set up, and observeLiveData
        // registers every observer, before any check is started, so the first results of those
        // checks are observed. Intent parameters are parsed before the checks whose events may
        // read mParameterMap.
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The three view models are scoped to this activity through ViewModelProvider(this), so
        // they survive configuration changes with it.
        mInitialProcessingViewModel = new ViewModelProvider(this).get(InitialProcessingViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_initial_processing);
        // Setting the lifecycle owner lets the layout's LiveData bindings to the view model update
        // the views.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mInitialProcessingViewModel);

        // Loading animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate_right);
        mBinding.loadingImage.setAnimation(animation);


        observeLiveData();
        loadIntentParameter(getIntent());

        getOnBackPressedDispatcher().addCallback(this, mCallback);

        // The INTENT_LOGIN_MOVE_TO extra runs the account check instead of the normal initial
        // status check. The same extra later decides where gotoNext and startNextActivity go.
        if (getIntent().hasExtra("INTENT_LOGIN_MOVE_TO")) {
            // Started from the login flow
            mInitialProcessingViewModel.startCheckLoginAccount();
            // Both branches report the startup source afterwards, so the startup parameter event
            // is sent whichever check runs.
            sendStartupParamEvent();
        } else {
            mInitialProcessingViewModel.startInitStatusCheck();
            sendStartupParamEvent();
        }

        DcmLog.exit(TAG, "onCreate");
    }

    /**
     * Maps the process-wide BootStateManager state to a startup label for the view model. The
     * launcher state gives startup_normal and the three web and net-payment states give
     * startup_web. Push gives startup_push, the payment-app state gives startup_dpayment_app, and
     * both other-issuer states give startup_other_app. Any other state sends nothing.
     */
    private void sendStartupParamEvent() {
        final BootState bootState = BootStateManager.getInstance().getCurrentState();
        switch (bootState) {
            case START_FROM_LAUNCHER:
                mInitialProcessingViewModel.sendStartupParamEvent("startup_normal");
                break;
            case START_FROM_WEB_SITE_TO_BROWSER:
            case START_FROM_WEB_SITE_TO_ONE_CLICK:
            case START_FROM_NET_PAYMENT:
                mInitialProcessingViewModel.sendStartupParamEvent("startup_web");
                break;
            case START_FROM_PUSH:
                mInitialProcessingViewModel.sendStartupParamEvent("startup_push");
                break;
            case START_FROM_DPAYMENT_APP:
                mInitialProcessingViewModel.sendStartupParamEvent("startup_dpayment_app");
                break;
            case START_OTHER_ISSUER_TO_FOREGROUND:
            case START_OTHER_ISSUER_TO_BACKGROUND:
                mInitialProcessingViewModel.sendStartupParamEvent("startup_other_app");
                break;
            default:
                break;
        }
    }

    /**
     * Handles the screen events of the InitialProcessing screen
     *
     * @param event event
     */
    private void observeEvent(InitialProcessingEvent event) {
        // Runs for each one-shot screen event of the view model and maps its action to a dialog, a
        // further view-model step or a navigation. Most navigation branches start the next
        // activity and then finish this one.
        DcmLog.enter(TAG, "observeEvent");
        final InitialProcessingViewModel.ScreenAction action = event.getAction();
        DcmLog.d(TAG, "observeEvent action: " + action);
        switch (action) {
            case DISPLAY_DIALOG: {
                // Only dialog_b06 carries a next action. Clearing it for every other dialog keeps
                // an action saved by an earlier b06 from being reused by
                // onConflictErrorDialogClick.
                if (event.getDialogId() == R.id.dialog_b06) {
                    mDialogNextAction = event.getDialogNextAction();
                } else {
                    mDialogNextAction = null;
                }
                DialogBuilder.Message.get(this).dialogId(event.getDialogId()).show();
                break;
            }
            case CONFIRM_VERSION_UP_CUSTOMIZE: {
                // The card info is stored before dialog_p04 is shown because the p04 button
                // handler reads it from this field, not from the event.
                mCustomizeVersionUpCardTypeInfo = event.getCardTypeInfo();
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();
                break;
            }
            case FORMAT_ERROR_CUSTOMIZE: {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b18).show();
                break;
            }
            case CONNECTION_ERROR_CUSTOMIZE: {
                confirmAppEnd();
                break;
            }
            case HANDLE_BRAND_CENTER_IF_ERROR: {
                // A null processing result skips the whole branch, so no error dialog appears for
                // this event.
                if (event.getProcessingResult() != null) {
                    final ProcessingResult processingResult = event.getProcessingResult();
                    final Bundle bundle = new Bundle();
                    // With no start parameters, or no "km" shop name, the bundle stays empty and
                    // the result carries no NET_SHOP_NAME_KEY.
                    if (mParameterMap != null) {

                        final String shopName = mParameterMap.get("km");

                        if (shopName != null) {
                            String shownShopName = shopName;
                            final String flag = mParameterMap.get("pm");
                            // With no "pm" flag the plain shop name is kept; with a flag, the name
                            // is either wrapped between two fixed characters or blanked.
                            // Integer.parseInt with radix 16 reads "1F" as 31 and throws
                            // NumberFormatException for text that is not hexadecimal, such as
                            // "zz".
                            if (flag != null) {
                                // Bit 6 of the hex "pm" flag decides whether the shop name is shown
                                if (FormatUtil.toReverseBitSet(Integer.parseInt(flag, 16), 12).get(6)) {
                                    shownShopName = "\u300c" + shopName + "\u300d";
                                } else {
                                    shownShopName = "";
                                }
                            }
                            bundle.putCharSequence("NET_SHOP_NAME_KEY", shownShopName);
                        }
                    }

                    // The extras are attached before processResult so the shop name travels with
                    // the result into the version-up error handler.
                    processingResult.setExtras(bundle);
                    mVersionUpResultErrorHandler.processResult(this
                            , processingResult
                            , mVersionUpOnErrorHandlerCallback
                            , ResultHandlerOptionCode.RESULT_HANDLER_VERSION_UP);
                }
                break;
            }
            case DISPLAY_ROAMING_DIALOG: {

                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b24).show();
                break;
            }
            case DISPLAY_BATTERY_SAVER_DIALOG: {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig051).show();
                // The battery saver flag is set right after the dialog is shown;
                // onConfirmBatterySaver handles the dialog's buttons later.
                mInitialProcessingViewModel.setOnBatterySaverFlag();
                break;
            }
            case TO_NET_PAYMENT_PARAM_CHECK: {
                // The launching intent's data URI is handed to the online-payment startup task.
                // Its result arrives on mOnlinePaymentStartupEvent and is handled by
                // observeOnlinePaymentStartupEvent.
                mInitialProcessingViewModel.executeOnlinePaymentStartupTask(getIntent().getData());
                break;
            }
            case TO_NET_PAYMENT_STARTUP_CHECK: {
                handleOnlinePayment();
                break;
            }
            case TO_LINKED_LAUNCH_FROM_BROWSER:
                // The browser startup check also reads the intent's data URI; its outcome comes
                // back on mSplashBrowserStartupEvent.
                mInitialProcessingViewModel.checkBrowserStartUp(getIntent().getData());
                break;
            case TO_LINKED_LAUNCH_FROM_DPAYMENT:
                // For a launch from the payment app, authentication runs first. The OK branch of
                // the auth observer then starts checkDpayStartUp with the intent's URI.
                startAuthentication();
                break;
            case TO_INFORMATION:
                startActivity(new Intent(this, InformationActivity.class));
                finish();
                break;
            case TO_SHOP: {
                // Both tab targets open TabBaseActivity with INTENT_MOVE_TOP_WITH_TAB set to the
                // tab's navigation id, then finish this screen.
                final Intent intent = new Intent(this, TabBaseActivity.class);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_shop_tab);
                startActivity(intent);
                finish();
                break;
            }
            case TO_CAMPAIGN: {
                final Intent intent = new Intent(this, TabBaseActivity.class);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_campaign_tab);
                startActivity(intent);
                finish();
                break;
            }
            case TO_HOME:
                startTopBaseActivity();
                break;
            case START_PRE_LOGIN_ACTIVITY:
                startPreLoginActivity();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "observeEvent");
    }

    /**
     * Central router for dialog button presses. Presses with a ResultErrorHandler option code go
     * back to that handler, and recovery has two dialogs of its own. Everything else is routed by
     * dialog id, except that while the view model reports init setting, all such presses go to the
     * view model instead; during init setting the dialog-id branches below do not run.
     */
    private void observeDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "observeDialogEvent");
        // A null event is ignored.
        if (event == null) {
            DcmLog.exit(TAG, "observeDialogEvent event is null");
            return;
        }
        int optionCode;
        optionCode = event.getOptionCode();
        DcmLog.d(TAG, "observeDialogEventoption code: " + optionCode);
        switch (optionCode) {
            case ResultHandlerOptionCode.RESULT_HANDLER_VERSION_UP:
            case ResultHandlerOptionCode.RESULT_HANDLER_LEGACY_CARD_CHECK:
            case ResultHandlerOptionCode.RESULT_HANDLER_DPAY_START_UP:
            case ResultHandlerOptionCode.RESULT_HANDLER_BROWSER_START_UP:
            case ResultHandlerOptionCode.RESULT_HANDLER_INIT_SETTING:
            case ResultHandlerOptionCode.RESULT_HANDLER_CHANGE_MAIN_CARD:
                resultErrorHandlerButton(event);
                DcmLog.exit(TAG, "observeDialogEvent optionCode: " + optionCode);
                return;
            case ResultHandlerOptionCode.RESULT_HANDLER_RECOVERY:
                final int dialogId = event.getDialogId();
                // dialog_dig019 and dialog_dig022 are the recovery dialogs that
                // observeRecoveryEvent shows with the RECOVERY option code; any button on them
                // continues to the common last check. Other recovery dialogs come from
                // mRecoveryErrorHandler and go back to it.
                if (dialogId == R.id.dialog_dig019 || dialogId == R.id.dialog_dig022) {
                    mInitialProcessingViewModel.startInitialStatusCommonLastCheck();
                } else {
                    resultErrorHandlerButton(event);
                }
                DcmLog.exit(TAG, "observeDialogEvent RESULT_HANDLER_RECOVERY");
                return;
            default:
                if (mInitialProcessingViewModel.isInitSetting()) {
                    DcmLog.d(TAG, "observeDialogEvent isInitSetting");
                    onInitSettingDialogEvent(event);
                    return;
                }

                // From here the dialog id alone decides the action; ids that are not listed fall
                // through with no effect.
                final int dialogId4X = event.getDialogId();
                if (dialogId4X == R.id.dialog_p04) {
                    onConfirmCustomizeVersionUpDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_b18) {
                    onCustomizeFormatErrorDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_a05) {
                    onFinishDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_nb04
                        || dialogId4X == R.id.dialog_dig018
                        || dialogId4X == R.id.dialog_dig040
                        || dialogId4X == R.id.dialog_dig041
                        || dialogId4X == R.id.dialog_dig042
                        || dialogId4X == R.id.dialog_cf07
                        || dialogId4X == R.id.dialog_b05
                        || dialogId4X == R.id.dialog_b28
                        || dialogId4X == R.id.dialog_b37
                        || dialogId4X == R.id.dialog_b38
                        || dialogId4X == R.id.dialog_m02
                        || dialogId4X == R.id.dialog_b13
                        || dialogId4X == R.id.dialog_dig001) {

                    // In this group only the positive button closes the app; any other button
                    // leaves the screen as it is.
                    DialogButtonEvent.ButtonType buttonType = event.getButtonType();
                    DcmLog.d(TAG, "observeDialogEvent type: " + buttonType);
                    if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                        AppUtil.closeApplication(this);
                    }
                } else if (dialogId4X == R.id.dialog_dig061) {
                    onDpayErrorDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_dig020 || dialogId4X == R.id.dialog_b21) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_dig030) {
                    // dialog_dig030 is shown when the login account hash has changed. Any button
                    // continues with startForLogin, or with gotoNext once init setting has
                    // succeeded in this process.
                    if (ENABLE_INITIAL_SETTING) {
                        mInitialProcessingViewModel.startForLogin();
                    } else {
                        gotoNext();
                    }
                } else if (dialogId4X == R.id.dialog_dig051) {
                    onConfirmBatterySaver(event);
                } else if (dialogId4X == R.id.dialog_b14
                        || dialogId4X == R.id.dialog_b15
                        || dialogId4X == R.id.dialog_b16
                        || dialogId4X == R.id.dialog_dig046) {
                    // These four react only to the positive button, which asks for confirmation
                    // via dialog_a05.
                    if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                        confirmAppEnd();
                    }
                } else if (dialogId4X == R.id.dialog_b24) {
                    onConfirmRoaming(event);
                } else if (dialogId4X == R.id.dialog_b25) {
                    onFelicaNotInit(event);
                } else if (dialogId4X == R.id.dialog_b30) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_nb05) {
                    goShop();
                } else if (dialogId4X == R.id.dialog_b06) {
                    onConflictErrorDialogClick(event);
                } else if (dialogId4X == R.id.dialog_k06) {
                    onNegaError(event);
                } else if (dialogId4X == R.id.dialog_dig054) {
                    startNextActivity();
                } else if (dialogId4X == R.id.dialog_c19) {
                    onFinishPermissionEvent();
                } else if (dialogId4X == R.id.dialog_dig014
                        || dialogId4X == R.id.dialog_dig035) {
                    finishAppOrGooglePlay(event);
                } else if (dialogId4X == R.id.dialog_de01) {
                    // Marks the resource version up to be resumed, then resumes the initial status
                    // mid check, in that order.
                    mInitialProcessingViewModel.setResumeResourceVersionUp();
                    mInitialProcessingViewModel.resumeInitialStatusMidCheck();
                } else if (dialogId4X == R.id.dialog_dd01) {
                    onFinishDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_nb01) {
                    onFinishDialogEvent(event);
                } else if (dialogId4X == R.id.dialog_b39 || dialogId4X == R.id.dialog_b60) {
                    DialogButtonEvent.ButtonType buttonType = event.getButtonType();
                    DcmLog.d(TAG, "observeDialogEvent type: " + buttonType);
                    // Positive opens the system settings screen and ends the app; any other button
                    // just ends the app.
                    if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                        startSettingApp(true);
                    } else {
                        AppUtil.closeApplication(this);
                    }
                } else if (dialogId4X == R.id.dialog_cb01) {
                    confirmAppEnd();
                } else if (dialogId4X == R.id.dialog_b67) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_b02) {
                    // dialog_b02 comes from a SPDL_KEY_COMMUNICATION_ERROR in browser startup.
                    // Negative asks to end the app, and any other button reruns the browser
                    // startup check.
                    DialogButtonEvent.ButtonType buttonType = event.getButtonType();
                    if (buttonType == DialogButtonEvent.ButtonType.NEGATIVE) {
                        confirmAppEnd();
                    } else {
                        mInitialProcessingViewModel.doRetryBrowserStartup();
                    }
                } else if (dialogId4X == R.id.dialog_ni06) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_b40) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_b64) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_b61) {
                    AppUtil.closeApplication(this);

                } else if (dialogId4X == R.id.dialog_b62) {
                    AppUtil.closeApplication(this);
                } else if (dialogId4X == R.id.dialog_b26) {
                    AppUtil.closeApplication(this);
                }
                break;
        }
        DcmLog.exit(TAG, "observeDialogEvent");
    }

    private void onInitSettingDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onStartupCheckDialogEvent");
        mInitialProcessingViewModel.onInitSettingDialogEvent(event);
        DcmLog.exit(TAG, "onStartupCheckDialogEvent");
    }

    /**
     * Sends a button press to the ResultErrorHandler chosen by the option code that was passed to
     * that handler's processResult. Unknown codes are dropped without any action.
     */
    private void resultErrorHandlerButton(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "resultErrorHandlerButton");
        final int optionCode = event.getOptionCode();
        DcmLog.d(TAG, "optionCode : " + optionCode);
        switch (optionCode) {
            case ResultHandlerOptionCode.RESULT_HANDLER_VERSION_UP:
                mVersionUpResultErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_LEGACY_CARD_CHECK:
                mLegacyCardCheckErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_DPAY_START_UP:
                mDPayStartupErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_BROWSER_START_UP:
                mBrowserStartupErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_RECOVERY:
                mRecoveryErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_INIT_SETTING:
                mInitSettingResultErrorHandler.processDialogButton(event);
                break;
            case ResultHandlerOptionCode.RESULT_HANDLER_CHANGE_MAIN_CARD:
                mChangeMainCardErrorHandler.processDialogButton(event);
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "resultErrorHandlerButton");
    }

    /**
     * Handles both buttons of dialog_b06. The error code comes from the last online-payment
     * startup event, or is -1 when there is none. Positive retries: for an online-payment launch
     * with code 612 or 610 the startup task reruns, otherwise mDialogNextAction picks the step to
     * resume. Any other button goes to the shop page for an online-payment launch with code 610 or
     * no code and no saved action; otherwise it asks to end the app, but only when
     * mA05DialogDisplay allows it.
     */
    private void onConflictErrorDialogClick(final DialogButtonEvent event) {
        final DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        final ResultEvent resultEvent =
                mInitialProcessingViewModel.mOnlinePaymentStartupEvent.getValue();

        DcmLog.enter(TAG, "onConflictErrorDialogClick type: " + buttonType);
        int errorCode = -1;
        if (resultEvent != null) {
            errorCode = resultEvent.getResult().getCode();
        }

        if (DialogButtonEvent.ButtonType.POSITIVE == buttonType) {

            mA05DialogDisplay = true;

            // 612: area could not be read, 610: chip conflict
            if (startFromOnlinePayment(getIntent()) && (612 == errorCode || 610 == errorCode)) {
                mInitialProcessingViewModel.executeOnlinePaymentStartupTask(getIntent().getData());
            } else {
                // A positive press with no saved next action ends here without resuming anything.
                if (mDialogNextAction == null) {
                    return;
                }

                // TO_CARD_GET resumes the browser/dPayment last check, TO_FELICA_CHIP_INFO_GET
                // restarts the mid check, and TO_IDM_GET or TO_AREA_GET resume the mid check.
                switch (mDialogNextAction) {
                    case TO_CARD_GET:
                        mInitialProcessingViewModel.resumeInitialStatusBrowserDpaymentLastCheck();
                        break;

                    case TO_FELICA_CHIP_INFO_GET:
                        mInitialProcessingViewModel.startInitStatusMidCheck();
                        break;

                    case TO_IDM_GET:
                    case TO_AREA_GET:
                        mInitialProcessingViewModel.resumeInitialStatusMidCheck();
                        break;
                    default:
                        // do nothing
                        break;
                }
            }
        } else {
            // Example: an online-payment launch whose last event had code 610 and no saved action
            // goes to goShop. The same launch with code 612 skips this and shows dialog_a05 only
            // if mA05DialogDisplay is true.
            if (startFromOnlinePayment(getIntent())
                    && (610 == errorCode || errorCode == -1)
                    && mDialogNextAction == null) {
                goShop();
            } else if (mA05DialogDisplay) {
                confirmAppEnd();
            }
        }
        DcmLog.exit(TAG, "onConflictErrorDialogClick");
    }

    /**
     * Shows dialog_a05. Outside init setting, its press comes back through observeDialogEvent to
     * onFinishDialogEvent, which closes the app on the positive button only.
     */
    private void confirmAppEnd(){
        DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
    }

    /**
     * For dialog_dig014 and dialog_dig035. Positive with the store app enabled opens that dialog's
     * store listing page in a new task and closes this app. Negative, or no enabled store, asks to
     * end the app through dialog_a05.
     */
    private void finishAppOrGooglePlay(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "finishAppOrGooglePlay");
        final DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        DcmLog.d(TAG, "finishAppOrGooglePlay type: " + buttonType);
        if (buttonType == DialogButtonEvent.ButtonType.POSITIVE && PackageUtil.isGooglePlayStoreEnabled(this)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // The dialog id picks which of the two listing pages opens.
            if (event.getDialogId() == R.id.dialog_dig035) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.felicanetworks.mfc"));
            } else if (event.getDialogId() == R.id.dialog_dig014) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.felicanetworks.mfm.main"));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AppUtil.closeApplication(this);
        } else {
            confirmAppEnd();
        }
        DcmLog.exit(TAG, "finishAppOrGooglePlay");
    }

    /**
     * Registers one observer per view-model stream using observeSingle with this activity as
     * owner; each stream feeds one handler method. onCreate calls it once, before any check
     * starts.
     */
    private void observeLiveData() {
        // observe screen event
        mInitialProcessingViewModel.mInitialProcessingEvent.observeSingle(this,
                event -> observeEvent(event));

        // dialog event
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> observeDialogEvent(event));

        mInitialProcessingViewModel.mLoginAccountEvent.observeSingle(this,
                event -> observeLoginAccountEvent(event));

        mInitialProcessingViewModel.mRecoveryLiveData.observeSingle(this,
                event -> observeRecoveryEvent(event));

        mInitialProcessingViewModel.mSplashDpayStartupEvent.observeSingle(this,
                event -> observeDPayStartupEvent(event));

        mInitialProcessingViewModel.mSplashBrowserStartupEvent.observeSingle(this,
                event -> observerBrowserStartupEvent(event));
        mInitialProcessingViewModel.mOnlinePaymentStartupEvent.observeSingle(this, event -> observeOnlinePaymentStartupEvent(event));

        // Auth results steer the cookie and permission steps. A null code is ignored, and
        // START_GET_SPSP2_COOKIE opens the cookie web view. OK either reports back to init setting
        // or starts the dPay startup check. CHECK_PERMISSION_PHONE reruns the cookie task only
        // when the phone permission is already granted, and REQUEST_PERMISSION_PHONE opens the
        // permission screen. The SSL codes show an SSL dialog.
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, result ->
        {
            DcmLog.enter(TAG, "auth result event onChanged");
            final AuthenticationResultCode code = result.getResult();
            if (code == null) {
                DcmLog.exit(TAG, "auth result event onChanged");
                return;
            }
            if (code == AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(this, mAuthenticationViewModel);
            } else if (code == AuthenticationResultCode.OK) {
                // During init setting the cookie result goes back to the view model's init-setting
                // step, and the dPay startup check is skipped.
                if (mInitialProcessingViewModel.isInitSetting()) {
                    DcmLog.d(TAG, "auth event result OK (isInitSetting)");
                    releaseCookieCountDownLatch(false);
                    DcmLog.exit(TAG, "auth result event onChanged");
                    return;
                }
                mInitialProcessingViewModel.checkDpayStartUp(getIntent().getData());
            } else if (code == AuthenticationResultCode.SHOW_DIALOG_C19) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_c19).show();
            } else if (code == AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                if (mAuthenticationViewModel.hasReadPhonePermission(this)) {
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
            } else if (code == AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
                final Intent intent = new Intent(this, PhonePermissionActivity.class);
                intent.putExtra(IntentFlags.notNeedInitial, true);
                // The launch extras of this intent are copied to the permission screen, which also
                // gets notNeedInitial set to true. Its result returns through
                // mPhonePermissionResultLauncher.
                BootStateManager.copyLaunchExtras(getIntent(), intent);
                mPhonePermissionResultLauncher.launch(intent);
            } else if (code == AuthenticationResultCode.SSL_CERT_ERROR || code == AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
                // Outside init setting only the dialog is shown; during init setting the view
                // model is told of the SSL error first.
                if (mInitialProcessingViewModel.isInitSetting()) {
                    releaseCookieCountDownLatch(true);
                }
                showSslCertErrorDialog(code);
            }
            DcmLog.exit(TAG, "auth result event onChanged");
        });

        mInitialProcessingViewModel.mInitSettingEvent.observeSingle(this,
                event -> observeInitSettingEvent(event));

        mInitialProcessingViewModel.mLegacyCardCheckEvent.observeSingle(this, legacyEvent ->
        {
            DcmLog.enter(TAG, "onChanged(LegacyCardCheckEvent)");
            // A code of 0 produces no reaction; every other code goes to the legacy card check
            // handler.
            if (legacyEvent.getResult().getCode() != 0) {
                mLegacyCardCheckErrorHandler.processResult(this
                        , legacyEvent.getResult()
                        , mLegacyCardCheckErrorCallback
                        , ResultHandlerOptionCode.RESULT_HANDLER_LEGACY_CARD_CHECK);
            }
            DcmLog.exit(TAG, "onChanged(LegacyCardCheckEvent)");
        });

        mInitialProcessingViewModel.mVersionUpEvent.observeSingle(this, versionUpEvent ->
        {
            DcmLog.enter(TAG, "onChanged(VersionUpEvent)");
            // Without version-up data nothing is launched and the check is not restarted here.
            if (versionUpEvent.getInfo() == null) {
                DcmLog.e(TAG, "onChanged(VersionUpEvent)versionUpData is null");
                DcmLog.exit(TAG, "onChanged(VersionUpEvent)");
                return;
            }
            // The result of the version-up screen, handled in mVersionUpResultLauncher, restarts
            // the initial status check.
            final Intent intent = new Intent(this, VersionupActivity.class);
            mVersionUpResultLauncher.launch(intent);
            DcmLog.exit(TAG, "onChanged(VersionUpEvent)");
        });

        mInitialProcessingViewModel.mChangeMainCardEvent.observeSingle(this, changeMainCardEvent ->
        {
            DcmLog.enter(TAG, "onChanged(ChangeMainCardEvent)");
            if (changeMainCardEvent.getResult().getCode() != 0) {
                mChangeMainCardErrorHandler.processResult(this
                        , changeMainCardEvent.getResult()
                        , mChangeMainCardErrorCallback
                        , ResultHandlerOptionCode.RESULT_HANDLER_CHANGE_MAIN_CARD);
            }
            DcmLog.exit(TAG, "onChanged(ChangeMainCardEvent)");
        });
    }

    /**
     * @param bOperationResult result of the initial setting
     */
    private void observeInitSettingEvent(final OperationResult bOperationResult) {
        // Handles every init-setting result. Each result first goes to
        // mInitSettingResultErrorHandler, then the code picks the follow-up. 0 ends init setting
        // for the process, releases the view model and moves on, and 905 starts a cookie request.
        // 1101 and 1300 show dialog_b05, and the 1000-range codes each show a dialog, open a
        // screen or end the app. Codes not listed get only the error handler's handling.
        DcmLog.enter(TAG, "observeInitSettingEvent");

        final ProcessingResult pResult = bOperationResult.getResult();
        final int resultCode = pResult.getCode();
        DcmLog.d(TAG, "observeInitSettingEvent resultCode = " + resultCode);

        Bundle bundlePrivate = null;
        // Only a BundleResult carries extra data. For any other result type bundlePrivate stays
        // null, and the branches that read it fall back: 1002 shows dialog_a05 and 1055 opens
        // nothing.
        if (pResult instanceof BundleResult) {
            bundlePrivate = ((BundleResult) pResult).getBundle();
        }

        mInitSettingResultErrorHandler.processResult(this
                , pResult
                , mInitSettingResultErrorHandlerCallBack
                , ResultHandlerOptionCode.RESULT_HANDLER_INIT_SETTING);
        // On 0 the view model is released before gotoNext runs. With no login target that opens
        // the tab screen; otherwise dialog_dig054 follows.
        if (resultCode == 0) {
            ENABLE_INITIAL_SETTING = false;
            releaseCountDownLatch();
            gotoNext();
        } else if (resultCode == 905) {
            // 905 requests the cookie with the same argument 2 as startAuthentication. The auth
            // observer receives the result and, during init setting, reports it to the view model.
            mAuthenticationViewModel.requestSpsp2CookieBySync(2);
        } else if (resultCode == 1101 || resultCode == 1300) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_b05).show();
        } else {
            switch (resultCode) {
                case 1000:
                    DcmLog.w(TAG, "InitSetting : STOP_STARTUP");
                    AppUtil.closeApplication(this);
                    break;
                case 1001:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b18).show();
                    break;
                case 1002:
                    // 1002 goes to pre-login only when the bundle sets TO_PRE_LOGIN to true; a
                    // missing bundle or key shows dialog_a05 instead.
                    if (bundlePrivate != null && bundlePrivate.getBoolean("TO_PRE_LOGIN", false)) {
                        startPreLoginActivity();
                    } else {
                        DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                    }
                    break;
                case 1003:
                case 1063:
                case 1067:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                    break;
                case 1004:
                    DcmLog.d(TAG, "observeInitSettingEvent WITHDRAW_NEW_AREA_CARDS_FAILED");
                    break;
                case 1005:
                    // Clearing the flag first means a non-positive press on this b06 does not lead
                    // to dialog_a05, unless the online-payment path of onConflictErrorDialogClick
                    // applies.
                    mA05DialogDisplay = false;
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b06).show();
                    break;
                case 1006:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig020).formatArgs("").show();
                    break;
                // Codes 1007, 1008, 1009, 1011 and 1012 each show their own confirm dialog
                // formatted with the card name from RESET_CONFIRM_CARD_NAME. The name is empty
                // when the bundle or key is absent.
                case 1007: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    final String cardName = bundle != null ? bundle.getString("RESET_CONFIRM_CARD_NAME", "") : "";
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig025).formatArgs(cardName).show();
                    break;
                }
                case 1008: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    final String cardName = bundle != null ? bundle.getString("RESET_CONFIRM_CARD_NAME", "") : "";
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig026).formatArgs(cardName).show();
                    break;
                }
                case 1009: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    final String cardName = bundle != null ? bundle.getString("RESET_CONFIRM_CARD_NAME", "") : "";
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig024).formatArgs(cardName).show();
                    break;
                }
                // 1010 shows dialog_b22 with the title and message taken from the bundle; both
                // stay empty when there is no bundle.
                case 1010: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    String title = "";
                    String message = "";
                    if (bundle != null) {
                        title = bundle.getString("title", "");
                        message = bundle.getString("massage", "");
                    }
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b22).title(title)
                            .message(message).show();
                    break;
                }
                case 1011: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    final String cardName = bundle != null ? bundle.getString("RESET_CONFIRM_CARD_NAME", "") : "";
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig027).formatArgs(cardName).show();
                    break;
                }
                case 1012: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    final String cardName = bundle != null ? bundle.getString("RESET_CONFIRM_CARD_NAME", "") : "";
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig028).formatArgs(cardName).show();
                    break;
                }
                case 1013:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b61).show();
                    break;
                case 1014:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b62).show();
                    break;
                case 1015:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b26).show();
                    break;
                case 1016:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b64).show();
                    break;
                case 1017:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig046).show();
                    break;
                case 1018:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_b13).show();
                    break;
                case 1051: {
                    final Bundle bundle = ((BundleResult) bOperationResult.getResult()).getBundle();
                    String targetCardName = "";
                    if (bundle != null) {
                        targetCardName = bundle.getString("DELETE_CONFIRM_CARD_NAME", "");
                        // Two placeholder values are swapped for localized button labels, and any
                        // other name is shown as given. Example: "CONVERT_CARD_NAME_TO_DPAY"
                        // becomes the window_button_dcmx_mini string.
                        if (targetCardName.equals("CONVERT_CARD_NAME_TO_DCARD")) {
                            targetCardName = this.getApplicationContext().getString(R.string.window_button_dcmx);
                        } else if (targetCardName.equals("CONVERT_CARD_NAME_TO_DPAY")) {
                            targetCardName = this.getApplicationContext().getString(R.string.window_button_dcmx_mini);
                        }
                    }
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig049).formatArgs(targetCardName).show();
                    break;
                }
                // Same placeholder swap as 1051, applied in place to each name in the list; the
                // dialog then takes the first two entries as its format arguments.
                case 1052: {
                    List<String> list = new ArrayList<>();
                    if (bundlePrivate != null) {
                        list = bundlePrivate.getStringArrayList("DELETE_SELECT_CARD_NAME");
                        for (int i = 0; i < list.size(); i++) {
                            final String name = list.get(i);
                            if (name.equals("CONVERT_CARD_NAME_TO_DCARD")) {
                                list.set(i, this.getApplicationContext().getString(R.string.window_button_dcmx));
                            } else if (name.equals("CONVERT_CARD_NAME_TO_DPAY")) {
                                list.set(i, this.getApplicationContext().getString(R.string.window_button_dcmx_mini));
                            }
                        }
                    }
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig050).
                            formatArgs(list.get(0), list.get(1)).show();
                    break;
                }
                case 1053:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();
                    break;
                case 1054:
                    showPasswordForInitialSetting((BundleResult) pResult);
                    break;
                case 1055:
                    showOtherIssueCardUpdate(bundlePrivate);
                    break;
                case 1056:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig023).show();
                    break;
                case 1057:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig018).show();
                    break;
                case 1058:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig013).show();
                    break;
                case 1059:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig008).show();
                    break;
                case 1060:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig022).show();
                    break;
                case 1061:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig019).show();
                    break;
                case 1062:
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_m02).show();
                    break;
                case 1064:
                    goShop();
                    releaseCountDownLatch();
                    break;
                case 1065:
                    releaseCountDownLatch();
                    gotoNext();
                    break;
                case 1066:
                    gotoNext();
                    releaseCountDownLatch();
                    break;
                case 1068: {
                    // 1068 formats dialog_dig065 with the main card name from
                    // DELETE_CONFIRM_CARD_NAME, which is empty when the key is absent.
                    final String mainCardName =
                            ((BundleResult) bOperationResult.getResult()).getBundle().
                                    getString("DELETE_CONFIRM_CARD_NAME", "");
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig065)
                            .formatArgs(mainCardName).show();
                    break;
                }
                default:
                    // do nothing
                    break;
            }
        }
        DcmLog.exit(TAG, "observeInitSettingEvent");
    }

    /**
     * SSL_CERT_ERROR_BOOTING shows dialog_dig001, whose positive button closes the app. Plain
     * SSL_CERT_ERROR shows dialog_dig045, which has no branch in observeDialogEvent.
     */
    private void showSslCertErrorDialog(final AuthenticationResultCode code) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");
        if (code == AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig001).show();
        } else {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig045).show();
        }
        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    /**
     * Hands a null dialog event to the view model's init-setting handler, the same entry that real
     * dialog presses use during init setting. It is used after success, on retry, and for codes
     * 1064 to 1066.
     */
    private void releaseCountDownLatch() {
        mInitialProcessingViewModel.onInitSettingDialogEvent(null);
    }

    /**
     * Reports the cookie outcome to the init-setting step as a bundle holding
     * COOKIE_SSL_CERT_ERROR: false after an OK auth result, true after an SSL error.
     */
    private void releaseCookieCountDownLatch(final boolean isSslError) {
        DcmLog.enter(TAG, "releaseCookieCountDownLatch isSslError: " + isSslError);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("COOKIE_SSL_CERT_ERROR", isSslError);
        mInitialProcessingViewModel.onInitSettingEventResult(bundle);
        DcmLog.exit(TAG, "releaseCookieCountDownLatch");
    }

    /**
     * Result of the login-account check that onCreate starts for login launches. The same hash
     * continues with startForLogin or gotoNext. A changed hash asks via dialog_dig030, whose press
     * leads to the same choice. Any other result shows dialog_dig020 with an error code.
     */
    private void observeLoginAccountEvent(LoginAccountEvent event) {
        DcmLog.enter(TAG, "observeLoginAccountEvent");
        switch (event.getResultCode()) {
            case ACCOUNTHASH_CHECK_SAME:
                DcmLog.d(TAG, "observeLoginAccountEvent ACCOUNTHASH_CHECK_SAME");
                if (ENABLE_INITIAL_SETTING) {
                    mInitialProcessingViewModel.startForLogin();
                } else {
                    gotoNext();
                }
                break;
            case ACCOUNTHASH_CHECK_CHANGED:
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig030).show();
                break;
            default:
                String resultCode = "";
                // The code is shown only for a FelicaException with a nonzero id, written as
                // "(id/type)"; for example, id 12 with type T gives "(12/T)". Any other failure
                // shows the dialog with no code.
                if (event.getException() != null
                        && event.getException() instanceof FelicaException
                        && ((FelicaException) event.getException()).getID() != 0) {
                    resultCode = "(" + ((FelicaException) event.getException()).getID()
                            + "/" + ((FelicaException) event.getException()).getType()+")";
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig020).formatArgs(resultCode).show();
                break;
        }
        DcmLog.exit(TAG, "observeLoginAccountEvent");
    }

    /**
     * A nonzero card code goes to the recovery error handler. On success the position index
     * decides: 0 continues to the common last check, 1 shows dialog_dig022 and 2 shows
     * dialog_dig019. Both dialogs are tagged with the RECOVERY option code, so observeDialogEvent
     * sends their presses to the common last check. Other indexes do nothing.
     */
    private void observeRecoveryEvent(CardSelection event) {
        DcmLog.enter(TAG, "observeRecoveryEvent");

        if (event.getCard().getCode() != 0) {
            mRecoveryErrorHandler.processResult(this
                    , event.getCard()
                    , mRecoveryErrorCallback
                    , ResultHandlerOptionCode.RESULT_HANDLER_RECOVERY);
        } else {
            if (event.getPosition().getIndex() == 0) {
                mInitialProcessingViewModel.startInitialStatusCommonLastCheck();
            } else if (event.getPosition().getIndex() == 1) {
                DialogBuilder.Message.get(this)
                        .optionCode(ResultHandlerOptionCode.RESULT_HANDLER_RECOVERY)
                        .dialogId(R.id.dialog_dig022)
                        .show();
            } else if (event.getPosition().getIndex() == 2) {
                DialogBuilder.Message.get(this)
                        .optionCode(ResultHandlerOptionCode.RESULT_HANDLER_RECOVERY)
                        .dialogId(R.id.dialog_dig019)
                        .show();
            }
        }
        DcmLog.exit(TAG, "observeRecoveryEvent");
    }

    /**
     * A nonzero result code goes to the browser startup error handler and stops here. Otherwise
     * the event type picks a dialog, a navigation or the customize version-up confirmation.
     */
    private void observerBrowserStartupEvent(final BrowserStartupCheckEvent event) {
        DcmLog.enter(TAG, "observerBrowserStartupEvent");

        if (event.getResult().getCode() != 0) {
            mBrowserStartupErrorHandler.processResult(this
                    , event.getResult()
                    , mBrowserStartupErrorCallback
                    , ResultHandlerOptionCode.RESULT_HANDLER_BROWSER_START_UP);
            return;
        }

        String message = "";
        switch (event.getEventType()) {
            case STOP_STARTUP:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent STOP_STARTUP_DIALOG_NB04");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_nb04).show();
                break;
            case STOP_STARTUP_AND_FINISH:
                // Unsupported brand
                Toast.makeText(this, getString(R.string.toast_unsupport_dcmx), Toast.LENGTH_LONG).show();
                // Closing is posted 400 ms later on the main looper instead of happening at once,
                // after the toast has been queued.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppUtil.closeApplication(InitialProcessingActivity.this);
                }, 400);
                break;

            case TO_TOP:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent startTopActivity");
                startTopBaseActivity();
                break;
            case ERROR_COMMUNICATION:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent ERROR_COMMUNICATION_DIALOG_DIG020");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig020).formatArgs("").show();
                break;

            case BROWSER_START_FINISHED:
                startBrowserActivity(event);
                break;

            case ERROR_NEGA:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent ERROR_NEGA_DIALOG_CF07");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_cf07).show();
                break;
            case ERROR_NEW_SETTING:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent ERROR_NEW_SETTING_DIALOG_B37");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b37).show();
                break;
            case ERROR_CARD_UPDATE:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent ERROR_CARD_UPDATE_DIALOG_B38");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b38).show();
                break;
            case ERROR_GET_CUSTOM_INFO_FAILED:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent ERROR_GET_CUSTOM_INFO_FAILED_DIALOG_A05");
                confirmAppEnd();
                break;
            case SPDL_KEY_DL_CENTER_ERROR:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent SPDL_KEY_DL_CENTER_ERROR");
                // The event's message is used only when it is non-empty; otherwise dialog_cb01
                // gets an empty message. Any press on cb01 asks to end the app.
                if (!TextUtils.isEmpty(event.getMessage())) {
                    message = event.getMessage();
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_cb01).message(message).show();
                break;
            case SPDL_KEY_COMMUNICATION_ERROR:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent SPDL_KEY_COMMUNICATION_ERROR");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b02).show();
                break;
            case SPDL_KEY_RETRY_COMMUNICATION_ERROR:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent SPDL_KEY_RETRY_COMMUNICATION_ERROR");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b67).show();
                break;
            case CUSTOMIZE_VERSION_UP:
                DcmLog.d(TAG, "mSplashBrowserStartupEvent CUSTOMIZE_VERSION_UP");
                // The event is kept so that a positive answer on dialog_p04 goes to the
                // browser-specific confirm call. Objects.requireNonNull throws
                // NullPointerException if the event has no download result, before anything is
                // shown.
                mBrowserStartupCheckEvent = event;

                DownloadResult downloadResult = mBrowserStartupCheckEvent.getDownloadResult();
                Objects.requireNonNull(downloadResult);
                mCustomizeVersionUpCardTypeInfo = downloadResult.getInfo();

                DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();

                break;
            default:
                // do nothing
                break;
        }
        DcmLog.exit(TAG, "observerBrowserStartupEvent");
    }

    /**
     * A nonzero error code goes to the dPay error handler. With code 0 the request source decides
     * among: stop dialogs for bad parameters, CARD_IS_MAX or the pending states; the tab screen;
     * the dPay target screen; or a customize version-up check.
     */
    private void observeDPayStartupEvent(StartupResult evet) {
        DcmLog.enter(TAG, "observeDPayStartupEvent");
        int dPay = evet.getErrorInfo().getCode();
        if (dPay != 0) {
            mDPayStartupErrorHandler.processResult(this,
                    evet.getErrorInfo(),
                    mDPayStartupErrorCallback,
                    ResultHandlerOptionCode.RESULT_HANDLER_DPAY_START_UP);
        } else {
            switch (evet.getRequestSource()) {
                case ERROR_STARTUP_PARAM:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent SHOW_STOP_STARTUP_DIALOG_NB04");
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_nb04).show();
                    break;
                case CARD_IS_MAX:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent SHOW_STOP_STARTUP_DIALOG_DIG040");
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig040).show();
                    break;
                case ERROR_DPAY_IS_PENDING:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent SHOW_STOP_STARTUP_DIALOG_DIG041");
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig041).show();
                    break;
                case ERROR_DCARD_IS_PENDING:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent SHOW_STOP_STARTUP_DIALOG_DIG042");
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig042).show();
                    break;
                case START_TOP:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent startTopActivity");
                    startTopBaseActivity();
                    break;
                case START_DPAY:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent START_DPAY");
                    handleDpayStart(evet);
                    break;
                case CUSTOMIZE_VERSION_UP:
                    DcmLog.d(TAG, "mSplashDpayStartupEvent CUSTOMIZE_VERSION_UP");
                    handleCustomizeVersionUpDpayStart(evet);
                    break;

                default:
                    break;
            }
        }
        DcmLog.exit(TAG, "observeDPayStartupEvent");
    }

    /**
     * handle the customize version up result of the dpayment startup check
     *
     * @param result the result of the check of dpayment startup
     */
    private void handleCustomizeVersionUpDpayStart(StartupResult result) {
        // Acts on the customize version-up sub-result. Done or not needed continues with
        // handleDpayStart. A confirm request saves the event and card info and shows dialog_p04. A
        // result error goes to the dPay error handler, ERROR_FORMAT_FOR_NOTIFY shows dialog_b18,
        // and format or connection errors ask to end the app.
        DcmLog.enter(TAG, "handleCustomizeVersionUpDpayStart");
        switch (result.getRequestResult().getCode()) {
            case UPDATE_SUCCESS:
            case NOT_NEED_UPDATE:
                handleDpayStart(result);
                break;
            case REQUEST_CONFIRM_UPDATE:
                mDpayStartupCheckEvent = result;
                mCustomizeVersionUpCardTypeInfo = result.getRequestResult().getInfo();
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();
                break;
            case RESULT_ERROR:
                mDPayStartupErrorHandler.processResult(this,
                        result.getRequestResult().getErrorInfo(),
                        mDPayStartupErrorCallback,
                        ResultHandlerOptionCode.RESULT_HANDLER_DPAY_START_UP);
                break;
            case ERROR_FORMAT_FOR_NOTIFY:
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b18).show();
                break;
            case ERROR_FORMAT:
            case ERROR_CONNECTION:
                DcmLog.d(TAG, "mSplashDpayStartupEvent SHOW_STOP_STARTUP_DIALOG_A05");
                confirmAppEnd();
                break;
            default:
                // do nothing
                break;
        }
        DcmLog.exit(TAG, "handleCustomizeVersionUpDpayStart");
    }

    /**
     * @param result the result of the check of dpayment startup
     */
    private void handleDpayStart(StartupResult result) {
        // Chooses the next screen from service kind and pattern id, and each screen start also
        // finishes this activity. Combinations not listed, for example kind 2 with pattern 4, do
        // nothing and leave this screen showing.
        DcmLog.enter(TAG, "handleDpayStart");
        final int serviceKind = result.getServiceKind();
        final int patternId = result.getPatternId();
        String cid = result.getCid();
        String pno = result.getPno();

        // The cooperation error flag is read on every call but only matters for service kind 1
        // with pattern 4 or 0, where it replaces the target screen with dialog_dig061.
        boolean connectionErrorFlag = mInitialProcessingViewModel.getDpayStartUpCooperationErrorFlag(cid, pno, this);
        // Example: kind 1 with pattern 4 and no flag opens IdMemberActivity, and kind 1 with
        // pattern 0 opens DPaymentRegisterActivity. Kind 2 with pattern 0 opens
        // DCardRegisterActivity, with the kind passed as the string "2".
        if (serviceKind == 1 && patternId == 4) {
            if (connectionErrorFlag) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig061).show();
            } else {
                startIdMemberActivity(cid, pno);
            }
            DcmLog.exit(TAG, "handleDpayStart end in : Pattern 1");
        } else if (serviceKind == 1 && patternId == 0) {
            if (connectionErrorFlag) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig061).show();
            } else {
                startDPaymentRegisterActivity(cid, pno);
            }
            DcmLog.exit(TAG, "handleDpayStart end in : Pattern 2");
        } else if (serviceKind == 2 && patternId == 0) {
            startDCardRegisterActivity(cid, pno, String.valueOf(serviceKind), AppStartupIntentKeys.dPayAppStartupKey);
            DcmLog.exit(TAG, "handleDpayStart end in : Pattern 3");
        } else if (serviceKind == 1 && patternId == 3) {
            startWithdrawDcardMiniActivity(cid, pno);
            DcmLog.exit(TAG, "handleDpayStart end in : Pattern 4");
        } else if (serviceKind == 2 && patternId == 3) {
            startWithdrawDCardActivity(cid, pno, AppStartupIntentKeys.dPayAppStartupKey);
            DcmLog.exit(TAG, "handleDpayStart end in : Pattern 5");
        }
    }

    /**
     * Requests the cookie with argument 2; the result arrives in the auth observer, whose OK
     * branch starts the dPay startup check outside init setting.
     */
    private void startAuthentication() {
        mAuthenticationViewModel.requestSpsp2CookieBySync(2);
    }


    /**
     * Records the net-payment boot state before leaving, so later reads of BootStateManager see a
     * net-payment start. The same data URI is then passed to the confirm screen, and this one
     * finishes.
     */
    private void handleOnlinePayment() {
        DcmLog.enter(TAG, "handleOnlinePayment");
        BootStateManager.getInstance().setCurrentState(BootState.START_FROM_NET_PAYMENT);

        Intent intent = new Intent(this, OnlinePaymentConfirmActivity.class);
        if(getIntent() != null){
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();

        DcmLog.exit(TAG, "handleOnlinePayment");
    }

    /**
     * Pattern 1 opens the other-issuer card update screen with the card identifiers, UID and
     * password. Pattern 2 opens the change-model screen with the card info. Patterns 0 and 3 open
     * card registration with the issuer card info, UID and password. Each opened screen finishes
     * this one; other patterns do nothing.
     */
    private void startBrowserActivity(BrowserStartupCheckEvent event) {
        DcmLog.enter(TAG, "startBrowserActivity");
        DcmLog.d(TAG, "startBrowserActivity, issuerCode: "
                + event.getIssuerCode() + ", patternNumber: " + event.getPatternNumber() + ", cid: " + event.getCid());
        int processPatternId = event.getProcessPatternId();
        DcmLog.d(TAG, "startBrowserActivity, processPatternId: " + processPatternId);

        String cid;
        String pno;
        String cid2;
        String publishAppType;
        Intent intent;
        switch (processPatternId) {
            case 1:
                DcmLog.d(TAG, "startBrowserActivity, start OtherIssueCardUpdateActivity");
                intent = new Intent(this, OtherIssueCardUpdateActivity.class);

                // Each identifier falls back to null when the event has no card info, so the
                // target receives null extras.
                cid = event.getCardInfo() == null ? null : event.getCardInfo().getIssuerCode();
                pno = event.getCardInfo() == null ? null : event.getCardInfo().getPatternNumber();
                cid2 = event.getCardInfo() == null ? null : event.getCardInfo().getCid();
                publishAppType = event.getCardInfo() == null ? null : event.getCardInfo().getPublishAppType();

                intent.putExtra("INTENT_CARD_CID_STRING", cid);
                intent.putExtra("INTENT_CARD_PNO_STRING", pno);
                intent.putExtra("INTENT_CARD_CID2_STRING", cid2);
                intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", publishAppType);
                intent.putExtra("INTENT_CARD_UID_STRING", event.getUid());
                intent.putExtra("INTENT_CARD_PWD_STRING", event.getPassword());
                intent.putExtra("INTENT_START_FROM", AppStartupIntentKeys.browserAppStartupKey);
                startActivity(intent);
                finish();
                DcmLog.exit(TAG, "startBrowserActivity");
                return;

            case 2:
                DcmLog.d(TAG, "startBrowserActivity, start ChangeModelActivity");
                intent = new Intent(this, ChangeModelActivity.class);
                intent.putExtra("INTENT_ISSUER_CARD_INFO", event.getCardInfo());
                startActivity(intent);
                finish();
                DcmLog.exit(TAG, "startBrowserActivity");
                return;

            case 0:
            case 3:
                DcmLog.d(TAG, "startBrowserActivity, start RegistCardActivity");
                intent = new Intent(this, RegistCardActivity.class);
                intent.putExtra("INTENT_ISSUER_CARD_INFO", event.getIssuerCardInfo());
                intent.putExtra("INTENT_START_FROM", AppStartupIntentKeys.browserAppStartupKey);
                intent.putExtra("INTENT_CARD_UID_STRING", event.getUid());
                intent.putExtra("INTENT_CARD_PWD_STRING", event.getPassword());
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
        DcmLog.exit(TAG, "startBrowserActivity");
    }

    /**
     * Code 0 resumes the mid check and 611 shows dialog_nb04. 612 and 610 both show dialog_b06,
     * whose buttons re-read this event's code in onConflictErrorDialogClick. 609 shows dialog_nb05
     * with the shop name from the result extras. Other codes do nothing.
     */
    private void observeOnlinePaymentStartupEvent(final ResultEvent event) {
        final ProcessingResult pResult = event.getResult();
        DcmLog.enter(TAG, "observeOnlinePaymentStartupEvent result: " + pResult);
        switch (pResult.getCode()) {
            case 0:
                DcmLog.d(TAG, "mOnlinePaymentStartupEvent ERROR_NONE");
                mInitialProcessingViewModel.resumeInitialStatusMidCheck();
                break;
            case 611:
                DcmLog.d(TAG, "mOnlinePaymentStartupEvent ERROR_STARTUP_PARAM");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_nb04).show();
                break;
            case 612:
                DcmLog.d(TAG, "mOnlinePaymentStartupEvent ERROR_GET_AREA");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b06).show();
                break;
            case 610:
                DcmLog.d(TAG, "mOnlinePaymentStartupEvent CHIP_CONFLICT");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b06).show();
                break;
            case 609:
                DcmLog.d(TAG, "mOnlinePaymentStartupEvent DOUBLE");
                // NET_SHOP_NAME_KEY is the key the brand-center error branch of observeEvent
                // writes; if it is absent the dialog gets a null format argument.
                String errorMessage = pResult.getExtras().getString("NET_SHOP_NAME_KEY");
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_nb05).formatArgs(errorMessage).show();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "observeOnlinePaymentStartupEvent");
    }

    /**
     * load the param from the special intent sender
     *
     * @param intent data from other application
     * @return true if the intent has data
     */
    private boolean loadIntentParameter(Intent intent) {
        // Parses the URI's start parameters into mParameterMap. A null URI returns false and
        // leaves the map as it was, which is null for a fresh activity.
        DcmLog.enter(TAG, "loadIntentParameter");
        Uri uri = intent.getData();
        if (uri == null) {
            DcmLog.d(TAG, "loadIntentParameter false: uri null");
            return false;
        } else {
            mParameterMap = ParameterUtil.makeStartParameter(uri);
            DcmLog.exit(TAG, "loadIntentParameter, load intent is true");
            return true;
        }
    }

    /**
     * These start helpers delegate to each target's static starter and then finish this screen, so
     * the startup screen does not stay behind the target.
     */
    private void startDCardRegisterActivity(String cid, String pno, String serviceKind, String startFrom) {
        DcmLog.enter(TAG, "startDCardRegisterActivity");
        DCardRegisterActivity.startDCardRegisterActivity(this, cid, pno, serviceKind, startFrom);
        finish();
        DcmLog.exit(TAG, "startDCardRegisterActivity");
    }

    private void startDPaymentRegisterActivity(String cid, String pno) {
        DcmLog.enter(TAG, "startDPaymentRegisterActivity");
        DPaymentRegisterActivity.startDPaymentRegisterActivity(this, cid, pno);
        finish();
        DcmLog.exit(TAG, "startDPaymentRegisterActivity");
    }

    private void startIdMemberActivity(String cid, String pno) {
        DcmLog.enter(TAG, "startIdMemberActivity");
        IdMemberActivity.startIdMemberActivity(this, cid, pno);
        finish();
        DcmLog.exit(TAG, "startIdMemberActivity");
    }

    private void startWithdrawDCardActivity(String cid, String pno, String startFrom) {
        DcmLog.enter(TAG, "startWithdrawDCardActivity");
        MenusDCardRegisterActivity.startWithdrawDCardActivity(this, cid, pno, startFrom);
        finish();
        DcmLog.exit(TAG, "startWithdrawDCardActivity");
    }

    private void startWithdrawDcardMiniActivity(String cid, String pno) {
        DcmLog.enter(TAG, "startWithdrawDcardMiniActivity");
        WithdrawDcardMiniActivity.startWithdrawDcardMiniActivity(this, cid, pno);
        finish();
        DcmLog.exit(TAG, "startWithdrawDcardMiniActivity");
    }

    /**
     * Opens the tab screen with no extras and finishes this one.
     */
    private void startTopBaseActivity() {
        startActivity(new Intent(this, TabBaseActivity.class));
        finish();
    }

    /**
     * For dialog_b18: positive finishes only this activity, unlike the close-app paths; other
     * buttons do nothing.
     */
    private void onCustomizeFormatErrorDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onCustomizeFormatErrorDialogEvent");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        DcmLog.d(TAG, "onCustomizeFormatErrorDialogEventtype: " + buttonType);
        if (DialogButtonEvent.ButtonType.POSITIVE == buttonType) {
            finish();
        }
        DcmLog.exit(TAG, "onCustomizeFormatErrorDialogEvent");
    }

    /**
     * Positive confirms the version up for whichever flow saved its event, dPay first, then
     * browser, else the plain screen-event flow. Negative asks to end the app.
     */
    private void onConfirmCustomizeVersionUpDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onConfirmCustomizeVersionUpDialogEvent");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEventtype: " + buttonType);
        switch (buttonType) {
            case POSITIVE:
                if (mDpayStartupCheckEvent != null) {
                    DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEventd pay");
                    mInitialProcessingViewModel.onConfirmCustomizedVersionUpForDPay(mCustomizeVersionUpCardTypeInfo);
                } else if (mBrowserStartupCheckEvent != null) {
                    DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEventbrowser");
                    mInitialProcessingViewModel.onConfirmCustomizedVersionUpForBrowser(mCustomizeVersionUpCardTypeInfo);
                } else {
                    mInitialProcessingViewModel.onConfirmCustomizedVersionUp(mCustomizeVersionUpCardTypeInfo);
                }
                break;
            case NEGATIVE:
                confirmAppEnd();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onConfirmCustomizeVersionUpDialogEvent");
    }

    /**
     * Passes the login move-to target, or null when absent, on to pre-login, then finishes.
     */
    private void startPreLoginActivity() {
        DcmLog.enter(TAG, "startPreLoginActivity");
        Intent intent = new Intent(this, PreLoginActivity.class);
        String moveTo = null;
        if (getIntent() != null) {
            moveTo = getIntent().getStringExtra("INTENT_LOGIN_MOVE_TO");
        }
        DcmLog.d(TAG, "startPreLoginActivity, moveTo: " + moveTo);
        intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
        startActivity(intent);
        finish();
        DcmLog.exit(TAG, "startPreLoginActivity");
    }

    /**
     * Reads the online-payment start flag, which is false when the extra is absent.
     */
    private boolean startFromOnlinePayment(final Intent pIntent) {
        return pIntent.getBooleanExtra("INTENT_ONLINE_PAYMENT_START_FLG", false);
    }

    /**
     * For dialog_b24: positive restarts the initial status check through the battery-saver entry,
     * and negative closes the app.
     */
    private void onConfirmRoaming(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onConfirmRoaming");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        DcmLog.d(TAG, "onConfirmRoamingtype: " + buttonType);
        switch (buttonType) {
            case POSITIVE:
                mInitialProcessingViewModel.startInitStatusCheckFromBatterySaver();
                break;

            case NEGATIVE:
                AppUtil.closeApplication(this);
                break;

            default:
                break;

        }
        DcmLog.exit(TAG, "onConfirmRoaming");
    }

    /**
     * For dialog_dig051, which observeEvent shows after setting the battery saver flag; negative
     * continues with the mid check.
     */
    private void onConfirmBatterySaver(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onConfirmBatterySaver");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        DcmLog.d(TAG, "onConfirmBatterySavertype: " + buttonType);
        switch (buttonType) {
            case POSITIVE: {
                // Open this app's settings screen
                final String packageUriStr = "package:" + this.getApplicationContext().getPackageName();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(packageUriStr));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppUtil.closeApplication(this);
            }
            break;

            case NEGATIVE:
                mInitialProcessingViewModel.startInitStatusMidCheck();
                break;

            default:
                break;

        }
        DcmLog.exit(TAG, "onConfirmBatterySaver");
    }

    /**
     * Shared by dialog_a05, dialog_dd01 and dialog_nb01: only positive closes the app, and any
     * other button leaves the screen with no further step.
     */
    private void onFinishDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onFinishDialogEvent");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        final String bType = "onFinishDialogEventtype: ";
        DcmLog.d(TAG, bType + buttonType);
        if (DialogButtonEvent.ButtonType.POSITIVE == buttonType) {
            AppUtil.closeApplication(this);
        }
        DcmLog.exit(TAG, "onFinishDialogEvent");
    }

    /**
     * For dialog_dig061. Positive opens the payment app through its custom scheme when it is
     * installed; otherwise it opens the app's store page when the store app is enabled. The app
     * closes on all three positive paths, and a non-positive press does nothing.
     */
    private void onDpayErrorDialogEvent(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onDpayErrorDialogEvent");
        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            if (PackageUtil.checkAppInstallStatus(this.getApplicationContext(), "com.nttdocomo.keitai.payment")) {
                final Intent intent = new Intent();
                intent.setData(Uri.parse("dpayment://launcher"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppUtil.closeApplication(this);
            } else {
                final Intent intent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nttdocomo.keitai.payment"));
                if (PackageUtil.isGooglePlayStoreEnabled(this)) {
                    startActivity(intent);
                    AppUtil.closeApplication(this);
                } else {
                    AppUtil.closeApplication(this);
                }
            }
            DcmLog.exit(TAG, "onDpayErrorDialogEvent");
        }
    }

    /**
     * For dialog_k06: positive opens the tab screen, and other buttons do nothing.
     */
    private void onNegaError(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onNegaError");
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();

        if (DialogButtonEvent.ButtonType.POSITIVE == buttonType) {
            startTopBaseActivity();
        }

        DcmLog.exit(TAG, "onNegaError");
    }

    /**
     * For dialog_b25. Positive opens the chip settings screen by explicit class name when it
     * resolves, and its result reaches mFelicaResultLauncher, which restarts the check. When it
     * does not resolve, dialog_b40 is shown, and pressing b40 closes the app.
     */
    private void onFelicaNotInit(final DialogButtonEvent event) {
        DcmLog.enter(TAG, "onFelicaNotInit");
        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            final Intent intent = new Intent();
            intent.setClassName("com.felicanetworks.mfs", "com.felicanetworks.mfs.MobileFeliCaSettings");
            if (PackageUtil.isIntentAvailable(this, intent)) {
                mFelicaResultLauncher.launch(intent);
            } else {
                final String message = getString(R.string.otherapp_disable_osaihu);
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_b40)
                        .formatArgs(message).show();
            }
        }
        DcmLog.exit(TAG, "onFelicaNotInit");
    }

    /**
     * Sends interface event a20, builds the shop URL from the string resource chosen by
     * exchangeInterfaceId, adds the "st" start parameter through makeReportUrl, and opens the
     * result as text/html. If an app resolves the intent, that app's package is set in the browser
     * application id extra and this app closes. Otherwise dialog_b40 reports that no browser is
     * available.
     */
    private void goShop() {
        DcmLog.enter(TAG, "goShop");
        final Intent i = new Intent(Intent.ACTION_VIEW);

        mInitialProcessingViewModel.sendInterfaceParamEvent("a20", "", null);

        // generate browser uri
        String uri = getString(mInitialProcessingViewModel.exchangeInterfaceId(R.string.http_url_ifa20, 3));
        final Uri reportUri = Uri.parse(mInitialProcessingViewModel.makeReportUrl(uri,
                mParameterMap != null ? mParameterMap.get("st") : null));

        DcmLog.d(TAG, ", uri: " + reportUri);
        i.setDataAndType(reportUri, "text/html");
        if (PackageUtil.isIntentAvailable(this, i)) {
            final String packageName = PackageUtil.getPackageName(this, i);
            i.putExtra("com.android.browser.application_id", packageName);
            startActivity(i);
            AppUtil.closeApplication(InitialProcessingActivity.this);

        } else {
            final String message = getString(R.string.otherapp_disable_browser);
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_b40).formatArgs(message).show();
        }
        DcmLog.exit(TAG, "goShop");
    }

    /**
     * With no login move-to target, opens the tab screen and finishes. With a target, shows
     * dialog_dig054, whose press calls startNextActivity to open the requested screen, and sends
     * the finish_initial_setting event. With no launching intent it just finishes.
     */
    private void gotoNext() {
        DcmLog.enter(TAG, "gotoNext");
        if (getIntent() != null) {
            final String moveTo = getIntent().getStringExtra("INTENT_LOGIN_MOVE_TO");
            DcmLog.d(TAG, "gotoNext, moveTo: " + moveTo);

            if (moveTo == null) {
                Intent intent;
                intent = new Intent(this, TabBaseActivity.class);

                // moveTo is null in this branch, so the extra is written as null.
                intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
                startActivity(intent);
                finish();
            } else {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig054).show();
                mInitialProcessingViewModel.sendOtherParamEvent("finish_initial_setting");
            }
        } else {
            finish();
        }
        DcmLog.exit(TAG, "gotoNext");
    }

    /**
     * Routes on the login move-to value against the CardScreenValues constants. Every path
     * finishes this screen, and unmatched values finish it without opening anything. The three
     * update targets get the card identifiers from setParamsForUpdateActivity.
     */
    private void startNextActivity() {
        DcmLog.enter(TAG, "startNextActivity");
        Intent intent;
        String moveTo = getIntent().getStringExtra("INTENT_LOGIN_MOVE_TO");

        if (moveTo.equals(CardScreenValues.cardDetails)) {
            intent = new Intent(this, TabBaseActivity.class);
            intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
            startActivity(intent);
        } else if (moveTo.equals(CardScreenValues.cardSelect)) {
            startActivity(new Intent(this, CardSelectionActivity.class));
        } else if (moveTo.equals(CardScreenValues.cardTab)) {
            intent = new Intent(this, TabBaseActivity.class);
            intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
            intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_card_tab);
            startActivity(intent);
        } else if (moveTo.equals(CardScreenValues.homeTabLoginOn)) {
            // Only this screen is finished
        } else if (moveTo.equals(CardScreenValues.cardUpdateTypeMini)) {
            intent = new Intent(this, CardUpdateActivity.class);
            setParamsForUpdateActivity(intent);
            startActivity(intent);
        } else if (moveTo.equals(CardScreenValues.cardUpdateTypeDcmx)) {
            intent = new Intent(this, DCardUpdateActivity.class);
            setParamsForUpdateActivity(intent);
            startActivity(intent);
        } else if (moveTo.equals(CardScreenValues.cardUpdateTypeOther)) {
            intent = new Intent(this, OtherIssueCardUpdateActivity.class);
            setParamsForUpdateActivity(intent);
            startActivity(intent);
        }

        finish();
        DcmLog.exit(TAG, "startNextActivity");

    }

    /**
     * @param intent intent to which the card parameters are added
     */
    private void setParamsForUpdateActivity(final Intent intent) {
        // Copies the issuer code, pattern number, CID and publish app type from the DalteTecInfo
        // parcel into the card extras; an absent parcel or a parcel of another type adds nothing.
        final Intent receiveIntent = getIntent();
        final Parcelable needsData = receiveIntent.getParcelableExtra("INTENT_INTENT_CARD_UPDATE_ACTIVITY_NEEDS_DATA");

        if (needsData instanceof DalteTecInfo) {
            final DalteTecInfo cardInfo = null;
            DcmLog.d(TAG, "updateCard: to update cardInfo :" + cardInfo);
            intent.putExtra("INTENT_CARD_CID_STRING", ((DalteTecInfo) needsData).getIssuerCode());
            intent.putExtra("INTENT_CARD_PNO_STRING", ((DalteTecInfo) needsData).getPatternNumber());
            intent.putExtra("INTENT_CARD_CID2_STRING", ((DalteTecInfo) needsData).getCid());
            intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", ((DalteTecInfo) needsData).getPublishAppType());
        }
    }

    /**
     * Opens the system settings screen in a new task; with endApp true, as from dialog_b39 and
     * dialog_b60, it then closes this app.
     */
    private void startSettingApp(final boolean endApp) {
        DcmLog.d(TAG, "startSettingApp() Called. EndApp flag is [" + endApp + "]");
        final Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setAction(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (endApp) {
            AppUtil.closeApplication(this);
        }
    }


    /**
     * When the version-up screen returns, a "not now" answer is recorded, resource download is
     * marked to resume, and the initial status check restarts from the start.
     */
    private final ActivityResultLauncher<Intent> mVersionUpResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                DcmLog.enter(TAG, "mVersionUpResultLauncher");

                if (result.getData() != null && result.getData().getBooleanExtra("INTENT_NOT_NOW", false)) {
                    mInitialProcessingViewModel.setVersionUpNotNow();
                }
                mInitialProcessingViewModel.setResumeResourceDownloadTask();
                mInitialProcessingViewModel.startInitStatusCheck();
                DcmLog.exit(TAG, "mVersionUpResultLauncher");
            });

    /**
     * When the chip settings screen returns, the initial status check restarts whatever the
     * result; the result only decides whether the chip failure flag is set first.
     */
    private final ActivityResultLauncher<Intent> mFelicaResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                DcmLog.enter(TAG, "mFelicaResultLauncher result: " + result);
                final int resultCode = result.getResultCode();
                // Result codes 1 and 2 mean the chip is usable
                if (resultCode != 1 && resultCode != 2) {
                    DcmLog.d(TAG, " init chip failed");
                    mInitialProcessingViewModel.setInitChipFailed();
                }
                mInitialProcessingViewModel.startInitStatusCheck();
                DcmLog.exit(TAG, "mFelicaResultLauncher");
            });

    /**
     * Reruns the cookie task only when the permission screen reports onGranted; otherwise nothing
     * further happens here.
     */
    private final ActivityResultLauncher<Intent> mPhonePermissionResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                DcmLog.enter(TAG, "ActivityResultCallback");
                if (result.getData() != null && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                    DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
                DcmLog.exit(TAG, "ActivityResultCallback");
            });

    @Override
    public void onResume() {
        // Runs a pending recheck once. Launches from the payment app restart the initial status
        // check, and all others start the login path. The flag is cleared so later resumes skip
        // it. Then a screen display event is sent whose label, id and name depend on whether the
        // intent came from pre-login.
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        DcmLog.d(TAG, "onResume need pre check: " + mNeedPreCheck);
        if (mNeedPreCheck) {
            final BootState kind = BootStateManager.getInstance().getCurrentState();
            DcmLog.d(TAG, "onResume boot kind: " + kind);
            if (BootState.START_FROM_DPAYMENT_APP == kind) {
                mInitialProcessingViewModel.startInitStatusCheck();
            } else {
                mInitialProcessingViewModel.startForLogin();
            }
            mNeedPreCheck = false;
        }

        final Intent intent = getIntent();
        final boolean comeFromLogin = intent.getBooleanExtra("INTENT_INTENT_FROM_PRE_LOGIN", false);
        DcmLog.d(TAG, "onResume comeFromLogin = " + comeFromLogin);
        // The two escaped literals are sent unchanged as labels. B21-02 and initialize_login go
        // with the pre-login case, and B21-01 and initialize_launch with an app launch.
        mInitialProcessingViewModel.sendScreenDisplayEvent(comeFromLogin
                        ? "\u521d\u56de\u51e6\u7406(\u30ed\u30b0\u30a4\u30f3)"
                        : "\u521d\u56de\u51e6\u7406(\u30a2\u30d7\u30ea\u8d77\u52d5)",
                "InitialProcessingActivity",
                comeFromLogin ? "B21-02" : "B21-01",
                comeFromLogin ? "initialize_login" : "initialize_launch"
        );
        DcmLog.exit(TAG, "onResume");
    }

    /**
     * For dialog_c19, shown for the auth SHOW_DIALOG_C19 code: any button closes the app.
     */
    private void onFinishPermissionEvent() {
        DcmLog.enter(TAG, "onFinishPermissionEvent");
        AppUtil.closeApplication(this);
        DcmLog.exit(TAG, "onFinishPermissionEvent");
    }

    /**
     * Codes 1 to 7 are passed to each ResultErrorHandler's processResult and read back from dialog
     * button events. observeDialogEvent and resultErrorHandlerButton both switch on them, so each
     * value must stay distinct and a new code must be added to both switches.
     */
    private static class ResultHandlerOptionCode {

        private static final int RESULT_HANDLER_VERSION_UP = 1;
        private static final int RESULT_HANDLER_LEGACY_CARD_CHECK = 2;
        private static final int RESULT_HANDLER_DPAY_START_UP = 3;
        private static final int RESULT_HANDLER_BROWSER_START_UP = 4;
        private static final int RESULT_HANDLER_RECOVERY = 5;
        private static final int RESULT_HANDLER_INIT_SETTING = 6;
        private static final int RESULT_HANDLER_CHANGE_MAIN_CARD = 7;
    }
}
