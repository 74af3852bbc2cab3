/*
 * Starts the given animation on the view at once, with nothing added.
 */
package jp.normenia.android.ui.view.binding.adapter;

import android.view.View;
import android.view.animation.Animation;

public class CustomAnimation {
    public static void startAnimation(View view, Animation animation) {
        view.startAnimation(animation);
    }
}
