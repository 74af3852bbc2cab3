/*
 * Immutable pair of a screen action and an optional URL; the URL stays null unless the
 * two-argument constructor is used.
 */
package jp.normenia.android.ui.webview;

public class WebViewEvent {

    private final WebClientViewModel.ScreenAction mAction;

    private final String mUrl;

    WebViewEvent(WebClientViewModel.ScreenAction action){
        this(action, null);
    }

    WebViewEvent(WebClientViewModel.ScreenAction action, String url){
        mAction = action;
        mUrl = url;
    }

    public WebClientViewModel.ScreenAction getAction() { return mAction; }

    public String getUrl() { return mUrl; }

}
