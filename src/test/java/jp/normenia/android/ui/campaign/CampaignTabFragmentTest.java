/*
 * Opens the tab host, waits for the home tab to unlock the bottom navigation, switches to the
 * campaign tab and polls its binding until either the list area or the failure area is shown. Each
 * test starts the server and sets up the device first. One test seeds a single campaign in the
 * backend's contents; the other seeds none and expects the failure area. Polling mixes virtual
 * looper time with short real sleeps, so work done off the main thread has real time to finish.
 */
package jp.normenia.android.ui.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentCampaignTabBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.StubServer;

/** The campaign tab lists the campaigns of the content server; when the server has none to give, it shows the failure area. */
@RunWith(RobolectricTestRunner.class)
// The process keeps the fetched list in memory between tests: the test without a list runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CampaignTabFragmentTest {
    /**
     * Base of the image and button URLs placed in the seeded campaign entry.
     */
    private static final String BASE = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;

    private static FragmentCampaignTabBinding openCampaignTab() throws InterruptedException {
        // Robolectric's own runner steps each view animation frame by frame, the pull layout's too.
        TabBaseActivity activity = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The home tab keeps the tabs locked while it loads.
        for (int i = 0; i < 100 && !nav.getMenu().findItem(R.id.navigation_campaign_tab).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        nav.setSelectedItemId(R.id.navigation_campaign_tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The campaign fragment is a child of the nav host, found under the tag that the
        // bottom_navigation_campaign string gives.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        CampaignTabFragment tab = (CampaignTabFragment) host.getChildFragmentManager()
                .findFragmentByTag(activity.getString(R.string.bottom_navigation_campaign));
        FragmentCampaignTabBinding binding = androidx.databinding.DataBindingUtil.getBinding(tab.getView());
        // The tab shows one area when the list has come: the list, or the failure area.
        for (int i = 0; i < 100 && (binding.campaignListArea.getRoot().getVisibility() == View.VISIBLE)
                == (binding.campaignLoadFailed.getRoot().getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A further half second lets the shown area settle before the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return binding;
    }

    @Test
    public void listsTheServersCampaigns() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.chipAreas();
        Host.backend().putContents("CampaignList", "{\"data\":[{\"title\":\"Spring campaign\",\"startday\":\"20260101\","
                + "\"endday\":\"20271231\",\"btnurl\":\"" + BASE + "/web/campaign\",\"imageurl\":\"" + BASE
                + "/contents/images/campaign.png\"}]}");
        FragmentCampaignTabBinding screen = openCampaignTab();

        assertEquals(View.VISIBLE, screen.campaignListArea.getRoot().getVisibility());
        // One seeded entry gives one adapter item.
        assertEquals(1, screen.campaignListArea.recyclerView.getAdapter().getItemCount());
        View row = screen.campaignListArea.recyclerView.getChildAt(0);
        // findText returns null when no text view in the row shows the title, and this assertion
        // then fails.
        assertEquals("Spring campaign", findText(row, "Spring campaign"));
    }

    @Test
    public void failureAreaWhenTheServerHasNoList() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.chipAreas();
        FragmentCampaignTabBinding screen = openCampaignTab();

        assertEquals(View.VISIBLE, screen.campaignLoadFailed.getRoot().getVisibility());
        assertEquals(View.GONE, screen.campaignListArea.getRoot().getVisibility());
    }

    /**
     * Searches depth-first from view and returns wanted at the first TextView whose text equals
     * it, else null. contentEquals compares any CharSequence, styled text included.
     */
    private static String findText(View view, String wanted) {
        if (view instanceof TextView && wanted.contentEquals(((TextView) view).getText())) {
            return wanted;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = findText(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
