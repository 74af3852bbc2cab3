/*
 * Builds BrandRepositoryImpl through its package-private constructor from an Android context, an
 * HTTP executor and a cache manager.
 */
package app.brand;

import android.content.Context;

import app.http.HttpExecutor;

import cache.CacheManager;

public abstract class BrandRepositoryFactory implements di.Factory {
    public static BrandRepositoryImpl create(Context context, HttpExecutor httpClient, CacheManager localCache) {
        return new BrandRepositoryImpl(context, httpClient, localCache);
    }
}
