/*
 * Drives the real tab screen under Robolectric. openShopTab starts the host server, builds
 * TabBaseActivity, waits for the shop item in the bottom navigation to become enabled, selects it,
 * then polls until the shop fragment's WebView records a loaded URL. The first test compares that
 * URL with the shop URL resource. The second feeds the WebView's client an image load error and
 * then the page finish, and checks that the shop list area is visible. Host.endProcess runs after
 * each test.
 */
package jp.normenia.android.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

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
import jp.normenia.android.ui.webview.WebClientActivityTest;

/** The shop tab checks the shop page's certificate (the stand-in's https port), then loads the page in its WebView. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabFragmentTest {
    @Test
    public void checkedShopPageIsLoaded() throws Exception {
        FragmentShopTabBinding screen = openShopTab();

        assertEquals(screen.getRoot().getContext().getString(R.string.https_url_shop_webview),
                shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void pageWithAFailedImageIsShown() throws Exception {
        FragmentShopTabBinding screen = openShopTab();
        // Runs work already posted from loading, so the client callbacks below act on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The page's image fails, then the page itself finishes.
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // Only a resource under the loaded URL fails, and the error argument is null, so the page
        // finish on the next line is what decides whether the list area shows.
        client.onReceivedError(screen.webView, WebClientActivityTest.image(url + "logo.png"), null);
        client.onPageFinished(screen.webView, url);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.shopListArea.getVisibility());
    }

    /** Opens the shop tab from the tabs and waits until its WebView has loaded a page. */
    private static FragmentShopTabBinding openShopTab() throws Exception {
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
        // The fragment is found by a tag equal to the bottom_navigation_shop string, so this
        // lookup depends on the navigation adding it under that tag.
        ShopTabFragment tab = (ShopTabFragment) host.getChildFragmentManager()
                .findFragmentByTag(activity.getString(R.string.bottom_navigation_shop));
        FragmentShopTabBinding screen = DataBindingUtil.getBinding(tab.getView());
        // Same bounded poll. If nothing loads within 100 rounds, the binding is returned with a
        // null last URL and the first test's assertEquals fails.
        for (int i = 0; i < 100 && shadowOf(screen.webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return screen;
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
