/*
 * Checks where picking a card in CardSelectionActivity leads once the issuers come from a stub
 * server. pickCard lists one issuer, with a customize package on the server if one is given, opens
 * the screen and taps the last row; each test then waits for the started intent or a dialog.
 * Issuer 30002 goes on to RegistCardActivity and leaves its top name stored in the app's files. A
 * package missing an image brings dialog b18. Issuer 30150 goes to DCardRegisterActivity or
 * MenusDCardRegisterActivity, depending on the entry set for the IDm.
 */
package jp.normenia.android.ui.cardselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import host.Device;
import host.Host;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.databinding.ActivityCardSelectionBinding;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import stub.server.StubServer;

/** The cards that can be set: the issuers come from the server; a picked card gets its customize package, then its registration. */
@RunWith(RobolectricTestRunner.class)
public class CardSelectionActivityTest {
    /**
     * Package files are encoded and read back in Shift_JIS, so the written and stored text compare
     * equal.
     */
    private static final Charset SJIS = Charset.forName("Shift_JIS");
    /** The IDm of the chip stand-in. */
    private static final String IDM = "012E4CD1170A5B33";

    /** An issuer's customize package with the parameters and messages that a card of service kind 0 must have, and one image of two. */
    private static Map<String, byte[]> incompletePackage() {
        Map<String, byte[]> files = new LinkedHashMap<>();
        StringBuilder params = new StringBuilder();
        // Nine parameter lines, First to Ninth, each set to 1, for example
        // "FirstRequiredParameter=1".
        for (String n : new String[]{"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth"}) {
            params.append(n).append("RequiredParameter=1\n");
        }
        params.append("FirstMessageFlag=0\nSecondMessageFlag=0\nThirdMessageFlag=0\n");
        files.put("CP_Param.txt", params.toString().getBytes(SJIS));
        files.put("CT_TopName.txt", "[Shop card]".getBytes(SJIS));
        // Six message files, each holding "Shop card"; only first_image.png follows, with zero
        // bytes.
        for (String n : new String[]{"first_common", "second_common", "first_type_zero", "second_type_zero", "third_type_zero", "fourth_type_zero"}) {
            files.put(n + "_message.txt", "Shop card".getBytes(SJIS));
        }
        files.put("first_image.png", new byte[0]);
        return files;
    }

    /**
     * Set by pickCard; each test reads the started intent and the dialogs from it.
     */
    private CardSelectionActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
    }

    /**
     * Lists one issuer (with its package on the server, if given), opens the screen, waits for the list and taps that
     * card (the last listed).
     */
    private void pickCard(String issuer, Map<String, byte[]> customizePackage) throws InterruptedException {
        Host.backend().addIssuer("0", "Shop card", issuer, "0001", "1", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/issue");
        // With null, nothing is put for the issuer; a given package is stored as version 1 for
        // pattern 0001.
        if (customizePackage != null) {
            Host.backend().putCustomizeInfo(issuer, "0001", 1, customizePackage);
        }
        activity = Robolectric.buildActivity(CardSelectionActivity.class).setup().get();
        ActivityCardSelectionBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.card_selection_layout_id));
        RecyclerView list = binding.idCardList;
        // The list is only tapped once an adapter with at least one item is set.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Robolectric runs no layout pass by itself, so the list is measured and laid out by hand
        // to create its row views; otherwise getChildAt would return null.
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(list.getChildCount() - 1).performClick();
    }

    @Test
    public void pickedCardGetsItsCustomizePackageAndGoesOnToRegistration() throws Exception {
        pickCard("30002", null);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it as it
        // checks; a second call would not return it again.
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(RegistCardActivity.class.getName(), next[0].getComponent().getClassName());
        IssuerInfo picked = next[0].getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        assertEquals("30002", picked.getIssuerCode());
        assertEquals("0001", picked.getPatternNumber());
        // The package is stored in the app's files directory under customInfo_<issuer>_<pattern>,
        // here customInfo_30002_0001.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "customInfo_30002_0001/CT_TopName.txt");
        assertEquals("Shop card", new String(Files.readAllBytes(stored.toPath()), SJIS));
    }

    @Test
    public void packageWithoutItsImagesIsRefused() throws Exception {
        pickCard("30003", incompletePackage());
        // The refusal shows as the fragment tagged DIALOG_TAG_dialog_b18; the null intent
        // afterwards shows that nothing was started.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b18") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b18"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void groupCreditCardTakesTheShippedPackageAndGoesOnToItsOwnRegistration() throws Exception {
        // Entry "1", "0" for this IDm sends issuer 30150 to DCardRegisterActivity; the next test's
        // "1", "1" sends it to MenusDCardRegisterActivity.
        Host.backend().setEntry(IDM, "1", "0");
        pickCard("30150", null);
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(DCardRegisterActivity.class.getName(), next[0].getComponent().getClassName());
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "customInfo_30150_0001/CT_TopName.txt");
        assertTrue(stored.exists());
        // the credit card's member number (16 digits), not the payment card's network password
        File params = new File(stored.getParentFile(), "CP_Param.txt");
        assertTrue(new String(Files.readAllBytes(params.toPath()), SJIS).startsWith("CP_CardSet01=16\nCP_CardSet02=16\n"));
    }

    @Test
    public void groupCreditCardSavedForAModelChangeGoesOnToBeTakenOut() throws Exception {
        Host.backend().setEntry(IDM, "1", "1");
        pickCard("30150", null);
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(MenusDCardRegisterActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
