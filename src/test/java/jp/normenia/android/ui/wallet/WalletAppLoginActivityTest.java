package jp.normenia.android.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import felica.WalletLoginRequest;
import host.Host;

/** A wallet login request starts the bridge, which opens the wallet app and hands its answer back to the requester. */
@RunWith(RobolectricTestRunner.class)
public class WalletAppLoginActivityTest {
    @Test
    public void walletAnswerReachesTheRequester() {
        Intent walletApp = new Intent(Intent.ACTION_VIEW, Uri.parse("walletapp://login"));
        int[] got = new int[2];
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                got[0] = resultCode;
                got[1] = data.getInt("BUNDLE_WALLET_APP_LOGIN_RESULT_CODE");
            }
        };
        EventBus.getDefault().post(new WalletLoginRequest(walletApp, receiver));

        Intent bridge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletAppLoginActivity.class.getName(), bridge.getComponent().getClassName());

        WalletAppLoginActivity activity = Robolectric.buildActivity(WalletAppLoginActivity.class, bridge).setup().get();
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(walletApp.getData(), launched.getData());
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, new Intent().putExtra("code", 7));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, got[0]);
        assertEquals(7, got[1]);
        assertTrue(activity.isFinishing());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
