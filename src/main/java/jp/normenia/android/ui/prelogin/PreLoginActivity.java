/*
 * Shows the prelogin screen and turns login outcomes into navigation. When the view model's
 * onClickLogin runs, the view model checks login status and then emits either a ScreenAction or,
 * on failure, a ResultHolder. INITIAL_PROCESS hands over to InitialProcessingActivity. FINISH
 * routes on the "INTENT_LOGIN_MOVE_TO" extra of the launching intent, and this screen finishes in
 * both cases. Failures go to the injected ResultErrorHandler tagged with option code 1. Dialog
 * button presses come back through DialogViewModel: code 1 goes back to that handler, and all
 * other codes are dispatched by dialog id.
 */
package jp.normenia.android.ui.prelogin;

import app.card.CardScreenValues;

import app.processing.ProcessingResult;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.databinding.ActivityPreloginBinding;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@SuppressWarnings({"unused"})
@AndroidEntryPoint
public class PreLoginActivity extends Hilt_PreLoginActivity {

    private static final String TAG = "PreLoginActivity";

    @Inject
    ResultErrorHandler mResultErrorHandler;

    // Passed to the error handler for login failures. Only onRetry acts, by re-running the login
    // check; the Wi-Fi confirmation and completion callbacks do nothing.
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // DO NOTING
        }

        @Override
        public void onRetry(int requestCode) {
            // mViewModel is assigned in onCreate, before any login error can be observed and lead
            // here.
            mViewModel.onClickLogin();
        }

        @Override
        public void onComplete(int requestCode) {
            // DO NOTING
        }
    };

    private static class ResultHandlerOptionCode {

        private ResultHandlerOptionCode() {

        }

        /**
         * Marks login-error dialogs so observeDialogLiveData sends their button events back to
         * mResultErrorHandler instead of the dialog-id dispatch.
         */
        private static final int RESULT_HANDLER_LOGIN_ERROR = 1;
    }

    private PreLoginViewModel mViewModel;
    private DialogViewModel mDialogViewModel;

    private ActivityPreloginBinding mBinding;

    /**
     * ステータスバーの上端インセットとシステムバーの左右下インセットをパディングとして設定する
     */
    final View.OnApplyWindowInsetsListener listener = (v, insets) -> {
        // Below API 30 the whole system-window inset pads all four sides. From API 30 on, only the
        // top uses the status-bar inset, and left, right and bottom use the system-bar insets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        }
        Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
        Insets systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(systemBarInsets.left, statusBarInsets.top, systemBarInsets.right, systemBarInsets.bottom);
        return insets;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        // Hilt injection happens inside super.onCreate, so mResultErrorHandler is set before the
        // observers that use it are registered.
        super.onCreate(savedInstanceState);

        // The provider uses the Hilt-aware default factory, so PreLoginViewModel arrives with its
        // use cases injected. The same instance is reused across configuration changes.
        mViewModel = new ViewModelProvider(this).get(PreLoginViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_prelogin);
        // The binding needs a lifecycle owner so LiveData expressions in the layout update.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        // The header close icon finishes this screen directly, without posting CLOSE_ICON_ON_CLICK
        // through the view model.
        mBinding.pushSettingHeaderIconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreLoginActivity.this.finish();
            }
        });


        View view = findViewById(R.id.prelogin_app_layout_id);
        view.setOnApplyWindowInsetsListener(listener);


        observeLiveData();
        setBackPressedListener();
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Reports the screen display with screen id "B20" and category "login". It runs on every
        // resume, so returning to this screen reports it again.
        mViewModel.sendScreenDisplayEvent("\u30ed\u30b0\u30a4\u30f3\u4e8b\u524d\u753b\u9762",
                "PreLoginActivity",
                "B20",
                "login");
        DcmLog.exit(TAG, "onResume");
    }

    private void observeLiveData() {
        mViewModel.mScreenEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "mPreLoginEvent.onChanged");

            // Read from the intent that started this activity, and forwarded unchanged to the next
            // screen.
            String moveTo = getIntent().getStringExtra("INTENT_LOGIN_MOVE_TO");
            DcmLog.d(TAG, "mPreLoginEvent.onChanged" + " screenAction: " + action + " moveTo: " + moveTo);
            switch (action) {
                case INITIAL_PROCESS: {
                    Intent intent = new Intent(this, InitialProcessingActivity.class);
                    intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
                    // Tells InitialProcessingActivity that it was reached from this screen.
                    intent.putExtra("INTENT_INTENT_FROM_PRE_LOGIN", true);
                    Parcelable parcelable = getIntent().getParcelableExtra("INTENT_INTENT_CARD_UPDATE_ACTIVITY_NEEDS_DATA");
                    // Card data is copied only when the extra is a DalteTecInfo; any other
                    // parcelable is dropped.
                    if (parcelable instanceof DalteTecInfo) {
                        DalteTecInfo dalteTecInfo = (DalteTecInfo) parcelable;
                        intent.putExtra("INTENT_INTENT_CARD_UPDATE_ACTIVITY_NEEDS_DATA", dalteTecInfo);
                    }
                    startActivity(intent);
                    // Finishing here means back navigation from the initial processing screen does
                    // not return to prelogin.
                    finish();
                    break;
                }

                case CLOSE_ICON_ON_CLICK: {
                    finish();
                    break;
                }

                // FINISH is posted when login is already in place. For cardTab and homeTabLoginOn,
                // or for a value matching no branch, no activity starts and this screen just
                // closes.
                case FINISH: {
                    // 遷移先画面に応じて適切なインテントを発行する
                    if (moveTo.equals(CardScreenValues.cardDetails)) {
                        final Intent intentToCardDetail = new Intent(this, TabBaseActivity.class);
                        intentToCardDetail.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
                        startActivity(intentToCardDetail);
                    } else if (moveTo.equals(CardScreenValues.cardSelect)) {
                        final Intent intentToCardSelect = new Intent(this, CardSelectionActivity.class);
                        startActivity(intentToCardSelect);
                    } else if (moveTo.equals(CardScreenValues.cardTab) || moveTo.equals(CardScreenValues.homeTabLoginOn)) {
                        // 何もしない
                    } else if (moveTo.equals(CardScreenValues.cardUpdateTypeMini)) {
                        // Update types map as follows: mini → 1 (CardUpdateActivity), DCMX → 2
                        // (DCardUpdateActivity), other → 0 (OtherIssueCardUpdateActivity).
                        updateCard(1);
                    } else if (moveTo.equals(CardScreenValues.cardUpdateTypeDcmx)) {
                        updateCard(2);
                    } else if (moveTo.equals(CardScreenValues.cardUpdateTypeOther)) {
                        updateCard(0);
                    }
                    finish();
                    break;
                }
            }
            DcmLog.exit(TAG, "mPreLoginEvent.onChanged");
        });

        // Only failed results reach mLoginEvent. Option code 1 tags the error dialog so its
        // buttons return to the error handler.
        mViewModel.mLoginEvent.observeSingle(this, holder -> {
            DcmLog.enter(TAG, "observeLiveData LoginEvent");
            handleError(holder.getResult(), mResultErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_LOGIN_ERROR);
            DcmLog.exit(TAG, "observeLiveData LoginEvent");
        });

        observeDialogLiveData();
    }

    private void observeDialogLiveData() {
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "DialogButtonEvent.onChanged");
            // A null event is logged and ignored.
            if (event == null) {
                DcmLog.e(TAG, "DialogButtonEvent.onChanged event is null");
                return;
            }
            final int code = event.getOptionCode();
            switch (code) {
                // The default branch comes first, but case 1 still matches explicitly. Every other
                // option code falls into this dialog-id dispatch, and an id not listed here is
                // ignored.
                default:
                    if (event.getDialogId() == R.id.dialog_dig008 ||
                            event.getDialogId() == R.id.dialog_dig020 ||
                            event.getDialogId() == R.id.dialog_dig031 ||
                            event.getDialogId() == R.id.dialog_dig032 ||
                            event.getDialogId() == R.id.dialog_dig033 ||
                            event.getDialogId() == R.id.dialog_dig034 ||
                            event.getDialogId() == R.id.dialog_dig039 ||
                            event.getDialogId() == R.id.dialog_a05 ||
                            event.getDialogId() == R.id.dialog_a06 ||
                            event.getDialogId() == R.id.dialog_b05 ||
                            event.getDialogId() == R.id.dialog_b28 ||
                            event.getDialogId() == R.id.dialog_dig001 ||
                            event.getDialogId() == R.id.dialog_dig037 ||
                            event.getDialogId() == R.id.dialog_b49) {
                        // Any button on these dialogs closes the application, whatever its type.
                        AppUtil.closeApplication(this);
                    } else if (event.getDialogId() == R.id.dialog_dig014) {
                        ButtonEventDialog014(event);
                    } else if (event.getDialogId() == R.id.dialog_dig029) {
                        ButtonEventDialog029(event);
                    } else if (event.getDialogId() == R.id.dialog_b01) {
                        ButtonEventDialogB01();
                    } else if (event.getDialogId() == R.id.dialog_b06) {
                        ButtonEventDialogB06(event);
                    } else if (event.getDialogId() == R.id.dialog_b29) {
                        ButtonEventDialogB29(event);
                    } else if (event.getDialogId() == R.id.dialog_b39) {
                        ButtonEventDialogB39(event);
                    } else if (event.getDialogId() == R.id.dialog_nb03) {
                        ButtonEventDialogNB03();
                    }
                    DcmLog.exit(TAG, "DialogButtonEvent.onChanged");
                    break;
                case ResultHandlerOptionCode.RESULT_HANDLER_LOGIN_ERROR:
                    // Login-error dialog buttons go back to the same handler that received the
                    // failure in handleError.
                    mResultErrorHandler.processDialogButton(event);
                    DcmLog.exit(TAG, "DialogButtonEvent.onChanged optionCode: " + code);
                    break;
            }
        });
    }

    private void startSettingApp() {
        startSettingApp(false);
    }

    private void startSettingAppWithEndApp() {
        startSettingApp(true);
    }

    // Opens the system settings screen in a new task. When endApp is true, the application closes
    // right after the settings screen is launched.
    private void startSettingApp(boolean endApp) {
        DcmLog.d(TAG, "startSettingApp() Called. EndApp flag is [" + endApp + "]");
        Intent actionIntent = new Intent(Settings.ACTION_SETTINGS);
        actionIntent.setAction(Settings.ACTION_SETTINGS);
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(actionIntent);
        if (endApp) {
            AppUtil.closeApplication(this);
        }
    }

    // A non-positive button shows dialog a05. A positive button opens a store page and closes the
    // app if some activity can handle it; otherwise it shows a05.
    private void ButtonEventDialog014(DialogButtonEvent event) {
        DialogButtonEvent.ButtonType type = event.getButtonType();

        if (type != DialogButtonEvent.ButtonType.POSITIVE) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
        } else {
            final String openGoogleUrl = "https://play.google.com/store/apps/details?id=com.felicanetworks.mfm.main";
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openGoogleUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checking first avoids the ActivityNotFoundException that startActivity throws when
            // nothing handles the view intent.
            if (isIntentAvailable(intent)) {
                startActivity(intent);
                AppUtil.closeApplication(this);
            } else {
                DcmLog.e(TAG, "not available intent.");
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
            }
        }
    }

    // Asks the package manager for activities that resolve the intent as a default match. API 33
    // and later take the ResolveInfoFlags overload. An empty list gives false.
    private boolean isIntentAvailable(Intent intent) {
        List<ResolveInfo> activities;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activities = getApplicationContext().getPackageManager().queryIntentActivities(intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            activities = getApplicationContext().getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
        }
        return activities.size() > 0;
    }

    // Positive retries the login check; any other button closes the application.
    private void ButtonEventDialog029(DialogButtonEvent event) {
        DialogButtonEvent.ButtonType type = event.getButtonType();

        if (type == DialogButtonEvent.ButtonType.POSITIVE) {
            mViewModel.onClickLogin();
        } else {
            AppUtil.closeApplication(this);
        }
    }

    // Any button on B01 leads to dialog a05.
    private void ButtonEventDialogB01() {
        DialogBuilder.Message.get(this)
                .dialogId(R.id.dialog_a05)
                .show();
    }

    // Positive retries the login check; any other button shows dialog a05.
    private void ButtonEventDialogB06(DialogButtonEvent event) {
        DialogButtonEvent.ButtonType type = event.getButtonType();

        if (type == DialogButtonEvent.ButtonType.POSITIVE) {
            mViewModel.onClickLogin();
        } else {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
        }
    }

    // Positive opens settings and keeps the app running; other buttons do nothing.
    private void ButtonEventDialogB29(DialogButtonEvent event) {
        DialogButtonEvent.ButtonType type = event.getButtonType();

        if (type == DialogButtonEvent.ButtonType.POSITIVE) {
            startSettingApp();
        }
    }

    // Positive opens settings and then closes the app; any other button closes the app at once.
    private void ButtonEventDialogB39(DialogButtonEvent event) {
        DialogButtonEvent.ButtonType type = event.getButtonType();

        if (type == DialogButtonEvent.ButtonType.POSITIVE) {
            startSettingAppWithEndApp();
        } else {
            AppUtil.closeApplication(this);
        }
    }

    private void ButtonEventDialogNB03() {
    }

    private void setBackPressedListener() {
        DcmLog.enter(TAG, "setBackPressedListener");

        // Tied to this activity's lifecycle and enabled from the start, so back always just
        // finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.d(TAG, "pressed bask key");
                finish();
            }

        });
        DcmLog.exit(TAG, "setBackPressedListener");
    }

    /**
     * 結果を各種エラーハンドラーに渡して処理する
     *
     * @param result       結果のオブジェクト
     * @param errorHandler エラー処理のコールバック
     */
    private void handleError(ProcessingResult result,
                             ResultErrorHandlerCallback errorHandler,
                             int optionCode) {
        DcmLog.enter(TAG, "handleError(), errorCode: " + result.getCode());

        // result must not be null, since its code is logged just before this call.
        mResultErrorHandler.processResult(this, result, errorHandler, optionCode);

        DcmLog.exit(TAG, "handleError()");
    }

    // Forwards the card update to one of three screens by type: 1 CardUpdateActivity, 2
    // DCardUpdateActivity, 0 OtherIssueCardUpdateActivity. Any other value starts nothing, and the
    // caller still finishes this screen.
    private void updateCard(int updateType) {
        DcmLog.enter(TAG, "updateCard: " + updateType);

        Parcelable parcelable = getIntent().getParcelableExtra("INTENT_INTENT_CARD_UPDATE_ACTIVITY_NEEDS_DATA");

        // Copying the launching intent keeps its extras, including the move-to value and card
        // data. setClass below only replaces the target component.
        Intent intent = new Intent(getIntent());
        DalteTecInfo dalteTecInfo = null;
        // Without DalteTecInfo, no CID, pattern number or publish-app-type extras are added.
        if (parcelable instanceof DalteTecInfo) {
            DcmLog.d(TAG, "updateCard: " + "to update cardInfo :" + null);
            dalteTecInfo = (DalteTecInfo) parcelable;
            // The issuer code goes under the CID key, while getCid goes under the CID2 key.
            intent.putExtra("INTENT_CARD_CID_STRING", dalteTecInfo.getIssuerCode());
            intent.putExtra("INTENT_CARD_PNO_STRING", dalteTecInfo.getPatternNumber());
            intent.putExtra("INTENT_CARD_CID2_STRING", dalteTecInfo.getCid());
            intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", dalteTecInfo.getPublishAppType());
        }

        switch (updateType) {
            case 1: {
                intent.setClass(this, CardUpdateActivity.class);
                startActivity(intent);
                DcmLog.d(TAG, "updateCard: " + "to CardUpdateActivity with dalteTecInfo : " + dalteTecInfo);
                break;
            }
            case 2: {
                intent.setClass(this, DCardUpdateActivity.class);
                startActivity(intent);
                DcmLog.d(TAG, "updateCard: " + "to DCardUpdateActivity with dalteTecInfo : " + dalteTecInfo);
                break;
            }
            case 0: {
                intent.setClass(this, OtherIssueCardUpdateActivity.class);
                startActivity(intent);
                DcmLog.d(TAG, "updateCard: " + "to OtherIssueCardUpdateActivity with dalteTecInfo : " + dalteTecInfo);
                break;
            }
        }

        DcmLog.exit(TAG, "updateCard");
    }

}
