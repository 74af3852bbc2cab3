/*
 * Runs the card registration screen. It reads an IssuerInfo and an optional prefilled access code
 * and password from the launching intent. From these it decides which of three areas to show (an
 * ID-app input form, a wallet-app launcher and an other-app launcher) and fills them from the
 * customize settings. Taps and dialog answers arrive as LiveData events handled in
 * observeLiveData, which validates the digits, runs the confirmation dialogs and then asks
 * RegistCardViewModel to issue the card. State such as mDoSetMainCard, mProgressDialog and
 * mCustomInfoParamData carries between these callbacks, and onCreate must run its setup steps in
 * the shown order.
 */
package jp.normenia.android.ui.cardregist;

import app.card.AppStartupIntentKeys;

import app.processing.ProcessingResult;

import app.card.register.ExtendedResult;
import app.card.register.CardIssueInfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.Uri;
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

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.ActivityRegistCardBinding;
import jp.normenia.android.ui.databinding.RegistCardGoogleWalletAppAreaBinding;
import jp.normenia.android.ui.databinding.RegistCardIdAppAreaBinding;
import jp.normenia.android.ui.databinding.RegistCardOtherAppAreaBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.CustomizeIntentSchemeUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@AndroidEntryPoint
public class RegistCardActivity extends Hilt_RegistCardActivity {
  /**
   * Log tag used by every DcmLog call here, and also sent as a screen identifier in the events
   * from onResume and REGIST_CARD.
   */
  private final String TAG = "RegistCardActivity";

  /**
   * ViewModel for RegistCardActivity.
   */
  @SuppressWarnings({"NotNullFieldNotInitialized"})
  private RegistCardViewModel mRegistCardViewModel;
  /**
   * Activity-scoped dialog view model whose button-event LiveData carries the answers that
   * observeLiveData dispatches by dialog id or option code.
   */
  @SuppressWarnings({"NotNullFieldNotInitialized"})
  private DialogViewModel mDialogViewModel;

  /**
   * ViewModel for Authentication
   */
  @SuppressWarnings({"NotNullFieldNotInitialized"})
  private AuthenticationViewModel mAuthenticationViewModel;
  /**
   * カード登録機能共通
   */
  @Inject
  ResultErrorHandler mResultErrorHandler;

  /**
   * databinding for other application case layout.
   */
  private RegistCardOtherAppAreaBinding mOtherAppAreaBinding;

  /**
   * databinding for google wallet application case layout.
   */
  private RegistCardGoogleWalletAppAreaBinding mGoogleWalletAppAreaBinding;

  /**
   * databinding for id application case layout.
   */
  private RegistCardIdAppAreaBinding mIdAppAreaBinding;

  /**
   * Databinding for the entire layout.
   */
  private ActivityRegistCardBinding mActivityRegistCardBinding;
  /**
   * Custom settings
   */
  @Inject
  CustomizeModelGetter mCustomizeModelGetter;

  /**
   * 登録カード種別判定用
   */
  private int mIssuerAppKind;

  /**
   * カード登録情報
   */
  private IssuerInfo mIssuerInfo;

  /**
   * カード種別判定用
   */
  private String mIssuerCode;

  /**
   * パターン番号
   */
  private String mPatternNumber;

  /**
   * get parameter key for Custom setting(Enum)
   */
  private enum CustomInfoParam {
    /**
     * Each tag is the key under which loadCustomInfoParameter stores one customize value in
     * mCustomInfoParamData. The four MIN/MAX entries are digit-count bounds parsed with
     * Integer.parseInt during validation. The other three are URLs for launching the issuer app,
     * its store page and the access-code guide.
     */
    ACCESS_CODE_MIN("access_code_min"),
    ACCESS_CODE_MAX("access_code_max"),
    PASSWORD_NUMBER_MIN("password_number_min"),
    PASSWORD_NUMBER_MAX("password_number_max"),
    ISSUER_APP("issuer_app"),
    STORE("store"),
    ACCESS_CODE("access_code");

    /**
     * Map key string returned by tagOf; two constants with the same tag would share one map entry.
     */
    private final String mTagString;

    CustomInfoParam(final String tag) {
      mTagString = tag;
    }

    /**
     * Static accessor that callers use with the constant passed in explicitly.
     */
    static private String tagOf(final CustomInfoParam param) {
      return param.mTagString;
    }
  }

  /**
   * メインカードに設定するかの判定
   */
  private boolean mDoSetMainCard;

  /**
   * onResume時に事前チェックを行うかの判定
   */
  private boolean mNeedPreCheck = false;

  /**
   * progress dialog.
   */
  private ProgressDialogFragment mProgressDialog;

  /**
   * Length of an empty input
   */
  private final int TEXT_NO_INPUT = 0;

  /**
   * Custom key-value information
   */
  private Map<String, String> mCustomInfoParamData = new HashMap<>();

  /**
   * callback for ResultErrorHandler
   */
  private ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {
    @Override
    public void onWifiConfirmationButtonClicked(final WifiConfirmationDialogButtonEvent.ButtonType type) {
      // Only NEUTRAL and POSITIVE arm the pre-check. Any other button leaves mNeedPreCheck as it
      // was, so a flag set earlier still waits for the next onResume.
      if (type == WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL
        || type == WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE) {
        // The pre-check itself runs in onResume, which calls onPreCheck once and clears the flag
        // again.
        mNeedPreCheck = true;
      }
    }

    @Override
    public void onRetry(final int dialogId) {
      // The progress dialog goes up before the retry so that the result observers'
      // dismissProgressDialog closes it. showProgressDialog does nothing if one is already
      // showing.
      showProgressDialog();
      mRegistCardViewModel.doRetry();
      DcmLog.d(TAG, "mOnErrorHandlerCallback onRetry");
    }

    @Override
    public void onComplete(final int dialogId) {
      // Completion of an error dialog changes nothing on this screen; only the log line is
      // written.
      DcmLog.d(TAG, "mOnErrorHandlerCallback onComplete");
    }
  };

