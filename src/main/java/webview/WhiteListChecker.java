package webview;

/**
 * Web view URL checks (app.webview.WebViewRepositoryImpl).
 */
public interface WhiteListChecker {
    boolean containsWhiteList(String url);

    boolean checkSslCert(String url);
}
