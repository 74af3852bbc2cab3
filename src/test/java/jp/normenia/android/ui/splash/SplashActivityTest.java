/*
 * Builds SplashActivity on a fresh Robolectric application, advances the main looper's clock past
 * the display delay, and checks that it started IntroActivity and is finishing. Host.endProcess
 * resets state afterwards.
 */
package jp.normenia.android.ui.splash;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.ui.intro.IntroActivity;

/** The launcher screen waits for its display time, then sends a user who has not agreed yet to the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void freshInstallGoesToTheTutorial() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 1600 ms of simulated time lets the delayed start fire, so this value has to stay above
        // the delay SplashActivity uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
