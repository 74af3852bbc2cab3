package jp.normenia.android.ui.intro;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.splash.SplashActivity;

/** Agreeing to the terms stores the agreement and goes on to initial processing; the next start skips the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void agreeingStoresTheAgreementAndGoesOn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(InitialProcessingActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(InitialProcessingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
