/*
 * Supplies the cached version-up result by reading the VERSION_UP_DATA entry from CacheManager and
 * casting it to VersionUpResult.
 */
package resource.versionup;

import cache.CacheManager;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

import versionup.VersionUpResult;

public class VersionUpDataProvider implements versionup.VersionUpDataProvider {
    private final SharedPreferencesWrapper preferences;
    private final CacheManager resourceStore;

    VersionUpDataProvider(SharedPreferencesWrapper preferences, CacheManager resourceStore) {
        this.preferences = preferences;
        this.resourceStore = resourceStore;
    }

    @Override
    public VersionUpResult getVersionUpData() {
        return (VersionUpResult) resourceStore.getCache(CacheManager.CacheKey.VERSION_UP_DATA);
    }
}
