package jp.normenia.android.ui.card.cardselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityTransitionDcardAppBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** "Go to the card app" opens the card app through its scheme and closes this app; with no app and no store, a05. */
@RunWith(RobolectricTestRunner.class)
public class TransitionDcardAppActivityTest {
    private static TransitionDcardAppActivity pressGoToCardApp() {
        TransitionDcardAppActivity activity = Robolectric.buildActivity(TransitionDcardAppActivity.class).setup().get();
        // The user reads the screen before pressing (the button drops a press within 500 ms of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityTransitionDcardAppBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        screen.transitionDcardAppButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheCardAppAndClosesThisApp() {
        TransitionDcardAppActivity activity = pressGoToCardApp();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("dcard://iDApp_dcardSet", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCardAppAndNoStoreShowsA05() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TransitionDcardAppActivity activity = pressGoToCardApp();

        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_a05)));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
