/*
 * Checks that the credit card deposited on the server is taken out again. The stub server, the
 * FeliCa chip and a carrier network are set up first. A member, a deposited card and custom info
 * files are added for issuer 30150/0001. The screen is opened with that issuer and the network
 * password is entered. The test then polls until the screen starts the tab host, and checks the
 * issue mode it was given and that the deposit is gone.
 */
package jp.normenia.android.ui.menusdcardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.card.AppStartupIntentKeys;
import app.card.register.CardIssueInfo;
import host.CustomInfoFiles;
import host.Device;
import host.Host;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityMenusDcardRegisterBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.Backend;

/** The group's credit card saved on the old phone is taken out with the network password; the issue goes on in the tab host. */
@RunWith(RobolectricTestRunner.class)
public class MenusDCardRegisterActivityTest {
    @Test
    public void savedCreditCardIsTakenOut() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        // The password typed below, 5678, is this member's fourth value. The issuer pair
        // 30150/0001 ties the member to the deposited card and to the IssuerInfo in the intent.
        Host.backend().addMember(new Backend.Member("dcard01", "pass01", "4321", "5678", "30150", "0001", "4980000000000004", "33334444"));
        // The deposit is stored under issuer 30150, and the last assertion expects it to be
        // removed after the take-out.
        Host.backend().putDepositedCard("30150", "0001", "FFEEDDCCBBAA99887766554433221100");
        // The name and parameter files for the issuer are put where the app reads its custom info.
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[credit card]",
                "CP_Param.txt", "CP_CardDown01=4\nCP_CardDown02=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenusDCardRegisterActivity.class)
                .putExtra("INTENT_ISSUER_CARD_INFO", new IssuerInfo("", "30150", "0001", "0", "0"))
                .putExtra("INTENT_START_FROM", AppStartupIntentKeys.dPayAppStartupKey);
        MenusDCardRegisterActivity activity = Robolectric.buildActivity(MenusDCardRegisterActivity.class, intent).setup().get();
        ActivityMenusDcardRegisterBinding screen = DataBindingUtil.getBinding(activity.findViewById(R.id.menus_dcard_register_layout_id));
        // The clock is advanced a second so that the screen's start-up work settles before the
        // password is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.passwordNumberInput.setText("5678");
        screen.buttonRegister.performClick();

        Intent next = null;
        // Polls up to 200 times at 50 ms, about 10 s, while the take-out runs on other threads.
        // Each pass idles the main looper before reading, so that a start posted back to it is
        // recorded.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(TabBaseActivity.class.getName(), next.getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next.getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        // ISSUE_CARD_REGISTER is the mode the tab host is expected to receive for this take-out.
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER, info.getIssueMode());
        // null means the server no longer holds a deposit for issuer 30150.
        assertNull(Host.backend().depositedCardData("30150"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
