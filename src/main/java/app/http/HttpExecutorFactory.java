/*
 * Gives code outside app.http a public way to build an HttpExecutor, whose constructor is
 * package-private; create passes its four collaborators through and returns a new executor on each
 * call.
 */
package app.http;

import android.content.Context;

import app.system.SystemServiceManager;
import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import mvno.MvnoChecker;

public abstract class HttpExecutorFactory implements ScopedFactory {

    public static HttpExecutor create(
                                      final Context context,
                                      final SharedPreferencesWrapper preferences,
                                      final MvnoChecker contractInfo,
                                      final SystemServiceManager networkChecker
    ) {

        return new HttpExecutor(context, preferences, contractInfo, networkChecker);
    }

}
