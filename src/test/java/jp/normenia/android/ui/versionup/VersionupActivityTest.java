package jp.normenia.android.ui.versionup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityVersionupBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.tab.TabBaseActivity;

/** An optional update the server offers: the version-up screen shows it, "later" lets the start go on to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class VersionupActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent awaitNextStarted() throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionalUpdateCanBeLeftForLater() throws Exception {
        Host.startServer();
        Host.installFelica();
        Host.backend().setAppVersions("99.0.0", "40.0.0");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
        InitialProcessingActivity start = Robolectric.buildActivity(InitialProcessingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        Intent next = awaitNextStarted();
        assertEquals(VersionupActivity.class.getName(), next.getComponent().getClassName());
        VersionupActivity versionup = Robolectric.buildActivity(VersionupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityVersionupBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) versionup.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Version 99.0.0 is available.", binding.appVersionupIntroductionArea.getText().toString());

        tap(binding.appVersionupButtonAny);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(versionup.getString(R.string.verup_url), browser.getDataString());

        tap(binding.appVersionupAfterUpdateButton);
        assertTrue(versionup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(versionup).getResultCode());
        Intent result = shadowOf(versionup).getResultIntent();
        assertTrue(result.getBooleanExtra("INTENT_NOT_NOW", false));

        shadowOf(start).receiveResult(next, Activity.RESULT_CANCELED, result);
        assertEquals(TabBaseActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.backend().setAppVersions("44.20.0", "40.0.0");
        Host.endProcess();
    }
}
