/*
 * Implements PushSettings over a CacheManager and a SharedPreferencesWrapper, both passed in
 * through the constructor. The push and badge flags do not map one-to-one onto storage:
 * setPushEnabled writes HOME_DISPLAYED_FLAG, setBadgeEnabled writes IS_PERMISSION_GRANTED,
 * isPushEnabled reads IS_PERMISSION_GRANTED, and isBadgeEnabled reads the wallet login flag from
 * preferences.
 */
package home;

import home3.PushSettings;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;
import cache.CacheManager;

/**
 * ホームリポジトリ実装.
 */
public class HomeRepositoryImpl implements PushSettings {
    private final String tag = "HomeRepositoryImpl";

    private final SharedPreferencesWrapper preferences;

    private final CacheManager flagStore;
    /**
     * ホームリポジトリ実装を構築します。
     *
     * @param preferences SharedPreferences ラッパー。
     * @param flagStore   キャッシュテーブル。
     */
    public HomeRepositoryImpl(final SharedPreferencesWrapper preferences,
                              final CacheManager flagStore) {
        this.preferences = preferences;
        this.flagStore = flagStore;
    }

    @Override
    public void setPushEnabled(boolean flag) {
        flagStore.storeCache(CacheManager.CacheKey.HOME_DISPLAYED_FLAG, new Boolean(flag));
    }

    @Override
    public void setBadgeEnabled(boolean flag) {
        DcmLog.enter(tag, "setFirstContactFlag" + "flag = " + flag);
        flagStore.storeCache(CacheManager.CacheKey.IS_PERMISSION_GRANTED, flag);
        DcmLog.exit(tag, "setFirstContactFlag");

    }

    @Override
    public boolean isPushEnabled() {
        DcmLog.enter(tag, "getFirstContactFlag");
        // A missing or non-Boolean cache entry reads as false.
        Object obj = flagStore.getCache(CacheManager.CacheKey.IS_PERMISSION_GRANTED);
        boolean result = Boolean.TRUE.equals(obj);
        DcmLog.exit(tag, "getFirstContactFlag result : " + result);
        return result;
    }

    @Override
    public boolean isBadgeEnabled() {
        // Read from preferences on each call; nothing in this class writes it.
        return preferences.getWalletLoginFlag();
    }
}
