/*
 * Sets a dialog window's width to the screen width minus the same margin on each side; the height
 * is not changed.
 */
package jp.normenia.android.ui.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import jp.normenia.android.shared.log.DcmLog;

/**
 * ダイアログのレイアウト調整を行う.
 */
public class DialogLayoutUtil {

    private static final String TAG = "DialogLayoutUtil";

    /**
     * Private so that the class is used only through its static method.
     */
    private DialogLayoutUtil() {
    }

    /**
     * ダイアログの横幅を画面幅から左右の余白を引いた幅にする.
     *
     * @param dialog ダイアログ
     * @param margin 左右それぞれの余白(px)
     */
    public static void setLeftAndRightMarginForDialogFragment(Dialog dialog, int margin) {
        DcmLog.enter(TAG, "setLeftAndRightMarginForDialogFragment");
        // The window is used without a null check, so this must be called once the dialog has a
        // window.
        Window window = dialog.getWindow();
        int screenWidth = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, 1080 px wide with a margin of 48 gives 1080 - 96 = 984. A margin over half
        // the width gives a negative value; 1080 with 541 gives -2, which equals WRAP_CONTENT.
        params.width = screenWidth - margin * 2;
        window.setAttributes(params);
        DcmLog.exit(TAG, "setLeftAndRightMarginForDialogFragment");
    }
}
