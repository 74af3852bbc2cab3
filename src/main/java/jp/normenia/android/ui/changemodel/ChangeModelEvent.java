/*
 * Immutable message that carries one ScreenAction from ChangeModelViewModel to the activity's
 * observer.
 */
package jp.normenia.android.ui.changemodel;

public class ChangeModelEvent {
    private final ChangeModelViewModel.ScreenAction mAction;

    public ChangeModelEvent(ChangeModelViewModel.ScreenAction action) {
        mAction = action;
    }

    ChangeModelViewModel.ScreenAction getAction() {
        return mAction;
    }
}
