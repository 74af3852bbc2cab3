/*
 * Runs the payment confirmation screen against the stub server and a simulated chip.
 * seedCardAndBrowser writes one card into three chip services, sets the chip's contract on the
 * backend, records how many payments it already holds and registers a browser. confirm opens the
 * screen from a payment-request URI, waits for the card to show and optionally presses Pay. dialog
 * and started poll the main looper for a dialog fragment or a started screen, and assertCompleted
 * checks the completion screen's extras and the single new payment. Each test varies the contract
 * or the request to reach one settlement outcome.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.felicanetworks.mfc.Chip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentConfirmBinding;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import launcher.BootStateManager;
import stub.server.Backend;

/**
 * The shop's payment request is confirmed with the card on the chip; the payment runs online and the completion
 * screen follows. The server decides how it settles (A16): offline, online with the payment PIN, or refused for a
 * chip on the negative list.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentConfirmActivityTest {
    private static final String IDM = "012E4CD1170A5B33";
    /**
     * Of the query's values, km appears as the shop name in the completion screen's brackets and
     * st as the sequence. si and st together form the recorded payment "SI01/S0001".
     */
    private static final Uri REQUEST = Uri.parse("jp.normenia.android://onlinepayment/netpayment"
            + "?pm=FFF&km=Shop&st=S0001&si=SI01&bt=Order&tb=123&kt=Sum&uk=1000&zs=80");

    /** The chip reads each block byte-reversed; this writes a block so that it reads as given. */
    private static void write(int service, int block, byte[] read) {
        // Bytes past the given length are written as zeros. For a 13-byte block, read[0..12] lands
        // in raw[15..3] and raw[2..0] stay 0.
        byte[] raw = new byte[16];
        for (int i = 0; i < 16; i++) {
            raw[15 - i] = i < read.length ? read[i] : 0;
        }
        Chip.get().writeBlock(service, block, raw);
    }

    /** Payments the backend had settled for the chip before the test (one backend serves the whole JVM). */
    private int paidBefore;

    /** One card, the main one with online authority, in slot 1 of the chip's card area; a browser to report to. */
    @Before
    public void seedCardAndBrowser() throws Exception {
        Host.startServer();
        Host.installFelica();
        // With these values the payment completes with no PIN. The tests below switch to a PIN by
        // setting the third value to "0", and to refusal with nb09 by setting the second to "1".
        Host.backend().setContract(IDM, "0", "50000");
        // The backend is shared across tests, so payment counts are measured from this value, not
        // from zero.
        paidBefore = Host.backend().payments(IDM).size();
        Chip chip = Chip.get();
        chip.putService(16523, 5, 1, 0xFFFF);
        chip.putService(16587, 9, 1, 0xFFFF);
        chip.putService(16715, 9, 1, 0xFFFF);
        byte[] head = new byte[16];
        head[3] = 1;
        write(16523, 0, head);
        byte[] first = new byte[16];
        byte[] second = new byte[16];
        // "%-24s" pads "ID CARD" with spaces to 24 ASCII bytes. Bytes 0–15 go into block 1 and
        // bytes 16–23 into the start of block 2, and the screen later shows the name as "ID CARD".
        byte[] title = String.format("%-24s", "ID CARD").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(title, 0, first, 0, 16);
        System.arraycopy(title, 16, second, 0, 8);
        second[8] = (byte) 0xC0;
        second[12] = 6;
        second[14] = 0x25;
        write(16523, 1, first);
        write(16523, 2, second);
        write(16587, 2, new byte[]{0x20, 0x39, 0x12, 0x31, 0x25, 0, 0, 0, 0, 1, 0x05, 0, 0});

        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The same browser setup as in the completion test, so that the report after a finished or
        // refused payment can open.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataType("text/html");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** Opens the screen as initial processing does, waits for the card, and presses run. */
    private static OnlinePaymentConfirmActivity confirm(Uri request, boolean run) throws InterruptedException {
        // The boot state is a singleton and is set before the screen is built, as initial
        // processing would set it for a net-payment start.
        BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.START_FROM_NET_PAYMENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlinePaymentConfirmActivity.class).setData(request);
        OnlinePaymentConfirmActivity activity = Robolectric.buildActivity(OnlinePaymentConfirmActivity.class, intent).setup().get();
        if (run) {
            ActivityOnlinePaymentConfirmBinding screen =
                    DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            // Polls up to 200 times at 50 ms until the run button is visible, which happens once
            // the card has been read from the chip.
            for (int i = 0; i < 200 && screen.nfButtonRun.getVisibility() != View.VISIBLE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("ID CARD", screen.nf01.getText().toString());
            // the request's labels (bt, kt) with the colon the screen adds, the amount uk + zs
            assertEquals("Order\uff1a123", screen.windowMessageNfNumber.getText().toString());
            // 1000 + 80 = 1080, shown with kt's label "Sum".
            assertEquals("Sum\uff1a1080 yen", screen.windowMessageNfSum.getText().toString());
            assertEquals("Back", screen.nfButtonBack.getText().toString());
            assertEquals("Pay", screen.nfButtonRun.getText().toString());
                    screen.nfButtonRun.performClick();
        }
        return activity;
    }

    /**
     * Returns a fragment with the given tag only once its dialog exists and it is not other.
     * Passing the PIN fragment just answered therefore waits for the new one shown after a wrong
     * PIN. It returns null after about 10 s.
     */
    private static DialogFragment dialog(OnlinePaymentConfirmActivity activity, String tag, Object other) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object found = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (found != null && found != other && ((DialogFragment) found).getDialog() != null) {
                return (DialogFragment) found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Returns the first screen started within about 10 s, or null. Taking the intent also removes
     * it from the shadow's list.
     */
    private static Intent started(OnlinePaymentConfirmActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void assertCompleted(OnlinePaymentConfirmActivity activity) throws InterruptedException {
        Intent next = started(activity);
        assertNotNull(next);
        assertEquals(OnlinePaymentCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S0001", next.getStringExtra("INTENT_NET_SETTLE_SEQUENCE"));
        assertEquals("\u300cShop\u300d", next.getStringExtra("INTENT_NET_SETTLE_SHOP_NAME"));
        assertEquals("00000000", next.getStringExtra("INTENT_NET_SETTLE_RETURN_CODE"));
        List<String> paid = Host.backend().payments(IDM);
        // Exactly one new payment must be recorded, and it is appended at index paidBefore as
        // "si/st".
        assertEquals(paidBefore + 1, paid.size());
        assertEquals("SI01/S0001", paid.get(paidBefore));
    }

    /**
     * The fragment it was given is returned, so that a caller can pass it straight to dialog as
     * the one to skip.
     */
    private static DialogFragment enterPin(OnlinePaymentConfirmActivity activity, DialogFragment asked, String pin) {
        AlertDialog dialog = (AlertDialog) asked.getDialog();
        ((EditText) dialog.findViewById(R.id.access_code_input)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return asked;
    }

    @Test
    public void paymentWithTheChipCardCompletes() throws Exception {
        OnlinePaymentConfirmActivity activity = confirm(REQUEST, true);

        assertCompleted(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineSettlementAsksThePinUntilItIsRight() throws Exception {
        // This member has 5678 among its values, which is the PIN the backend accepts below.
        Host.backend().addMember(new Backend.Member("user01", "pass01", "1234", "5678", "30001", "0001", "4980000000000001", "12345678"));
        Host.backend().setContract(IDM, "0", "0");
        OnlinePaymentConfirmActivity activity = confirm(REQUEST, true);

        DialogFragment asked = dialog(activity, "PaymentPasswordDialogFragment", null);
        assertNotNull(asked);
        // A wrong PIN must bring up a new PIN dialog fragment, not leave the same one open.
        DialogFragment again = dialog(activity, "PaymentPasswordDialogFragment", enterPin(activity, asked, "1111"));
        assertNotNull(again);
        assertNotSame(asked, again);
        enterPin(activity, again, "5678");

        assertCompleted(activity);
    }

    @Test
    public void fourthWrongPinEndsWithNk03() throws Exception {
        Host.backend().setContract(IDM, "0", "0");
        OnlinePaymentConfirmActivity activity = confirm(REQUEST, true);

        DialogFragment asked = dialog(activity, "PaymentPasswordDialogFragment", null);
        // Wrong PINs one to three each reopen the PIN dialog. The fourth, entered after the loop,
        // ends with dialog nk03 and adds no payment.
        for (int wrong = 1; wrong < 4; wrong++) {
            asked = dialog(activity, "PaymentPasswordDialogFragment", enterPin(activity, asked, "1111"));
            assertNotNull(asked);
        }
        enterPin(activity, asked, "1111");

        assertNotNull(dialog(activity, DialogBuilder.getDialogTag(activity, R.id.dialog_nk03), null));
        assertEquals(paidBefore, Host.backend().payments(IDM).size());
    }

    @Test
    public void chipOnTheNegativeListIsRefusedWithNb09() throws Exception {
        Host.backend().setContract(IDM, "1", "50000");
        OnlinePaymentConfirmActivity activity = confirm(REQUEST, true);

        assertNotNull(dialog(activity, DialogBuilder.getDialogTag(activity, R.id.dialog_nb09), null));
        assertEquals(paidBefore, Host.backend().payments(IDM).size());
    }

    @Test
    public void cardTheShopDoesNotTakeIsRefusedAndReportedToTheShop() throws Exception {
        // the shop takes no card with online authority (the first flag of pm is off)
        OnlinePaymentConfirmActivity activity = confirm(Uri.parse(REQUEST.toString().replace("pm=FFF", "pm=7FF")), false);

        // With pm=7FF the card is refused before Pay, which is why confirm is called without
        // pressing it.
        DialogFragment refused = dialog(activity, DialogBuilder.getDialogTag(activity, R.id.dialog_nb07), null);
        assertNotNull(refused);
        ((androidx.appcompat.app.AlertDialog) refused.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent report = started(activity);
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        // The report carries an empty idm, the request's sequence and ET000001 as the result. The
        // data string is the assertion message so that a mismatch shows the whole URL.
        assertTrue(report.getDataString(), report.getDataString().endsWith("/ifa20?idm=&no=S0001&result=ET000001"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
