/*
 * Broadcast receiver that reads an integer service type from the intent and acts only on type 5.
 * For that type it forwards the intent to the push-again service: through JobIntentService work
 * below Android 10, and through PushAgainService's job scheduling from Android 10 on. Types 2 and
 * 3 are only logged. Any other value, including the default 0 for a missing extra, does nothing.
 */
package jp.normenia.android.ui.fcm;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;

/**
 * 時間をおいて再度プッシュ通知するためのReceiver
 */
@AndroidEntryPoint
public class FcmPushAgainReceiver extends Hilt_FcmPushAgainReceiver {
	private static final String TAG = "FcmPushAgainReceiver";

	@TargetApi(Build.VERSION_CODES.O)
	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs the superclass first, which performs injection with the given context before any
		// other work here.
		super.onReceive(context, intent);

		DcmLog.enter(TAG, "onReceive context = " + context + ", intent = " + intent);

		// context または intent が null の場合は何もしない
		if(context == null) return;
		if(intent == null) return;

		int startServiceType = intent.getIntExtra("INTENT_START_SERVICE_TYPE", 0);

		DcmLog.d(TAG, "onReceive() start service type=[%d].", startServiceType);

		switch (startServiceType) {
			// 旧スケジュールアラームは実行しない
			case 2:
				DcmLog.d(TAG, "onReceive() dont execute old schedule alarm.");
				break;
			// 旧再通知アラームは実行しない
			case 3:
				DcmLog.d(TAG, "onReceive() dont execute old push again alarm.");
				break;
			// 再通知サービスを起動する場合
			case 5:
				// Android API 29 未満の場合はこっちを使用
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					// Points the same intent, extras included, at PushAgainService before it is
					// queued.
					intent.setClass(context, PushAgainService.class);
					PushAgainServiceJobIntent.enqueueWork(context, intent);
				} else {
					// JobService スケジュールに投げる
					PushAgainService.schedule(context, intent);
				}
				break;
		}

		DcmLog.exit(TAG, "onReceive");
	}
}
