/*
 * Checks the payment-completed screen's button. confirm opens the screen with the four extras the
 * confirmation screen passes and presses its button. One test registers a browser that handles
 * http text/html views and expects a VIEW intent to the report URL, after which the screen
 * finishes. The other registers no browser and expects dialog b40, no started screen and a screen
 * that stays open.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentCompleteBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** The payment-completed screen's button reports the result to the shop's page in the browser and closes the app. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentCompleteActivityTest {
    /** Opens the screen with the extras the confirmation screen sends, and presses its button. */
    private static OnlinePaymentCompleteActivity confirm() {
        // The idm, sequence and return code extras reappear as the idm, no and result parameters
        // of the report URL checked below.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), OnlinePaymentCompleteActivity.class)
                .putExtra("INTENT_NET_SETTLE_SEQUENCE", "S0001")
                .putExtra("INTENT_NET_SETTLE_SHOP_NAME", "\u300cShop\u300d")
                .putExtra("INTENT_NET_SETTLE_RETURN_CODE", "00000000")
                .putExtra("INTENT_NET_SETTLE_IDM", "012E4CD1170A5B33");
        OnlinePaymentCompleteActivity activity = Robolectric.buildActivity(OnlinePaymentCompleteActivity.class, done).setup().get();
        // Idling the main looper runs work the screen posted during setup, before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ActivityOnlinePaymentCompleteBinding screen =
                DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("OK", screen.nh01ButtonConfirm.getText().toString());
        screen.nh01ButtonConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void confirmOpensTheReportPageInTheBrowser() throws Exception {
        // The browser is registered on the application's package manager so that an http text/html
        // VIEW intent resolves to it. Without that, the screen takes the path of the no-browser
        // test.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(browser, filter);

        OnlinePaymentCompleteActivity activity = confirm();

        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        // The URL combines the server address and the ifa20 path with idm = the IDM extra, no =
        // the sequence extra and result = the return-code extra.
        assertEquals("http://127.0.0.1:18480/cookie/ifa20?idm=012E4CD1170A5B33&no=S0001&result=00000000",
                report.getData().toString());
        // The browser's application-id extra carries the package of the browser that was
        // registered.
        assertEquals("org.example.browser", report.getStringExtra("com.android.browser.application_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutABrowserTheScreenStaysWithB40() {
        // This test registers no browser, because Robolectric resets the package manager between
        // tests, so the report intent cannot resolve.
        OnlinePaymentCompleteActivity activity = confirm();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b40)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
