/*
 * Builds a LaunchRestrictionRepositoryImpl over the given preference wrapper; each create call
 * returns a new instance.
 */
package app.recovery.factory;

import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class LaunchRestrictionRepositoryFactory implements ScopedFactory {
    public static LaunchRestrictionRepositoryImpl create(SharedPreferencesWrapper preferences) {
        return new LaunchRestrictionRepositoryImpl(preferences);
    }
}
