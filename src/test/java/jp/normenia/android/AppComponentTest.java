package jp.normenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.lang.reflect.Field;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabFragment;
import jp.normenia.android.ui.fcm.FCMRegisterWorker;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.splash.SplashViewModel;
import jp.normenia.android.ui.tab.TabBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

/**
 * The manifest's application builds AppComponent, and each kind of class the program starts gets its members
 * from it: the application, a worker that WorkManager creates through the application's worker factory, the
 * launcher screen's view model, the card tab fragment that the tab screen adds, and a bound service.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Test
    public void applicationScreensServiceAndWorkerGetTheirMembers() throws Exception {
        Host.installFelica();
        IDApplication app = (IDApplication) RuntimeEnvironment.getApplication();
        // A device names the app's process after its package; Robolectric leaves the name unset once the manifest
        // carries meta-data, and WorkManager then takes the process for a secondary one that runs no work.
        app.getApplicationInfo().processName = app.getPackageName();
        assertNotNull(app.mInnerDataRepository);

        // Without its use case the worker fails; without the app's factory WorkManager cannot build it at all.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(FCMRegisterWorker.class);
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request);
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        for (int i = 0; i < 100 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashViewModel viewModel = new ViewModelProvider(splash).get(SplashViewModel.class);
        assertNotNull(viewModel.mUseCase);
        assertNotNull(viewModel.mAuthenticationUseCase);

        TabBaseActivity tabs = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment cardTab = host.getChildFragmentManager().findFragmentByTag(tabs.getString(R.string.bottom_navigation_card));
        Field handler = CardTabFragment.class.getDeclaredField("mResultErrorHandler");
        handler.setAccessible(true);
        assertNotNull(handler.get(cardTab));

        CidIssuerService service = Robolectric.setupService(CidIssuerService.class);
        assertNotNull(service.mBinder);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
