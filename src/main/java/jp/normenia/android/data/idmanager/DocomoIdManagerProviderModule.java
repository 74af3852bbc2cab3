/*
 * Factory method that creates a new IdManagerWrapper from a Context and shared preferences on
 * every call.
 */
package jp.normenia.android.data.idmanager;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import di.Factory;

public abstract class DocomoIdManagerProviderModule implements Factory {

    public static IdManagerWrapper provideDocomoIdManager( //
            Context context, //
            SharedPreferencesWrapper preferences) {
        return new IdManagerWrapper(context, preferences);
    }
}
