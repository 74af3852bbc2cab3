package jp.normenia.android.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import host.Device;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.splash.SplashActivity;
import stub.server.StubServer;

/**
 * The login cookie page, opened where a new user meets it: the payment app's link, the phone permission held and no
 * login cookie kept, where initial processing opens it for its default interface (A13). Its page on the stand-in's TLS
 * port (the auth host) passes the certificate check. Robolectric's WebView loads nothing, so the test does the WebView's
 * part: it fetches the login page and the form's answer over https with a client of its own (apart from the app's
 * java.net cookie store, as a phone's WebView keeps its cookies), keeps their Set-Cookie in CookieManager and reports
 * each page finished. Then the app goes on with its cookie interface A13.
 */
@RunWith(RobolectricTestRunner.class)
public class GetSpsp2CookieWebViewActivityTest {
    private String setCookie;
    private InitialProcessingActivity processing;

    /** What the WebView does: the page loaded over https, its Set-Cookie kept for the page's URL. */
    private void load(WebView web, String url) throws Exception {
        HttpResponse<Void> page = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()
                .send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.discarding());
        assertEquals(200, page.statusCode());
        setCookie = page.headers().firstValue("Set-Cookie").orElse(null);
        if (setCookie != null) {
            CookieManager.getInstance().setCookie(url, setCookie);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** The payment app's link for a member of the payment service, up to the cookie page that initial processing opens. */
    private Intent openFromPaymentApp() throws Exception {
        Device.phoneNumber();
        Intent initial = Host.run(Host.run(Host.paymentAppLink(), DpayAppLaunchActivity.class), SplashActivity.class);
        processing = Robolectric.buildActivity(InitialProcessingActivity.class, initial).setup().get();
        return Host.awaitNextStarted();
    }

    /** Opens the page as the app asked, then sends its login form for uid and pwd. */
    private GetSpsp2CookieWebViewActivity logIn(Intent page, String uid, String pwd) throws Exception {
        assertEquals(GetSpsp2CookieWebViewActivity.class.getName(), page.getComponent().getClassName());
        GetSpsp2CookieWebViewActivity screen = Robolectric.buildActivity(GetSpsp2CookieWebViewActivity.class, page).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null || screen.isFinishing());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(screen.getString(R.string.http_url_ifa13), url);
        load(web, url);
        load(web, url + "?uid=" + uid + "&pwd=" + pwd);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aMembersLoginKeepsTheCookieThatTheAppsNextCallCarries() throws Exception {
        GetSpsp2CookieWebViewActivity screen = logIn(openFromPaymentApp(), "mini03", "pass03");
        assertTrue(screen.isFinishing());
        SharedPreferencesWrapper.Cookies kept =
                SharedPreferencesWrapper_Factory.newInstance(screen.getApplication()).getCookies();
        assertEquals(setCookie.substring("g_smt_spsp2=".length(), setCookie.indexOf(';')), kept.g_smt_spsp2);
        assertEquals("." + StubServer.AUTH_HOST, kept.domain);
        // the app goes on: its A13 carries the cookie, and the stand-in's answer (a member without a card) leads on
        Intent next = Host.awaitNextStarted();
        assertEquals(DPaymentRegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownMemberGetsNoCookieAndTheAppsNextCallTheLoginRedirect() throws Exception {
        GetSpsp2CookieWebViewActivity screen = logIn(openFromPaymentApp(), "user02", "pass01");
        assertNull(setCookie);
        assertFalse(screen.isFinishing());
        // A13's page waits 60 s (long_timeout_resource_id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(screen.isFinishing());
        assertNull(SharedPreferencesWrapper_Factory.newInstance(screen.getApplication()).getCookies().g_smt_spsp2);
        // the app goes on: its A13 goes without the cookie, gets the stand-in's login redirect and says so
        Host.advanceUntil(() -> processing.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_dig047") != null);
        assertNotNull(processing.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_dialog_dig047"));
        assertNull(shadowOf(processing).getNextStartedActivity());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
