/*
 * Schedules a one-off JobScheduler job that refreshes the push registration through the injected
 * PushProcessingUseCase on a worker thread. schedule() builds and submits the job. The system then
 * creates the service, and its onCreate lets the Hilt base set mUseCase before putting the service
 * in the foreground. onStartJob hands the work to a new thread, which calls jobFinished when done,
 * and onStopJob only removes the foreground notification.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

@AndroidEntryPoint
public class FCMRegisterService extends Hilt_FCMRegisterService {

    @Inject
    PushProcessingUseCase mUseCase;

    static private final String TAG = FCMRegisterService.class.getSimpleName();

    /**
     * Every schedule() call uses this ID, so submitting again replaces a job with this ID that is
     * still pending.
     */
    static private final int FCM_REGISTER_SERVICE_JOB_ID = 1002;

    static public void schedule(Context context) {
        DcmLog.enter(TAG, "schedule context = " + context);
        JobInfo.Builder builder = new JobInfo.Builder(FCM_REGISTER_SERVICE_JOB_ID, new ComponentName(context, FCMRegisterService.class));
        // Linear backoff from 10000 ms: a rescheduled run would wait 10 s after the first failure,
        // 20 s after the second, 30 s after the third.
        builder.setBackoffCriteria(10000L, JobInfo.BACKOFF_POLICY_LINEAR);
        // Not persisted, so the job does not survive a reboot, and the next line requires no
        // network.
        builder.setPersisted(false);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        DcmLog.d(TAG, "scheduler active");
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
        DcmLog.exit(TAG, "schedule");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");
        // Must come first, because the Hilt base's onCreate injects mUseCase, which onStartJob
        // needs.
        super.onCreate();
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.O, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            Notification notification = NotificationUtil.createNotification(this,
                    R.id.notification_no29,
                    15,
                    getString(R.string.foreground_notification_title_refreshtoken),
                    getString(R.string.foreground_notification_message_refreshtoken),
                    null
            );
            // API 34 and up use the three-argument startForeground with the types declared in the
            // manifest; older levels use the two-argument form. Both use the ID 15 that is also
            // passed to createNotification.
            if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE <= Build.VERSION.SDK_INT) {
                startForeground(15, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(15, notification);
            }
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DcmLog.enter(TAG, "onStartJob params = " + params);
        // onStartJob runs on the main thread, so the use-case call goes to its own thread.
        // Returning true tells the system the job keeps running until jobFinished is called.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        mUseCase.updateRegistrationId();
                        // false means this run is not rescheduled.
                        jobFinished(params, false);
                    }
                }
        ).start();
        DcmLog.exit(TAG, "onStartJob" + "return true");
        return true;//処理中ならtrueをかえすべし
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        DcmLog.enter(TAG, "onStopJob params = " + params);
        // API 33 and up take the flag form; both branches remove the notification as well as
        // leaving the foreground.
        if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        DcmLog.exit(TAG, "onStopJob" + "return false");
        // false asks the system not to reschedule a job it stopped.
        return false;
    }
}
