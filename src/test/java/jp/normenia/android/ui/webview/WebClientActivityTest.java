package jp.normenia.android.ui.webview;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resource.ResourceUtil2;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** The in-app browser: the licence page opens at once; other pages only when listed and their certificate passes. */
@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {
    private static WebClientActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
                .putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        return Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
    }

    @Test
    public void licencePageOpensInTheWebView() {
        String licence = RuntimeEnvironment.getApplication().getString(R.string.file_url_licence);
        WebClientActivity activity = open(licence);
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = activity.findViewById(R.id.webView);
        assertEquals(licence, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unlistedPageGoesToTheBrowserAndListedPageNeedsItsCertificate() throws Exception {
        Host.startServer();
        ResourceUtil2.saveResourceFromAssets2(RuntimeEnvironment.getApplication());

        WebClientActivity outside = open("http://127.0.0.1:18480/web/elsewhere");
        Intent browser = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:18480/web/elsewhere", browser.getDataString());
        assertTrue(outside.isFinishing());

        WebClientActivity listed = open("http://127.0.0.1:18480/web/policy");
        Object dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = listed.getSupportFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(listed, R.id.dialog_dig001));
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        assertEquals(null, shadowOf((WebView) listed.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
