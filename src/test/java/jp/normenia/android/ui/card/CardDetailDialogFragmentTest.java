package jp.normenia.android.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.felicanetworks.mfc.Chip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.card.CardActions;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * The card detail sheet's DELETE menu: after the confirmation (l02) the card is gone from the chip and from the server's
 * card list, the sheet reports it (l03) and brings the tab host back to reload its lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailDialogFragmentTest {

    @Test
    public void deleteRemovesTheCardFromTheChipAndTheServer() throws Exception {
        CardTabScreen screen = CardTabScreen.open();
        CardDetailDialogFragment sheet = screen.tapDetailMenu(CardActions.CardAction.DELETE);
        String l02 = DialogBuilder.getDialogTag(screen.tab, R.id.dialog_l02);
        CardTabScreen.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(l02) != null);
        CardTabScreen.pressOk((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag(l02));
        String l03 = DialogBuilder.getDialogTag(screen.tab, R.id.dialog_l03);
        CardTabScreen.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(l03) != null);

        DialogFragment done = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag(l03);
        assertEquals("The card was deleted. (L03)",
                ((TextView) done.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(Chip.get().cards().isEmpty());
        assertFalse(Host.backend().hasCloudCard("30150"));
        // The tab host is brought back to reload its card lists.
        Intent back = shadowOf(screen.tab).getNextStartedActivity();
        assertEquals(TabBaseActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", false));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
