/*
 * Tests the pre-login screen opened for the card tab: pressing its login button must start initial
 * processing, marked as coming from pre-login and carrying the card-tab target. openAndLogIn opens
 * the screen and presses the button, startedAfter polls for the next started screen, and
 * assertInitialProcessing checks it. A second test holds the chip first and expects the b06 retry
 * dialog, whose positive button then logs in.
 */
package jp.normenia.android.ui.prelogin;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.felicanetworks.mfc.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityPreloginBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** The card tab asks a member who is not logged in to log in; the login checks the wallet app's status on the chip. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginActivityTest {
    private static PreLoginActivity openAndLogIn() throws Exception {
        Host.startServer();
        Host.installFelica();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), PreLoginActivity.class)
                .putExtra("INTENT_LOGIN_MOVE_TO", "CARD_TAB");
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class, login).setup().get();
        // Runs work posted during setup before the binding is read and the button pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // The binding belongs to the first child of android.R.id.content, the root of the screen's
        // layout.
        ActivityPreloginBinding screen =
                DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        screen.preloginRoundButton.performClick();
        return activity;
    }

    private static Intent startedAfter(PreLoginActivity activity) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; each round idles the main looper so work
        // posted from other threads runs, and the sleep gives those threads time. Returns null on
        // timeout, which assertInitialProcessing turns into a failure.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void assertInitialProcessing(Intent next) {
        assertNotNull(next);
        assertEquals(InitialProcessingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_INTENT_FROM_PRE_LOGIN", false));
        assertEquals("CARD_TAB", next.getStringExtra("INTENT_LOGIN_MOVE_TO"));
    }

    @Test
    public void loginGoesOnToInitialProcessing() throws Exception {
        PreLoginActivity activity = openAndLogIn();

        assertInitialProcessing(startedAfter(activity));
        // The screen finishes itself once it has started initial processing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chipHeldByAnotherAppAsksToRetryAndTheRetryLogsIn() throws Exception {
        // Marks the chip held before the screen opens, so the first login finds it taken.
        Chip.get().occupy(4);
        PreLoginActivity activity = openAndLogIn();

        DialogFragment retry = null;
        // The same poll as startedAfter, stopping as soon as b06 is shown.
        for (int i = 0; i < 200 && retry == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            retry = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b06));
            Thread.sleep(50);
        }
        assertNotNull(retry);
        ((AlertDialog) retry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertInitialProcessing(startedAfter(activity));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
