package jp.normenia.android.ui.callback;

import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * onRetry and onComplete receive the id of the dialog the result came from.
 */
public interface ResultErrorHandlerCallback {

    /**
     * WIFI確認ダイアログの結果通知をします。
     *
     * @param button WIFI確認ダイアログの結果
     */
    void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType button);

    /**
     * リトライ用コールバック
     */
    void onRetry(int dialogId);

    /**
     * 完了用コールバック
     */
    void onComplete(int dialogId);
}
