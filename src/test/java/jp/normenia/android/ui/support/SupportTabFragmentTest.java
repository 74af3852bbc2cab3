/*
 * Starts TabBaseActivity on the support tab through its INTENT_MOVE_TOP_WITH_TAB extra, takes the
 * SupportTabFragment binding, and follows taps through the screens they start. Robolectric only
 * records started intents, so next builds each recorded activity from its intent and the chain can
 * continue. The FAQ row must lead to WebClientActivity with the FAQ index URL, and the app
 * information row to ApplicationInformationActivity. Its terms row must lead to
 * SupportAppContractActivity holding an AppContractFragment. Host.endProcess runs after the test.
 */
package jp.normenia.android.ui.support;

import static org.junit.Assert.assertEquals;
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

import java.io.IOException;
import java.time.Duration;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityApplicationInformationBinding;
import jp.normenia.android.ui.databinding.FragmentSupportTabBinding;
import jp.normenia.android.ui.intro.AppContractFragment;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.webview.WebClientActivity;

/** The support tab opens its FAQ pages and the app information, and that screen the terms for reading. */
@RunWith(RobolectricTestRunner.class)
public class SupportTabFragmentTest {
    /** A tap as the user makes it, after the single-click guard's interval. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        // Idles after the click so an activity start posted by the handler is recorded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the binding of the first SupportTabFragment among the nav host's children. It fails
     * the test when the start extra did not land on that tab.
     */
    private static FragmentSupportTabBinding supportTab() throws IOException {
        Host.startServer();
        Host.installFelica();
        // the tab a start asks for (INTENT_MOVE_TOP_WITH_TAB), as a push start does for its tab
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TabBaseActivity.class)
                .putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_support_tab);
        TabBaseActivity tabs = Robolectric.buildActivity(TabBaseActivity.class, start).setup().get();
        // Lets the navigation to the requested tab commit before the child fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SupportTabFragment) {
                return DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no support tab");
    }

    /**
     * Takes the oldest recorded start from the application's shadow, checks its class and builds
     * that activity from the intent. If nothing was started, the null intent makes this throw.
     */
    private static <T extends android.app.Activity> T next(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void supportTabOpensFaqAndAppInformationWithItsTerms() throws Exception {
        FragmentSupportTabBinding tab = supportTab();
        tap(tab.touchAreaQuestionApplication);
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(tab.getRoot().getContext().getString(R.string.https_url_support_faq_index),
                faq.getStringExtra("INTENT_WEBVIEW_CONTENTS_URL"));

        tap(tab.supportTabApplicationInfo);
        ApplicationInformationActivity info = next(ApplicationInformationActivity.class);

        ActivityApplicationInformationBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        tap(binding.informationTextTerms);
        SupportAppContractActivity terms = next(SupportAppContractActivity.class);
        // The terms screen must have placed an AppContractFragment in its app_contract_flame
        // container during setup.
        assertTrue(terms.getSupportFragmentManager().findFragmentById(R.id.app_contract_flame) instanceof AppContractFragment);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
