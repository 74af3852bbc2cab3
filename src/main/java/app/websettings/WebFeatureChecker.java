package app.websettings;

import webfeature.WebFeature;

public abstract class WebFeatureChecker {

    /**
     * Passes the feature name straight to WebFeature.isSupported and adds no checks of its own.
     */
    public static boolean isFeatureSupported(String str) {
        return WebFeature.isSupported(str);
    }
}
