/*
 * Each call returns a new, empty CacheManager and reaches its package-private constructor from the
 * same package.
 */
package cache;

import di.ScopedFactory;

/**
 * CacheManager のオブジェクト生成ユーティリティ
 */
public abstract class CacheManagerFactory implements ScopedFactory {

    /**
     * @return オブジェクト
     */
    public static CacheManager createCacheManager() {
        return new CacheManager();
    }
}
