package jp.normenia.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import app.card.view.ViewState;
import host.Device;
import host.Host;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentHomeTabBinding;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import stub.server.StubServer;

/**
 * The home tab of a phone with no card set yet: it reads the chip's card areas (no card: the unregistered-card area)
 * and the content server's campaigns (the carousel); adding a card asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    private static final String BASE = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;

    @Test
    public void showsTheChipsStateAndTheCampaignsThenAddCardAsksForLogin() throws Exception {
        // As on a device, a view animation advances only while its view is drawn.
        ShadowView.setUseRealViewAnimations(true);
        Host.startServer();
        Host.installFelica();
        Device.chipAreas();
        Host.backend().putContents("CampaignList", "{\"data\":[{\"title\":\"Spring campaign\",\"startday\":\"20260101\","
                + "\"endday\":\"20271231\",\"btnurl\":\"" + BASE + "/web/campaign\",\"imageurl\":\"" + BASE
                + "/contents/images/campaign.png\"}]}");
        TabBaseActivity activity = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The home tab keeps the tabs locked while it loads.
        for (int i = 0; i < 100 && !nav.getMenu().findItem(R.id.navigation_campaign_tab).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        HomeTabFragment home = (HomeTabFragment) host.getChildFragmentManager().getFragments().get(0);
        FragmentHomeTabBinding screen = DataBindingUtil.getBinding(home.getView());

        assertEquals(View.VISIBLE, screen.cardUnregistered.getRoot().getVisibility());
        assertEquals(View.GONE, screen.cardLoading.getRoot().getVisibility());
        assertEquals(1, screen.campaignArea.carousel.getAdapter().getItemCount());

        screen.homeToolbarAddCardButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CARD_SELECT", next.getStringExtra("INTENT_LOGIN_MOVE_TO"));
    }

    @Test
    public void expiryNoticeInAccentColourKeepsItsCardWhenTheScreenIsRecreated() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.chipAreas();
        ActivityController<TabBaseActivity> controller = Robolectric.buildActivity(TabBaseActivity.class).setup();
        Host.advanceUntil(() -> ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation))
                .getMenu().findItem(R.id.navigation_campaign_tab).isEnabled());
        // The home use case posts this notice on the bus for a card near its expiry (the stand-in's cards expire five
        // years on); the view model takes it as the bus would deliver it.
        ViewState notice = new ViewState();
        notice.setMode(R.id.dialog_lb01);
        notice.setMessage(new SpannableStringBuilder("The card expires on 05/31."));
        notice.setCardInfo(new DalteTecInfo("30150", "0001", 1, "0"));
        new ViewModelProvider(home(controller.get())).get(HomeTabViewModel.class).onEvent(notice);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(controller.get().getColor(R.color.accent), expiryNotice(controller.get())
                .getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());

        // The screen turns while the notice is shown: the restored notice still leads to that card's update.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        expiryNotice(controller.get()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CARD_UPDATE_TYPE_MINI", next.getStringExtra("INTENT_LOGIN_MOVE_TO"));
    }

    private static HomeTabFragment home(TabBaseActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (HomeTabFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static AlertDialog expiryNotice(TabBaseActivity activity) {
        DialogFragment notice = (DialogFragment) home(activity).getChildFragmentManager().findFragmentByTag("ExpirationDialog");
        return (AlertDialog) notice.getDialog();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
