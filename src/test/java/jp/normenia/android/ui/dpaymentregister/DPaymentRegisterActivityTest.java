package jp.normenia.android.ui.dpaymentregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.felicanetworks.mfc.Chip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDpaymentRegisterBinding;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;

/**
 * The payment app's link for a member who joined the payment service and set no card: initial processing takes the
 * payment card's customize package and opens its registration, where the member's network password (4 digits) is
 * checked with the server, then the tab host issues the card to the chip.
 */
@RunWith(RobolectricTestRunner.class)
public class DPaymentRegisterActivityTest {
    /** Types the password and taps register as a user does, a while after the last tap (the app drops a second tap within half a second). */
    private static void register(ActivityDpaymentRegisterBinding screen, String password) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.passwordInput.setText(password);
        screen.buttonRegister.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentAppLinkRegistersTheCardWithTheNetworkPassword() throws Exception {
        Device.loggedIn();
        Intent view = Host.paymentAppLink();
        Intent register = Host.run(Host.run(Host.run(view, DpayAppLaunchActivity.class), SplashActivity.class), InitialProcessingActivity.class);
        assertEquals(DPaymentRegisterActivity.class.getName(), register.getComponent().getClassName());
        DPaymentRegisterActivity activity = Robolectric.buildActivity(DPaymentRegisterActivity.class, register).setup().get();
        ActivityDpaymentRegisterBinding screen = DataBindingUtil.getBinding(activity.findViewById(R.id.dpayment_register_layout_id));

        register(screen, "246");
        assertEquals(activity.getString(R.string.text_input_layout_error_digit),
                ((TextView) screen.passwordInputField.findViewWithTag("layout/custom_text_input_layout_error_0")).getText().toString());

        register(screen, "9999");
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_b22"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        register(screen, "2468");
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TabBaseActivity.class.getName(), next[0].getComponent().getClassName());
        Robolectric.buildActivity(TabBaseActivity.class, next[0]).setup();
        Host.waitFor(() -> !Chip.get().cards().isEmpty());
        assertEquals("30150", Chip.get().cards().get(0).getCid());
        assertTrue(Host.backend().hasCloudCard("30150"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
