/*
 * Builds an FcmRepositoryImpl from a context and a preference wrapper; each create call returns a
 * new instance.
 */
package app.recovery.factory;

import android.content.Context;

import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class FcmRepositoryFactory implements ScopedFactory {
    public static FcmRepositoryImpl create(Context context, SharedPreferencesWrapper preferences) {
        return new FcmRepositoryImpl(context, preferences);
    }
}
