/*
 * Drives the card update screen for another issuer's card through its two exits. Each test opens
 * the screen with open and fills the form with type, and the server path confirms through update.
 * With the card on both chip and server, the update empties the chip and starts the tab host with
 * an update-mode issue parameter, and building that tab host puts the card back. Opened for the
 * initial setting, the screen returns the typed values to its caller and finishes.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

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
import jp.normenia.android.ui.databinding.ActivityOtherIssureCardUpdateBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/**
 * Another issuer's card, updated: with access code and password the server takes the card back and the chip drops it,
 * then the tab host issues it again.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherIssueCardUpdateActivityTest {
    /**
     * Set by open; type, update and dialog all read it, so each test calls open first.
     */
    private OtherIssueCardUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The cid and pno, "30004" and "0001", match the extras open passes, and the first two
        // values are the access code and password the tests type.
        Host.backend().addMember(new Backend.Member("87651234", "4321", "2468", "1357", "30004", "0001", "4980000000000007", "87651234"));
        CustomInfoFiles.put("30004", "0001", "CT_TopName.txt", "[Shop card]",
                "CP_Param.txt", "CP_CardUpdate01=8\nCP_CardUpdate02=8\nCP_CardUpdate03=4\nCP_CardUpdate04=4\n");
    }

    /**
     * fromInitialSetting goes into FROM_INIT_SETTING; true makes the screen hand the input back to
     * its caller, as the second test checks.
     */
    private void open(boolean fromInitialSetting) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherIssueCardUpdateActivity.class)
                .putExtra("INTENT_CARD_CID_STRING", "30004")
                .putExtra("INTENT_CARD_PNO_STRING", "0001")
                .putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", "0")
                .putExtra("INTENT_CARD_CID2_STRING", "30004")
                .putExtra("FROM_INIT_SETTING", fromInitialSetting);
        activity = Robolectric.buildActivity(OtherIssueCardUpdateActivity.class, intent).setup().get();
    }

    /**
     * Returns null until a dialog with that id is shown, since the tag is built from the id's
     * resource entry name; the waits poll on this.
     */
    private DialogFragment dialog(int id) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_" + activity.getResources().getResourceEntryName(id));
    }

    private void type(String accessCode, String password) {
        ActivityOtherIssureCardUpdateBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.other_issue_card_update_layout_id));
        binding.accessCodeInput.setText(accessCode);
        binding.passwordNumberInput.setText(password);
        binding.updateButton.performClick();
    }

    private void update(String accessCode, String password) throws InterruptedException {
        type(accessCode, password);
        // The update first asks for confirmation in cf11, and its positive button lets the update
        // go on.
        Host.waitFor(() -> dialog(R.id.dialog_cf11) != null);
        ((AlertDialog) dialog(R.id.dialog_cf11).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void accessCodeAndPasswordUpdateTheCard() throws Exception {
        // The same card on chip and server, read into ChipCards before the screen opens, gives the
        // update a card to take back.
        Chip.get().putCard("30004", "0001", "stub");
        Host.backend().putIssuedCard("30004", "0001", "012E4CD1170A5B33", null);
        ChipCards.read();
        open(false);
        update("87651234", "4321");
        // A one-slot array, because the lambda can capture only effectively final locals;
        // getNextStartedActivity consumes the intent, so it is kept when first seen.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE, info.getIssueMode());
        // The card is already gone from the chip before the tab host runs.
        assertTrue(Chip.get().cards().isEmpty());
        // Building the tab host with the handed-over intent is what issues the card again.
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30004", Chip.get().cards().get(0).getCid());
    }

    @Test
    public void forTheInitialSettingTheInputGoesBackToTheCaller() throws Exception {
        open(true);
        type("87651234", "4321");
        // Runs the work the click posted, so finishing and the result are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("87651234", result.getStringExtra("INPUT_ACCESS_CODE"));
        assertEquals("4321", result.getStringExtra("INPUT_PASSWORD"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