  /**
   * @param savedInstanceState
   * If the activity is being re-initialized after previously being shut down then this Bundle contains
   * the data it most recently supplied in onSaveInstanceState(Bundle).
   * Note: Otherwise it is null. This value may be null
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    DcmLog.enter(TAG, "onCreate");
    // super.onCreate must come first, because Hilt fills mResultErrorHandler and
    // mCustomizeModelGetter during it.
    super.onCreate(savedInstanceState);
    // Set ViewModel
    mRegistCardViewModel = new ViewModelProvider(this).get(RegistCardViewModel.class);
    mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
    mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

    // Bind and initialize of Databinding
    mActivityRegistCardBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_regist_card);
    // Attach the View Model to a View
    mActivityRegistCardBinding.setLifecycleOwner(this);
    // Binding the view model together with this lifecycle owner lets LiveData used in the layout
    // expressions update the views automatically.
    mActivityRegistCardBinding.setViewModel(mRegistCardViewModel);
    // for each Issuer Application Area
    mOtherAppAreaBinding = mActivityRegistCardBinding.otherAppArea;
    mGoogleWalletAppAreaBinding = mActivityRegistCardBinding.googleWalletAppArea;
    mIdAppAreaBinding = mActivityRegistCardBinding.idAppArea;
    // Hide input characters
    mIdAppAreaBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
    // Initialize the flag to show the hint when EditText is empty
    mIdAppAreaBinding.setIsEmptyAccessCode(true);
    // Both flags start true so the hints show before the text observers first fire;
    // observeLiveData later sets them from the actual text.
    mIdAppAreaBinding.setIsEmptyPassword(true);
    // Enable clicking links
    mIdAppAreaBinding.newRegistrationDescription.setMovementMethod(LinkMovementMethod.getInstance());
    mIdAppAreaBinding.changeModelDescription.setMovementMethod(LinkMovementMethod.getInstance());

    // ActionBarのInsets取得
    findViewById(R.id.register_card_layout_id).setOnApplyWindowInsetsListener(listener);

    // App type-based layout Adjustment process.
    adaptLayoutForIssuerAppType();

    // Extract the Custom Settings.
    loadCustomInfoParameter();

    // Prevent long press on EditText.
    restrictOperationForTextField();

    // Register the Observer.
    observeLiveData();

    // add OnBackPressedCallback
    setBackPressedListener();

    // mCallback is created only on API 35 and later. onStart and onStop check the same version, so
    // on older releases it stays null and no recording callback is ever registered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      mCallback = i -> {
        // Only the visible state shows the toast; any other state reported by the system is
        // ignored.
        if (i == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
          showMessageOnToast();
        }
      };
    }

    DcmLog.exit(TAG, "onCreate");
  }

  /**
   * Get actionbar inset.
   */
  final View.OnApplyWindowInsetsListener listener =
    (View v, WindowInsets insets) -> {
      // Before API R, all four system window insets become padding. From R on, the top comes from
      // the status bars alone and the other sides from all system bars. Example: a 24-pixel status
      // bar and a 48-pixel bottom navigation bar give padding (0, 24, 0, 48).
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets are returned unchanged, so child views still receive them.
        return insets;
      }
      Insets barInsets = insets.getInsets(
        WindowInsets.Type.statusBars());

      Insets sysBarsInsets = insets.getInsets(
        WindowInsets.Type.systemBars());

