/*
 * Static factory that builds an InformationRepositoryImpl from its four dependencies, giving code
 * outside the package access to its package-private constructor; the class is abstract and holds
 * no state.
 */
package app.information;

import android.content.Context;

import app.http.HttpExecutor;

import cache.CacheManager;

import di.ScopedFactory;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class InformationRepositoryModule implements ScopedFactory {
    public static InformationRepositoryImpl create(
            Context context,
            HttpExecutor httpClient,
            CacheManager localCache,
            SharedPreferencesWrapper preferences
    ) {
        return new InformationRepositoryImpl(
                context,
                httpClient,
                localCache,
                preferences
        );
    }
}
