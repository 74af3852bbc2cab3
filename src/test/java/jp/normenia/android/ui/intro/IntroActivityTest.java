/*
 * Drives the tutorial screen and what follows it in Robolectric. One test agrees through the view
 * model, then builds a new splash screen to see that the stored agreement sends it straight on.
 * Another taps the terms link and inspects the terms fragment reached through the navigation
 * host's child fragment manager. A third checks that a screen started to agree again keeps the
 * terms destination across recreation. Host.endProcess runs after each test.
 */
package jp.normenia.android.ui.intro;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityIntroBinding;
import jp.normenia.android.ui.databinding.FragmentAppContractBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.splash.SplashActivity;
import model.NotificationItem;

/** The tutorial opens the terms page from the resource file; agreeing stores the agreement and goes on to initial processing; the next start skips the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void agreeingStoresTheAgreementAndGoesOn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing is expected to start the initial-processing screen directly.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(InitialProcessingActivity.class.getName(), next.getComponent().getClassName());

        // A splash built after agreeing must skip the tutorial. idleFor moves the main looper
        // clock by 1.6 s, so that tasks the splash schedules within that time run before its
        // started intent is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(InitialProcessingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsLinkShowsTheTermsAndNotes() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The data binding is looked up from the tutorial's root view, R.id.intro_layout_id.
        ActivityIntroBinding tutorial = DataBindingUtil.getBinding(intro.findViewById(R.id.intro_layout_id));
        tutorial.appContractLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) intro.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // After the link's navigation, the terms fragment is the primary navigation fragment of
        // the NavHostFragment's child manager, and its binding is taken from that fragment's view.
        FragmentAppContractBinding terms = DataBindingUtil.getBinding(host.getChildFragmentManager().getPrimaryNavigationFragment().getView());
        assertEquals("These terms apply to the use of this app and of the cards kept on the phone. Please read them before you agree.",
                terms.contractExplain.getText().toString());
        List<String> titles = new ArrayList<>();
        // The adapter is an AppContractAdapter, a list adapter of NotificationItem. The labels are
        // collected in display order, so the comparison below also checks their order.
        for (NotificationItem item : ((AppContractAdapter) terms.recyclerViewContract.getAdapter()).getCurrentList()) {
            titles.add(item.getLabel());
        }
        assertEquals(Arrays.asList("Use of the app", "Data the app sends", "Changes to these terms"), titles);
        assertEquals(2, terms.recyclerViewCaution.getAdapter().getItemCount());
        assertTrue(terms.tradeMark.getText().toString().endsWith("\u00a9 Normenia"));
    }

    @Test
    public void termsToAgreeAgainStayWhenTheScreenIsRecreated() {
        // BootType.APP_CONTRACT starts the tutorial on the terms that must be agreed again,
        // instead of at its usual start.
        Intent agreeAgain = new Intent().putExtra("INTENT_BOOT_TYPE", IntroActivity.BootType.APP_CONTRACT);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, agreeAgain).setup();
        // recreate destroys and rebuilds the activity with its saved state. The destination must
        // be restored from that state rather than reset to the start of the graph.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.navigation_app_contract,
                Navigation.findNavController(controller.get(), R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
