package jp.normenia.android.ui.callback;

import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * onRetry and onComplete receive an int state whose values the implementation interprets.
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
    void onRetry(int curState);

    /**
     * 完了用コールバック
     */
    void onComplete(int realState);
}
