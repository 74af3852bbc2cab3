/*
 * Starts the deep-link activity with a VIEW intent for this app's package, lets the main looper
 * run two seconds of delayed work, then checks the activity it started and what it passes on.
 */
package jp.normenia.android.ui.dpaystartup;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Host;
import jp.normenia.android.ui.splash.SplashActivity;

/** The payment app deep-links the app; after its one-second check the start goes on to Splash with the link. */
@RunWith(RobolectricTestRunner.class)
public class DpayAppLaunchTest {
    @Test
    public void paymentAppLinkGoesOnToSplash() throws Exception {
        Host.startServer();
        Host.installFelica();
        Uri link = Uri.parse("jp.normenia.android://dpay?cid=30150&pno=0001&kind=1&ptn=0");
        Intent view = new Intent(Intent.ACTION_VIEW, link).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(DpayAppLaunchActivity.class, view).setup();
        // idleFor also runs tasks posted with a delay; two seconds covers the one-second check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_DPAY_START_FLG", false));
        // The link must reach Splash unchanged as the intent's data.
        assertEquals(link, next.getData());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // JUnit runs this even when an assertion fails, so the started host is always ended.
        Host.endProcess();
    }
}
