/*
 * Holds no state and exists to build an AppContractRepositoryImpl from a Context and a preferences
 * wrapper through its static create method.
 */
package app.contract;

import android.content.Context;

import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class AppContractRepositoryFactory implements ScopedFactory {

    public static AppContractRepositoryImpl create(Context context,
                                                   SharedPreferencesWrapper preferences) {
        return new AppContractRepositoryImpl(context, preferences);
    }

}
