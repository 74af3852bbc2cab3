/*
 * Factory that builds the customization repository from a Context and a preferences wrapper.
 */
package customize;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class CustomizeRepositoryFactory implements di.Factory {

    public static CustomizeRepositoryImpl create(Context context, SharedPreferencesWrapper preferencesWrapper) {
        return new CustomizeRepositoryImpl(context, preferencesWrapper);
    }
}
