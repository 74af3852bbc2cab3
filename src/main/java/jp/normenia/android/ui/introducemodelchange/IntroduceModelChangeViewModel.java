/*
 * Holds the state and click logic behind the model-change screen. Its injected
 * CustomizeModelGetter supplies issuer parameters, and its injected FirebaseEventUseCase sends
 * analytics. mIssuerInfo is set by the activity through setIssuerInfo. Click handlers and the
 * spans built by setUpSpanText post a ChangedModelAction to mEvent, and the activity observes
 * these to perform navigation. The isVisible methods decide from the issuer's numeric app kind
 * which summaries apply, with separate defaults for a missing or unparsable kind.
 */
package jp.normenia.android.ui.introducemodelchange;

import analytics.FirebaseEventUseCase;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class IntroduceModelChangeViewModel extends ViewModel {

    private static final String TAG = "IntroduceModelChangeViewModel";

    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Stays null until the activity passes issuer info; each visibility check treats null as a
     * fixed case.
     */
    IssuerInfo mIssuerInfo;

    /**
     * Single event channel that the activity observes; every user action on this screen reaches
     * the activity through this value.
     */
    final CustomLiveData<ChangedModelAction> mEvent = CustomLiveData.get();

    // for hilt
    IntroduceModelChangeViewModel() {

    }

    /**
     * True only when CP_CardIssuerAppInfo_1 resolves to non-empty text; null and "" both give
     * false.
     */
    public boolean checkCardIssuerAppInfo() {
        DcmLog.enter(TAG, "checkCardIssuerAppInfo");
        CharSequence issuerAppInfo = mCustomizeModelGetter
                .getParameterText(R.array.CP_CardIssuerAppInfo_1);
        DcmLog.exit(TAG, "checkCardIssuerAppInfo, issuerAppInfo: " + issuerAppInfo);
        return !TextUtils.isEmpty(issuerAppInfo);
    }

    public void onClickClose() {
        DcmLog.enter(TAG, "onClickClose");
        mEvent.setValue(ChangedModelAction.CLOSE_ACTION);
        DcmLog.exit(TAG, "onClickClose");
    }

    public void onClickLearMore() {
        DcmLog.enter(TAG, "onClickLearMore");
        mEvent.setValue(ChangedModelAction.LEAR_MORE_ACTION);
        DcmLog.exit(TAG, "onClickLearMore");
    }

    /**
     * Use highlightString to make highlight string on text
     */
    public SpannableString setUpSpanText(String text, final String highLightString,
                                         final int highLightColor, final String googleWallet) {
        DcmLog.enter(TAG, "setUpSpanText");
        SpannableString spannableString = new SpannableString(text);

        String textContent = spannableString.toString();

        // Only the first occurrence is used. For text "Open Foo app" and highlight "Foo", start is
        // 5 and end is 8. An empty highlight matches at 0 and yields a zero-length span.
        int start = textContent.indexOf(highLightString);
        if (start < 0) {
            DcmLog.exit(TAG, "setUpSpanText no match");
            return null;
        }
        int end = start + highLightString.length();

        // The click action is chosen when the user taps, not when the span is built. It is
        // GOOGLE_PAY_ACTION when the highlighted string equals the wallet label, and
        // OTHER_APP_ACTION otherwise. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
        // out of the span. The draw state adds an underline and the given colour.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (highLightString.equals(googleWallet)) {
                    mEvent.setValue(ChangedModelAction.GOOGLE_PAY_ACTION);
                } else {
                    mEvent.setValue(ChangedModelAction.OTHER_APP_ACTION);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(highLightColor);
            }


        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DcmLog.exit(TAG, "setUpSpanText");
        return spannableString;
    }

    //issuerAppKind=0,3,4,6に該当する場合、表示する
    public boolean isVisibleIdAppSummary() {
        DcmLog.enter(TAG, "isVisibleIdAppAppSummary");
        // Without issuer info, the ID app summary is shown.
        if (mIssuerInfo == null) {
            DcmLog.exit(TAG, "isVisibleIdAppAppSummary");
            return true;
        }
        String issuerAppKind = mIssuerInfo.getIssuerAppKind();
        DcmLog.d(TAG, "isVisibleIdAppAppSummary issuerAppKind=" + issuerAppKind);

        // parseInt throws NumberFormatException for null, empty or padded input such as " 3", and
        // that path also returns true. For example, kind "6" gives true, while kind "2" falls
        // through to false.
        try {
            int issuerAppKindValue = Integer.parseInt(issuerAppKind);
            DcmLog.d(TAG,
                    "isVisibleIdAppAppSummary issuerAppKindValue=" + issuerAppKindValue);
            DcmLog.exit(TAG, "isVisibleIdAppAppSummary");
            if (issuerAppKindValue == 0 || issuerAppKindValue == 3 || issuerAppKindValue == 4
                    || issuerAppKindValue == 6) {
                return true;
            }
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "isVisibleIdAppAppSummary " + e.getMessage());
            DcmLog.exit(TAG, "isVisibleIdAppAppSummary");
            return true;
        }
        return false;
    }

    //issuerAppKind=1,3,5,6に該当する場合、表示する
    public boolean isVisibleGoogleWalletAppSummary() {
        DcmLog.enter(TAG, "isVisibleGoogleWalletAppSummary");
        // Same defaults as the ID app check: no issuer info or an unparsable kind gives true. For
        // example, kind "5" gives true and kind "0" gives false.
        if (mIssuerInfo == null) {
            DcmLog.exit(TAG, "isVisibleGoogleWalletAppSummary");
            return true;
        }
        String issuerAppKind = mIssuerInfo.getIssuerAppKind();
        DcmLog.d(TAG, "isVisibleGoogleWalletAppSummary issuerAppKind=" + issuerAppKind);

        try {
            int issuerAppKindValue = Integer.parseInt(issuerAppKind);
            DcmLog.d(TAG,
                    "isVisibleGoogleWalletAppSummary issuerAppKindValue=" + issuerAppKindValue);
            DcmLog.exit(TAG, "isVisibleGoogleWalletAppSummary");
            if (issuerAppKindValue == 1 || issuerAppKindValue == 3 || issuerAppKindValue == 5
                    || issuerAppKindValue == 6) {
                return true;
            }
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "isVisibleGoogleWalletAppSummary " + e.getMessage());
            DcmLog.exit(TAG, "isVisibleGoogleWalletAppSummary");
            return true;
        }
        return false;
    }

    /**
     * True only before any issuer info is set; once set, the result is false whatever the app
     * kind.
     */
    public boolean isVisibleOtherAppSummary() {
        DcmLog.enter(TAG, "isVisibleOtherAppSummary");
        DcmLog.exit(TAG, "isVisibleOtherAppSummary");
        if (mIssuerInfo == null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVisibleIssuerAppSummary() {
        DcmLog.enter(TAG, "isVisibleIssuerAppSummary");
        // Unlike the ID app and wallet checks, both missing issuer info and an unparsable kind
        // hide this summary. For example, kind "abc" gives false here but true in the other two
        // checks.
        if (mIssuerInfo == null) {
            DcmLog.exit(TAG, "isVisibleIssuerAppSummary");
            return false;
        }
        String issuerAppKind = mIssuerInfo.getIssuerAppKind();
        DcmLog.d(TAG, "isVisibleIssuerAppSummary issuerAppKind=" + issuerAppKind);

        try {
            int issuerAppKindValue = Integer.parseInt(issuerAppKind);
            DcmLog.d(TAG,
                    "isVisibleIssuerAppSummary issuerAppKindValue=" + issuerAppKindValue);
            DcmLog.exit(TAG, "isVisibleIssuerAppSummary");
            if (issuerAppKindValue == 2 || issuerAppKindValue == 4 || issuerAppKindValue == 5
                    || issuerAppKindValue == 6) {
                return true;
            }
        } catch (NumberFormatException e) {
            DcmLog.e(TAG, "isVisibleIssuerAppSummary " + e.getMessage());
            DcmLog.exit(TAG, "isVisibleIssuerAppSummary");
            return false;
        }
        return false;
    }

    /**
     * Sends the same four values twice, first as a screen-view event and then as a screen-only
     * event.
     */
    public void sendScreenDisplayEvent(String screenName, String className, String screenId,
                                       String screenEngName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenId, screenEngName);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, screenId, screenEngName);
    }

    /**
     * Set value for mIssuerInfo which is called from Activity
     *
     * @param issuerInfo for setting value
     */
    public void setIssuerInfo(IssuerInfo issuerInfo) {
        DcmLog.enter(TAG, "setIssuerInfo");
        mIssuerInfo = issuerInfo;
        DcmLog.exit(TAG, "setIssuerInfo setIssuerInfo= " + mIssuerInfo);
    }

    /**
     * LEAR_MORE_ACTION, GOOGLE_PAY_ACTION and OTHER_APP_ACTION open other screens or apps;
     * CLOSE_ACTION finishes the activity.
     */
    enum ChangedModelAction {
        CLOSE_ACTION,
        LEAR_MORE_ACTION,
        GOOGLE_PAY_ACTION,
        OTHER_APP_ACTION
    }
}
