package resource;

import jp.normenia.android.R;

/**
 * Strings that the ID-manager link reads.
 */
public abstract class StringResources {
    /**
     * The service key the app registers with the ID-manager app.
     */
    public static final int SERVICE_KEY = R.string.service_key;
}
