/*
 * Runs a stored push-again reminder through JobIntentService. enqueueWork passes the caller's
 * intent unchanged under job id 1001. onHandleWork runs on the service's background thread and
 * reads the public EXTRA_ keys. Only when the content id, timing and JSON parameters match the use
 * case's PushAgainInfo with isReminder set does it copy the stored JSON string values into the
 * extras, add PushAgain = true, launch FCMMessageProcessServiceJobIntent and save the reset info
 * via checkPushAgain.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Iterator;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class PushAgainServiceJobIntent extends Hilt_PushAgainServiceJobIntent {
    private static final String TAG = "PushAgainServiceJobIntent";

    @Inject
    PushProcessingUseCase mUseCase;

    /**
     * JobIntentService requires one fixed id for all work enqueued for this class.
     */
    private static final int PUSH_AGAIN_SERVICE_JOB_ID = 1001;
    public static final String EXTRA_REMINDER_TIMING = "EXTRA_REMINDER_TIMING";
    public static final String EXTRA_PUSH_AGAIN = "PushAgain";
    public static final String EXTRA_CONTENTS_ID = "ContentID";
    public static final String EXTRA_JSON_PARAMETERS = "EXTRA_JSON_PARAMETERS";

    /**
     * サービス開始
     *
     * @param context アプリケーションコンテキスト
     * @param intent  インテントパラメータ
     */
    public static void enqueueWork(Context context, Intent intent) {
        DcmLog.enter(TAG, "enqueueWork " + "context = " + context + ", intent = " + intent);

        JobIntentService.enqueueWork(context, PushAgainServiceJobIntent.class, PUSH_AGAIN_SERVICE_JOB_ID, intent);

        DcmLog.exit(TAG, "enqueueWork");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate();

        // On O and later the service shows notification 14 and enters the foreground; API 34 and
        // later also pass the manifest-declared service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtil.createNotification(this, R.id.notification_no28, 14, getString(R.string.foreground_notification_title_pushagain), getString(R.string.foreground_notification_message_pushagain), null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(14, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(14, notification);
            }
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        DcmLog.enter(TAG, "onHandleWork " + "intent = " + intent);

        DcmLog.d(TAG, "onHandleWork() called : intent = " + intent);

        // A null intent or null extras ends the work without touching the stored info.
        if (intent == null) {
            return;
        }
        final Bundle extras = intent.getExtras();
        DcmLog.d(TAG, "onHandleWork() called : extras = " + extras);
        if (extras == null) {
            return;
        }

        VariousAppData.PushAgainInfo pushAgainInfo = mUseCase.getPushAgainInfo();

        String contentsId = extras.getString(EXTRA_CONTENTS_ID);
        // Unlike PushAgainService, the extras are read under the public EXTRA_ keys the caller
        // set, with Long.MIN_VALUE when the timing is missing.
        long reminderTiming = extras.getLong(EXTRA_REMINDER_TIMING, Long.MIN_VALUE);
        String jsonParameters = extras.getString(EXTRA_JSON_PARAMETERS, null);

        // All four checks must hold; any mismatch, such as a different content id, skips straight
        // to the exit log.
        if (pushAgainInfo.isReminder && //check Reminder busy/free
                pushAgainInfo.contentsId.equals(contentsId) && // check contentsID
                pushAgainInfo.reminderTiming == reminderTiming && // check reminderTiming
                pushAgainInfo.jsonParameters.equals(jsonParameters)) //check jsonParameters
        {
            try {
                JSONObject jsonObj = new JSONObject(pushAgainInfo.jsonParameters);

                Iterator<String> jsonObjKeys = jsonObj.keys();
                while (jsonObjKeys.hasNext()) {
                    String key = jsonObjKeys.next();
                    Object objValue = jsonObj.get(key);
                    // Non-string JSON values, such as numbers or nested objects, are logged and
                    // not copied.
                    if (objValue instanceof String) {
                        String contentValue = (String) objValue;
                        extras.putString(key, contentValue);
                    } else {
                        DcmLog.w(TAG, "not support type. key : "  + key);
                    }
                }
            } catch (JSONException e) {
                DcmLog.e(TAG, e);
                DcmLog.exit(TAG, "onHandleWork");
                return;
            }
            extras.putBoolean(EXTRA_PUSH_AGAIN, true);

            // FCMMessageProcessServiceJobIntent起動
            DcmLog.d(TAG, "launch FCMReceiverService");
            FCMMessageProcessServiceJobIntent.launchProcessService(getApplicationContext(),
                    extras);

            //Reminderステータスを未セットに更新
            pushAgainInfo.init();
            mUseCase.checkPushAgain(pushAgainInfo);
        }
        // Returning from onHandleWork completes the work item, so no explicit finish call is
        // needed, unlike onStartJob's jobFinished.
        DcmLog.exit(TAG, "onHandleWork");
    }
}
