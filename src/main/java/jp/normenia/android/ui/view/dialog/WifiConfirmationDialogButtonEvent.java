/*
 * Carries which of three buttons was pressed in the Wi-Fi confirmation dialog, from the view model
 * to the fragment.
 */
package jp.normenia.android.ui.view.dialog;

public class WifiConfirmationDialogButtonEvent {
    public enum ButtonType {
        POSITIVE, NEUTRAL, NEGATIVE
    }

    private final ButtonType mButtonType;

    WifiConfirmationDialogButtonEvent(ButtonType type) {
        mButtonType = type;
    }

    public ButtonType getButtonType() {
        return mButtonType;
    }
}
