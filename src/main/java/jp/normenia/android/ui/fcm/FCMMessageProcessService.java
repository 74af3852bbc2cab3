/*
 * Handles one received push as a JobScheduler job. launchProcessService schedules the job with the
 * push Bundle as transient extras. The system then creates the service, where onCreate builds a
 * status notification, and calls onStartJob. A worker thread parses the Bundle, checks whether
 * contents must be downloaded, fetches the contents data, checks launch restrictions, optionally
 * arms a push-again alarm and shows the notification, finishing the job on every exit.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import push.PushProcessingUseCase.PushReceiveData;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Configuration;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

@AndroidEntryPoint
public class FCMMessageProcessService extends Hilt_FCMMessageProcessService {

    private static final String TAG = "FCMMessageProcessService";

    /**
     * One fixed id for every launch, so scheduling again replaces a pending or running job with id
     * 1000; the JobIntent class uses the same value.
     */
    private static final int FCM_MESSAGE_PROCESSS_SERVICE_JOB_ID = 1000;

    @Inject
    PushProcessingUseCase mUseCase;

    @Inject
    FCMNotificationCommon mCommon;

    /**
     * Schedules one job carrying the push Bundle; a null context returns without scheduling
     * anything.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void launchProcessService(Context context, Bundle arguments) {
        DcmLog.enter(TAG, "launchProcessService context = " + context + ", arguments = " + arguments);
        if (context == null) {
            DcmLog.d(TAG, "context is null");
            DcmLog.exit(TAG, "launchProcessService" );
            return;
        }

        int jobId = FCM_MESSAGE_PROCESSS_SERVICE_JOB_ID;

        ComponentName componentName = new ComponentName(context, FCMMessageProcessService.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        // 10000 ms initial backoff.
        builder.setBackoffCriteria(10000, JobInfo.BACKOFF_POLICY_LINEAR);// 10s
        // Transient extras live only in memory, so the job must stay unpersisted: JobInfo refuses
        // to build a persisted job that carries them.
        builder.setTransientExtras(arguments);
        builder.setPersisted(false);
        // No network condition is set, so the job may start while offline.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

        DcmLog.d(TAG, "scheduler active");

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(builder.build());

        DcmLog.exit(TAG, "launchProcessService");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate();
        new Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build();

        // Data saver takes precedence; on API 26 and up without data saver the push notice with 13
        // is built instead, and below 26 with data saver off nothing is built.
        if (CheckUtil.isDataSaverEnable(getBaseContext())) {
            NotificationUtil.createNotification
                    (getApplicationContext(), R.id.notification_no22,
                            8, getString(R.string.datasaver_notification_title_fcm), getString(R.string.datasaver_notification_message_fcm), null);
        } else if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.O, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            NotificationUtil.createNotification
                    (FCMMessageProcessService.this, R.id.notification_no27,
                            13, getString(R.string.foreground_notification_title_push), getString(R.string.foreground_notification_message_push), null);
        }
        DcmLog.exit(TAG, "onCreate");
    }

    /**
     * Returning true keeps the job open after this method returns. The worker thread is needed
     * because onStartJob runs on the main thread, and it must end the job through jobFinished.
     * Each of its four exits passes false, so the job is not rescheduled.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onStartJob(final JobParameters params) {
        DcmLog.enter(TAG, "onStartJob" + "params = " + params);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DcmLog.enter(TAG, "onStartJob#Thread#run");
                // This local instance parses and displays, while the injected mCommon arms the
                // reminder alarm.
                FCMNotificationCommon common = new FCMNotificationCommon();
                PushReceiveData pushReceiveData = common.parsePushReceiveData(params.getTransientExtras());

                if (pushReceiveData == null) {
                    // 何らかのエラーのため表示を中止
                    DcmLog.w(TAG, "error occurs during processing push data");
                    jobFinished(params, false);
                    DcmLog.exit(TAG, "onStartJob#Thread#run");
                    return;
                }
                // Only a push whose contents JSON needs downloading goes on; false here finishes
                // the job with nothing shown.
                if (mUseCase.isNeedToDownloadContentsJson(pushReceiveData) == false) {
                    // 何らかのエラーのため表示を中止
                    DcmLog.w(TAG, "error occurs during processing push data");
                    jobFinished(params, false);
                    DcmLog.exit(TAG, "onStartJob#Thread#run");
                    return;
                }

                ContentsJsonData data = mUseCase.getContentData(pushReceiveData);

                if (data == null) {
                    // 何らかのエラーのため表示を中止
                    DcmLog.w(TAG, "error occurs during processing push data");
                    jobFinished(params, false);
                    DcmLog.exit(TAG, "onStartJob#Thread#run");
                    return;
                }

                mUseCase.checkLaunchRestricted(pushReceiveData, data);

                // Only a first delivery with reminderOn arms the push-again alarm, so a push-again
                // delivery never schedules another; the original transient extras travel with the
                // alarm.
                if ((pushReceiveData.isPushAgain == false) && (pushReceiveData.reminderOn)) {
                    mCommon.setPushAgainAlarm(FCMMessageProcessService.this, pushReceiveData.reminderTimingInt, pushReceiveData.contentId, params.getTransientExtras(), mUseCase);
                }

                common.displayNotification(getBaseContext(), mUseCase, pushReceiveData, data);

                jobFinished(params, false);
                DcmLog.exit(TAG, "onStartJob#Thread#run");
            }
        });
        thread.start();
        DcmLog.exit(TAG, "onStartJob" +"return true");

        return true;
    }

    /**
     * Returning false asks the scheduler not to reschedule the job when it stops it early.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        DcmLog.enter(TAG, "onStopJob");
        DcmLog.exit(TAG, "onStopJob" +"return false");

        return false;
    }
}
