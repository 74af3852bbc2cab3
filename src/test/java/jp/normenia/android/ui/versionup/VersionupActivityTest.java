/*
 * Brings up the version-up screen through the real start path: it sets the backend's app versions,
 * agrees on the intro, runs the initial processing, and opens the activity it launches. Each test
 * picks one combination of latest, required and minimum version and checks the text and the
 * buttons that are on screen. The optional case also carries the "later" result back into the
 * start. The fields start, next and versionup are filled by openVersionup and used by the tests
 * that follow it.
 */
package jp.normenia.android.ui.versionup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityVersionupBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * The version-up screen as the backend's answer opens it: an optional update shows "update" and "later", and "later"
 * lets the start go on to the home tabs, and with no browser on the device "update" tells so (dialog b40) and its button
 * closes the app; a forced one shows only "update"; an unsupported version only the stop notice, whose detail button
 * without a browser tells so too.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionupActivityTest {
    /**
     * The Robolectric application, used for permissions, started-activity checks and the
     * browser-resolution switch.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two seconds of looper time run before the click so delayed work on the screen has run and
     * taps are spaced apart; the idle afterwards runs what the click posted.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The initial-processing activity that launched the version-up screen; the "later" test hands
     * its result back to it.
     */
    private InitialProcessingActivity start;
    /**
     * The intent that opened the version-up screen; receiveResult needs it to match the request.
     */
    private Intent next;
    private VersionupActivity versionup;

    /** The start as a new user makes it, up to the version-up screen the backend's IDS01 answer (from its versions) leads to. */
    private ActivityVersionupBinding openVersionup(String latest, String required, String minimum) throws Exception {
        // Test setup order: the backend versions must be set before the start runs, because the
        // start reads them through the backend.
        Host.startServer();
        Host.backend().setAppVersions(latest, required, minimum);
        Host.installFelica();
        // Phone-state permissions are granted up front so the start does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Agreeing on the intro starts the initial processing, whose intent is taken from the
        // application's started activities.
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
        start = Robolectric.buildActivity(InitialProcessingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // Waits until the start launches its next activity, which must be the version-up screen
        // for these versions.
        next = Host.awaitNextStarted();
        assertEquals(VersionupActivity.class.getName(), next.getComponent().getClassName());
        versionup = Robolectric.buildActivity(VersionupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's binding is taken from the first child of the content view.
        return DataBindingUtil.getBinding(((ViewGroup) versionup.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The buttons of the screen that are on screen. */
    private static List<View> shownButtons(ActivityVersionupBinding binding) {
        // isShown needs the view and every ancestor to be visible. The result keeps the order
        // listed here, so the expected lists in the tests must follow that order.
        return Stream.of(binding.appVersionupButtonForce, binding.appVersionupButtonAny,
                binding.appVersionupAfterUpdateButton, binding.appVersionupStopDetailButton)
                .filter(View::isShown).collect(Collectors.toList());
    }

    @Test
    public void optionalUpdateCanBeLeftForLater() throws Exception {
        // Latest above required, with required equal to minimum, is the optional case.
        ActivityVersionupBinding binding = openVersionup("99.0.0", "40.0.0", "40.0.0");
        assertEquals("Version 99.0.0 is available.", binding.appVersionupIntroductionArea.getText().toString());
        assertEquals(Arrays.asList(binding.appVersionupButtonAny, binding.appVersionupAfterUpdateButton), shownButtons(binding));

        tap(binding.appVersionupButtonAny);
        // "update" starts an ACTION_VIEW intent on the verup_url string.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(versionup.getString(R.string.verup_url), browser.getDataString());

        tap(binding.appVersionupAfterUpdateButton);
        // "later" finishes with RESULT_CANCELED and INTENT_NOT_NOW set to true; handing exactly
        // that back to the start lets it go on to the tab host.
        assertTrue(versionup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(versionup).getResultCode());
        Intent result = shadowOf(versionup).getResultIntent();
        assertTrue(result.getBooleanExtra("INTENT_NOT_NOW", false));

        shadowOf(start).receiveResult(next, Activity.RESULT_CANCELED, result);
        assertEquals(TabBaseActivity.class.getName(), Host.awaitNextStarted().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOffersOnlyTheUpdate() throws Exception {
        // Required raised to latest while minimum stays lower makes the update forced.
        ActivityVersionupBinding binding = openVersionup("99.0.0", "99.0.0", "40.0.0");
        assertEquals("Version 99.0.0 is required.", binding.appVersionupIntroductionArea.getText().toString());
        assertEquals(Collections.singletonList(binding.appVersionupButtonForce), shownButtons(binding));
    }

    @Test
    public void unsupportedVersionShowsOnlyTheStopNotice() throws Exception {
        // All three equal is the unsupported case: the introduction text is hidden and only the
        // stop notice is shown.
        ActivityVersionupBinding binding = openVersionup("99.0.0", "99.0.0", "99.0.0");
        assertTrue(binding.appVersionupStopUpdateNoticeText.isShown());
        assertFalse(binding.appVersionupIntroductionArea.isShown());
        assertEquals(Collections.singletonList(binding.appVersionupStopDetailButton), shownButtons(binding));
    }

    @Test
    public void updateWithoutBrowserShowsB40AndCloses() throws Exception {
        ActivityVersionupBinding binding = openVersionup("99.0.0", "40.0.0", "40.0.0");
        // With checkActivities on, a startActivity that no installed activity resolves fails, as
        // on a device without a browser.
        shadowOf(app).checkActivities(true);
        tap(binding.appVersionupButtonAny);

        DialogFragment dialog = (DialogFragment) versionup.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(versionup, R.id.dialog_b40));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(versionup.isFinishing());
        // Process.myPid counts as killed after b40's button, besides the screen finishing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void stopDetailWithoutBrowserShowsB40() throws Exception {
        ActivityVersionupBinding binding = openVersionup("99.0.0", "99.0.0", "99.0.0");
        shadowOf(app).checkActivities(true);
        tap(binding.appVersionupStopDetailButton);

        assertNotNull(versionup.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(versionup, R.id.dialog_b40)));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Every test here changes the backend's versions, so they are set back before the process
        // ends.
        Host.backend().setAppVersions("44.20.0", "40.0.0");
        Host.endProcess();
    }
}
