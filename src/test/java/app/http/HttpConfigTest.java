/*
 * Checks the per-interface request settings HttpConfig gives once exchangeInterfaceId has turned
 * an interface id and an authentication kind into the id actually used. The later lookups are all
 * asked about that id: URL, default charset, response type, timeout resource and the three cookie
 * checks. A raw id and an exchanged id can give different answers, as the charset and timeout
 * assertions show. getRequestUrl takes a Context, so the class runs under Robolectric with a plain
 * Application.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import constants.InterfaceIds;

/** Which URL, charset, body type and timeout an interface gets, by the authentication kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConfigTest {

    /**
     * Robolectric's application serves both the URL lookups and the getString call that turns the
     * timeout resource id into its value.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Always exchanges the id before the lookup, so each assertion reads as interface plus kind
     * giving a URL; passing the raw id would skip the kind mapping.
     */
    private String url(int interfaceId, int authKind) {
        return HttpConfig.getRequestUrl(context, HttpConfig.exchangeInterfaceId(interfaceId, authKind));
    }

    @Test
    public void urlByAuthKind() {
        // proxy family: kind 0 plain (auth cookie), 1 and 2 the token URL, 3 the cookie URL, other kinds unchanged
        assertEquals("http://mobile.auth.example:18480/ifa01", url(InterfaceIds.A01, 0));
        // Kinds 1 and 2 map to the same token URL.
        assertEquals("http://127.0.0.1:18480/auth/ifa01", url(InterfaceIds.A01, 1));
        assertEquals("http://127.0.0.1:18480/auth/ifa01", url(InterfaceIds.A01, 2));
        assertEquals("http://127.0.0.1:18480/cookie/ifa01", url(InterfaceIds.A01, 3));
        // A kind outside 1 to 3 gets the same plain URL as kind 0.
        assertEquals("http://mobile.auth.example:18480/ifa01", url(InterfaceIds.A01, 4));
        // common family: the shared URL for every kind
        assertEquals("http://127.0.0.1:18480/shared/ifids05", url(InterfaceIds.IDS05, 0));
        // The common family ignores the kind: kind 3 gives the same shared URL as kind 0.
        assertEquals("http://127.0.0.1:18480/shared/ifids05", url(InterfaceIds.IDS05, 3));
        // the third apl interface has no cookie URL: kind 3 keeps the plain one
        assertEquals("http://127.0.0.1:18480/ifids08", url(InterfaceIds.IDS08, 3));
        // IDS08 lacks only the cookie URL; it still has a token URL for kind 1.
        assertEquals("http://127.0.0.1:18480/auth/ifids08", url(InterfaceIds.IDS08, 1));
        // the versioned URL carries the app version and the SDK level
        assertEquals("http://127.0.0.1:18480/shared/ifids02?ver=44.20.0&sdk=35", url(InterfaceIds.IDS02, 1));
    }

    @Test
    public void charsetBodyTypeTimeoutAndCookieRules() {
        // The charset depends on the id after the exchange: AL09 with kind 1 gives MS932, while
        // plain A01 gives Shift_JIS.
        assertEquals("MS932", HttpConfig.getDefaultCharSet(HttpConfig.exchangeInterfaceId(InterfaceIds.AL09, 1)));
        assertEquals("Shift_JIS", HttpConfig.getDefaultCharSet(InterfaceIds.A01));
        // Exchanged IDS02 and plain IDS04 are read as binary bodies; A01 is read as text.
        assertEquals(HttpConfig.HttpResponseType.BINARY,
                HttpConfig.interfaceIdToResponseType(HttpConfig.exchangeInterfaceId(InterfaceIds.IDS02, 0)));
        assertEquals(HttpConfig.HttpResponseType.BINARY, HttpConfig.interfaceIdToResponseType(InterfaceIds.IDS04));
        assertEquals(HttpConfig.HttpResponseType.TEXT, HttpConfig.interfaceIdToResponseType(InterfaceIds.A01));
        // For plain A01 the timeout is a string resource whose value is "30".
        assertEquals("30", context.getString(HttpConfig.getTimeOutResId(InterfaceIds.A01)));
        // The token-URL id of A01 has no timeout resource and returns 0, so a caller has to treat
        // 0 as meaning no resource id.
        assertEquals(0, HttpConfig.getTimeOutResId(HttpConfig.exchangeInterfaceId(InterfaceIds.A01, 1)));
        // The token-URL id (kind 1) needs the proxy cookie; the cookie-URL id (kind 3) does not.
        assertTrue(HttpConfig.needCookieForProxy(HttpConfig.exchangeInterfaceId(InterfaceIds.A01, 1)));
        assertFalse(HttpConfig.needCookieForProxy(HttpConfig.exchangeInterfaceId(InterfaceIds.A01, 3)));
        assertTrue(HttpConfig.needCookieForAladin(InterfaceIds.AL03));
        // Within the apl family, IDS06 needs a cookie and IDS05 does not.
        assertTrue(HttpConfig.needCookieForApl(InterfaceIds.IDS06));
        assertFalse(HttpConfig.needCookieForApl(InterfaceIds.IDS05));
    }
}