      v.setPadding(
        sysBarsInsets.left,
        barInsets.top,
        sysBarsInsets.right,
        sysBarsInsets.bottom);
      return insets;
    };

  /**
   * handle back key.
   */
  private void handleBackKey() {
    DcmLog.enter(TAG, "handleBackKey");
    final Intent intent = getIntent();
    // Only a start marked with the browser key in INTENT_START_FROM shows dialog_a07, whose
    // POSITIVE answer closes the app through onFinishDialogEvent. Any other start, including a
    // missing extra, just finishes this screen. equals is called on the key, so a null extra
    // compares false.
    if (intent != null && AppStartupIntentKeys.browserAppStartupKey.equals(intent.getStringExtra("INTENT_START_FROM"))) {
      // ブラウザから起動した場合は、連携終了を促すメッセージ表示
      // dialog for back key.
      DialogBuilder.Message.get(this)
        .dialogId(R.id.dialog_a07)
        .show();
    } else {
      finish();
    }
    DcmLog.exit(TAG, "handleBackKey");
  }

  /**
   * Adapt layout view based on IssuerAppType
   */
  private void adaptLayoutForIssuerAppType() {
    DcmLog.enter(TAG, "adaptLayoutForIssuerAppType");

    // The intent must carry INTENT_ISSUER_CARD_INFO. mIssuerInfo is dereferenced below and in
    // several later handlers without a null check. Its app kind must be a decimal string, or
    // Integer.parseInt throws NumberFormatException.
    final Intent intent = getIntent();

    // Get the Custom Appearance Parameters.
    mIssuerInfo = intent.getParcelableExtra("INTENT_ISSUER_CARD_INFO");
    // Prefilled values reach the view model only when non-empty, so a missing or empty extra
    // leaves the view model's current text untouched.
    final String accessCode = intent.getStringExtra("INTENT_CARD_UID_STRING");
    final String passwordNumber = intent.getStringExtra("INTENT_CARD_PWD_STRING");

    // アクセスコード/パスワードの初期値設定
    if (accessCode != null && accessCode.isEmpty() == false) {
      mRegistCardViewModel.setAccessCodeText(accessCode);
    }
    if (passwordNumber != null && passwordNumber.isEmpty() == false) {
      mRegistCardViewModel.setPasswordNumberText(passwordNumber);
    }

    // 発行アプリ種別ごとのLayoutを設定
    mIssuerAppKind = Integer.parseInt(mIssuerInfo.getIssuerAppKind());
    // The kind selects which areas stay visible and numbers their headlines in order: 0 ID app, 1
    // wallet, 2 other app, 3 wallet then ID, 4 other app then ID, 5 other app then wallet, 6 all
    // three. Example: kind 4 hides the wallet area, labels the other-app area first and the ID
    // area second. Any other value hides nothing and keeps the layout's headlines.
    switch (mIssuerAppKind) {
      case 0:
        // IDアプリのみ表示
        mOtherAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mGoogleWalletAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mIdAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        break;
      case 1:
        // Google Walletのみ表示
        mOtherAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mIdAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mGoogleWalletAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        break;
      case 2:
        // その他アプリのみ表示
        mGoogleWalletAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mIdAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mOtherAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        break;
      case 3:
        // その他アプリ以外を表示
        mOtherAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mGoogleWalletAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        mIdAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_second_method_text);
        break;
      case 4:
        // Google Wallet以外を表示
        mGoogleWalletAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mOtherAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        mIdAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_second_method_text);
        break;
      case 5:
        // IDアプリ以外を表示
        mIdAppAreaBinding.baseLayout.setVisibility(View.GONE);
        mOtherAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        mGoogleWalletAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_second_method_text);
        break;
      case 6:
        // 全て表示
        mOtherAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_first_method_text);
        mGoogleWalletAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_second_method_text);
        mIdAppAreaBinding.registCardMethodHeadline
          .setText(R.string.regist_card_third_method_text);
        break;
      default:
        break;
    }

    // Set data used for Databinding.
    setCustomInfoForLayout();

    // Judging the registration status of the IDapp.
    judgeRegisteredIdApp();

    DcmLog.exit(TAG, "adaptLayoutForIssuerAppType");
  }

  /**
   * Set items that depend on your business system.
   */
  private void setCustomInfoForLayout() {
    DcmLog.enter(TAG, "setCustomInfoForLayout");

    // Issuer code and pattern number identify the card for the customize getter here, and later
    // for judgeRegisteredIdApp, checkIssueCard and the issue-success observer.
    mIssuerCode = mIssuerInfo.getIssuerCode();
    mPatternNumber = mIssuerInfo.getPatternNumber();

    // Customize Settings Model preparation.
    mCustomizeModelGetter = mRegistCardViewModel.getCustomizeModelGetter();
    // Set the card information.
    mCustomizeModelGetter.setCardInfo(mIssuerCode, mPatternNumber);
    // Set the context.
    mCustomizeModelGetter.setContext(this);

    // Set for each layout.
    mActivityRegistCardBinding.setCustomizeModelGetter(mCustomizeModelGetter);
    // All four bindings share the one getter whose card info was just set, so their layout
    // expressions resolve parameters for this issuer and pattern.
    mOtherAppAreaBinding.setCustomizeModelGetter(mCustomizeModelGetter);
    mGoogleWalletAppAreaBinding.setCustomizeModelGetter(mCustomizeModelGetter);
    mIdAppAreaBinding.setCustomizeModelGetter(mCustomizeModelGetter);

    // Execute the data binding.
    mActivityRegistCardBinding.executePendingBindings();
    // Pending bindings run now so the other-app texts already hold their bound values before the
    // issuer name is prepended below.
    mOtherAppAreaBinding.executePendingBindings();
    mGoogleWalletAppAreaBinding.executePendingBindings();
    mIdAppAreaBinding.executePendingBindings();

    // Add the issuer name.
    final CharSequence issuerName =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardIssuerAppInfo_1);
    // A non-empty issuer name is prepended with no separator; e.g. name "X" and button text "Open"
    // give "XOpen". An empty or missing name hides the other-app area even when the app kind had
    // selected it.
    if (!TextUtils.isEmpty(issuerName)) {
      final String msgHeaderText = issuerName +
          mOtherAppAreaBinding.inductionOtherAppText.getText().toString();
      final String buttonText = issuerName +
          mOtherAppAreaBinding.otherAppLaunchButton.getText().toString();
      // Set the added text.
      mOtherAppAreaBinding.inductionOtherAppText.setText(msgHeaderText);
      mOtherAppAreaBinding.otherAppLaunchButton.setText(buttonText);
    } else {
      // Hide sections.
      mOtherAppAreaBinding.baseLayout.setVisibility(View.GONE);
    }
    DcmLog.exit(TAG, "setCustomInfoForLayout");
  }

  /**
   * Extract the Custom Settings.
   */
  private void loadCustomInfoParameter() {
    // Reads through mCustomizeModelGetter, so it must run after adaptLayoutForIssuerAppType has
    // installed the view model's getter and set its card info. Each value is stored only when
    // non-null; the validation and launch code treat an absent key as not configured.
    DcmLog.enter(TAG, "loadCustomInfoParameter");

    // Get the minimum number of digits for access code.
    final CharSequence minAccessCodeCount =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardSet01);
    if (minAccessCodeCount != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE_MIN),
          minAccessCodeCount.toString());
    }

    // Get the maximum number of digits for access code.
    final CharSequence maxAccessCodeCount =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardSet02);
    if (maxAccessCodeCount != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE_MAX),
          maxAccessCodeCount.toString());
    }

    // Get the minimum number of digits for password.
    final CharSequence minPasswordCount =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardSet03);
    if (minPasswordCount != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.PASSWORD_NUMBER_MIN),
          minPasswordCount.toString());
    }

    // Get the maximum number of digits for password.
    final CharSequence maxPasswordCount =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardSet04);
    if (maxPasswordCount != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.PASSWORD_NUMBER_MAX),
          maxPasswordCount.toString());
    }

    // 連携アプリURL(Launcher class名付き)
    final CharSequence issuerAppUrl =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardIssuerAppInfo_3);
    if (issuerAppUrl != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.ISSUER_APP),
          issuerAppUrl.toString());
    }

    // 連携アプリ配布ストアURL
    final CharSequence issuerAppStoreUrl =
        mCustomizeModelGetter.getParameterText(R.array.CP_CardIssuerAppInfo_4);
    if (issuerAppStoreUrl != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.STORE),
          issuerAppStoreUrl.toString());
    }

    // アクセスコード取得方法
    final CharSequence getAccessCodeUrl =
        mCustomizeModelGetter.getMessage(R.string.CP_CardAccessCodeUrl);
    // The guide button is hidden here when no URL is set. judgeRegisteredIdApp can also hide it,
    // so it stays visible only with a URL and no registered card.
    if (getAccessCodeUrl != null) {
      mCustomInfoParamData.put(
          CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE),
          getAccessCodeUrl.toString());
    } else {
      mIdAppAreaBinding.accessCodeGuideButton.setVisibility(View.GONE);
    }

    DcmLog.exit(TAG, "loadCustomInfoParameter");
  }

  /**
   * Judging the registration status of the IDapp.
   * （For IDapp registration status）
   */
  private void judgeRegisteredIdApp() {
    DcmLog.enter(TAG, "judgeRegisteredIdApp");
    // 登録されていればIDアプリ登録済みメッセージを表示
    // 登録されていなければ新規登録/変更登録メッセージを表示

    // Get the data for registration.
    DalteTecInfo registeredCardInfo =
        mRegistCardViewModel.getRegisteredCardInfo(mIssuerCode, mPatternNumber);

    // A non-null record means this issuer and pattern are already registered: the input group and
    // guide button are hidden and the registered text remains. Otherwise only the registered text
    // is hidden.
    if (registeredCardInfo != null) {
      // Hide the registration layout.
      mIdAppAreaBinding.idAppRegistrationGroup.setVisibility(View.GONE);
      // Hide the guide button as well.
      mIdAppAreaBinding.accessCodeGuideButton.setVisibility(View.GONE);
    } else {
      mIdAppAreaBinding.idAppRegisterdText.setVisibility(View.GONE);
    }

    DcmLog.exit(TAG, "judgeRegisteredIdApp");
  }

  /**
   * Close the application.
   */
  private void onFinishDialogEvent() {
    DcmLog.enter(TAG, "onFinishDialogEvent");
    // アプリを終了.
    AppUtil.closeApplication(this);
    DcmLog.exit(TAG, "onFinishDialogEvent");
  }

  /**
   * Block touch operations such as long-press to prevent unintended text insertion.
   */
  private void restrictOperationForTextField() {
    DcmLog.enter(TAG, "restrictOperationForTextField");

    // アクセスコード入力フィールドにActionModeの機能を滅却
    mIdAppAreaBinding.accessCodeInput.setCustomSelectionActionModeCallback(
      createActionModeCallback());
    // Disable Paste action in パスワード入力フィールド
    mIdAppAreaBinding.passwordNumberInput.setCustomSelectionActionModeCallback(
      createActionModeCallback());

    DcmLog.exit(TAG, "restrictOperationForTextField");
  }

  /**
   * Each call returns a new callback. Returning false from onCreateActionMode cancels the
   * selection action mode, so a long press shows no cut, copy or paste bar on these fields.
   */
  private ActionMode.Callback createActionModeCallback() {
    return new ActionMode.Callback() {

      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Disable Context actionbar(dummy)
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {}
    };
  }

  /**
   * Register the observer.
   */
  private void observeLiveData() {
    DcmLog.enter(TAG, "observeLiveData");

    // Monitoring the input field for Access Code.
    mRegistCardViewModel.mAccessCodeText.observe(this, accessCodeText -> {
      // Displays a placeholder
      mIdAppAreaBinding.setIsEmptyAccessCode(TextUtils.isEmpty(accessCodeText));
      // Any text change clears the error from a previous validation, since true with a null
      // message removes both the error text and the error flag. Errors come back only on the next
      // REGIST_CARD.
      setInputAreaStyleForAccessCode(true, null);
    });

    // Monitoring password input fields.
    mRegistCardViewModel.mPasswordNumberText.observe(this, passwordNumberText -> {
      // Displays a placeholder
      mIdAppAreaBinding.setIsEmptyPassword(TextUtils.isEmpty(passwordNumberText));
      // Same reset for the password field whenever its text changes.
      setInputAreaStyleForPassword(true, null);
    });

    // モニタ：登録済みカード情報取得結果
    mRegistCardViewModel.mGetCardListLiveData.observeSingle(
      this, depositCardEvent -> {
        // ダイアログ消す
        dismissProgressDialog();
        // 結果エラー処理
        handleError(depositCardEvent.getResult(), ResultHandlerOptionCode.GET_CARD_LIST_ERROR);
      });

    // Monitoring the response from the card issuance request.
    mRegistCardViewModel.mIssueCardLiveData.observeSingle(
        this, new Observer<ExtendedResult>() {
      // Result code 0 is success. Any other code goes to handleError with ISSUE_CARD_ERROR, so the
      // buttons of the resulting error dialog are later routed to mResultErrorHandler.
      public void onChanged(final ExtendedResult response) {
        if (response.getResult().getCode() == 0) {
          DcmLog.d(TAG, "issueCardCheck request SUCCESS");
          final BaseBundle bundle = response.getExtras();

          // The issue info uses the current view model texts and mDoSetMainCard as set by the
          // dialog_cf11 or dialog_ce04 answer that led to checkIssueCard.
          CardIssueInfo param = new CardIssueInfo();
          param.setCardName(mIssuerCode);
          param.setLinkageData(mRegistCardViewModel.mAccessCodeText.getValue());
          param.setCardTitle(mPatternNumber);
          param.setCardCode(mRegistCardViewModel.mPasswordNumberText.getValue());
          param.setDisableForeground(mDoSetMainCard);
          param.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER);
          // The card kind is set only when extras exist; a missing PARAM_KEY_LINKAGEDATA key
          // yields an empty string.
          if (bundle != null) {
            param.setCardKind(
                bundle.getString("PARAM_KEY_LINKAGEDATA", ""));
          }

          dismissProgressDialog();

          // The next screen starts before this one finishes. The registered-card property joins
          // issuer code and pattern number with no separator, e.g. "A1" and "02" give "A102".
          startTabBaseActivityWithParams(param);
          mRegistCardViewModel.setUserPropertyParam(
              "card_registered_cid", mIssuerCode + mPatternNumber);
          mRegistCardViewModel.setUserPropertyParam(
              "card_registered_type", mIssuerInfo.isHouseCard() ? "house" : "id");
          finish();
        } else {
          handleError(response.getResult(), ResultHandlerOptionCode.ISSUE_CARD_ERROR);
        }
      }
    });

    // Listening for button clicks.
    mRegistCardViewModel.mTapButtonData.observeSingle(
        this,
        screenAction -> {
          DcmLog.enter(TAG, " screenAction.onChanged  action: " + screenAction);
          // Each ScreenAction is delivered once through observeSingle; actions not listed fall to
          // default and do nothing.
          switch (screenAction) {
            case BACK:
              handleBackKey();
              break;
            case TRANSITION_GOOGLE_WALLET: {
              // Start the Google Wallet app.
              final boolean isMfiSupported =
                  mRegistCardViewModel.isMfiSupportApplication();
              if (isMfiSupported) {
                final boolean isPlayStoreEnabled =
                    PackageUtil.isGooglePlayStoreEnabled(RegistCardActivity.this);
                if (isPlayStoreEnabled) {
                  // Start the Google Wallet Application.
                  final PackageManager pm = getPackageManager();
                  final String packageName =
                      getString(R.string.introduce_model_change_google_wallet_package);
                  final String url =
                      getString(R.string.introduce_model_change_google_wallet_url);
                  // getLaunchIntentForPackage returns null when the package is not installed or
                  // has no launcher activity, and in that case the store URL from the string
                  // resource is opened instead.
                  final Intent intent = pm.getLaunchIntentForPackage(packageName);
                  if (intent != null) {
                    // Start the application.
                    startActivity(intent);
                    AppUtil.closeApplication(RegistCardActivity.this);
                  } else {
                    // App Store(Google Wallet)
                    final Intent intentPlayStore =
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intentPlayStore);
                    AppUtil.closeApplication(RegistCardActivity.this);
                  }
                } else {
                  // Display a message on the dialog.
                  DialogBuilder.Message.get(RegistCardActivity.this)
                    .dialogId(R.id.dialog_a05)
                    .show();
                }
              } else {
                // リソース「dialog_dig014」でエラーメッセージ表示
                DialogBuilder.Message.get(RegistCardActivity.this)
                  .dialogId(R.id.dialog_dig014)
                  .show();
              }
              break;
            }
            case TRANSITION_ISSUER_APP: {
              final boolean isMfiSupported =
                  mRegistCardViewModel.isMfiSupportApplication();
              if (isMfiSupported) {
                // The issuer app URL is either a launch scheme naming the package and activity,
                // parsed by CustomizeIntentSchemeUtil, or any other URI wrapped in an intent that
                // carries only that data.
                final String appUrl =
                    mCustomInfoParamData.get(CustomInfoParam.tagOf(CustomInfoParam.ISSUER_APP));
                if (appUrl != null) {
                  // Get the Intent for Launch.
                  Intent issuerAppStartIntent;
                  if (CustomizeIntentSchemeUtil.isLaunchScheme(appUrl)) {
                    // Get the activity name and package name from the scheme.
                    issuerAppStartIntent = CustomizeIntentSchemeUtil.parseLaunchScheme(appUrl);
                  } else {
                    issuerAppStartIntent = new Intent();
                    issuerAppStartIntent.setData(Uri.parse(appUrl));
                  }
                  // Launch the application.
                  final boolean isAvailableIntent =
                      issuerAppStartIntent != null
                          && AppUtil.isIntentAvailable(
                              RegistCardActivity.this, issuerAppStartIntent);
                  if (isAvailableIntent) {
                    // Start the application.
                    issuerAppStartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(issuerAppStartIntent);
                    AppUtil.closeApplication(RegistCardActivity.this);
                  } else {
                    // ダウンロードストアへ
                    final boolean isPlayStoreEnabled =
                        PackageUtil.isGooglePlayStoreEnabled(RegistCardActivity.this);
                    if (isPlayStoreEnabled) {
                      final Intent intent = new Intent();
                      final String url =
                          mCustomInfoParamData.get(CustomInfoParam.tagOf(CustomInfoParam.STORE));
                      // A missing store URL only logs; the user stays on this screen and sees no
                      // dialog.
                      if (url != null) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //　ストア画面の起動
                        startActivity(intent);
                        AppUtil.closeApplication(RegistCardActivity.this);
                      } else {
                        DcmLog.d(TAG, "observeLiveData issuerAppStoreUrl is invalid");
                      }
                    } else {
                      // ストアが存在しなければエラー表示
                      DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
                    }
                  }
                } else {
                  DcmLog.d(TAG, "observeLiveData issuerAppUrl is invalid");
                }
              } else {
                // リソース「dialog_dig014」でエラーメッセージ表示
                DialogBuilder.Message
                  .get(this)
                  .dialogId(R.id.dialog_dig014)
                  .show();
              }
              break;
            }
            case INTRODUCE_MODEL_CHANGE: {
              // Start the following activity.
              final Intent intend = new Intent(
                  RegistCardActivity.this, IntroduceModelChangeActivity.class);
              // The same IssuerInfo is passed on so the model-change screen works with this card.
              // This screen is not finished and stays beneath it.
              intend.putExtra(
                "INTENT_ISSUER_CARD_INFO",
                  mIssuerInfo);
              startActivity(intend);
              break;
            }
            case INTRODUCE_ACCESS_CODE_ACQUISITION:
              final String getAccessCodeUrl =
                  mCustomInfoParamData.get(CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE));
              // loadCustomInfoParameter hides the guide button when this URL is absent; the null
              // branch here only logs.
              if (getAccessCodeUrl != null) {
                final Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(getAccessCodeUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // アクセスコード取得方法の表示
                startActivity(intent);
              } else {
                DcmLog.d(TAG, "observeLiveData getAccessCodeUrl is invalid");
              }
              break;
            case REGIST_CARD:
              // Work through the validation checks for the items on the screen.
              final String accessCode = mRegistCardViewModel.mAccessCodeText.getValue();
              final String passwordNumber = mRegistCardViewModel.mPasswordNumberText.getValue();
              // Null texts end the action with no message. Empty strings still go through
              // validation, which marks the fields.
              if (accessCode == null || passwordNumber == null) {
                break;
              }
              // Both validations run before the combined check, so each field shows its own error
              // even when the other one also fails.
              final boolean accessCondition = validateInputForAccessCode(accessCode);
              final boolean passwordCondition = validateInputForPassword(passwordNumber);

              if (accessCondition & passwordCondition) {
                // Process for checking the authentication error count.
                final boolean successAuth = isAuthenticationSuccess();
                // When the check passes, dialog_cf11 asks for confirmation and the set-card event
                // is sent right away. The card is issued only after POSITIVE on dialog_cf11. A
                // failing check shows dialog_dig046, whose POSITIVE answer leads on to dialog_a05.
                if (successAuth) {
                  DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_cf11)
                    .show();

                // 設定カード登録
                final IssuerInfo tempIssuerInfo = new IssuerInfo(
                    mCustomizeModelGetter.getMessage(
                        R.string.CT_TopName).toString(),
                    mIssuerInfo.getIssuerCode(),
                    mIssuerInfo.getPatternNumber(),
                    null,
                    null);
                mRegistCardViewModel.sendExecSetCardEvent(
                    "カード登録画面", TAG, "B34", "card_regist", tempIssuerInfo);
                } else {
                  // Display the dialog.
                  DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig046)
                    .show();
                }
              }
              break;
            case RETRY_REGISTER_CARD:
              // ダイアログ表示
              showProgressDialog();
              checkIssueCard(mDoSetMainCard);
              break;
            default:
              break;
          }
          DcmLog.exit(TAG, " screenAction.onChanged ");
        });

    // モニタ：ダイアログボタンイベント
    mDialogViewModel.getLiveDataForButtonEvent().observeSingle(
        this, new Observer<DialogButtonEvent>() {
          @Override
          public void onChanged(DialogButtonEvent event) {
            DcmLog.enter(TAG, "onChanged");
            if (event == null) {
              DcmLog.exit(TAG, "onChanged event is null ");
              return;
            }
            final int optionCode = event.getOptionCode();
            // Error dialogs raised through handleError carry one of these option codes. Their
            // button events go to mResultErrorHandler and are not matched against the dialog ids
            // below.
            if (optionCode == ResultHandlerOptionCode.GET_CARD_LIST_ERROR
              || optionCode == ResultHandlerOptionCode.ISSUE_CARD_ERROR) {
              mResultErrorHandler.processDialogButton(event);
              DcmLog.exit(TAG, "onChanged optionCode: " + optionCode);
              return;
            }

            final int id = event.getDialogId();
            final DialogButtonEvent.ButtonType type = event.getButtonType();

            if (id == R.id.dialog_cf11) {
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                // The process branches into the main card application settings by examining whether the main card settings have already been done.
                final boolean isMainCardSet = mRegistCardViewModel.hasMainCard();
                if (isMainCardSet) {
                  // Get data from another card.
                  String mainCardName = mRegistCardViewModel.getMainCardName();
                  String registedCard = mIssuerInfo.getCardName();

                  // Display the dialog.
                  DialogBuilder.Message.get(RegistCardActivity.this)
                    .dialogId(R.id.dialog_ce04)
                    .formatArgs(mainCardName, registedCard)
                    .show();
                } else {
                  // No main card yet, so register without setting it as the main card.
                  mDoSetMainCard = false;
                  showProgressDialog();
                  checkIssueCard(mDoSetMainCard);
                }
              }
            } else if (id == R.id.dialog_ce04) {
              // POSITIVE makes this the main card. Any other button still issues the card, just
              // without setting it as the main card.
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                mDoSetMainCard = true;
              } else {
                mDoSetMainCard = false;
              }
              // Show the progress dialog.
              showProgressDialog();
              checkIssueCard(mDoSetMainCard);
            } else if (id == R.id.dialog_a05) {
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                // Terminate this app.
                onFinishDialogEvent();
              }
            } else if (id == R.id.dialog_a07) {
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                // Terminate this app.
                onFinishDialogEvent();
              }
            } else if (id == R.id.dialog_dig014) {
              buttonEventDialog014(type);
            } else if (id == R.id.dialog_c19) {
              DcmLog.d(TAG, "onChangedtype: " + type);
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                // Terminate this app.
                onFinishDialogEvent();
              }
            } else if (id == R.id.dialog_dig046) {
              DcmLog.d(TAG, "onChangedtype: " + type);
              if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                // Display the dialog.
                DialogBuilder.Message.get(RegistCardActivity.this)
                  .dialogId(R.id.dialog_a05)
                  .show();
              }
            }

            DcmLog.exit(TAG, "onChanged");
          }
        }
    );

    DcmLog.exit(TAG, "observeLiveData");
  }

  /**
   * Input validation for Access Code.
   *
   * @param inputString Form input
   * @return Validation results
   */
  private boolean validateInputForAccessCode(final String inputString) {
    // Returns true only when the text is all digits and its length lies within the configured
    // bounds, both inclusive. Example with min 4 and max 8: "1234" passes, "123" and "123456789"
    // get the digit error, "12a4" the format error. Missing bounds return false without changing
    // the field's error state.
    DcmLog.enter(TAG, "validateInputAccessCode");
    String invalidMessage = null;
    boolean resultCondition = false;

    // Check the number and characters.
    final String REGEX_PATTERN = "^[0-9]+$";
    final boolean isMatchPattern = RegExUtil.checkRegEx(REGEX_PATTERN, inputString);
    if (!isMatchPattern) {
      // Display an error message because it doesn't match the pattern.
      invalidMessage = getString(R.string.text_input_layout_error_number_format);
    } else {
      final int inputAccessCodeDigit = inputString.length();
      // Get the number of digits from the Custom settings.
      final String minAccessCodeDigit = mCustomInfoParamData.get(
          CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE_MIN));
      final String maxAccessCodeDigit = mCustomInfoParamData.get(
          CustomInfoParam.tagOf(CustomInfoParam.ACCESS_CODE_MAX));
      if (minAccessCodeDigit != null && maxAccessCodeDigit != null) {
        // The bounds must be decimal integers, otherwise Integer.parseInt throws
        // NumberFormatException.
        final int minAccessCodeDigitValue = Integer.parseInt(minAccessCodeDigit);
        final int maxAccessCodeDigitValue = Integer.parseInt(maxAccessCodeDigit);
        if (minAccessCodeDigitValue <= inputAccessCodeDigit
            && inputAccessCodeDigit <= maxAccessCodeDigitValue) {
          resultCondition = true;
        } else {
          // A length of 0 selects the no-input message instead of the digit message.
          if (inputAccessCodeDigit == TEXT_NO_INPUT) {
            // Display the No input error message.
            invalidMessage = getString(R.string.text_input_layout_error_no_input);
          } else {
            // Display the Invalid digit error message.
            invalidMessage = getString(R.string.text_input_layout_error_digit);
          }
        }
      } else {
        DcmLog.exit(TAG, "validateInputAccessCode "
            + "access code number of digits is invalid");
        // Correct number of digits not obtained.
        return false;
      }
    }

    // Perform the layout changing process using the evaluation results.
    setInputAreaStyleForAccessCode(resultCondition, invalidMessage);
    DcmLog.exit(TAG, "validateInputAccessCode result : " + resultCondition);
    return resultCondition;
  }

  /**
   * Input validation for Password.
   *
   * @param inputString Form input
   * @return Validation results
   */
  private boolean validateInputForPassword(final String inputString) {
    // Applies the access-code rules to the password bounds; for example min 4 and max 4 accept
    // exactly four digits only.
    DcmLog.enter(TAG, "validateInputForPassword");
    String invalidMessage = null;
    boolean resultCondition = false;

    // Check the number and characters.
    final String REGEX_PATTERN = "^[0-9]+$";
    final boolean isMatchPattern = RegExUtil.checkRegEx(REGEX_PATTERN, inputString);
    if (!isMatchPattern) {
      // Display an error message because it doesn't match the pattern.
      invalidMessage = getString(R.string.text_input_layout_error_number_format);
    } else {
      // Get the input digit of the Password input.
      final int inputPasswordNumberDigit = inputString.length();

      // Get the number of digits from the Custom settings.
      final String minPasswordNumberDigit = mCustomInfoParamData.get(
          CustomInfoParam.tagOf( CustomInfoParam.PASSWORD_NUMBER_MIN));
      final String maxPasswordNumberDigit = mCustomInfoParamData.get(
          CustomInfoParam.tagOf(CustomInfoParam.PASSWORD_NUMBER_MAX));
      if (minPasswordNumberDigit != null && maxPasswordNumberDigit != null) {
        // Same requirement as for the access code: both bounds must parse as decimal integers.
        final int minPasswordNumberDigitValue = Integer.parseInt(minPasswordNumberDigit);
        final int maxPasswordNumberDigitValue = Integer.parseInt(maxPasswordNumberDigit);
        if (minPasswordNumberDigitValue <= inputPasswordNumberDigit
            && inputPasswordNumberDigit <= maxPasswordNumberDigitValue) {
          resultCondition = true;
        } else {
          if (inputPasswordNumberDigit == TEXT_NO_INPUT) {
            // No input error message.
            invalidMessage = getString(R.string.text_input_layout_error_no_input);
          } else {
            // Display the Invalid digit error message.
            invalidMessage = getString(R.string.text_input_layout_error_digit);
          }
        }
      } else {
        // As with the access code, missing bounds fail without showing any error on the field.
        DcmLog.exit(TAG, "validateInputForPassword "
            + "password number of digits is invalid");
        // Correct number of digits not obtained.
        return false;
      }
    }

    /* Compare the evaluation results and change the style of the input field.
    /  (Correct: Normal, Incorrect: display error messages).
    / */
    setInputAreaStyleForPassword(resultCondition, invalidMessage);
    DcmLog.exit(TAG, "validateInputForPassword result : " + resultCondition);
    return resultCondition;
  }

  /**
   * Changes the style of the input field.
   *
   * @param isSuccess Checks the flag for confirmation.
   */
  private void setInputAreaStyleForAccessCode(
      final boolean isSuccess, final String message) {
    // A null message clears the layout's error text. The binding flag is the inverse of isSuccess,
    // so true with null fully resets the field, as the text observer does.
    DcmLog.enter(TAG, "setInputAreaStyleForAccessCode");
    // Configure settings to display error messages.
    mIdAppAreaBinding.accessCodeInputField.setError(message);
    // Set the error state flag.
    mIdAppAreaBinding.setIsErrorAccessCode(!isSuccess);

    DcmLog.exit(TAG, "setInputAreaStyleForAccessCode");
  }

  /**
   * Changes the style of the input field.
   * @param isSuccess Checks the flag for confirmation.
   */
  private void setInputAreaStyleForPassword(
      final boolean isSuccess, final String message) {
    // Counterpart of setInputAreaStyleForAccessCode for the password field and its own error flag.
    DcmLog.enter(TAG, "setInputAreaStyleForPassword");
    // Configure settings to display error messages.
    mIdAppAreaBinding.passwordNumberInputField.setError(message);
    // Set the error state flag.
    mIdAppAreaBinding.setIsErrorPassword(!isSuccess);
    DcmLog.exit(TAG, "setInputAreaStyleForPassword");
  }

  /**
   * ダイアログ014イベント処理
   */
  private void buttonEventDialog014(final DialogButtonEvent.ButtonType buttonType) {
    // Any answer other than POSITIVE shows dialog_a05. POSITIVE opens the store through AppUtil
    // when the Play Store is enabled, and shows dialog_a05 otherwise.
    if (buttonType != DialogButtonEvent.ButtonType.POSITIVE) {
      DialogBuilder.Message.get(this)
        .dialogId(R.id.dialog_a05)
        .show();
    } else {
      // Determine if you can access the Play Store.
      boolean isPlayStoreEnabled =
          PackageUtil.isGooglePlayStoreEnabled(RegistCardActivity.this);
      if (isPlayStoreEnabled) {
        // Start the installation process for the Osaifu Keitai app.
        AppUtil.openOsaifuKeitaiAppStore(RegistCardActivity.this);
      } else {
        // リソース「dialog_a05」でエラーメッセージ表示
        DialogBuilder.Message.get(RegistCardActivity.this)
          .dialogId(R.id.dialog_a05)
          .show();
      }
    }
  }

  /**
   * Start the processing of application card information.
   * @param doSetMainCard メインカードに設定するかのフラグ
   */
  private void checkIssueCard(boolean doSetMainCard) {
    // INTENT_START_FROM is read again on each call. A missing extra gives null, and both equals
    // checks below then yield false.
    String startAppName = getIntent().getStringExtra(
      "INTENT_START_FROM");
    // The card kind argument is 2 when isDCMX() is true and 0 otherwise. Access code and password
    // are the current view model texts that REGIST_CARD validated before the confirmation dialogs.
    DcmLog.d(TAG, "checkIssueCard fromStart : " + startAppName);
    // The last argument is true only when INTENT_START_FROM holds the dPay or browser startup key.
    mRegistCardViewModel.checkIssueCard(
        // card kind
        mIssuerInfo.isDCMX() ? 2 : 0,
        // issuercode
        mIssuerCode,
        // patternnumber
        mPatternNumber,
        // Access Code
        mRegistCardViewModel.mAccessCodeText.getValue(),
        // Password
        mRegistCardViewModel.mPasswordNumberText.getValue(),
        // Main card settings
        doSetMainCard,
      // Whether the screen was started from another app or the browser.
      AppStartupIntentKeys.dPayAppStartupKey.equals(startAppName)
        || AppStartupIntentKeys.browserAppStartupKey.equals(startAppName));
  }

  /**
   * Show the progress dialog.
   */
  private void showProgressDialog() {
    DcmLog.enter(TAG, "showProgressDialog");
    // The null check keeps at most one progress dialog. dismissProgressDialog resets the field so
    // the next call can show a new one.
    if (mProgressDialog == null) {
      // Show the dialog.
      mProgressDialog = DialogBuilder.Progress.get(this)
        .dialogId(R.id.dialog_a03)
        .show();
    }
    DcmLog.exit(TAG, "showProgressDialog");
  }

  /**
   * Dismiss the progress dialog.
   */
  private void dismissProgressDialog() {
    DcmLog.enter(TAG, "dismissProgressDialog");
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
    DcmLog.exit(TAG, "dismissProgressDialog");
  }

  /**
   * Handle the processing result.
   */
  private void handleError(final ProcessingResult result, final int optionCode) {
    final int errorCode = result.getCode();
    DcmLog.enter(TAG, "handleError(), errorCode: " + errorCode);
    // The progress dialog is dismissed first even for code 0. A non-zero code hands the result,
    // the callback and the option code to mResultErrorHandler.
    dismissProgressDialog();
    if (errorCode == 0) {
      DcmLog.d(TAG, "handleError() not need to handle");
    } else {
      mResultErrorHandler.processResult(this, result, mResultErrorHandlerCallback, optionCode);
    }
    DcmLog.exit(TAG, "handleError()");
  }

  /**
   * Start TabBaseActivity with the card issue information.
   *
   * @param cardIssueInfo カード発行情報
   */
  private void startTabBaseActivityWithParams(final CardIssueInfo cardIssueInfo) {
    // The issue info travels as INTENT_ISSUER_CARD_PARAM, and the success observer finishes this
    // activity right after this call.
    final Intent intent = new Intent(RegistCardActivity.this, TabBaseActivity.class);
    intent.putExtra(
        "INTENT_ISSUER_CARD_PARAM", cardIssueInfo);
    startActivity(intent);
  }

  /**
   * Check whether authentication is allowed.
   */
  private boolean isAuthenticationSuccess() {
    DcmLog.enter(TAG, "isAuthenticationSuccess");
    // Check the authentication error count for cards other than DCMX.
    boolean result = true;
    // Cards with isDCMX() true skip the error-count check and always pass.
    if (!mIssuerInfo.isDCMX()) {
      result = mAuthenticationViewModel.checkAuthenticationErrorCount();
    }
    DcmLog.exit(TAG, "isAuthenticationSuccess");
    return result;
  }

  /**
   * Set the callback information for pressing the back key.
   */
  private void setBackPressedListener() {
    // Registered with this activity as lifecycle owner and enabled from the start, so each back
    // press goes to handleBackKey, the same as the BACK screen action.
    getOnBackPressedDispatcher().addCallback(
        RegistCardActivity.this,
        new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            DcmLog.enter(TAG, "handleOnBackPressed");
            handleBackKey();
            DcmLog.exit(TAG, "handleOnBackPressed");
          }
        });
  }

  /**
   * Option codes for ResultErrorHandler.
   */
  private static class ResultHandlerOptionCode {
    /**
     * Distinct tags that handleError passes as option codes and that the dialog observer compares
     * with getOptionCode to route error-dialog buttons.
     */
    private static final int ISSUE_CARD_ERROR = 1;
    private static final int GET_CARD_LIST_ERROR = 2;
  }

  /**
   * on callback for screen recording detector.
   */
  private void showMessageOnToast() {
    // onStart registers the callback with the main executor, so this already runs on the UI thread
    // and runOnUiThread shows the toast right away.
    runOnUiThread(() ->
      Toast.makeText(
        this,
        getString(R.string.toast_tst08_text),
        Toast.LENGTH_SHORT).show());
  }

  /**
   * callback for screen recording detector.
   */
  private Consumer<Integer> mCallback;

  @Override
  public void onResume() {
    DcmLog.enter(TAG, "onResume");
    super.onResume();

    // Run the pre-check requested from the Wi-Fi confirmation dialog.
    if (mNeedPreCheck) {
      mRegistCardViewModel.onPreCheck();
      mNeedPreCheck = false;
    }

    // A screen display event is sent on every resume, with the card name, or null when no
    // IssuerInfo is set.
    mRegistCardViewModel.sendScreenDisplayEvent(
      "カード登録画面", TAG, "B34", "card_regist",
      mIssuerInfo == null ? null : mIssuerInfo.getCardName());

    DcmLog.exit(TAG, "onResume");
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration here and removal in onStop keep the recording callback active only between
    // start and stop.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      //　録画検知リスナー追加
      WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        if (mCallback != null) {
          // addScreenRecordingCallback returns the current recording state. Passing it to the
          // callback makes a recording already running at start show the toast.
          int resultCode = windowManager.addScreenRecordingCallback(
            getMainExecutor(),
            mCallback
          );
          // Activity アタッチ時の初期状態の確認
          mCallback.accept(resultCode);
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
    // Uses the same version check as onStart, since mCallback exists only on API 35 and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      //　録画検知リスナー削除
      WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        if (mCallback != null) {
          // Removes the same mCallback instance that onStart registered.
          windowManager.removeScreenRecordingCallback(mCallback);
        } else {
          DcmLog.e(TAG, "mCallback is null in onStop()");
        }
      } else {
        DcmLog.e(TAG, "windowManager is null in onStop()");
      }
    }
  }
}
