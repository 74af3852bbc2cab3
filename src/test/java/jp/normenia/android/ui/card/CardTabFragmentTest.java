/*
 * Both tests reach the card tab through CardTabScreen.open, which registers one card. The first
 * test checks the two lists and that neither the a05 nor the dig062 dialog is shown. The second
 * taps the card's main-card button and waits for the toast.
 */
package jp.normenia.android.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** The card tab lists the member's ID cards and house cards: here the group's credit card issued through the register screen; setting it as the main card says so. */
@RunWith(RobolectricTestRunner.class)
public class CardTabFragmentTest {

    @Test
    public void listsTheIssuedCardAmongTheIdCards() throws Exception {
        CardTabScreen screen = CardTabScreen.open();

        // Only the registered card exists, so there is one ID card and no house card.
        assertEquals(1, screen.idCards().getAdapter().getItemCount());
        assertEquals("[Group card]", String.valueOf(screen.idCard(0).cardName.getText()));
        assertEquals(0, screen.houseCards().getAdapter().getItemCount());
        assertNull(screen.cardTab.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_a05"));
        assertNull(screen.cardTab.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_dig062"));
    }

    @Test
    public void mainCardSettingSaysTheMainCardWasChanged() throws Exception {
        CardTabScreen screen = CardTabScreen.open();
        screen.idCard(0).mainCardSettingButton.performClick();
        // waitFor gives up quietly after its limit, so a missing toast shows up as assertEquals
        // failing against null.
        CardTabScreen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("The main card was changed.", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
