/*
 * Puts a logged-in member with a joined mini card on the stub backend, with card C30150 both on
 * the shared Chip and as an issued cloud card, then opens the cancellation screen for that card.
 * cancelWith types a password, clicks cancel and accepts the confirmation dialog. waitForDialog
 * polls the main looper until a dialog with a given id is shown. Each case then checks backend
 * membership, chip contents and the activity started next.
 */
package jp.normenia.android.ui.dcardcancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Executors;

import app.mfi.repository.MfiClientRepositoryImpl;
import felica.MfiClientExecutor;
import host.CustomInfoFiles;
import host.Device;
import host.Host;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDcardCancellationBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;

/**
 * The ID payment service is cancelled with the network password, after a confirmation: the member resigns, the card
 * leaves the chip and the server, and the tab host reloads its card list.
 */
@RunWith(RobolectricTestRunner.class)
public class DcardCancellationActivityTest {
    /**
     * The same IDm is given to joinMini and to every putIssuedCard call, so the member and both
     * cards share it.
     */
    private static final String IDM = "012E4CD1170A5B33";
    /** The blocks of another issuer's card (30002, "Shop card") as the cloud keeps them, each row last byte first. */
    private static final String SHOP_CARD_DATA = "202020202020206472616320706F6853" + "0001000200993A802020202020202020"
            + "00000000000000000000000000000000" + "00000000000200000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000000000000".repeat(4) + "30303030303030303030303030303030".repeat(10);

    /**
     * Built in openScreen and used by every helper below.
     */
    private DcardCancellationActivity activity;

    /**
     * Runs before each case; everything the screen may read is put in place before the activity is
     * built.
     */
    @Before
    public void openScreen() throws Exception {
        // one chip for the whole JVM: each case starts with none of the others' cards on it
        Chip.get().cards().clear();
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The third field, 2468, is the password the first case accepts after refusing 9999.
        Host.backend().addMember(new Backend.Member("mini02", "pass02", "2468", "1357", "30150", "0001", "4980000000000005", "55556666"));
        Host.backend().joinMini("mini02", IDM);
        // The cid C30150 matches the card passed in the intent and the cid that onChip looks for.
        Chip.get().putCard("C30150", "0001", RuntimeEnvironment.getApplication().getString(R.string.wallet_app_id));
        Host.backend().putIssuedCard("C30150", "0001", IDM, "00112233445566778899AABBCCDDEEFF");
        // Both cancel input bounds are 4, so 9999 and 2468 both have an allowed length.
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[ID payment]",
                "CS_Param.txt", "CS_CardCancelInputMinLength1=4\nCS_CardCancelInputMaxLength1=4\n");
        DalteTecInfo card = new DalteTecInfo("C30150", Status.ACTIVE, Position.FOREGROUND, Task.ISSUE, "ID payment",
                "30150", "0001", 1, "01", "4980000000000005", 0, 0, 0, true, null, null, false, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcardCancellationActivity.class)
                .putExtra("INTENT_TARGET_CARD_TYPE_INFO", card);
        activity = Robolectric.buildActivity(DcardCancellationActivity.class, intent).setup().get();
        // Moves the looper clock on by one second so start-up work posted with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the card tab that led here had read the chip's card list
        Executors.newSingleThreadExecutor().submit(() -> new MfiClientRepositoryImpl(activity, MfiClientExecutor.getInstance()).listCards()).get();
    }

    /**
     * Tries up to 200 times. Each try advances the looper clock 50 ms and sleeps 50 ms of real
     * time, so background work can post its result. That gives about 10 s of each before null is
     * returned.
     */
    private DialogFragment waitForDialog(int dialogId) throws InterruptedException {
        String tag = DialogBuilder.getDialogTag(activity, dialogId);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment found under the tag but with no dialog yet is not shown, so polling goes
            // on.
            if (dialog != null && dialog.getDialog() != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Clicks the positive button, then drains the looper so the work that click posted runs before
     * the caller goes on.
     */
    private static void press(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void cancelWith(String password) throws InterruptedException {
        // Lets work posted by an earlier step run before the input is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityDcardCancellationBinding screen = DataBindingUtil.getBinding(activity.findViewById(R.id.dcard_cancellation_layout_id));
        screen.passwordInput.setText(password);
        screen.buttonCancel.performClick();
        // Accepts the confirmation; if it never appears, waitForDialog returns null and press
        // fails on it.
        press(waitForDialog(R.id.dialog_l04));
    }

    /**
     * Scans the shared chip's card list for an exact cid match.
     */
    private static boolean onChip(String cid) {
        for (CardInfo card : Chip.get().cards()) {
            if (card.getCid().equals(cid)) {
                return true;
            }
        }
        return false;
    }

    /** A wrong network password is refused by the service before anything is removed; the right one cancels. */
    @Test
    public void memberResignsAndTheCardIsRemoved() throws Exception {
        // The refusal dialog must appear while the membership and the chip card are both still
        // there.
        cancelWith("9999");
        DialogFragment refused = waitForDialog(R.id.dialog_61);
        assertNotNull(refused);
        assertTrue(Host.backend().isMiniJoined("mini02"));
        assertTrue(onChip("C30150"));
        // Dismissed so the second attempt starts without it.
        refused.dismiss();

        // The right password resigns the member and removes the card from the chip and from the
        // cloud.
        cancelWith("2468");
        DialogFragment done = waitForDialog(R.id.dialog_l03);
        assertNotNull(done);
        assertFalse(Host.backend().isMiniJoined("mini02"));
        assertFalse(onChip("C30150"));
        assertFalse(Host.backend().hasCloudCard("C30150"));

        // Accepting the done dialog must start TabBaseActivity; the extra defaults to false, so it
        // must have been set to true.
        press(done);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", false));
    }

    /** Another issuer's card left on the chip gets its customize package, and the app offers to make it the main card. */
    @Test
    public void cardLeftOnTheChipIsOfferedAsTheMainCard() throws Exception {
        // A second card under the same IDm, with its own cloud data, is put in place before the
        // cancellation.
        Chip.get().putCard("30002", "0001", RuntimeEnvironment.getApplication().getString(R.string.wallet_app_id));
        Host.backend().putIssuedCard("30002", "0001", IDM, SHOP_CARD_DATA);
        cancelWith("2468");

        // This flow ends in dialog_dig057 instead of the done dialog of the first case.
        assertNotNull(waitForDialog(R.id.dialog_dig057));
        assertFalse(Host.backend().isMiniJoined("mini02"));
        assertFalse(onChip("C30150"));
        // Only C30150 leaves the chip; 30002 stays.
        assertTrue(onChip("30002"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Runs after every case, failed ones included.
        Host.endProcess();
    }
}
