package jp.normenia.android.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import app.card.CookieResult;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.ui.R;
import stub.server.Backend;

/**
 * The login cookie page, opened as its starters open it: its page on the stand-in's TLS port passes the certificate
 * check. Robolectric's WebView loads nothing, so the test does the WebView's part: it fetches the login page and the
 * form's answer over https, keeps their Set-Cookie in CookieManager and reports each page finished.
 */
@RunWith(RobolectricTestRunner.class)
public class GetSpsp2CookieWebViewActivityTest {
    private final List<Integer> results = new ArrayList<>();
    private String setCookie;

    /** What the WebView does: the page loaded over https, its Set-Cookie kept for the page's URL. */
    private void load(WebView web, String url) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            CookieManager.getInstance().setCookie(url, setCookie);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** Opens the page for the default interface, then sends its login form for uid and pwd. */
    private GetSpsp2CookieWebViewActivity logIn(String uid, String pwd) throws Exception {
        Host.startServer();
        Host.backend().addMember(new Backend.Member("user01", "pass01", "1234", "5678", "30001", "0001",
                "4980000000000001", "12345678"));
        Application app = RuntimeEnvironment.getApplication();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
            }
        };
        GetSpsp2CookieWebViewActivity screen = Robolectric.buildActivity(GetSpsp2CookieWebViewActivity.class,
                Spsp2CookieUtils.IntentMaker.makeIntent(app, receiver, R.string.http_url_ifa13)).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null || !results.isEmpty());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(app.getString(R.string.http_url_ifa13), url);
        load(web, url);
        load(web, url + "?uid=" + uid + "&pwd=" + pwd);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aMembersLoginKeepsTheCookie() throws Exception {
        GetSpsp2CookieWebViewActivity screen = logIn("user01", "pass01");
        assertEquals(Collections.singletonList(CookieResult.GET_COOKIE_SUCCESS.ordinal()), results);
        assertTrue(screen.isFinishing());
        SharedPreferencesWrapper.Cookies kept =
                SharedPreferencesWrapper_Factory.newInstance(screen.getApplication()).getCookies();
        assertEquals(setCookie.substring("g_smt_spsp2=".length(), setCookie.indexOf(';')), kept.g_smt_spsp2);
    }

    @Test
    public void anUnknownMemberGetsNoCookieAndTheTimeout() throws Exception {
        GetSpsp2CookieWebViewActivity screen = logIn("user02", "pass01");
        assertNull(setCookie);
        assertEquals(Collections.emptyList(), results);
        // A13's page waits 60 s (long_timeout_resource_id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Collections.singletonList(CookieResult.TIME_OUT_ERROR.ordinal()), results);
        assertTrue(screen.isFinishing());
        assertNull(SharedPreferencesWrapper_Factory.newInstance(screen.getApplication()).getCookies().g_smt_spsp2);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
