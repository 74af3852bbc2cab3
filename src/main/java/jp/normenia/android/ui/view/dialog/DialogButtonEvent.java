package jp.normenia.android.ui.view.dialog;

/**
 * ダイアログのボタン押下イベントクラス
 * ダイアログのボタン押下イベントの内容を保持する
 * @see MessageDialogFragment
 * @see ProgressDialogFragment
 */
public class DialogButtonEvent {

    /**
     * The button kinds reported through DialogViewModel.
     */
    public enum ButtonType {
        /**
         * 肯定的なボタン押下
         */
        POSITIVE,
        /**
         * 否定的なボタン押下
         */
        NEGATIVE
    }

    /**
     * ダイアログ識別用ID
     */
    private final int mDialogId;

    /**
     * 押下されたボタンの種類
     */
    private final ButtonType mButtonType;

    /**
     * 押下されたボタンのオプション
     */
    private final int mOptionCode;

    /**
     * Events from this constructor report option code 0, the same default that Message uses.
     */
    DialogButtonEvent(final int dialogId, final ButtonType buttonType) {
        this(dialogId, buttonType, 0);
    }

    /**
     * Instantiates a new Button Event.
     *
     * @param dialogId   the dialog id
     * @param buttonType the button type
     */
    DialogButtonEvent(final int dialogId, final ButtonType buttonType, final int options) {
        // All fields are final and the constructors are package-private, so events are created
        // only in this package and never change.
        mDialogId = dialogId;
        mButtonType = buttonType;
        mOptionCode = options;
    }

    /**
     * ダイアログIDを取得
     *
     * @return ダイアログID dialog id
     */
    public int getDialogId() {
        return mDialogId;
    }

    /**
     * 押下されたボタンの情報を取得
     *
     * @return 押下されたボタンの情報 button type
     */
    public ButtonType getButtonType() {
        return mButtonType;
    }

    /**
     * 押下されたボタンのOptionCodeを取得
     * @return 押下されたボタンのOptionCode option code
     */
    public int getOptionCode() {
        return mOptionCode;
    }

}
