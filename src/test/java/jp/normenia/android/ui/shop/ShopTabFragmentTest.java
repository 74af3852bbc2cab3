package jp.normenia.android.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentShopTabBinding;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * The shop tab checks the shop page's certificate before it loads the page. The stand-in serves the page over plain
 * http, which no certificate check passes: the page stays unloaded, the failure area and dialog dig045 show.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabFragmentTest {
    @Test
    public void pageFailingTheCertificateCheckIsNotLoaded() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.chipAreas();
        TabBaseActivity activity = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The home tab keeps the tabs locked while it loads.
        for (int i = 0; i < 100 && !nav.getMenu().findItem(R.id.navigation_shop_tab).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        nav.setSelectedItemId(R.id.navigation_shop_tab);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ShopTabFragment tab = (ShopTabFragment) host.getChildFragmentManager()
                .findFragmentByTag(activity.getString(R.string.bottom_navigation_shop));
        FragmentShopTabBinding screen = DataBindingUtil.getBinding(tab.getView());
        String dig045 = DialogBuilder.getDialogTag(activity, R.id.dialog_dig045);
        for (int i = 0; i < 100 && tab.getChildFragmentManager().findFragmentByTag(dig045) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertNotNull(tab.getChildFragmentManager().findFragmentByTag(dig045));
        assertEquals(View.VISIBLE, screen.shopListFailedArea.getRoot().getVisibility());
        assertNull(shadowOf(screen.webView).getLastLoadedUrl());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
