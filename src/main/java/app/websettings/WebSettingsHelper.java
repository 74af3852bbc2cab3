/*
 * Static pass-throughs that apply algorithmic-darkening and force-dark settings to a WebView's
 * WebSettings through androidx WebSettingsCompat, adding no checks of their own.
 */
package app.websettings;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

public abstract class WebSettingsHelper {

    public static void setAlgorithmicDarkeningAllowed(WebSettings webSettings, boolean allow) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, allow);
    }

    public static void setForceDark(WebSettings webSettings, int forceDarkMode) {
        WebSettingsCompat.setForceDark(webSettings, forceDarkMode);
    }
}
