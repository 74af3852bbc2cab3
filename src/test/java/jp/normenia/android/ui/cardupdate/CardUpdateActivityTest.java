/*
 * Runs the ID payment card's update in CardUpdateActivity against a stub server and a chip holding
 * card 30151 / 0002. setUp registers the member, puts the card on the chip and its issued data on
 * the server, writes the customize files, reads the chip and then builds the activity. update
 * types a password and presses the button. "2468" must start TabBaseActivity in update mode with
 * the chip emptied, and that host puts the card back; "9999" must bring dialog b22.
 */
package jp.normenia.android.ui.cardupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.felicanetworks.mfc.Chip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.card.register.CardIssueInfo;
import host.CustomInfoFiles;
import host.Device;
import host.Host;
import jp.normenia.android.ChipCards;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityCardUpdateBinding;
import jp.normenia.android.ui.databinding.FragmentHomeTabBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/**
 * The ID payment card's update: with its network password the server takes the card's data back and the chip drops
 * it, then the tab host issues it again and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CardUpdateActivityTest {
    private CardUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The password the success case types, "2468", is the member's third value; "9999" differs
        // from it.
        Host.backend().addMember(new Backend.Member("member05", "pass05", "2468", "1357", "30151", "0002", "4980000000000005", "55667788"));
        Chip.get().putCard("30151", "0002", "stub");
        StringBuilder carddata = new StringBuilder();
        // Sixteen rows of 32 hex digits each, holding the row index: row 0 is all zeros and row 15
        // ends in F, 512 digits in all.
        for (int row = 0; row < 16; row++) {
            carddata.append(String.format("%032X", row));
        }
        Host.backend().putIssuedCard("30151", "0002", "012E4CD1170A5B33", carddata.toString());
        CustomInfoFiles.put("30151", "0002", "CT_TopName.txt", "[ID payment]",
                "CS_Param.txt", "CS_CardUpdateInputMinLength1=4\nCS_CardUpdateInputMaxLength1=4\n");
        // Called after the card is on the chip and the server data and files are in place, and
        // before the activity is built.
        ChipCards.read();
        // Both CID extras carry 30151; the pattern is 0002 and the publish app type "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardUpdateActivity.class)
                .putExtra("INTENT_CARD_CID_STRING", "30151")
                .putExtra("INTENT_CARD_PNO_STRING", "0002")
                .putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", "0")
                .putExtra("INTENT_CARD_CID2_STRING", "30151");
        activity = Robolectric.buildActivity(CardUpdateActivity.class, intent).setup().get();
    }

    private void update(String password) {
        ActivityCardUpdateBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.card_update_layout_id));
        binding.passwordInput.setText(password);
        // No looper idling here; each test waits for the outcome itself.
        binding.updateButton.performClick();
    }

    @Test
    public void networkPasswordUpdatesTheCard() throws Exception {
        update("2468");
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE, info.getIssueMode());
        // The chip is already empty when the tab host is started, and building the host puts card
        // 30151 back.
        assertTrue(Chip.get().cards().isEmpty());
        TabBaseActivity tab = Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup().get();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30151", Chip.get().cards().get(0).getCid());
        NavHostFragment host = (NavHostFragment) tab.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The home tab is taken as the nav host's first child fragment; its toast text is filled
        // later, so the check waits for any text first.
        FragmentHomeTabBinding home = DataBindingUtil.getBinding(host.getChildFragmentManager().getFragments().get(0).getView());
        Host.waitFor(() -> home.cardCarouselArea.textShowToastHomeCard.getText().length() > 0);
        assertEquals("The card was updated.", home.cardCarouselArea.textShowToastHomeCard.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        update("9999");
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22"));
        // getNextStartedActivity returns null, so the wrong password started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
