/*
 * Immutable event holding the Activity to be finished, set once and read back through
 * getFinishActivity.
 */
package jp.normenia.android.ui.appfinish;

import android.app.Activity;

public class AppFinishEvent {
	private final Activity mFinishActivity;

	public AppFinishEvent(Activity finishActivity) {
		mFinishActivity = finishActivity;
	}

	public final Activity getFinishActivity() {
		return mFinishActivity;
	}
}
