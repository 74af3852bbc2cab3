/*
 * Carries which of two buttons was pressed on the notification permission dialog;
 * PermissionDialogFragment reads the type and dismisses the dialog for either value.
 */
package jp.normenia.android.ui.view.dialog;

/**
 * ボタン押下の情報クラス
 */
public class PermissionDialogButtonEvent {

    private final ButtonType mButtonType;

    /** ボタンの種別 */
    public enum ButtonType {
        /** 通知許諾のリクエストへ進む */
        TO_PERMISSION_REQUEST,
        /** 後で設定する */
        AFTER
    }

    /**
     * コンストラクタ
     *
     * @param buttonType ボタンの種別
     */
    PermissionDialogButtonEvent(ButtonType buttonType) {
        this.mButtonType = buttonType;
    }

    public ButtonType getButtonType() {
        return mButtonType;
    }
}
