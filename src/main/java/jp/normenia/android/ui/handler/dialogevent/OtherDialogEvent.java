/*
 * Handles button presses on a fixed set of general dialogs. A positive press on b49, dig001,
 * dig039 or dig037 closes the app when an activity is given, and every other case does nothing. It
 * always returns R.id.dialog_none, so no follow-up dialog is ever requested.
 */
package jp.normenia.android.ui.handler.dialogevent;

import android.app.Activity;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent.ButtonType;

/**
 * ダイアログによるイベントを取り扱うクラス
 * 
 *
 */
public class OtherDialogEvent {
	private final String TAG = "OtherDialogEvent";

	/**
	 * Package-private; OtherDialogEvent_Factory in this package creates instances.
	 */
	OtherDialogEvent() {
	}
	
	/**
	 * アプリを終了する
	 * 
	 * @param activity
	 */
	private void finishApp(Activity activity) {
		// Concatenating the activity logs its toString, or "null" when none is given.
		DcmLog.enter(TAG, "finishApp" + activity);
		if (activity != null) {
			AppUtil.closeApplication(activity);
		}
		DcmLog.exit(TAG, "finishApp");
	}

	/**
	 * ダイアログイベントの制御を行う
	 * 
	 * @param dialogButtonEvent	:{@link DialogButtonEvent}
	 * @param activity 			: Activity インスタンス
	 * @return	継続表示するダイアログID
	 */
	public int dialogEventForOther(
			DialogButtonEvent dialogButtonEvent, final Activity activity) {

		DcmLog.enter(TAG, "dialogEventForOther");
		// ダイアログ関連の変数管理
		int dialogIdContinueShow = R.id.dialog_none;
		int id = dialogButtonEvent.getDialogId();
		
		//アプリを終了する
		if (		(R.id.dialog_b49 == id )
		|| 	(R.id.dialog_dig001 == id)
		|| 	(R.id.dialog_dig039 == id)
		|| 	(R.id.dialog_dig037 == id)
		) {
			// Only POSITIVE closes the app; other buttons on these dialogs just return
			// dialog_none.
			if (dialogButtonEvent.getButtonType().equals(ButtonType.POSITIVE)) {
				finishApp(activity);
			}
		}
		DcmLog.exit(TAG, "dialogEventForOther");
		return dialogIdContinueShow;
	}
}
