/*
 * Turns the WebView's page events into ScreenAction posts on the default EventBus, where
 * ShopTabViewModel picks them up and forwards them to the fragment. A finished page posts
 * DISPLAY_SHOP, and a main frame error posts FAILED. The view model unregisters after the first
 * ScreenAction it receives, so the earlier of the two decides the screen until the next
 * registration.
 */
package jp.normenia.android.ui.shop;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.normenia.android.shared.log.DcmLog;

import org.greenrobot.eventbus.EventBus;

class ShopWebviewClient extends WebViewClient {
    private static final String TAG = "ShopWebviewClient";

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Shared by both error overloads; a null default bus ends the call without posting.
     */
    private void handleReceivedError() {
        DcmLog.enter(TAG, "handleReceivedError");
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "handleReceivedError eventBus is null");
            return;
        }
        eventBus.post(ShopTabViewModel.ScreenAction.FAILED);
        DcmLog.exit(TAG, "handleReceivedError");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        DcmLog.enter(TAG, "onReceivedError");
        // The request overload also reports failed subresources, so only a main frame failure
        // marks the screen as failed.
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            handleReceivedError();
        }
        DcmLog.exit(TAG, "onReceivedError");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        DcmLog.enter(TAG, "onReceivedError");
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This older overload posts FAILED for every error it receives, without the main frame
        // filter of the request overload.
        handleReceivedError();
        DcmLog.exit(TAG, "onReceivedError");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DcmLog.enter(TAG, "onPageFinished");
        super.onPageFinished(view, url);
        // Posts DISPLAY_SHOP for every finished page, whatever its URL.
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "onPageFinished eventBus is null");
            return;
        }
        eventBus.post(ShopTabViewModel.ScreenAction.DISPLAY_SHOP);
        DcmLog.exit(TAG, "onPageFinished");
    }
}
