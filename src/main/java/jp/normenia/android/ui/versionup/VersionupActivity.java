/*
 * Shows an optional-update, forced-update or delivery-stopped screen from a version-up result.
 * onCreate gets VersionupViewModel and DialogViewModel, binds the layout to the view model and
 * starts the observers. A VersionUpResult from the view model records a screen event and fills the
 * texts; update messages are parsed for a bracketed link section. VersionUpScreenAction values
 * posted by the view model's button handlers open WebClientActivity or a browser, or return to the
 * caller. Back, and the no-browser dialog's button, close the whole application.
 */
package jp.normenia.android.ui.versionup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityVersionupBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.webview.WebClientActivity;

import versionup.VersionUpResult;

@AndroidEntryPoint
public class VersionupActivity extends Hilt_VersionupActivity {

    private static final String TAG = "VersionupActivity";
    private ActivityVersionupBinding mBinding;
    private VersionupViewModel mVersionupViewModel;
    private DialogViewModel mDialogViewModel;

    /**
     * Link taken from a valid bracketed section of the message; it stays null otherwise, and then
     * WEBVIEW_STARTUP opens nothing.
     */
    private String mUrlWebView;

    private void continueInitialProcessing() {
        DcmLog.enter(TAG, "continueInitialProcessing");
        // Returns to the caller with the "not now" flag so that startup processing continues

        Intent intent = new Intent();
        intent.putExtra("INTENT_NOT_NOW", true);
        // The result is set before finish so that it is delivered to the caller.
        setResult(RESULT_CANCELED, intent);
        finish();
        DcmLog.exit(TAG, "continueInitialProcessing");
    }

    /**
     * Expects an introduction, then a bracket holding three parts separated by a literal
     * backslash-n: lead text, link text and URL. For "Intro\\n[See \\nhere\\n<url>]", the
     * introduction becomes "Intro" plus a newline and the detail text becomes "See here", with
     * "here" underlined.
     */
    private void handleMessageUpdate(@NonNull String message) {
        DcmLog.enter(TAG, "handleMessageUpdate");
        if (message.contains("[") && message.contains("]")) {
            // Splits on either bracket; String.split drops trailing empty strings, so "A[B]" gives
            // two parts and any text after the closing bracket is ignored.
            String[] introductionArea = message.split("[\\[\\]]");
            // Catches messages such as "A[]", which split to one part; the introduction is then
            // left unchanged.
            if (introductionArea.length < 2) {
                DcmLog.exit(TAG, "handleMessageUpdate not match");
                return;
            }
            String introduction = introductionArea[0].replace("\\n", "\n");
            mBinding.appVersionupIntroductionArea.setText(introduction);

            String[] detailArea = introductionArea[1].split("\\\\n");
            // Any later rejection leaves the introduction already shown while the detail text and
            // mUrlWebView stay unchanged.
            if (detailArea.length != 3) {
                DcmLog.exit(TAG, "handleMessageUpdate not match number of characters in []");
                return;
            }

            for (String content : detailArea) {
                if (content.equals("")) {
                    DcmLog.exit(TAG, "handleMessageUpdate not match any one empty character");
                    return;
                }
            }

            // The third part must be an http or https URL before it is stored for the in-app web
            // view.
            if (!detailArea[2].startsWith("http://") && !detailArea[2].startsWith("https://")) {
                DcmLog.exit(TAG, "handleMessageUpdate not match link url is not start http:// or https://");
                return;
            }

            mUrlWebView = detailArea[2];
            // The URL itself is not displayed; only the lead and link text are joined, with no
            // separator.
            String detailText = detailArea[0] + detailArea[1];
            mBinding.appVersionupDetailText.setText(detailText);
            // Only an underline is added; the span has no click handler of its own.
            setClickableSpan(detailArea[1]);
            DcmLog.exit(TAG, "handleMessageUpdate");
        } else {
            // No link section: the whole message is shown as the introduction
            String introduction = message.replace("\\n", "\n");
            mBinding.appVersionupIntroductionArea.setText(introduction);
        }
    }

