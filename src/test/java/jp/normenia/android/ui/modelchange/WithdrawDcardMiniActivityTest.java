/*
 * Checks the take-out of the ID payment card deposited on the server. openScreen seeds the stub
 * server, chip, network, a member, a deposited card and the issuer's info files, then opens the
 * screen for issuer 30150/0001. enter types a password and taps the button. waitForResult polls
 * until the screen either starts another screen or shows a given dialog. fieldError reads the
 * input's error text. The single test walks through the refusals and then a successful take-out.
 */
package jp.normenia.android.ui.modelchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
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
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityWithdrawDcardMiniBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;

/**
 * The ID payment card saved on the old phone is taken out again with the network password (from the payment
 * app's start): the server releases it and the issue goes on in the tab host.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDcardMiniActivityTest {
    /**
     * The deposit's contents, compared after a refused password to prove the server still holds
     * the same card data.
     */
    private static final String CARD_DATA = "00112233445566778899AABBCCDDEEFF";

    private WithdrawDcardMiniActivity activity;
    private ActivityWithdrawDcardMiniBinding screen;

    @Before
    public void openScreen() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        // The right password used below, 1234, is this member's third value, so 9999 is wrong
        // digits of the right length.
        Host.backend().addMember(new Backend.Member("mini01", "pass01", "1234", "5678", "30150", "0001", "4980000000000003", "11112222"));
        Host.backend().putDepositedCard("30150", "0001", CARD_DATA);
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[ID payment]",
                "CP_Param.txt", "CP_CardDown01=4\nCP_CardDown02=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDcardMiniActivity.class)
                .putExtra("INTENT_TARGET_CARD_TYPE_INFO", new IssuerType("30150", "0001"))
                .putExtra("INTENT_START_FROM", AppStartupIntentKeys.dPayAppStartupKey);
        activity = Robolectric.buildActivity(WithdrawDcardMiniActivity.class, intent).setup().get();
        screen = DataBindingUtil.getBinding(activity.findViewById(R.id.withdraw_dcard_mini_layout_id));
    }

    private void enter(String password) {
        // The clock is advanced a second before each entry, so that work left from the screen's
        // start or an earlier attempt settles first. The idle after the click runs the on-screen
        // validation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.passwordInput.setText(password);
        screen.withdrawDcardMiniButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the withdraw works on its own threads, until the screen starts another or shows the dialog. */
    private Intent waitForResult(int dialogId) throws InterruptedException {
        // The loop stops as soon as the dialog's fragment exists, or after 200 passes of 50 ms,
        // and then returns null. A null result does not tell which case happened, so the caller
        // looks the fragment up itself.
        String tag = DialogBuilder.getDialogTag(activity, dialogId);
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private CharSequence fieldError() {
        // The error text is read from the last child of the password field, where the test expects
        // the layout to put its error TextView.
        return ((TextView) screen.passwordField.getChildAt(screen.passwordField.getChildCount() - 1)).getText();
    }

    /**
     * A password of the wrong length or with letters is refused on the screen, wrong digits by the server (the card
     * stays saved); the right one takes the card out.
     */
    @Test
    public void savedCardIsTakenOutWithTheNetworkPassword() throws Exception {
        // Three digits fails the length check and "12a4" fails the digits-only check. Both are
        // refused on the screen, before any server call.
        enter("123");
        assertEquals(activity.getString(R.string.text_input_layout_error_digit), fieldError().toString());
        enter("12a4");
        assertEquals(activity.getString(R.string.text_input_layout_error_number_format), fieldError().toString());
        enter("9999");
        // Wrong digits reach the server: the b22 dialog appears, nothing is started and the
        // deposit is unchanged.
        assertNull(waitForResult(R.id.dialog_b22));
        DialogFragment refused = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b22));
        assertNotNull(refused);
        assertEquals(CARD_DATA, Host.backend().depositedCardData("30150"));
        // The refusal must be dismissed first, or the next waitForResult would find the old b22
        // fragment and return null at once.
        refused.dismiss();

        enter("1234");
        Intent next = waitForResult(R.id.dialog_b22);
        assertNotNull(next);
        assertEquals(TabBaseActivity.class.getName(), next.getComponent().getClassName());
        CardIssueInfo info = (CardIssueInfo) next.getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        // A successful take-out hands the tab host the withdraw mode and a card kind.
        assertEquals(CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW, info.getIssueMode());
        assertNotNull(info.getCardKind());
        assertNull(Host.backend().depositedCardData("30150"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
