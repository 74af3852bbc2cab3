/*
 * Callback for a whole ViewState change and, separately, for a flag change.
 */
package app.card.view;

public interface ViewStateListener {

    void onStateChanged(final ViewState vs);

    void onFlagChanged(final boolean value);
}
