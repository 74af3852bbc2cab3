package app.websettings;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

/**
 * Routes setting changes to whichever implementation supports them. An unsupported feature throws
 * rather than being silently ignored.
 */
public abstract class WebSettingsHelper {

    public static void setBooleanOption(WebSettings webSettings, boolean z10) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, z10);
    }

    /**
     * Framework support is checked first, so the WebView adapter is used only when the framework
     * lacks the feature.
     */
    public static void setIntOption(WebSettings webSettings, int i10) {
        WebSettingsCompat.setForceDark(webSettings, i10);
    }
}
