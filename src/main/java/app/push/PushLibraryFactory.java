/*
 * Gives callers one static entry point that builds a PushLibraryOperator from the Android context.
 */
package app.push;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/**
 * Builds the push library operator.
 */
public abstract class PushLibraryFactory {
    public static PushLibraryOperator newInstance(Context context, SharedPreferencesWrapper preferences) {
        return new PushLibraryOperator(context);
    }
}
