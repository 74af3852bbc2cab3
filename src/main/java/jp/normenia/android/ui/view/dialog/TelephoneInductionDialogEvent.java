/*
 * Immutable event telling the dialog fragment which button was pressed; the fragment switches on
 * its ButtonType to dial a number or dismiss.
 */
package jp.normenia.android.ui.view.dialog;

public class TelephoneInductionDialogEvent {

    private final ButtonType mButtonType;

    /**
     * Package-private, so only classes in this package can create events.
     */
    TelephoneInductionDialogEvent(final ButtonType buttonType) {
        mButtonType = buttonType;
    }

    public enum ButtonType {
        TELEPHONE_APP_LAUNCH_DOCOMO_PHONE, //電話アプリ起動(フリーダイヤル)
        TELEPHONE_APP_LAUNCH_REGULAR_PHONE, //電話アプリ起動(一般回線)
        TELEPHONE_APP_LAUNCH_DCARD_PHONE, //電話アプリ起動(dカード)
        DIALOG_DISMISS //ダイアログを閉じる
    }

    public ButtonType getButtonType() {
        return mButtonType;
    }

}
