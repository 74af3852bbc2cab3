/*
 * Registers another issuer's card in RegistCardActivity against a stub server that knows one
 * member. setUp puts the member, the issuer's customize files and the issuer extra in place before
 * the activity is built. type fills both fields and presses register, and register also confirms
 * dialog cf11. Success must start TabBaseActivity in register mode, which puts card 30002 on the
 * chip; a wrong password must bring dialog b22, and a malformed access code an error under its
 * field.
 */
package jp.normenia.android.ui.cardregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.felicanetworks.mfc.Chip;
import com.google.android.material.textfield.TextInputLayout;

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
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityRegistCardBinding;
import jp.normenia.android.ui.databinding.RegistCardIdAppAreaBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/** Another issuer's card, set up in this app: access code and password are checked with the server, then the tab host issues it. */
@RunWith(RobolectricTestRunner.class)
public class RegistCardActivityTest {
    private RegistCardActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The success case types the member's first two values, "12345678" and "4321", as access
        // code and password; the failure case's "9999" differs from the second.
        Host.backend().addMember(new Backend.Member("12345678", "4321", "2468", "1357", "30002", "0001", "4980000000000004", "12345678"));
        // Customize files for issuer 30002, pattern 0001, written before the activity is built so
        // they exist when it starts.
        CustomInfoFiles.put("30002", "0001", "CT_TopName.txt", "[Shop card]",
                "CP_Param.txt", "CP_CardSet01=8\nCP_CardSet02=8\nCP_CardSet03=4\nCP_CardSet04=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistCardActivity.class)
                .putExtra("INTENT_ISSUER_CARD_INFO", new IssuerInfo("Shop card", "30002", "0001", "0", null));
        activity = Robolectric.buildActivity(RegistCardActivity.class, intent).setup().get();
    }

    private DialogFragment dialog(int id) {
        // The tag is DIALOG_TAG_ plus the id's resource entry name, so R.id.dialog_cf11 looks up
        // "DIALOG_TAG_dialog_cf11"; the result is null while that dialog is not shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_" + activity.getResources().getResourceEntryName(id));
    }

    private RegistCardIdAppAreaBinding type(String accessCode, String password) {
        ActivityRegistCardBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.register_card_layout_id));
        binding.idAppArea.accessCodeInput.setText(accessCode);
        binding.idAppArea.passwordNumberInput.setText(password);
        // Lets the work posted by the text changes run before the press; the idle after the press
        // runs what it posted, so callers see the outcome at once.
        shadowOf(Looper.getMainLooper()).idle();
        binding.idAppArea.idAppRegistrationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return binding.idAppArea;
    }

    /** The error line under a field's input box (the box's last view). */
    private static String errorUnder(View field) {
        ViewParent parent = field.getParent();
        // Climbs from the field to its enclosing TextInputLayout; for a field outside one, the
        // loop reaches a null parent and throws a NullPointerException.
        while (!(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        TextInputLayout box = (TextInputLayout) parent;
        // The error line is read as the layout's last child, cast to TextView; an empty string
        // means no error is shown.
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    private void register(String accessCode, String password) throws InterruptedException {
        type(accessCode, password);
        // Waits for the confirm dialog, since pressing a button of a dialog not yet added would
        // fail on null.
        Host.waitFor(() -> dialog(R.id.dialog_cf11) != null);
        ((AlertDialog) dialog(R.id.dialog_cf11).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void accessCodeAndPasswordIssueTheCardToTheChip() throws Exception {
        register("12345678", "4321");
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER, info.getIssueMode());
        // The tab host is built from the intent the registration started, and the card only has to
        // be on the chip after this, so the check waits for it.
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30002", Chip.get().cards().get(0).getCid());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndIssuesNothing() throws Exception {
        register("12345678", "9999");
        Host.waitFor(() -> dialog(R.id.dialog_b22) != null);

        assertNotNull(dialog(R.id.dialog_b22));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void accessCodeErrorShowsUnderTheAccessCode() {
        // The letter a makes only the access code malformed, so the password field shows no error
        // and the confirm dialog never opens.
        RegistCardIdAppAreaBinding area = type("12a45678", "4321");

        assertEquals(activity.getString(R.string.text_input_layout_error_number_format), errorUnder(area.accessCodeInput));
        assertEquals("", errorUnder(area.passwordNumberInput));
        assertNull(dialog(R.id.dialog_cf11));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
