/*
 * Builds an AplRepositoryImpl from a context, a preference wrapper and a push operator; each
 * create call returns a new instance.
 */
package app.recovery.factory;

import android.content.Context;

import app.push.PushLibraryOperator;
import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class AplRepositoryFactory implements ScopedFactory {
    public static AplRepositoryImpl create(Context context, SharedPreferencesWrapper preferences, PushLibraryOperator registrar) {
        return new AplRepositoryImpl(context, preferences, registrar);
    }
}
