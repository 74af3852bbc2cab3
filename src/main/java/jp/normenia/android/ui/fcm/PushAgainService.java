/*
 * Runs a stored push-again reminder as a JobScheduler job. schedule copies the reminder timing,
 * content id and JSON parameters from an intent into the job's transient extras. onStartJob then
 * compares them, on a new thread, with the PushAgainInfo held by the injected use case. Only on a
 * full match does it merge the stored JSON string values into the extras, set PushAgain = true,
 * launch FCMMessageProcessService and save the reset info through checkPushAgain. onCreate puts
 * the service in the foreground on Android O and later.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Iterator;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class PushAgainService extends Hilt_PushAgainService {
    private static final String TAG = "PushAgainService";

    @Inject
    PushProcessingUseCase mUseCase;

    /**
     * Every schedule call uses this id, and JobScheduler replaces a pending job that has the same
     * id, so at most one of these jobs waits at a time.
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
    @TargetApi(Build.VERSION_CODES.O)
    public static void schedule(Context context, Intent intent) {
        DcmLog.enter(TAG, "schedule " + "context = " + context + ", intent = " + intent);

        // A missing timing extra becomes Long.MIN_VALUE, the same default onStartJob uses when
        // reading it back.
        final long reminderTiming = intent.getLongExtra(EXTRA_REMINDER_TIMING, Long.MIN_VALUE);
        final String contentsId = intent.getStringExtra(EXTRA_CONTENTS_ID);
        final String jsonParameters = intent.getStringExtra(EXTRA_JSON_PARAMETERS);

        final Bundle bundle = new Bundle();
        bundle.putLong("reminderTiming", reminderTiming);
        // The key spelling contensId must match the read in onStartJob, or contentsId arrives
        // there as null and the match fails.
        bundle.putString("contensId", contentsId);
        bundle.putString("jsonParameters", jsonParameters);

        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(PUSH_AGAIN_SERVICE_JOB_ID, new
                ComponentName(context, PushAgainService.class));
        // The retry delay starts at 10000 ms and grows linearly with each retry.
        jobInfoBuilder.setBackoffCriteria(10000L, JobInfo.BACKOFF_POLICY_LINEAR);
        // Transient extras exist only on API 26 and later, hence the O target, and are not kept
        // across a reboot, consistent with setPersisted(false).
        jobInfoBuilder.setTransientExtras(bundle);
        jobInfoBuilder.setPersisted(false);
        // NETWORK_TYPE_NONE sets no network requirement, so the job can run offline.
        jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfoBuilder.build());

        DcmLog.exit(TAG, "schedule");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate();

        // When CheckUtil accepts the O-or-later check, notification 14 is built and the service
        // goes foreground with it.
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.O, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            Notification notification = NotificationUtil.createNotification(this, R.id.notification_no28, 14, getString(R.string.foreground_notification_title_pushagain), getString(R.string.foreground_notification_message_pushagain), null);
            // From API 34 startForeground needs a type; FOREGROUND_SERVICE_TYPE_MANIFEST uses the
            // types declared for the service in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(14, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(14, notification);
            }
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onStartJob(final JobParameters params) {
        DcmLog.enter(TAG, "onStartJob " + "params = " + params);

        // Work runs off the main thread, and the job stays active until jobFinished. Every path
        // below calls jobFinished except the one where params is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (params == null) {
                    return;
                }
                final Bundle extras = params.getTransientExtras();
                DcmLog.d(TAG, "onStartJob called() : extras = " + extras);
                if (extras == null) {
                    jobFinished(params, false);
                    return;
                }

                VariousAppData.PushAgainInfo pushAgainInfo = mUseCase.getPushAgainInfo();

                String contentsId = extras.getString("contensId");
                long reminderTiming = extras.getLong("reminderTiming", Long.MIN_VALUE);
                String jsonParameters = extras.getString("jsonParameters", null);

                // Only a job whose extras equal the stored info in all four checks proceeds; for
                // example, a stored reminderTiming of 5 against an extras timing of 3 ends the job
                // with no launch.
                if (pushAgainInfo.isReminder && //check Reminder busy/free
                        pushAgainInfo.contentsId.equals(contentsId) && // check contentsID
                        pushAgainInfo.reminderTiming == reminderTiming && // check reminderTiming
                        pushAgainInfo.jsonParameters.equals(jsonParameters)) //check jsonParameters
                {
                    try {
                        JSONObject jsonObj = new JSONObject(pushAgainInfo.jsonParameters);

                        // Only string values are copied, overwriting any extra with the same key;
                        // for {"a":"x","b":2}, a = x is put and b is logged and skipped.
                        Iterator<String> jsonObjKeys = jsonObj.keys();
                        while (jsonObjKeys.hasNext()) {
                            String key = jsonObjKeys.next();
                            Object objValue = jsonObj.get(key);
                            if (objValue instanceof String) {
                                String contentValue = (String) objValue;
                                extras.putString(key, contentValue);
                            } else {
                                DcmLog.w(TAG, "not support type. key : " + key);
                            }
                        }
                    } catch (JSONException e) {
                        DcmLog.e(TAG, e);
                        jobFinished(params, false);
                        return;
                    }
                    extras.putBoolean(EXTRA_PUSH_AGAIN, true);

                    // FCMMessageProcessService起動
                    DcmLog.d(TAG, "launch FCMReceiverService");
                    // The merged bundle, including the PushAgain flag, is handed to the processing
                    // service before the stored info is reset and saved.
                    FCMMessageProcessService.launchProcessService(getApplicationContext(),
                            extras);

                    //Reminderステータスを未セットに更新
                    pushAgainInfo.init();
                    mUseCase.checkPushAgain(pushAgainInfo);
                    jobFinished(params, false);
                } else {
                    jobFinished(params, false);
                }
            }
        }).start();
        DcmLog.exit(TAG, "onStartJob return true");
        return true;  // true : 処理は非同期で行う（バックグラウンドで処理する）
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        DcmLog.enter(TAG, "onStopJob " + "params = " + params);

        // API 33 and later use the flag form and older versions use the boolean form; both remove
        // the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        DcmLog.exit(TAG, "onStopJob return false");
        // Returning false asks JobScheduler not to reschedule the stopped job.
        return false;
    }
}
