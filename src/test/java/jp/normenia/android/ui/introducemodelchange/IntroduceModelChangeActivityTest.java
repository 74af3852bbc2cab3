/*
 * Checks the two links on the phone-change guide screen. A Play Store package is registered before
 * the links are used. The Google Wallet link, a clickable span inside a text view, is invoked
 * directly and must start an ACTION_VIEW for the wallet URL string. The "learn more" area must
 * start the app's web view with the model-change URL string.
 */
package jp.normenia.android.ui.introducemodelchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityIntroduceModelChangeBinding;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * The "changed your phone?" guide: its Google Wallet link opens the wallet's store page when the wallet is not
 * installed, and "learn more" opens the model-change page in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroduceModelChangeActivityTest {
    @Test
    public void walletLinkAndLearnMoreOpenTheirPages() {
        // Only the Play Store package is installed and enabled, and no wallet package is, so the
        // wallet link takes its not-installed path to the store page.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.enabled = true;
        IntroduceModelChangeActivity activity = Robolectric.buildActivity(IntroduceModelChangeActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).installPackage(store);

        ActivityIntroduceModelChangeBinding binding =
                DataBindingUtil.getBinding(activity.findViewById(R.id.introduce_model_change_layout_id));
        TextView googlePay = binding.layoutGooglePay.textViewContent;
        Spanned text = (Spanned) googlePay.getText();
        // The link is a ClickableSpan in the spanned text. Calling onClick on the first span does
        // what a tap on the link would do, which performClick on the TextView does not reach.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(googlePay);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The expected data is the wallet URL string resource parsed as a Uri, so editing that
        // resource keeps the test in line.
        assertEquals(Uri.parse(activity.getString(R.string.introduce_model_change_google_wallet_url)), next.getData());

        binding.learnMoreTapArea.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removed the store intent above, so this call returns the intent
        // started by "learn more".
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.https_url_model_change), next.getStringExtra("INTENT_WEBVIEW_CONTENTS_URL"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
