package jp.normenia.android.ui.dpaymentregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDpaymentRegisterBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/** The ID payment card: its network password is checked with the server, then the tab host issues it to the chip. */
@RunWith(RobolectricTestRunner.class)
public class DPaymentRegisterActivityTest {
    private DPaymentRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        Host.backend().addMember(new Backend.Member("member03", "pass03", "2468", "1357", "30151", "0002", "4980000000000003", "11223344"));
        CustomInfoFiles.put("30151", "0002", "CT_TopName.txt", "[ID payment]", "CP_Param.txt", "CP_CardSet01=4\nCP_CardSet02=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DPaymentRegisterActivity.class)
                .putExtra("INTENT_ISSUER_CARD_INFO", new IssuerType("30151", "0002"));
        activity = Robolectric.buildActivity(DPaymentRegisterActivity.class, intent).setup().get();
    }

    private void register(String password) {
        ActivityDpaymentRegisterBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.dpayment_register_layout_id));
        binding.passwordInput.setText(password);
        binding.buttonRegister.performClick();
    }

    @Test
    public void networkPasswordIssuesTheCardToTheChip() throws Exception {
        register("2468");
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next[0].getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER, info.getIssueMode());
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30151", Chip.get().cards().get(0).getCid());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndIssuesNothing() throws Exception {
        register("9999");
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
