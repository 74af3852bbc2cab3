/*
 * Fills the chip to its card limit, then starts the tab host in issue mode with a CardIssueInfo in
 * the INTENT_ISSUER_CARD_PARAM extra. It polls the whole fragment tree until the dig017 dialog
 * appears, then checks that the chip's card count has not moved. The find helper searches nested
 * child managers because that dialog need not sit in the activity's own manager.
 */
package jp.normenia.android.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.felicanetworks.mfc.Chip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.card.register.CardIssueInfo;
import host.Device;
import host.Host;

/** The tab host's issue mode when the chip refuses the card: the issue error is shown and the chip keeps what it had. */
@RunWith(RobolectricTestRunner.class)
public class TabBaseActivityIssueTest {
    /**
     * Depth-first search: each fragment's tag is compared first, then its child manager is
     * searched. The first match is returned, so a matching parent wins over its children; null
     * means no fragment anywhere in the tree carries the tag.
     */
    private static Fragment find(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = tag.equals(fragment.getTag()) ? fragment : find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chipWithoutRoomShowsTheIssueError() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // Each filler cid is "3100" plus the current count, so with a limit of 3 the chip gets
        // "31000", "31001" and "31002" and no two collide; the loop stops exactly at cardLimit.
        while (Chip.get().cards().size() < Chip.get().cardLimit()) {
            Chip.get().putCard("3100" + Chip.get().cards().size(), "0001", "stub");
        }
        // what the registration screen hands on after the server's check (see DCardRegisterActivityTest)
        CardIssueInfo info = new CardIssueInfo();
        // The issued card's name and title match the cid and serviceId in the card-kind JSON
        // below, which is the card the full chip must refuse.
        info.setCardName("30150");
        info.setCardTitle("0001");
        info.setIssueMode(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER);
        info.setDisableForeground(true);
        info.setCardKind("{\"cid\":\"30150\",\"serviceId\":\"0001\",\"walletAppId\":\"stub\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabBaseActivity.class).putExtra("INTENT_ISSUER_CARD_PARAM", info);
        TabBaseActivity activity = Robolectric.buildActivity(TabBaseActivity.class, intent).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // At most 200 rounds, each draining the main looper and then sleeping 50 ms so background
        // work can post its result, which is about ten seconds before the assertion below decides.
        for (int i = 0; i < 200 && find(manager, "DIALOG_TAG_dialog_dig017") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(find(manager, "DIALOG_TAG_dialog_dig017"));
        // Equal to the limit, as before the issue, so the refused card did not end up on the chip.
        assertEquals(Chip.get().cardLimit(), Chip.get().cards().size());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
