/*
 * Static factory that builds a ReverseBruteForceChecker from a Context and preferences through its
 * package-private constructor.
 */
package app.auth;

import android.content.Context;

import di.ScopedFactory;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class ReverseBruteForceCheckerFactory implements ScopedFactory {
	public static ReverseBruteForceChecker create(
			Context context
			, SharedPreferencesWrapper preferences
	) {
		return new ReverseBruteForceChecker(context, preferences);
	}
}
