/*
 * Drives the card list into the screen that sends a not-joined group card on to the card company's
 * app, then presses that screen's button in two setups. In the first case, tapping the first row
 * starts an intent, a TransitionDcardAppActivity is built from it, and its button must start the
 * card app's deep link. In the second case, the screen starts with no intent and unresolvable
 * starts fail, so the button must end in dialog a05.
 */
package jp.normenia.android.ui.card.cardselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.databinding.ActivityCardSelectionBinding;
import jp.normenia.android.ui.databinding.ActivityTransitionDcardAppBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.StubServer;

/**
 * A chip whose owner has not joined the group's credit card service is sent on to the card company's app to join;
 * with no card app and no store, a05.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionDcardAppActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps it in the array as
     * it checks. A second call would give the following intent or null.
     */
    private static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void notJoinedGroupCardLeadsToTheCardCompanysApp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Host.backend().addIssuer("0", "Group card", "30150", "0001", "1", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/issue");
        // Entry "0", "0" for this IDm leads the pick to TransitionDcardAppActivity. In
        // CardSelectionActivityTest, "1", "0" leads to DCardRegisterActivity and "1", "1" to
        // MenusDCardRegisterActivity.
        Host.backend().setEntry("012E4CD1170A5B33", "0", "0");
        CardSelectionActivity selection = Robolectric.buildActivity(CardSelectionActivity.class).setup().get();
        ActivityCardSelectionBinding list = DataBindingUtil.getBinding(selection.findViewById(R.id.card_selection_layout_id));
        RecyclerView cards = list.idCardList;
        Host.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // Robolectric runs no layout pass by itself, so the list is measured and laid out by hand
        // to create its rows. Without this, getChildAt(0) would be null.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        cards.getChildAt(0).performClick();
        Intent next = nextStarted(selection);
        assertEquals(TransitionDcardAppActivity.class.getName(), next.getComponent().getClassName());

        // The intent the list started is passed on, so the screen gets the extras the list put in
        // it.
        TransitionDcardAppActivity transition = Robolectric.buildActivity(TransitionDcardAppActivity.class, next).setup().get();
        ActivityTransitionDcardAppBinding screen = DataBindingUtil.getBinding(transition.findViewById(R.id.transition_dcard_layout_id));
        // a moment after the tap in the list: the app takes two taps within half a second for one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.transitionDcardAppButton.performClick();
        Intent partner = nextStarted(transition);
        assertEquals("dcard://iDApp_dcardSet", partner.getDataString());
    }

    @Test
    public void noCardAppAndNoStoreShowsA05() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for a start no
        // activity resolves, so neither the card app nor a store can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TransitionDcardAppActivity activity = Robolectric.buildActivity(TransitionDcardAppActivity.class).setup().get();
        // The user reads the screen before pressing (the button drops a press within 500 ms of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Built without an intent, the screen's binding is found through the content view's first
        // child.
        ActivityTransitionDcardAppBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        screen.transitionDcardAppButton.performClick();
        // Runs what the press posted, so the dialog fragment is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_a05)));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