    private void observeDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "observeDialogEvent");
        // dialog_b40 is the no-browser dialog shown below, so pressing its button closes the
        // application.
        if (event.getDialogId() == R.id.dialog_b40) {
            AppUtil.closeApplication(this);
        }
        DcmLog.exit(TAG, "observeDialogEvent");
    }

    private void observeLiveData() {
        mVersionupViewModel.getVersionUpDataLiveData().observe(this, data -> {
            // The LiveData is raw-typed, so its value is cast to VersionUpResult here.
            VersionUpResult versionUpData = (VersionUpResult) data;
            DcmLog.enter(TAG, "versionUpDataLiveData.onChanged versionUpData:" + versionUpData);
            // Results that are null or have no type are ignored, which leaves the screen as it is.
            if (versionUpData == null || versionUpData.getUpType() == null) {
                DcmLog.exit(TAG, "versionUpDataLiveData.onChanged");
                return;
            }
            // ANY and FORCE differ only in their analytics arguments; NOT_SUPPORT shows the
            // message as is, without bracket parsing.
            switch (versionUpData.getUpType()) {
                case ANY:
                    mVersionupViewModel.sendScreenDisplayEvent("\u30a2\u30d7\u30ea\u30a2\u30c3\u30d7\u30c7\u30fc\u30c8\u753b\u9762(\u4efb\u610f)", TAG, "Z02-02", "app_update_optional");
                    handleMessageUpdate(versionUpData.getMessage());
                    break;
                case FORCE:
                    mVersionupViewModel.sendScreenDisplayEvent("\u30a2\u30d7\u30ea\u30a2\u30c3\u30d7\u30c7\u30fc\u30c8\u753b\u9762(\u5f37\u5236)", TAG, "Z02-01", "app_update_forced");
                    handleMessageUpdate(versionUpData.getMessage());
                    break;
                case NOT_SUPPORT:
                    mVersionupViewModel.sendScreenDisplayEvent("\u914d\u4fe1\u505c\u6b62\u753b\u9762", TAG, "Z04", "stop_delivery");
                    mBinding.appVersionupStopUpdateNoticeText.setText(versionUpData.getMessage());
                    break;
            }
            DcmLog.exit(TAG, "versionUpDataLiveData.onChanged");
        });

        mVersionupViewModel.mVersionUpScreenEvent.observeSingle(this, screenAction -> {
            DcmLog.enter(TAG, "mVersionupScreenEvent.onChanged screenAction:" + screenAction);
            switch (screenAction) {
                case WEBVIEW_STARTUP:
                    // Passes the parsed link, which may be null; showWebContents then returns
                    // without starting anything.
                    showWebContents(this, mUrlWebView);
                    break;
                case BROWSER_STARTUP:
                    // Opens the fixed URL from resources, not the one parsed from the message.
                    Uri uri = Uri.parse(getString(R.string.verup_url));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        String message = getString(R.string.otherapp_disable_browser);
                        DialogBuilder.Message.get(this)
                                .dialogId(R.id.dialog_b40)
                                .formatArgs(message)
                        .show();
                    }
                    break;
                case CONTINUE_STARTUP_PROCESSING:
                    continueInitialProcessing();
                    break;
                case APP_VERSION_UP_STOP:
                    // Reuses the uri variable declared in the BROWSER_STARTUP case, because all
                    // cases of a switch share one scope.
                    uri = Uri.parse(getString(R.string.https_update_stop_detail_button_url));
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        String message = getString(R.string.otherapp_disable_browser);
                        DialogBuilder.Message.get(this)
                                .dialogId(R.id.dialog_b40)
                                .formatArgs(message)
                        .show();
                    }
                    break;
            }
            DcmLog.exit(TAG, "mVersionupScreenEvent.onChanged");
        });

        // Dialog button events are observed here so the dialog_b40 button reaches
        // observeDialogEvent.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, this::observeDialogEvent);

    }

    private void setBackPressedListener() {
        // Enabled from the start, so back never returns to the caller; only the "not now" path
        // does that, through continueInitialProcessing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "backGestureSupport");
                AppUtil.closeApplication(VersionupActivity.this);
                DcmLog.exit(TAG, "backGestureSupport");
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void setClickableSpan(final String clickableText) {
        DcmLog.enter(TAG, "setClickableSpan");
        String detailText = mBinding.appVersionupDetailText.getText().toString();
        // Underlines the first occurrence; with "See here" and "here", start is 4 and end is 8.
        int start = detailText.indexOf(clickableText);
        if (start < 0) {
            DcmLog.exit(TAG, "setClickableSpan not match");
            return;
        }

        int end = start + clickableText.length();

        SpannableString spannableString = new SpannableString(detailText);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // BufferType.SPANNABLE keeps the text spannable for the movement method set next.
        mBinding.appVersionupDetailText.setText(spannableString, TextView.BufferType.SPANNABLE);
        mBinding.appVersionupDetailText.setMovementMethod(LinkMovementMethod.getInstance());

        DcmLog.exit(TAG, "setClickableSpan");
    }

    private void showWebContents(@NonNull final Context context, final String stringUrl) {
        DcmLog.enter(TAG, "showWebContents url : " + stringUrl);
        if (stringUrl == null) {
            DcmLog.exit(TAG, "showWebContents url is null");
            return;
        }
        Intent intent = new Intent(context, WebClientActivity.class);
        // The link is passed to WebClientActivity under this extra key.
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", stringUrl);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(bundle);
        // Both view models are obtained before the binding, because the binding receives the
        // version-up view model right away.
        mVersionupViewModel = new ViewModelProvider(this).get(VersionupViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_versionup);

        // The lifecycle owner lets binding expressions that read LiveData update while the
        // activity is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mVersionupViewModel);
        // Observers are registered after the binding exists because they write into mBinding's
        // views.
        observeLiveData();
        setBackPressedListener();
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        // The binding is dropped before super.onDestroy, so no observer callback after this point
        // can reach its views.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }
}
