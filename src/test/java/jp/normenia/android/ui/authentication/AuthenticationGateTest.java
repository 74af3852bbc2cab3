package jp.normenia.android.ui.authentication;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.felicanetworks.mfc.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.login.LoginRepositoryImpl;
import host.Device;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.splash.SplashActivity;

/**
 * The authentication gate of a start from the payment app: with the phone permission held and no login cookie
 * kept, the cookie page is opened for its default interface (GetSpsp2CookieWebViewActivityTest goes on from there).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationGateTest {
    @Test
    public void withoutTheLoginCookieTheCookiePageIsOpened() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        new LoginRepositoryImpl(SharedPreferencesWrapper.getSharePrefInstance(app)).setLoggedIn(true);
        Chip.get().putService(16523, 5, 1, 0xFFFF);
        Chip.get().putService(16587, 9, 1, 0xFFFF);
        Chip.get().putService(16715, 9, 1, 0xFFFF);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jp.normenia.android://dpay?cid=30150&pno=0001&kind=1&ptn=0"))
                .setClass(app, DpayAppLaunchActivity.class);
        Intent splash = Host.run(link, DpayAppLaunchActivity.class);
        Intent initial = Host.run(splash, SplashActivity.class);
        Intent cookie = Host.run(initial, InitialProcessingActivity.class);
        assertEquals(GetSpsp2CookieWebViewActivity.class.getName(), cookie.getComponent().getClassName());
        assertEquals(R.string.http_url_ifa13, cookie.getIntExtra("intent_interface_id", 0));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
