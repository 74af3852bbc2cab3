/*
 * Creates a PushContentRepositoryImpl by passing the given context, preferences wrapper and
 * notification store to its constructor; RecoveryTaskInjector sets its launch restriction store
 * separately.
 */
package app.recovery.factory;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/**
 * PushContentRepositoryImpl のファクトリー.
 */
public abstract class RecoveryTaskFactory implements di.Factory {

    public static PushContentRepositoryImpl create(Context context, SharedPreferencesWrapper sharedPreferencesWrapper, NotificationStore notificationStore) {
        return new PushContentRepositoryImpl(context, sharedPreferencesWrapper, notificationStore);
    }

}
