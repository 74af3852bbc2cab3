/*
 * Handles a button press on an authentication dialog. Only the positive button of dialog_a18
 * closes the application. Every call returns dialog_none, so the caller is never asked to keep a
 * dialog shown.
 */
package jp.normenia.android.ui.handler.dialogevent;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

/**
 * ダイアログ表示からのアクション共通処理.<br>
 */
public class DcmAuthDialogEvent {

    /**
     * Log tag that labels the entry and exit logs of both methods in this class.
     */
    private final String TAG = "DcmAuthDialogEvent";

    /**
     * コンストラクタ.
     */
    DcmAuthDialogEvent() {
    }

    /**
     * アプリ終了を行う(Activity or Fragment).<br>
     *
     * @param context モーダル表示の呼び出し元
     */
    private void finishApp(Activity context) {
        DcmLog.enter(TAG, "finishApp" + context);
        // With a null activity, for example from a fragment that is no longer attached, the app
        // stays open and only entry and exit are logged.
        if (null != context) {
            // 終了
            AppUtil.closeApplication(context);
        }
        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * モーダル表示からのイベント処理.<br>
     *
     * @param dialogButtonEvent ダイアログボタンイベント
     * @param context           モーダル表示の呼び出し元(Activityのみ可)
     * @param fragment          モーダル表示の呼び出し元(Fragmentのみ可)
     * @return 表示中のモーダルID
     */
    public int dialogEventForDcmAuth(DialogButtonEvent dialogButtonEvent, Activity context, Fragment fragment) {
        DcmLog.enter(TAG, "dialogEventForDcmAuth");

        // モーダル取得
        int dialogId = dialogButtonEvent.getDialogId();
        DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();

        if (dialogId == R.id.dialog_a18 && buttonType.equals(DialogButtonEvent.ButtonType.POSITIVE)) {
            // A non-null fragment takes precedence: its host activity is used even when context is
            // also given.
            Activity activity = fragment != null ? fragment.getActivity() : context;
            // 終了
            finishApp(activity);
        }

        DcmLog.exit(TAG, "dialogEventForDcmAuth");
        // Any other dialog ID or button reaches this point with no action taken.
        return R.id.dialog_none;
    }

}
