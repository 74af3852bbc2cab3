/*
 * Shows the view when the flag is true, otherwise removes it from layout with GONE.
 */
package jp.normenia.android.ui.view.binding.adapter;

import android.view.View;

public class ChangeVisibility {
    public static void changeVisibility(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
