/*
 * Robolectric test for the credit-card update screen, run against the stub server and fake chip
 * from Host. setUp puts a card for 30150/0001 on the chip, records it as issued on the backend,
 * writes length limits for both inputs and reads the chip's cards, and only then builds the
 * activity with that card's ids. The test submits member number and password through update(),
 * waits for the tab host to be started, checks the chip is already empty, then starts the tab host
 * to issue the card again.
 */
package jp.normenia.android.ui.dcardupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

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
import jp.normenia.android.ui.databinding.ActivityDcardUpdateBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/**
 * The group credit card's update: with member number and password the server takes the card back and the chip drops it,
 * then the tab host issues it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DCardUpdateActivityTest {
    private DCardUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The update succeeds with the first value as the member number and the fourth, 5678, as
        // the password.
        Host.backend().addMember(new Backend.Member("4980000000000006", "pass06", "1234", "5678", "30150", "0001", "4980000000000006", "66778899"));
        Chip.get().putCard("30150", "0001", "stub");
        // The chip's card and the backend's issued record share issuer code and pattern number, so
        // the server has a card to take back.
        Host.backend().putIssuedCard("30150", "0001", "012E4CD1170A5B33", null);
        // Minimum and maximum are both 16 for the first input and both 4 for the second, the
        // lengths of the member number and password typed below.
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[Group card]", "CS_Param.txt",
                "CS_CardUpdateInputMinLength1=16\nCS_CardUpdateInputMaxLength1=16\nCS_CardUpdateInputMinLength2=4\nCS_CardUpdateInputMaxLength2=4\n");
        ChipCards.read();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DCardUpdateActivity.class)
                .putExtra("INTENT_CARD_CID_STRING", "30150")
                .putExtra("INTENT_CARD_PNO_STRING", "0001")
                .putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", "0")
                .putExtra("INTENT_CARD_CID2_STRING", "30150");
        activity = Robolectric.buildActivity(DCardUpdateActivity.class, intent).setup().get();
    }

    private void update(String memberNumber, String password) {
        ActivityDcardUpdateBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.dcard_update_layout_id));
        binding.cardUpdateInputField1.setText(memberNumber);
        binding.cardUpdateInputField2.setText(password);
        // The click only starts the request; the test polls for its outcome.
        binding.btnUpdate.performClick();
    }

    @Test
    public void memberNumberAndPasswordUpdateTheCard() throws Exception {
        update("4980000000000006", "5678");
        // Holds the intent found inside the lambda, since each started intent is handed out only
        // once.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE, info.getIssueMode());
        // The old card is gone before the tab host runs, so the card found afterwards is the
        // reissued one.
        assertTrue(Chip.get().cards().isEmpty());
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30150", Chip.get().cards().get(0).getCid());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
