/*
 * Builds FirebaseSender instances from a context, preferences and cache; because the sender's
 * constructor is package-private, this static method is how other packages obtain one.
 */
package app.analytics;

import android.content.Context;

import cache.CacheManager;
import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class FirebaseSenderFactory implements ScopedFactory {

    public static FirebaseSender create(Context context,
                                        SharedPreferencesWrapper sharedPreferencesWrapper, CacheManager cacheManager) {
        return new FirebaseSender(context, sharedPreferencesWrapper, cacheManager);
    }
}
