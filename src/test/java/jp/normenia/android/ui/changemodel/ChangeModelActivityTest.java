package jp.normenia.android.ui.changemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Device;
import host.Host;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeCompletionAdapter;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment;
import jp.normenia.android.ui.databinding.ActivityChangeModelBinding;
import jp.normenia.android.ui.databinding.FragmentCardChangeModelConfirmBinding;
import jp.normenia.android.ui.databinding.FragmentChangePhoneUsesIdBinding;
import jp.normenia.android.ui.databinding.FragmentDcardMiniChangePhoneBinding;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment;
import jp.normenia.android.ui.databinding.FragmentChangeModelCardBinding;
import jp.normenia.android.ui.databinding.FragmentChangeModelCompletionBinding;
import jp.normenia.android.ui.databinding.FragmentDeleteCardBinding;
import jp.normenia.android.ui.databinding.FragmentProcedureCardPasswordBinding;
import jp.normenia.android.ui.databinding.LayoutChangeModelCardListBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;

/**
 * Before a phone change a card is saved in the cloud: the list of the chip's cards, the card confirmed, its password,
 * then the card leaves the chip, the server holds it deposited and the completion lists its access code (copied on
 * request; closing asks first). A card that cannot be saved is deleted instead; the card of issuer 30363 / 1002 is left
 * to the group's card app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeModelActivityTest {
    private static final String IDM = "012E4CD1170A5B33";

    /**
     * An issuer card as its issue left it in the cloud, rows as the server sends them (each 16-byte row last byte
     * first): the card name and its item number (issuer 30001, pattern 0001), the detail rows, ten filler rows.
     */
    private static final String CARD_DATA = "2020202020206472616320746E696F50" + "0001000280983A802020202020202020"
            + "00000000000000000000000000000000" + "00000000000100000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000000000000" + "00000012000000000000000000000000" + "00000000000000000000000000000000"
            + "00000000000000000000000000000000" + "30303030303030303030303030303030".repeat(10);

    /** The ID payment card of the group (issuer 30150, service kind 1 in its detail rows). */
    public static final String CARD_DATA_ID = "202020202020746E656D796170204449" + "0001000200E33A802020202020202020"
            + "00000000000000000000000000000000" + "00000000000500000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000001000000" + "00000012000000000000000000000000" + "00000000000000000000000000000000"
            + "00000000000000000000000000000000" + "30303030303030303030303030303030".repeat(10);

    /** The group's credit card (issuer 30150, service kind 2). */
    private static final String CARD_DATA_CREDIT = "20202020206472616320746964657243" + "0001000200E33A802020202020202020"
            + "00000000000000000000000000000000" + "00000000000600000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000002000000" + "00000012000000000000000000000000" + "00000000000000000000000000000000"
            + "00000000000000000000000000000000" + "30303030303030303030303030303030".repeat(10);

    /** The card of issuer 30363, pattern 1002, which the group's own card app takes over instead. */
    private static final String CARD_DATA_GROUP_APP = "202020202020647261632070756F7247" + "000100D4874D3B802020202020202020"
            + "00000000000000000000000000000000" + "00000000000700000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000000000000" + "00000012000000000000000000000000" + "00000000000000000000000000000000"
            + "00000000000000000000000000000000" + "30303030303030303030303030303030".repeat(10);

    /** Another issuer's card (30002), whose detail rows carry the flag of a card that cannot be saved. */
    private static final String CARD_DATA_NOT_SAVABLE = "202020202020206472616320706F6853" + "0001000200993A802020202020202020"
            + "00000000000000000000000000000000" + "00000000000200000000008049000000" + "00000000000500000000000131123020"
            + "00000000000000000000000000000000" + "00000012000000000000000000000001" + "00000000000000000000000000000000"
            + "00000000000000000000000000000000" + "30303030303030303030303030303030".repeat(10);

    /** The issuer's customize package as IDS04 hands it out: its parameters (password of 6 digits), messages, images. */
    private static Map<String, byte[]> customizePackage(String cardName) throws Exception {
        Map<String, byte[]> files = new LinkedHashMap<>();
        StringBuilder params = new StringBuilder("CP_CardUp01=6\nCP_CardUp02=6\n");
        for (String n : new String[]{"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth"}) {
            params.append(n).append("RequiredParameter=1\n");
        }
        params.append("FirstMessageFlag=0\nSecondMessageFlag=0\nThirdMessageFlag=0\n");
        files.put("CP_Param.txt", params.toString().getBytes("Shift_JIS"));
        files.put("CT_TopName.txt", ("[" + cardName + "]").getBytes("Shift_JIS"));
        files.put("CS_Param.txt", "CS_CardSaveInputMinLength1=4\nCS_CardSaveInputMaxLength1=4\n".getBytes("Shift_JIS"));
        for (String n : new String[]{"first_common", "second_common", "first_type_zero", "second_type_zero", "third_type_zero",
                "fourth_type_zero", "first_shared", "second_shared", "third_shared", "fourth_shared", "fifth_shared", "sixth_shared",
                "first_type_one", "second_type_one", "third_type_one", "fourth_type_one", "fifth_type_one", "sixth_type_one"}) {
            files.put(n + "_message.txt", cardName.getBytes("Shift_JIS"));
        }
        files.put("first_image.png", new byte[0]);
        files.put("second_image.png", new byte[0]);
        return files;
    }

    /** Runs the main looper while the work goes on in its own threads, until the screen shows the fragment. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T waitFor(ChangeModelActivity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (type.isInstance(current)) {
                return (T) current;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A tap as a user makes it, a while after the last one (the app drops a second tap within half a second). */
    private static void tap(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
    }

    private static boolean onChip(String cid) {
        for (CardInfo card : Chip.get().cards()) {
            if (card.getCid().equals(cid)) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void phone() throws Exception {
        // one chip for the whole JVM: each case starts with none of the others' cards on it
        Chip.get().cards().clear();
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
    }

    /** The card list of the chip's one card, as the model-change screen shows it on opening. */
    private ChangeModelActivity openWith(String cid, String pattern, String cardData, String cardName) throws Exception {
        Chip.get().putCard(cid, pattern, RuntimeEnvironment.getApplication().getString(R.string.wallet_app_id));
        Host.backend().putIssuedCard(cid, pattern, IDM, cardData);
        Host.backend().putCustomizeInfo(cid, pattern, 1, customizePackage(cardName));
        ChangeModelActivity activity = Robolectric.buildActivity(ChangeModelActivity.class).setup().get();
        FragmentChangeModelCardBinding list = DataBindingUtil.getBinding(waitFor(activity, CardChangeModelFragment.class).getView());
        LayoutChangeModelCardListBinding cards = list.layoutChangeModelCard;
        for (int i = 0; i < 200 && cards.rvCardList.getAdapter().getItemCount() + cards.rvChangeModelCardList.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the chip's one card is a row on the screen, not only handed to a list
        assertEquals(1, cards.rvCardList.getChildCount() + cards.rvChangeModelCardList.getChildCount());
        tap(list.btnChangeModel);
        FragmentCardChangeModelConfirmBinding confirm = DataBindingUtil.getBinding(waitFor(activity, CardChangeModelConfirmFragment.class).getView());
        tap(confirm.buttonConfirm);
        return activity;
    }

    @Test
    public void cardIsSavedForTheNewPhone() throws Exception {
        Host.backend().addMember(new Backend.Member("point01", "135790", "1234", "5678", "30001", "0001", "4980000000000001", "24682468"));
        Host.backend().putCard(IDM, "30001", "0001", "point01", "1");
        ChangeModelActivity activity = openWith("30001", "0001", CARD_DATA, "Point card");

        ProcedureCardPasswordFragment passwordScreen = waitFor(activity, ProcedureCardPasswordFragment.class);
        FragmentProcedureCardPasswordBinding password = DataBindingUtil.getBinding(passwordScreen.getView());
        password.passwordInput.setText("135790");
        tap(password.buttonProcedure);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sure = (DialogFragment) passwordScreen.getChildFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_cf11));
        ((AlertDialog) sure.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        CardChangeModelCompletionFragment done = waitFor(activity, CardChangeModelCompletionFragment.class);
        assertNotNull(done);
        FragmentChangeModelCompletionBinding completion = DataBindingUtil.getBinding(done.getView());
        List<CustomNameValuePair> codes = ((CardChangeCompletionAdapter) completion.rvCardChangeModelCompleted.getAdapter()).getCurrentList();
        assertEquals(1, codes.size());
        assertEquals("point01", codes.get(0).getValue());
        assertNotNull(Host.backend().depositedCardData("30001"));
        assertFalse(onChip("30001"));
        tap(completion.buttonCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("point01"));

        // closing asks first (the codes on screen would be lost), then goes back to the card list
        ActivityChangeModelBinding frame = DataBindingUtil.getBinding(activity.findViewById(R.id.change_model_layout_id));
        tap(frame.toolbarClose);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment leave = (DialogFragment) done.getChildFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_dig055));
        ((AlertDialog) leave.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(waitFor(activity, CardChangeModelFragment.class));
    }

    /** A card that cannot be saved is deleted instead, from the chip and from the cloud. */
    @Test
    public void cardThatCannotBeSavedIsDeleted() throws Exception {
        ChangeModelActivity activity = openWith("30002", "0001", CARD_DATA_NOT_SAVABLE, "Shop card");
        FragmentDeleteCardBinding delete = DataBindingUtil.getBinding(waitFor(activity, DeleteCardFragment.class).getView());
        tap(delete.buttonDelete);
        assertNotNull(waitFor(activity, DeleteCardCompletedFragment.class));
        assertFalse(onChip("30002"));
        assertFalse(Host.backend().hasCloudCard("30002"));
    }

    /** The group's ID payment card is saved with its network password (after the login cookie check). */
    @Test
    public void idPaymentCardIsSavedWithTheNetworkPassword() throws Exception {
        Host.backend().addMember(new Backend.Member("mini03", "pass03", "2468", "1357", "30150", "0001", "4980000000000005", "77778888"));
        Host.backend().joinMini("mini03", IDM);
        ChangeModelActivity activity = openWith("30150", "0001", CARD_DATA_ID, "ID payment");
        FragmentChangePhoneUsesIdBinding screen = DataBindingUtil.getBinding(waitFor(activity, IDCardChangePhoneFragment.class).getView());
        screen.passwordInput.setText("2468");
        tap(screen.buttonProgressChange);

        assertNotNull(waitFor(activity, CardChangeModelCompletionFragment.class));
        assertNotNull(Host.backend().depositedCardData("30150"));
        assertFalse(onChip("30150"));
    }

    /** The group's credit card is saved with its PIN. */
    @Test
    public void creditCardIsSavedWithItsPin() throws Exception {
        Host.backend().addMember(new Backend.Member("credit04", "pass04", "1122", "3344", "30150", "0001", "4980000000000006", "99990000"));
        ChangeModelActivity activity = openWith("30150", "0001", CARD_DATA_CREDIT, "Credit card");
        FragmentDcardMiniChangePhoneBinding screen = DataBindingUtil.getBinding(waitFor(activity, DCardMiniChangePhoneFragment.class).getView());
        screen.passwordInput.setText("3344");
        tap(screen.buttonProgressChange);
        assertNotNull(waitFor(activity, CardChangeModelCompletionFragment.class));
        assertNotNull(Host.backend().depositedCardData("30150"));
        assertFalse(onChip("30150"));
    }

    /** The card of issuer 30363 / pattern 1002 is neither saved nor deleted here: the group's card app is opened for it. */
    @Test
    public void groupAppCardOpensTheGroupApp() throws Exception {
        ChangeModelActivity activity = openWith("30363", "1002", CARD_DATA_GROUP_APP, "Group card");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CardChangeModelConfirmFragment confirm = waitFor(activity, CardChangeModelConfirmFragment.class);
        DialogFragment other = (DialogFragment) confirm.getChildFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_dig059));
        ((AlertDialog) other.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("dcard://iDApp_dcardSet"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(onChip("30363"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
