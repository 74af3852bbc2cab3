/*
 * Starts the tab host with no login set up and waits until the support tab's menu item is enabled.
 * It selects the support tab and checks which child of the nav host is visible, then selects the
 * card tab and checks that the pre-login screen is started instead of a tab. Looper idling after
 * each selection lets the navigation run before the checks.
 */
package jp.normenia.android.ui.tab;

import org.junit.After;
import host.Device;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.support.SupportTabFragment;

/** The tab host switches between its tabs; the card tab asks for login first. */
@RunWith(RobolectricTestRunner.class)
public class TabBaseActivityTest {
    /**
     * Returns the first visible child of the nav host's own child manager, where the navigation
     * places the tab fragments, or null when none is visible.
     */
    private static Fragment visibleTab(TabBaseActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void supportTabShowsAndCardTabNeedsLogin() throws InterruptedException {
        // The home tab, shown first, reads the chip's card areas and keeps the tabs locked while it loads.
        Host.installFelica();
        Device.chipAreas();
        TabBaseActivity activity = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // Up to 100 rounds of 100 ms looper time plus a 20 ms real sleep; the support item turning
        // enabled is the sign that the home tab has finished loading.
        for (int i = 0; i < 100 && !nav.getMenu().findItem(R.id.navigation_support_tab).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        nav.setSelectedItemId(R.id.navigation_support_tab);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTab(activity) instanceof SupportTabFragment);

        nav.setSelectedItemId(R.id.navigation_card_tab);
        shadowOf(Looper.getMainLooper()).idle();
        // Device.loggedIn is not called in this test, so choosing the card tab makes the host
        // start PreLoginActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
