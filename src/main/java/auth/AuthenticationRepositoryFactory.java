/*
 * Provides a static factory that builds the authentication repository from the Android context,
 * HTTP executor, preferences wrapper, auth service and system service manager.
 */
package auth;

import app.auth2.AuthService;
import app.http.HttpExecutor;
import app.system.SystemServiceManager;

import android.content.Context;

import di.ScopedFactory;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class AuthenticationRepositoryFactory implements ScopedFactory {

    /**
     * Public way to construct the repository, since its constructor is package-private; each call
     * returns a new instance and nothing is cached.
     */
    public static AuthenticationRepositoryImpl create(
            Context context,
            HttpExecutor httpExecutor,
            SharedPreferencesWrapper preferences,
            AuthService authService,
            SystemServiceManager simInfo

    ) {
        return new AuthenticationRepositoryImpl(context, httpExecutor, preferences, authService, simInfo);
    }

}
