package app.websettings;

import android.webkit.WebSettings;

import webfeature.AdapterProvider;
import webfeature.FeatureSpec;
import webfeature.SettingsAdapter;
import webfeature.SettingsBridge;
import webfeature.WebFeature;

/**
 * Routes setting changes to whichever implementation supports them. An unsupported feature throws
 * rather than being silently ignored.
 */
public abstract class WebSettingsHelper {

    public static void setBooleanOption(WebSettings webSettings, boolean z10) {
        WebFeature webFeature = WebFeature.BOOLEAN_SETTING;
        if (webFeature.isSupportedByWebView()) {
            getAdapter(webSettings).setBooleanOption(z10);
            return;
        }
        throw WebFeature.unsupportedException();
    }

    private static SettingsAdapter getAdapter(WebSettings webSettings) {
        return AdapterProvider.getConverter().toAdapter(webSettings);
    }

    /**
     * Framework support is checked first, so the WebView adapter is used only when the framework
     * lacks the feature.
     */
    public static void setIntOption(WebSettings webSettings, int i10) {
        FeatureSpec.FrameworkFeature flag = WebFeature.INT_SETTING;
        if (flag.isSupportedByFramework()) {
            SettingsBridge.setIntOption(webSettings, i10);
        } else if (flag.isSupportedByWebView()) {
            getAdapter(webSettings).setIntOption(i10);
        } else {
            throw WebFeature.unsupportedException();
        }
    }
}
