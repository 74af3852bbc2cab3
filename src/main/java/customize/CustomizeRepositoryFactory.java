package customize;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class CustomizeRepositoryFactory implements X0.b_2 {

    /**
     * Builds a new instance on every call. Nothing is cached.
     */
    public static CustomizeRepositoryImpl create(Context context, SharedPreferencesWrapper preferencesWrapper) {
        return new CustomizeRepositoryImpl(context, preferencesWrapper);
    }
}
