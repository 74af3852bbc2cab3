/*
 * Opens WebClientActivity through Robolectric with a URL in its intent extra and checks where that
 * URL ends up: loaded into the R.id.webView WebView, handed to another app as an ACTION_VIEW
 * intent, or stopped by the dialog tagged for dialog_dig001. Checks whose outcome is posted from
 * another thread go through await, which idles the main looper and polls. The policy-page tests
 * call Host.startServer first, and endProcess runs after each test.
 */
package jp.normenia.android.ui.webview;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import app.resource.ResourceUtil2;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.StubServer;

/** The in-app browser: the licence page opens at once; other pages only when listed and their certificate passes. */
@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {
    /**
     * setup() takes the activity through create, start and resume before it is returned. The extra
     * key must match the one the activity reads, or no URL reaches it.
     */
    private static WebClientActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
                .putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        return Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
    }

    @Test
    public void licencePageOpensInTheWebView() {
        String licence = RuntimeEnvironment.getApplication().getString(R.string.file_url_licence);
        WebClientActivity activity = open(licence);
        // Runs the tasks posted to the main looper, so that a load queued during start-up is
        // recorded before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = activity.findViewById(R.id.webView);
        assertEquals(licence, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unlistedPageGoesToTheBrowserAndListedPageNeedsItsCertificate() throws Exception {
        ResourceUtil2.saveResourceFromAssets2(RuntimeEnvironment.getApplication());
        String policy = RuntimeEnvironment.getApplication().getString(R.string.policy_url);

        // No server yet: the page's certificate cannot be checked.
        WebClientActivity unchecked = open(policy);
        // Polled with await because the certificate check answers from another thread. The dialog
        // fragment exists only after that answer has been posted back to the main looper.
        Object dialog = await(() -> unchecked.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(unchecked, R.id.dialog_dig001)));
        assertNotNull(dialog);
        // A null last URL shows that the WebView never loaded anything while the check was
        // failing.
        assertNull(shadowOf((WebView) unchecked.findViewById(R.id.webView)).getLastLoadedUrl());

        Host.startServer();
        // This is an address on the local server other than the policy page. The activity forwards
        // it unchanged as the data of an ACTION_VIEW intent and finishes, as the next assertions
        // check.
        WebClientActivity outside = open("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/elsewhere");
        Intent browser = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/elsewhere", browser.getDataString());
        assertTrue(outside.isFinishing());

        // Once the server is up, the same policy URL loads in the WebView and no dialog is shown.
        WebClientActivity listed = open(policy);
        assertEquals(policy, await(() -> shadowOf((WebView) listed.findViewById(R.id.webView)).getLastLoadedUrl()));
        assertNull(listed.getSupportFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(listed, R.id.dialog_dig001)));
    }

    @Test
    public void pageWithAFailedImageIsShown() throws Exception {
        ResourceUtil2.saveResourceFromAssets2(RuntimeEnvironment.getApplication());
        String policy = RuntimeEnvironment.getApplication().getString(R.string.policy_url);
        Host.startServer();
        WebClientActivity activity = open(policy);
        WebView web = activity.findViewById(R.id.webView);
        // Waits for the first load, so the WebViewClient read next is the one in place while the
        // page is loading.
        await(() -> shadowOf(web).getLastLoadedUrl());

        // The page's image fails, then the page itself finishes.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The callbacks are called by hand, in the order a real load reports them: started, then
        // the image error, then finished.
        client.onPageStarted(web, policy, null);
        // The failing request is for a subresource (isForMainFrame is false) and the error
        // argument is null. The page must still be VISIBLE afterwards.
        client.onReceivedError(web, image(policy + "logo.png"), null);
        client.onPageFinished(web, policy);

        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** A request for one of a page's images, not for the page itself. */
    public static WebResourceRequest image(String url) {
        // Answers only the request details a WebViewClient reads: a parsed URL, not the main
        // frame, no redirect, no gesture, GET and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Runs the main looper until the check's result (posted from its thread) gives a value, for at most 10 s. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = null;
        // 200 rounds with a 50 ms sleep each give the 10 s limit. The loop ends as soon as the
        // supplier returns a non-null value; if it never does, null is returned and the caller's
        // assertion reports the failure.
        for (int i = 0; i < 200 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
            Thread.sleep(50);
        }
        return result;
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
