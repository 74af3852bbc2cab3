/*
 * Static factory that builds an HttpRepositoryImpl from a context, an HttpExecutor, a
 * ReverseBruteForceChecker and a SharedPreferencesWrapper. Each call returns a new instance,
 * passing the four arguments straight to its constructor.
 */
package app.http.response;

import android.content.Context;

import app.auth.ReverseBruteForceChecker;
import app.http.HttpExecutor;
import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class ServiceFactory implements ScopedFactory {

    public static HttpRepositoryImpl create(Context context, HttpExecutor httpExecutor, ReverseBruteForceChecker reverseBruteForceChecker, SharedPreferencesWrapper sharedPreferencesWrapper) {
        return new HttpRepositoryImpl(context, httpExecutor, reverseBruteForceChecker, sharedPreferencesWrapper);
    }
}
