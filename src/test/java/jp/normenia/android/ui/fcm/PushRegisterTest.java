package jp.normenia.android.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * With push on, Firebase announces a new token: once the network is up the register worker asks FirebaseMessaging,
 * which started with the app, for the token. Firebase keeps an installation for the request, but the token itself
 * comes from Play services, which this host lacks: the app keeps no token and leaves the status at 0.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {
    @Test
    public void newTokenWithPushOnRunsTheRegisterWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device names the process after the package (see AppComponentTest); WorkManager runs work only there
        app.getApplicationInfo().processName = app.getPackageName();
        Host.startFirebase();
        SharedPreferencesWrapper prefs = SharedPreferencesWrapper_Factory.newInstance(app);
        VariousAppData.PushInfo on = new VariousAppData.PushInfo();
        on.isSetting = true;
        on.aplStatus = 1;
        prefs.setPushInfo(on);

        Robolectric.setupService(FCMReceiverService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t2"));
        WorkManager workManager = WorkManager.getInstance(app);
        WorkInfo work = workManager.getWorkInfosByTag(FCMRegisterWorker.class.getName()).get().get(0);
        // a validated network comes up, and WorkManager's network callback hears of it
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Host.waitFor(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities validated = new NetworkCapabilities.Builder(connectivity.getNetworkCapabilities(network))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED).build();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, validated);
            callback.onBlockedStatusChanged(network, false);
        }
        // Firebase's installation request fails at once without a network, or after two 10 s timeouts where it drops
        for (int i = 0; i < 3; i++) {
            Host.waitFor(() -> state(workManager, work).isFinished());
        }

        assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, work));
        assertTrue(Arrays.stream(app.getNoBackupFilesDir().list()).anyMatch(n -> n.startsWith("PersistedInstallation.")));
        VariousAppData.PushInfo after = prefs.getPushInfo();
        assertTrue(after.isSetting);
        assertEquals(0, after.aplStatus);
        assertEquals("", after.gcmRegistrationId);
    }

    private static WorkInfo.State state(WorkManager workManager, WorkInfo work) {
        try {
            return workManager.getWorkInfoById(work.getId()).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
