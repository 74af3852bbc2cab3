/*
 * Shows a screen about changing device models and routes the user to Google Wallet, an issuer app,
 * or a web page. onCreate gets the ViewModel, binds the layout and reads an IssuerInfo extra that
 * configures the ViewModel's CustomizeModelGetter. It then applies window insets, builds clickable
 * highlighted text and starts observing mEvent. Clicks in the ViewModel, either from layout
 * handlers or from the spans it builds, post a ChangedModelAction. The observer in observeLiveData
 * maps each action to closing, opening the web view, launching the wallet app or launching the
 * issuer app. onResume reports one of two analytics screens depending on whether issuer info
 * arrived.
 */
package jp.normenia.android.ui.introducemodelchange;

import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityIntroduceModelChangeBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.CustomizeIntentSchemeUtil;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class IntroduceModelChangeActivity extends Hilt_IntroduceModelChangeActivity {

    private static final String TAG = "IntroduceModelChangeActivity";
    private IntroduceModelChangeViewModel mViewModel;
    private ActivityIntroduceModelChangeBinding mBinding;
    /**
     * Null when the launching intent carried no INTENT_ISSUER_CARD_INFO extra; onResume uses this
     * to pick which screen event to send.
     */
    private IssuerInfo mIssuerInfo;

    /**
     * Pads the top by the status-bar inset and the other sides by the system-bar insets. The
     * insets are returned unconsumed so child views still see them. WindowInsets.Type and
     * getInsets need API level 30; below it the system window insets pad all four sides.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            Insets statusInset = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets systemInset = windowInsets.getInsets(WindowInsets.Type.systemBars());
            v.setPadding(systemInset.left, statusInset.top, systemInset.right, systemInset.bottom);
            return windowInsets;
        }
    };

    private void closeScreen() {
        DcmLog.enter(TAG, "closeScreen");
        finish();
        DcmLog.exit(TAG, "closeScreen");
    }

    /**
     * The ViewModel returns null when highLightString does not occur in text; the TextView then
     * keeps whatever text the layout gave it.
     */
    private void initHighLightText(TextView textView, String text, String highLightString) {
        int highLightColor = ContextCompat.getColor(this,
                R.color.introduce_model_change_text_color);
        String googleWallet =
                getString(R.string.introduce_model_change_text_google_wallet);
        final SpannableString spannableString =
                mViewModel
                        .setUpSpanText(text, highLightString, highLightColor, googleWallet);

        if (spannableString != null) {
            textView.setText(spannableString);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
            // without this line the highlighted words would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initView() {
        DcmLog.enter(TAG, "initView");
        String content = getString(R.string.introduce_model_change_content_google_pay);
        String highLightString = getString(R.string.introduce_model_change_google_pay);
        //initialize view google pay content
        initHighLightText(mBinding.layoutGooglePay.textViewContent, content, highLightString);

        //initialize register content
        CharSequence issuerAppInfo = mViewModel.mCustomizeModelGetter
                .getParameterText(R.array.CP_CardIssuerAppInfo_1);
        // The register paragraph is only made clickable when CP_CardIssuerAppInfo_1 has text,
        // which is the same test as checkCardIssuerAppInfo; the issuer app name is both inserted
        // into the format string and used as the highlighted part.
        if (!TextUtils.isEmpty(issuerAppInfo)) {
            highLightString = issuerAppInfo.toString();
            content = String.format(
                    getString(R.string.introduce_model_change_content_register),
                    issuerAppInfo);

            initHighLightText(mBinding.layoutRegister.textViewContent, content, highLightString);
        }
        DcmLog.exit(TAG, "initView");
    }

    /**
     * urlScheme is either a custom launch scheme, turned into an Intent by
     * CustomizeIntentSchemeUtil, or a plain URI used as the intent data. If no activity can handle
     * it, urlStore is opened instead. If the Play Store is also disabled, nothing happens.
     */
    private void launchAppAction(String urlScheme, String urlStore) {
        Intent intent = null;
        if (CustomizeIntentSchemeUtil.isLaunchScheme(urlScheme)) {
            intent = CustomizeIntentSchemeUtil.parseLaunchScheme(urlScheme);
        } else {
            intent = new Intent();
            intent.setData(Uri.parse(urlScheme));
        }
        // アプリが存在しない場合はGooglePlayへ遷移
        if (intent != null && AppUtil.isIntentAvailable(this, intent)) {
            // NEW_TASK is set on both the app intent and the store intent so the target opens in
            // its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (PackageUtil.isGooglePlayStoreEnabled(this)) {
            Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStore));
            intentStore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentStore);
        }
    }

    /**
     * Google Payアプリを起動する
     */
    private void launchGooglePay() {
        String packageName =
                getString(R.string.introduce_model_change_google_wallet_package);
        String url = getString(R.string.introduce_model_change_google_wallet_url);

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which is when the store URL is opened instead.
        Intent launchIntent =
                getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            if (PackageUtil.isGooglePlayStoreEnabled(this)) {
                Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intentStore);
            }
        }
    }


    private void learnMoreAction() {
        DcmLog.enter(TAG, "learMoreAction");
        // WebClientActivity reads the page to load from the INTENT_WEBVIEW_CONTENTS_URL extra.
        Intent intent = new Intent(this, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL",
                getString(R.string.https_url_model_change));
        startActivity(intent);
        DcmLog.exit(TAG, "learMoreAction");
    }

    /**
     * Observe livedata
     */
    private void observeLiveData() {
        // Each ChangedModelAction posted by the ViewModel's click handlers or spans is dispatched
        // here to one handler.
        mViewModel.mEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "Event.onChangedaction : " + action);
            switch (action) {
                case CLOSE_ACTION:
                    closeScreen();
                    break;
                case LEAR_MORE_ACTION:
                    learnMoreAction();
                    break;
                case GOOGLE_PAY_ACTION:
                    launchGooglePay();
                    break;
                case OTHER_APP_ACTION:
                    CharSequence urlScheme = mViewModel.mCustomizeModelGetter
                            .getParameterText(R.array.CP_CardIssuerAppInfo_3);
                    CharSequence urlStore = mViewModel.mCustomizeModelGetter
                            .getParameterText(R.array.CP_CardIssuerAppInfo_4);
                    // The issuer app is launched only when both the scheme
                    // (CP_CardIssuerAppInfo_3) and the store URL (CP_CardIssuerAppInfo_4) are
                    // present; if either is missing, the tap does nothing.
                    if (urlScheme != null && urlStore != null) {
                        launchAppAction(urlScheme.toString(), urlStore.toString());
                    }
                    break;
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });
    }


    // カスタム情報を反映
    private void setCustomInfoForLayout() {
        DcmLog.enter(TAG, "setCustomInfoForLayout");
        Intent intent = this.getIntent();
        //画面に反映する情報をIntentから取得
        mIssuerInfo = intent.getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        if (mIssuerInfo != null) {
            mBinding.setIssuerInfo(mIssuerInfo);
            String issuerCode = mIssuerInfo.getIssuerCode();
            String patternNumber = mIssuerInfo.getPatternNumber();
            mViewModel.setIssuerInfo(mIssuerInfo);
            // カード情報を設定
            if (issuerCode != null && patternNumber != null) {
                mViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber);
            }
            // The getter only receives this activity as its context when issuer info was supplied.
            mViewModel.mCustomizeModelGetter.setContext(this);
        }
        DcmLog.exit(TAG, "setCustomInfoForLayout");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Goes through ViewModelProvider so the wrapped default factory from the base class
        // creates the ViewModel with its fields injected.
        mViewModel = new ViewModelProvider(this).get(IntroduceModelChangeViewModel.class);

        mBinding = DataBindingUtil
                .setContentView(this,
                        R.layout.activity_introduce_model_change);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // Must run before setCustomizeInfo and initView, so the getter already holds any card info
        // and context when the binding and the highlight setup read parameters from it.
        setCustomInfoForLayout();

        mBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);
        // required to immediately update
        mBinding.executePendingBindings();

        final View view = findViewById(R.id.introduce_model_change_layout_id);
        // The root layout receives the insets listener declared above, which turns system bar
        // sizes into padding.
        view.setOnApplyWindowInsetsListener(listener);

        initView();
        // Observation starts after initView, so the spans that post events already exist before
        // anything listens for them.
        observeLiveData();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        // Drops the binding reference before the superclass tears the activity down, so the views
        // are not held past destruction.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }


    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Sends the before-card-selection screen names and ids when no issuer info was passed, and
        // the after-selection pair otherwise; this runs on every resume, not only the first.
        if (mIssuerInfo == null) {
            mViewModel.sendScreenDisplayEvent("機種変更された方画面(カード選択前)",
                    TAG, "B35-01", "model_change_help_before");
        } else {
            mViewModel.sendScreenDisplayEvent("機種変更された方画面(カード選択後)",
                    TAG, "B35-02", "model_change_help_after");
        }
        DcmLog.exit(TAG, "onResume");
    }
}
