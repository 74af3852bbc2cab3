/*
 * Offers one static create method that builds an InnerDataRepositoryImpl by passing the context,
 * preferences wrapper, cache manager and ReverseBruteForceChecker straight to its constructor. It
 * returns a new instance on each call.
 */
package app.factory;

import app.auth.ReverseBruteForceChecker;
import cache.CacheManager;
import di.ScopedFactory;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class ServiceFactory implements ScopedFactory {

    public static InnerDataRepositoryImpl create(
            Context context, SharedPreferencesWrapper sharedPreferencesWrapper,
            CacheManager cacheManager, ReverseBruteForceChecker challengeResponse) {
        return new InnerDataRepositoryImpl(
                context, sharedPreferencesWrapper, cacheManager, challengeResponse
        );
    }
}
