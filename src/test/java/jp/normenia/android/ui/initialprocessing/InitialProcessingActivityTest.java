/*
 * Runs the initial-processing screen against the stub server and a simulated FeliCa chip. Before
 * each test, the server is started, the chip installed and the phone permissions granted, and the
 * tutorial's agreement is accepted. Accepting it makes the tutorial start this screen, and that
 * intent is left on the application's shadow for the tests to pick up. Two tests raise the app
 * versions the backend reports and put the usual values back in finally blocks. The pre-login test
 * instead builds its own intent with device flags set and waits for the dig054 dialog.
 */
package jp.normenia.android.ui.initialprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.card.CardScreenValues;
import app.login.LoginRepositoryImpl;

import host.Device;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.versionup.VersionupActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * Initial processing after the terms are agreed and the phone permission granted: the chip and server checks of
 * app.startup3.InitialProcessingUseCase run and end in the home tabs; an app the server no longer supports goes to
 * the version-up screen instead. Started by the login screen, it sets up the member's cards, reports the end (dig054)
 * and opens the tab the login was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialProcessingActivityTest {
    /**
     * Kept so that tests can read the intent that the tutorial started from the application's
     * shadow.
     */
    private Application app;

    /**
     * Order matters: the server and chip must be up before agreeing, because agreeing starts the
     * screen whose checks use them.
     */
    @Before
    public void agreeAndGrant() throws Exception {
        Host.startServer();
        Host.installFelica();
        app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front means the screen never stops to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // onAgree stores the agreement and starts the next screen. Idling the main looper runs the
        // posted start so that its intent is recorded.
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the agreement started and lets its checks run until it starts the next screen. */
    private Intent runInitialProcessing() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so it yields the tutorial's intent
        // only once per test.
        return Host.run(shadowOf(app).getNextStartedActivity(), InitialProcessingActivity.class);
    }

    @Test
    public void checksPassAndTheHomeTabsOpen() throws Exception {
        assertEquals(TabBaseActivity.class.getName(), runInitialProcessing().getComponent().getClassName());
    }

    @Test
    public void unsupportedAppVersionGoesToVersionUp() throws Exception {
        // The test's name says these values make the server treat the app as unsupported, and the
        // test expects the version-up screen.
        Host.backend().setAppVersions("99.0.0", "99.0.0");
        try {
            assertEquals(VersionupActivity.class.getName(), runInitialProcessing().getComponent().getClassName());
        } finally {
            // The finally block puts back the version pair the other tests pass with, even when
            // the assertion fails.
            Host.backend().setAppVersions("44.20.0", "40.0.0");
        }
    }

    @Test
    public void backFromVersionUpChecksAgain() throws Exception {
        Host.backend().setAppVersions("99.0.0", "99.0.0");
        try {
            Intent start = shadowOf(app).getNextStartedActivity();
            // The activity is built directly here rather than through Host.run, so that its shadow
            // can be handed the version-up screen's result afterwards.
            InitialProcessingActivity activity = Robolectric.buildActivity(InitialProcessingActivity.class, start).setup().get();
            // peekNextStartedActivity does not consume the intent, so the next line can still take
            // it with getNextStartedActivity.
            Host.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent versionUp = shadowOf(activity).getNextStartedActivity();
            assertEquals(VersionupActivity.class.getName(), versionUp.getComponent().getClassName());

            // Back on the version-up screen returns no data intent.
            shadowOf(activity).receiveResult(versionUp, Activity.RESULT_CANCELED, null);
            // The versions are still 99.0.0, so a rerun of the checks must again end at the
            // version-up screen. A second start proves that the cancelled result made the screen
            // check again.
            Host.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(VersionupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Host.backend().setAppVersions("44.20.0", "40.0.0");
        }
    }

    @Test
    public void loginFromPreLoginSetsUpTheCardsAndOpensTheCardTab() throws Exception {
        // These device helpers set up the carrier network, a logged-in state and the chip areas
        // before the screen is built. Building it first would let its checks run without them.
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        Intent fromPreLogin = new Intent(app, InitialProcessingActivity.class)
                .putExtra("INTENT_INTENT_FROM_PRE_LOGIN", true).putExtra("INTENT_LOGIN_MOVE_TO", CardScreenValues.cardTab);
        InitialProcessingActivity activity =
                Robolectric.buildActivity(InitialProcessingActivity.class, fromPreLogin).setup().get();
        String dig054 = DialogBuilder.getDialogTag(activity, R.id.dialog_dig054);
        // The dialog tag comes from DialogBuilder for R.id.dialog_dig054. The main looper is
        // advanced until that fragment is present, since the setup work runs off the main thread.
        Host.advanceUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(dig054) != null);

        DialogFragment done = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dig054);
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabBaseActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so a missing tab also fails this
        // check.
        assertEquals(R.id.navigation_card_tab, next.getIntExtra("INTENT_MOVE_TOP_WITH_TAB", 0));
        // A fresh repository over the app's shared preferences reads the stored login state,
        // proving that it was written and not only held in memory.
        assertTrue(new LoginRepositoryImpl(SharedPreferencesWrapper_Factory.newInstance(app)).isLoggedIn());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
