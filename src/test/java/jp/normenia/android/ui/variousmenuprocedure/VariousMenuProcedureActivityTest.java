/*
 * Places one card on the chip and the same card on the backend, opens the procedure menu for it
 * via a DalteTecInfo extra, and reads the chip's card list through the MFI client on a worker
 * thread. It taps delete, confirms dialog l02, and waits for dialog l03. Then it checks that the
 * card is gone from both chip and backend and that l03's button starts the tab host. waitForDialog
 * and onChip are the polling and lookup helpers the assertions use.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.felicanetworks.mfc.Chip;
import com.felicanetworks.mfc.mfi.CardInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Executors;

import app.mfi.repository.MfiClientRepositoryImpl;
import felica.MfiClientExecutor;

import host.Device;
import host.Host;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityVariousMenuProcedureBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.tab.TabBaseActivity;

/** From a card's procedure menu the card is deleted, from the chip and from the server, after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VariousMenuProcedureActivityTest {
    /**
     * The tag comes from DialogBuilder for the id, then up to 200 rounds of 50 ms looper time plus
     * a 50 ms sleep. A dialog counts only once its fragment exists and its Dialog has been
     * created, so its buttons can be clicked; null is returned after about ten seconds.
     */
    private static DialogFragment waitForDialog(VariousMenuProcedureActivity activity, int dialogId) throws InterruptedException {
        String tag = DialogBuilder.getDialogTag(activity, dialogId);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Linear scan of the chip's current cards by cid; true on the first match, false for an empty
     * chip.
     */
    private static boolean onChip(String cid) {
        for (CardInfo card : Chip.get().cards()) {
            if (card.getCid().equals(cid)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void deleteRemovesTheCardAndReturnsToTheTabs() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        // The chip card carries the app's own wallet_app_id string and the same cid as the backend
        // record below, so delete has something to remove on both sides.
        Chip.get().putCard("C30001", "0001", RuntimeEnvironment.getApplication().getString(R.string.wallet_app_id));
        Host.backend().putIssuedCard("C30001", "0001", "012E4CD1170A5B33", "00112233445566778899AABBCCDDEEFF");
        DalteTecInfo card = new DalteTecInfo("C30001", Status.ACTIVE, Position.FOREGROUND, Task.ISSUE, "Point card",
                "30001", "0001", 0, "01", "4980000000000001", 0, 0, 0, true, null, null, false, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VariousMenuProcedureActivity.class)
                .putExtra("INTENT_TARGET_CARD_TYPE_INFO", card);
        VariousMenuProcedureActivity activity = Robolectric.buildActivity(VariousMenuProcedureActivity.class, intent).setup().get();
        // One second of looper time lets the menu finish its start before the card list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the card tab that opened this menu had read the chip's card list
        Executors.newSingleThreadExecutor().submit(() -> new MfiClientRepositoryImpl(activity, MfiClientExecutor.getInstance()).listCards()).get();

        // The binding is taken from the layout's root view, found by its id.
        ActivityVariousMenuProcedureBinding screen = DataBindingUtil.getBinding(activity.findViewById(R.id.various_menu_procedure_layout_id));
        screen.other.customPatternCButtonDelete.performClick();
        ((AlertDialog) waitForDialog(activity, R.id.dialog_l02).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // l03 appears only after the confirmation in l02 has run the delete, so the chip and
        // backend checks follow this wait.
        DialogFragment done = waitForDialog(activity, R.id.dialog_l03);
        assertNotNull(done);
        assertFalse(onChip("C30001"));
        assertFalse(Host.backend().hasCloudCard("C30001"));
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking l03's button leaves the menu for the tab host.
        assertEquals(TabBaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
