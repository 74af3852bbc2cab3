/*
 * Handles button presses on dialogs raised by network results, choosing between closing the app
 * and opening device settings. dialogEvent first stores the given activity and fragment in fields,
 * and the private helpers then read those fields. The helpers are therefore valid only during that
 * call, and each call overwrites what the previous one stored. Nothing is returned.
 */
package jp.normenia.android.ui.handler.dialogevent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

/**
 * モーダルアクション共通処理.<br>
 * (通信結果のイベントに関して管理を行う)<br>
 */
public class HttpCommonDialogEvent {

    /**
     * TAG.
     */
    private static final String TAG = "HttpCommonDialogEvent";

    /**
     * メンバ変数として保持するActivity.
     */
    private AppCompatActivity mActivity;

    /**
     * メンバ変数として保持するFragment.
     */
    private Fragment mFragment;

    /**
     * コンストラクタ.
     */
    HttpCommonDialogEvent() {
    }

    /**
     * アプリ終了を行う(Activity or Fragment).<br>
     */
    private void finishApp() {
        DcmLog.enter(TAG, "finishApp");

        FragmentActivity activity;
        // A non-null fragment wins over the activity. A fragment that is not attached gives a null
        // host, so nothing is closed.
        if (mFragment != null) {
            activity = mFragment.getActivity();
        } else {
            activity = mActivity;
        }

        if (null != activity) {
            // 終了
            AppUtil.closeApplication(activity);
        }

        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * 端末設定アプリを起動(Activity or Fragment)を行う.<br>
     */
    private void startSettingApp() {
        DcmLog.enter(TAG, "startSettingApp");

        FragmentActivity activity;
        // The host is chosen the same way as in finishApp. A null result skips opening settings.
        if (mFragment != null) {
            activity = mFragment.getActivity();
        } else {
            activity = mActivity;
        }

        if (null != activity) {
            // 表示中のActivityがnullでない場合はActivityの設定画面を開く
            AppUtil.startSettingApp(activity, true);
        }

        DcmLog.exit(TAG, "startSettingApp");
    }

    /**
     * モーダル表示からのイベント処理.<br>
     *
     * @param dialogButtonEvent ダイアログボタンイベント
     * @param activity          モーダル表示の呼び出し元
     */
    public void dialogEvent(final DialogButtonEvent dialogButtonEvent, AppCompatActivity activity, Fragment fragment) {

        // These fields must be set before any helper runs, because the helpers read them instead
        // of taking parameters.
        mActivity = activity;
        mFragment = fragment;

        DcmLog.enter(TAG, "dialogEvent");

        // モーダル取得
        int dialogId = dialogButtonEvent.getDialogId();

        // For dialog_b01 the positive button closes the app and the negative button opens
        // settings; dialog_b39 and dialog_b60 swap these. Any other button type or unlisted ID
        // does nothing.
        if (dialogId == R.id.dialog_b01) {
            // エラー(b01)
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                // 終了
                finishApp();
            } else if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.NEGATIVE)) {
                // 設定アプリ起動
                startSettingApp();
            }
        } else if (dialogId == R.id.dialog_b29 || dialogId == R.id.dialog_b59) {
            // エラー(b29,b59)
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                // 設定アプリ起動
                startSettingApp();
            }
        } else if (dialogId == R.id.dialog_b39 || dialogId == R.id.dialog_b60) {
            // エラー(b39,b60)
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                // 設定アプリ起動
                startSettingApp();
            } else if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.NEGATIVE)) {
                // 終了
                finishApp();
            }
        }

        DcmLog.exit(TAG, "dialogEvent");

    }

}
