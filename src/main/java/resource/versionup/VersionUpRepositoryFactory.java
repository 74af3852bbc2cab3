/*
 * Creates a VersionUpRepositoryImpl from a Context and preferences, since its constructor is
 * package-private.
 */
package resource.versionup;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class VersionUpRepositoryFactory implements di.Factory {
    public static VersionUpRepositoryImpl create(Context context, SharedPreferencesWrapper preferences) {
        return new VersionUpRepositoryImpl(context, preferences);
    }
}
