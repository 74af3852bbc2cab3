/*
 * Holds shared values in memory, keyed by the CacheKey enum, with one value per key. Callers store
 * raw Objects and must cast what they read back. The constructor is package-private, so outside
 * code gets an instance through CacheManagerFactory. Each public method logs its entry and exit
 * through DcmLog.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.shared.log.DcmLog;

/**
 * キャッシュデータの管理を行うクラスです。
 *
 */
public class CacheManager {
    //キャッシュデータの保存用Map
    private final Map cacheMap;

    //キャッシュデータのキー
    //クラスの外部から保存・取得する場合はこのキーを指定してください。
    public enum CacheKey {
        CAMPAIGN_INFO_LIST_DATA,
        GET_CAMPAIGN_INFO_TIME,
        BRAND_INFO_LIST_DATA_LIST,
        GET_BRAND_INFO_TIME,
        INFORMATION_INFO_LIST_DATA,
        HOME_DISPLAYED_FLAG,
        GET_CARD_INFO_TIME,
        ISSUER_INFO_LIST_DATA,
        INVALID_USER_AUTHENTICATE_FLAG,
        DEPOSIT_WAITING_CARD_INFO_LIST,
        DEPOSIT_DONE_CARD_INFO_LIST,
        DELETED_CARD_INFO_LIST,
        DELETE_NEED_CARD_INFO_LIST,
        DCMX_ENTRY_STATUS,
        VERSION_UP_DATA,
        IS_PERMISSION_GRANTED,
        INITIAL_SETTING_COUNT_DOWN_LATCH,
        COM_ERROR_RETRY_NUM,
        CARD_PROXY_ERROR_RETRY_NUM,
        SCREEN_NAME,
        SCREEN_CLASS,
        SCREEN_ID,
        SCREEN_ENG_NAME,
        SCREEN_STATUS_PARAM,
        FELICA_RETRY_FOR_BUSY,
        MAIN_CARD_CID_FROM_LEGACY_CARD_CHECK,
        ILLEGAL_CARD_DELETE_DONE,
    }

    /**
     * コンストラクタ
     */
    CacheManager() {
        // A HashMap allows null values, and a later storeCache for the same key replaces the
        // earlier value.
        cacheMap = new HashMap();
    }

    /**
     * 指定されたキーによるキャッシュデータの取得を行います。
     *
     * @param key キー
     * @return キャッシュデータ
     */
    public Object getCache(CacheKey key) {
        DcmLog.enter("CacheManager", "getCache ");
        // An absent key and a key stored with null both yield null here, so callers cannot tell
        // the two apart.
        Object cache = cacheMap.get(key);
        try {
            DcmLog.exit("CacheManager", "getCache ");
            return (cache == null) ? null : cache;
        } catch (ClassCastException e) {
            DcmLog.e("CacheManager", "getCache ", e);
            DcmLog.exit("CacheManager", "getCache ");
            return null;
        }
    }

    /**
     * 指定されたキーによるキャッシュデータの削除を行います。
     *
     * @param key キー
     */
    public void removeCache(CacheKey key) {
        DcmLog.enter("CacheManager", "removeCache ");
        // Removing a key that was never stored changes nothing and throws nothing.
        cacheMap.remove(key);
        DcmLog.exit("CacheManager", "removeCache ");
    }

    /**
     * 指定されたキーによるキャッシュデータの保存を行います。
     *
     * @param key   キー
     * @param cache キャッシュデータ
     */
    public void storeCache(CacheKey key, Object cache) {
        DcmLog.enter("CacheManager", "storeCache ");
        // Overwrites any earlier value for this key. For example, storing COM_ERROR_RETRY_NUM
        // twice keeps only the second value.
        cacheMap.put(key, cache);
        DcmLog.exit("CacheManager", "storeCache ");
    }
}
