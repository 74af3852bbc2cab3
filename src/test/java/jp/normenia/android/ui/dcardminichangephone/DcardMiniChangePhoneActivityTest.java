/*
 * Drives the mini card change-phone screen under Robolectric. Customize files for card 30150/0001
 * are stored and the activity is launched with a card of kind 2. A PIN is typed into the first
 * fragment's binding and the change button is clicked; the activity must then be finishing with
 * RESULT_FIRST_USER and the PIN in INPUT_PASSWORD.
 */
package jp.normenia.android.ui.dcardminichangephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import host.CustomInfoFiles;
import host.Host;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.databinding.FragmentDcardMiniChangePhoneBinding;

/** In the initial setting the group credit card's PIN is asked for and handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class DcardMiniChangePhoneActivityTest {
    @Test
    public void passwordGoesBackToTheInitialSetting() throws Exception {
        // The minimum and maximum input length are both 4, which matches the four digits typed
        // below.
        CustomInfoFiles.put("30150", "0001", "CT_TopName.txt", "[credit card]",
                "CS_Param.txt", "CS_CardSaveInputMinLength1=4\nCS_CardSaveInputMaxLength1=4\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcardMiniChangePhoneActivity.class)
                .putExtra("INTENT_TARGET_CARD_TYPE_INFO", new DalteTecInfo("30150", "0001", 2, "01"));
        DcardMiniChangePhoneActivity activity = Robolectric.buildActivity(DcardMiniChangePhoneActivity.class, intent).setup().get();
        // The fragment's view, and so its binding, only exists after setup(), so this lookup comes
        // after the activity is built.
        FragmentDcardMiniChangePhoneBinding screen = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().getFragments().get(0).getView());
        // One second of looper clock lets start-up work posted with a delay finish before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.passwordInput.setText("2468");
        screen.buttonProgressChange.performClick();
        // Drains what the click posted, so the finish state and result intent are in place for the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertEquals("2468", shadowOf(activity).getResultIntent().getStringExtra("INPUT_PASSWORD"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Runs after every case, even when it fails.
        Host.endProcess();
    }
}
