package app.websettings;

import androidx.webkit.WebViewFeature;

public abstract class WebFeatureChecker {

    /**
     * Passes the feature name straight to WebViewFeature.isFeatureSupported and adds no checks of its own.
     */
    public static boolean isFeatureSupported(String str) {
        return WebViewFeature.isFeatureSupported(str);
    }
}
