/*
 * Two flows against PushSettingActivity. The first stores push info as on, opens TabBaseActivity
 * on the support tab, taps the tab's toolbar setting icon and builds the started
 * PushSettingActivity from that intent. It then turns the switch off, polls until the stored flag
 * clears, and closes the screen. The second opens the screen directly with nothing stored, turns
 * the switch on and polls for the refusal toast. It then checks that neither the switch nor the
 * stored flag turned on. Host.endProcess resets state after each test.
 */
package jp.normenia.android.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityPushSettingBinding;
import jp.normenia.android.ui.databinding.FragmentSupportTabBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;

/** The push setting, opened from the support tab's icon, turns push off and stores it; turning it on needs Play services. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {
    /**
     * Lets 2 s of simulated time pass before clicking, then idles so work the click posts runs
     * before the caller checks results.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushIsTurnedOffAndStored() throws Exception {
        Host.startServer();
        Host.installFelica();
        SharedPreferencesWrapper prefs = SharedPreferencesWrapper_Factory.newInstance(RuntimeEnvironment.getApplication());
        VariousAppData.PushInfo on = new VariousAppData.PushInfo();
        on.isSetting = true;
        on.gcmRegistrationId = "token";
        // Saved before any activity is built, so the switch shows as on when the setting screen is
        // created.
        prefs.setPushInfo(on);

        // the tab a start asks for (INTENT_MOVE_TOP_WITH_TAB), as a push start does for its tab
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TabBaseActivity.class)
                .putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_support_tab);
        TabBaseActivity tabs = Robolectric.buildActivity(TabBaseActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Only a SupportTabFragment among the nav host's children gets the tap. If none is there,
        // nothing starts and the next started intent is null, so the check after it fails.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SupportTabFragment) {
                tap(((FragmentSupportTabBinding) DataBindingUtil.getBinding(f.getView())).supportToolBarSettingIcon);
            }
        }
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PushSettingActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the start, so the test builds the activity from the recorded
        // intent itself.
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPushSettingBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(binding.swSetting.isChecked());

        binding.swSetting.performClick();
        // Up to 100 rounds of a 50 ms real sleep plus a looper idle, stopping as soon as the
        // stored flag reads false.
        for (int i = 0; i < 100 && prefs.getPushInfo().isSetting; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(prefs.getPushInfo().isSetting);
        assertFalse(binding.swSetting.isChecked());
        // Turning push off shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(binding.pushSettingHeaderIconClose);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushCannotBeTurnedOnWithoutPlayServices() throws InterruptedException {
        // Built with no intent and without starting the host server, unlike the first test.
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityPushSettingBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        binding.swSetting.performClick();
        String refused = activity.getString(R.string.toast_google_play_service_install_failed);
        // refused.equals tolerates a null latest toast, so the poll simply keeps waiting until the
        // text matches or 100 rounds pass.
        for (int i = 0; i < 100 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(binding.swSetting.isChecked());
        // Reads the stored flag through a new wrapper made from the activity, to confirm the
        // refusal stored nothing.
        assertFalse(SharedPreferencesWrapper_Factory.newInstance(activity).getPushInfo().isSetting);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
