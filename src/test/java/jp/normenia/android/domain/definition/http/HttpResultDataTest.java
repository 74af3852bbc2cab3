package jp.normenia.android.domain.definition.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * What the result handlers read from a response: the body as one text (null when no body was
 * read), the content type (APL success needs JSON) and the app-token result header (a 403 with
 * it is an expired token, not an error), and whether a request has a body to send.
 */
public class HttpResultDataTest {

    private static Map<String, List<String>> headers(String... nameValues) {
        Map<String, List<String>> headers = new HashMap<>();
        // HttpURLConnection reports the status line under a null key.
        headers.put(null, Collections.singletonList("HTTP/1.1 200 OK"));
        for (int i = 0; i < nameValues.length; i += 2) {
            headers.put(nameValues[i], Collections.singletonList(nameValues[i + 1]));
        }
        return headers;
    }

    @Test
    public void responseRulesTheHandlersRead() {
        HttpResultData json = new HttpResultData("http://127.0.0.1/ids06")
                .setHeaders(headers("content-type", "Application/JSON;charset=UTF-8"))
                .setContentLines(Arrays.asList("{\"ret\":", "\"0\"}"));
        assertTrue(json.isContentType("application/json"));
        assertEquals("{\"ret\":\n\"0\"}", json.getContentAll());
        assertNull(json.getAppTokenResult());

        HttpResultData expired = new HttpResultData("http://127.0.0.1/ids06")
                .setResponseCode(403)
                .setHeaders(headers("Content-Type", "text/html", "X-AppToken-Result", "expired"));
        assertFalse(expired.isContentType("application/json"));
        assertEquals("expired", expired.getAppTokenResult());
        // No body was read: null, which the content repositories take as "use the cache".
        assertNull(expired.getContentAll());

        HttpResultData failed = new HttpResultData("http://127.0.0.1/a01").setException(new java.io.IOException());
        assertFalse(failed.isContentType("application/json"));
    }

    @Test
    public void onlyARequestWithPairsOrJsonHasABody() {
        assertTrue(HttpRequestParameter.HttpRequestParameterFactory.makeEmpty().isEmpty());
        assertTrue(new HttpRequestParameter((CustomNameValuePair[]) null).isEmpty());
        assertTrue(new HttpRequestParameter((org.json.JSONObject) null).isEmpty());

        HttpRequestParameter form = new HttpRequestParameter(new CustomNameValuePair[]{new CustomNameValuePair("ver", "1")});
        assertFalse(form.isEmpty());
        assertTrue(form.isParamTypeCustomNameValuePair());
        assertFalse(form.isParamTypeJSON());

        HttpRequestParameter json = new HttpRequestParameter(new org.json.JSONObject());
        assertFalse(json.isEmpty());
        assertTrue(json.isParamTypeJSON());
    }
}
