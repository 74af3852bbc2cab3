/*
 * Robolectric tests for the credit-card register screen, run against the stub server and fake chip
 * that Host starts and ends. setUp prepares device state, one backend member and the issuer's
 * customize files before building the activity. Each test fills both inputs through register(),
 * then either polls with Host.waitFor for the server's answer or, when no request is sent, idles
 * the main looper once.
 */
package jp.normenia.android.ui.dcardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDcardRegisterBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/** The group's credit card: its member number and password are checked with the server, then the tab host issues it to the chip. */
@RunWith(RobolectricTestRunner.class)
public class DCardRegisterActivityTest {
    private DCardRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The successful test types the first value as the member number and the fourth, 5678, as
        // the password; another password, such as 9999, gets the server's error instead.
        Host.backend().addMember(new Backend.Member("4980000000000002", "pass02", "1234", "5678", "30150", "0001", "4980000000000002", "87654321"));
        // The card set values 16 and 4 match the 16-digit member number and 4-digit password typed
        // below; a 15-digit number is refused by the screen itself.
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[Group card]",
                "CP_Param.txt", "CP_CardSet01=16\nCP_CardSet02=16\nCP_CardSet03=4\nCP_CardSet04=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DCardRegisterActivity.class)
                .putExtra("INTENT_DCARD_REGISTER_ISSUER_CODE_KEY", "30150")
                .putExtra("INTENT_DCARD_REGISTER_PATTERN_NUMBER_KEY", "0001")
                .putExtra("INTENT_DCARD_REGISTER_SERVICE_KIND_KEY", "2");
        // setup() takes the activity up to resumed, so its data-bound layout exists when
        // register() looks it up.
        activity = Robolectric.buildActivity(DCardRegisterActivity.class, intent).setup().get();
    }

    private ActivityDcardRegisterBinding register(String memberNumber, String password) {
        ActivityDcardRegisterBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.dcard_register_layout_id));
        binding.memberNumberInput.setText(memberNumber);
        binding.passwordNumberInput.setText(password);
        // The click only starts the check; the server's answer arrives later, so callers wait for
        // its result.
        binding.btnRegister.performClick();
        return binding;
    }

    @Test
    public void memberNumberAndPasswordIssueTheCardToTheChip() throws Exception {
        register("4980000000000002", "5678");
        // A one-element array lets the lambda keep the intent it finds, since
        // getNextStartedActivity hands each started intent out only once.
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER, info.getIssueMode());
        // The card is issued by the tab host started with the forwarded intent; the wait then
        // polls the chip until a card appears.
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30150", Chip.get().cards().get(0).getCid());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndIssuesNothing() throws Exception {
        register("4980000000000002", "9999");
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22"));
        // With no a03 dialog and no started activity, the wrong password ends the flow at the
        // server's error.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_a03"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The error line that the input layout shows under its box (its last child). */
    private static String errorShown(ViewGroup field) {
        return String.valueOf(((TextView) field.getChildAt(field.getChildCount() - 1)).getText());
    }

    @Test
    public void memberNumberOutsideTheIssuersLengthsIsRefusedBeforeAnyRequest() throws Exception {
        // Fifteen digits, one short of CP_CardSet01's 16, so the screen rejects the number.
        ActivityDcardRegisterBinding binding = register("498000000000002", "5678");
        // No request is made, so idling the main looper once is enough for the error text to be
        // set.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.text_input_layout_error_digit), errorShown(binding.memberNumberInputField));
        assertEquals("", errorShown(binding.passwordNumberInputField));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_a03"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
