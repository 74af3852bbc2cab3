package jp.normenia.android.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import customize.CustomizeRepositoryFactory;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.IdMemberBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;
import stub.server.StubServer;

/**
 * The ID membership form, as initial processing opens it for a payment-app user who is not a member yet: the user
 * picks a purpose and a job, types the network PIN and applies, signed in to the carrier's ID manager app. The form
 * sends nothing until a purpose and a job are chosen and the network PIN has the card's digits.
 */
@RunWith(RobolectricTestRunner.class)
public class IdMemberActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void put(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    /** A member of the issuer, and the card's customize package saved as the customize download saves it. */
    @Before
    public void seed() throws Exception {
        Host.startServer();
        Host.installFelica();
        Host.backend().addMember(new Backend.Member("member1", "pass1", "1234", "5678", "30150", "1", "4980000000000001", "0000"));
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(jar)) {
            put(zip, "CP_Param.txt", ("FirstRequiredParameter=1\nSecondRequiredParameter=1\nThirdRequiredParameter=1\n"
                    + "FourthRequiredParameter=1\nFifthRequiredParameter=1\nSixthRequiredParameter=1\nSeventhRequiredParameter=1\n"
                    + "EighthRequiredParameter=1\nNinthRequiredParameter=1\nFirstMessageFlag=0\nSecondMessageFlag=0\nThirdMessageFlag=0\n"
                    + "CP_CardJoinLaunchUrl=http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/card_join\n").getBytes(StandardCharsets.UTF_8));
            put(zip, "CS_Param.txt", "CS_CardJoinMinLength1=4\nCS_CardJoinMaxLength1=8\n".getBytes(StandardCharsets.UTF_8));
            for (String name : new String[]{"first_common_message", "second_common_message", "first_type_zero_message",
                    "second_type_zero_message", "third_type_zero_message", "fourth_type_zero_message", "CT_TopName"}) {
                put(zip, name + ".txt", name.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            put(zip, "first_image.png", png.toByteArray());
            put(zip, "second_image.png", png.toByteArray());
        }
        CustomizeRepositoryFactory.create(app, SharedPreferencesWrapper_Factory.newInstance(app))
                .saveCustomizeData(new CardTypeInfo("30150", "0001", 1), new ByteArrayInputStream(jar.toByteArray()));
    }

    /** The form with the card's extras, as IdMemberActivity.startIdMemberActivity opens it. */
    private IdMemberBinding openForm() {
        Intent start = new Intent(app, IdMemberActivity.class)
                .putExtra("INTENT_CARD_CID_STRING", "30150")
                .putExtra("INTENT_CARD_PNO_STRING", "0001");
        IdMemberActivity form = Robolectric.buildActivity(IdMemberActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void apply(IdMemberBinding form) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.dPaymentMembershipBtnApply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the ID manager, fills the form with both choices and the PIN 1234, and applies. */
    private void applyFilledForm() {
        Host.installIdManager("user1");
        IdMemberBinding form = openForm();
        form.idMembershipPurposeQuestionSpinner.setSelection(0);
        form.idMembershipJobQuestionSpinner.setSelection(0);
        form.selectorIconEditText.setText("1234");
        apply(form);
    }

    @Test
    public void applyJoinsSignedInThroughTheIdManagerAndOpensTheTabs() throws Exception {
        applyFilledForm();

        // The join authenticates through the carrier's ID manager app, joins at the server and issues the card; then
        // the tabs open.
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(Host.backend().isMiniJoined("member1"));
        assertEquals(TabBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("INTENT_ISSUER_CARD_PARAM"));
    }

    /** The form shows its error under the PIN box, in the error view the layout adds as its last child. */
    private static String error(IdMemberBinding form) {
        return ((TextView) form.passwordField.getChildAt(form.passwordField.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void formRefusesMissingChoicesAndBadPins() {
        IdMemberBinding form = openForm();
        IdMemberActivity activity = (IdMemberActivity) form.getRoot().getContext();
        form.selectorIconEditText.setText("1234");
        apply(form);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b42)));

        form.idMembershipPurposeQuestionSpinner.setSelection(0);
        form.idMembershipJobQuestionSpinner.setSelection(0);
        form.selectorIconEditText.setText("12a4");
        apply(form);
        assertEquals(activity.getString(R.string.text_input_layout_error_number_format), error(form));
        form.selectorIconEditText.setText("123");
        apply(form);
        assertEquals(activity.getString(R.string.text_input_layout_error_digit), error(form));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Host.backend().isMiniJoined("member1"));
    }

    @Test
    public void applyWithoutThePinLengthsInTheCardsPackageSendsNothing() throws Exception {
        // the card's package saved again, its CS_Param.txt without the PIN lengths
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(jar)) {
            put(zip, "CS_Param.txt", new byte[0]);
        }
        CustomizeRepositoryFactory.create(app, SharedPreferencesWrapper_Factory.newInstance(app))
                .saveCustomizeData(new CardTypeInfo("30150", "0001", 1), new ByteArrayInputStream(jar.toByteArray()));
        applyFilledForm();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Host.backend().isMiniJoined("member1"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
