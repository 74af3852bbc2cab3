package jp.normenia.android.ui.onlinepayment.launcher;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.felicanetworks.mfc.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.login.LoginRepositoryImpl;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;
import stub.server.StubServer;

/**
 * A shop's page opens the app's net-payment link in the browser: the start goes through Splash and initial
 * processing to the payment confirmation with the link. An issuer's page opens a card link the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentBrowserLauncherTest {
    /** The screen that run started last. */
    private static Activity last;

    /** Starts the screen the intent names and lets it run until it starts the next one. */
    private static Intent run(Intent intent, Class<? extends Activity> expected) throws InterruptedException {
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        last = Robolectric.buildActivity(expected, intent).setup().get();
        return Host.awaitNextStarted();
    }

    /**
     * The stand-ins up and an earlier start's state: the terms agreed, the phone permission granted, the wallet login
     * and the chip's card area that the first card setting leaves.
     */
    private static Application startedBefore() throws Exception {
        Host.startServer();
        Host.installFelica();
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
        return app;
    }

    @Test
    public void netPaymentLinkGoesOnToThePaymentConfirmation() throws Exception {
        Application app = startedBefore();
        Uri link = Uri.parse("jp.normenia.android://onlinepayment/netpayment?pm=FFF&km=Shop&si=0000000001"
                + "&st=000000000000000000000000001&tb=A123&tn=00000000000000001&uk=00001000&zs=0000080"
                + "&ab=ABCDEFGHIJKLMNOP&bc=1&an=1&cv=1234");
        // the browser opens the link with the screen that the manifest's filter names for it
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        view.setClassName(app, app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
        Intent splash = run(view, OnlinePaymentBrowserLauncherActivity.class);
        assertTrue(splash.getBooleanExtra("INTENT_ONLINE_PAYMENT_START_FLG", false));
        Intent initial = run(splash, SplashActivity.class);
        Intent confirm = run(initial, InitialProcessingActivity.class);

        assertEquals(OnlinePaymentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(link, confirm.getData());
    }

    @Test
    public void linkWithTheShopNameInJapaneseGoesOnToThePaymentConfirmation() throws Exception {
        // the shop's name as the shop's page writes it, not percent-encoded
        Intent confirm = linkedStart("\u30b7\u30e7\u30c3\u30d7", "000000000000000000000000002");

        assertEquals(OnlinePaymentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
    }

    @Test
    public void linkWithAnAmpersandInTheShopNameGoesOnToThePaymentConfirmation() throws Exception {
        // the shop's name "A&B", its ampersand percent-encoded
        Intent confirm = linkedStart("A%26B", "000000000000000000000000003");

        assertEquals(OnlinePaymentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
    }

    /**
     * Opens a net-payment link with the given shop name and settlement sequence number, and returns what initial
     * processing starts.
     */
    private static Intent linkedStart(String shopName, String sequenceNumber) throws Exception {
        Application app = startedBefore();
        Uri link = Uri.parse("jp.normenia.android://onlinepayment/netpayment?pm=FFF&km=" + shopName + "&si=0000000001"
                + "&st=" + sequenceNumber + "&tb=A123&tn=00000000000000001&uk=00001000&zs=0000080"
                + "&ab=ABCDEFGHIJKLMNOP&bc=1&an=1&cv=1234");
        Intent splash = run(new Intent(Intent.ACTION_VIEW, link).setClass(app, OnlinePaymentBrowserLauncherActivity.class),
                OnlinePaymentBrowserLauncherActivity.class);
        return run(run(splash, SplashActivity.class), InitialProcessingActivity.class);
    }

    @Test
    public void secondLinkWhileAPaymentRunsIsRefusedWithA15() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("jp.normenia.android://onlinepayment/netpayment?pm=FFF"))
                .setClass(app, OnlinePaymentBrowserLauncherActivity.class);
        assertEquals(SplashActivity.class.getName(), run(view, OnlinePaymentBrowserLauncherActivity.class).getComponent().getClassName());

        assertNull(run(view, OnlinePaymentBrowserLauncherActivity.class));
        FragmentActivity second = (FragmentActivity) last;
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(second, R.id.dialog_a15)));
    }

    @Test
    public void cardLinkForAnIssuerNotListedStopsWithNb04() throws Exception {
        Application app = startedBefore();
        // a member of the issuer the link names; the issuer list names another card
        Host.backend().addMember(new Backend.Member("user01", "pass01", "1234", "5678", "30001", "0001", "4980000000000001", "12345678"));
        Host.backend().addIssuer("0", "Shop card", "30002", "0001", "1", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/issue");
        Uri link = Uri.parse("jp.normenia.android://onlinepayment/idapp?cid=30001&pno=0001");
        Intent splash = run(new Intent(Intent.ACTION_VIEW, link).setClass(app, OnlinePaymentBrowserLauncherActivity.class),
                OnlinePaymentBrowserLauncherActivity.class);
        InitialProcessingActivity initial = Robolectric.buildActivity(InitialProcessingActivity.class,
                run(splash, SplashActivity.class)).setup().get();
        String nb04 = DialogBuilder.getDialogTag(initial, R.id.dialog_nb04);
        Host.advanceUntil(() -> initial.getSupportFragmentManager().findFragmentByTag(nb04) != null);

        assertNotNull(initial.getSupportFragmentManager().findFragmentByTag(nb04));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
