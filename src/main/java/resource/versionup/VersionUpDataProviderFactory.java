/*
 * Creates a VersionUpDataProvider from its two dependencies; code outside the package must use
 * this because the constructor is package-private.
 */
package resource.versionup;

import cache.CacheManager;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class VersionUpDataProviderFactory implements di.Factory {
    public static VersionUpDataProvider create(SharedPreferencesWrapper preferences, CacheManager resourceStore) {
        return new VersionUpDataProvider(preferences, resourceStore);
    }
}
