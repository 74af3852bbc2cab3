/*
 * Handles a received push through JobIntentService. launchProcessService wraps the push Bundle in
 * an Intent and queues it, and onCreate promotes the service to the foreground: with a data-saver
 * notice when data saver is on, or with a push notice on API 26 and up. onHandleWork then parses
 * the Bundle, checks the download need, fetches contents, checks launch restrictions, optionally
 * arms a push-again alarm and shows the notification. onDestroy leaves the foreground state only
 * when onCreate saw data saver on.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import push.PushProcessingUseCase.PushReceiveData;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

@AndroidEntryPoint
public class FCMMessageProcessServiceJobIntent extends Hilt_FCMMessageProcessServiceJobIntent {

    private static final String TAG = "FCMMessageProcessServiceJobIntent";

    /**
     * JobIntentService expects one fixed job id per service class; this id equals the one in
     * FCMMessageProcessService.
     */
    private static final int FCM_MESSAGE_PROCESSS_SERVICE_JOB_ID = 1000;

    @Inject
    PushProcessingUseCase mUseCase;

    @Inject
    FCMNotificationCommon mCommon;

    /**
     * Cached in onCreate so onDestroy knows whether the data-saver branch ran.
     */
    private boolean mIsDataSaverEnable = false;

    /**
     * Queues work for this class; routing comes from the class passed to
     * JobIntentService.enqueueWork, not from the Intent's component.
     */
    public static void enqueueWork(Context context, Intent work) {
        DcmLog.enter(TAG, "enqueueWork" + "context = " + context + ", intent = " + work);
        JobIntentService.enqueueWork(context, FCMMessageProcessServiceJobIntent.class, FCM_MESSAGE_PROCESSS_SERVICE_JOB_ID, work);
        DcmLog.exit(TAG, "enqueueWork");
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void launchProcessService(Context context, Bundle arguments) {
        DcmLog.enter(TAG, "launchProcessService" + "context = " + context + ", arguments = " + arguments);
        if (context == null) {
            DcmLog.d(TAG, "context is null");
            DcmLog.exit(TAG, "launchProcessService" );
            return;
        }
        DcmLog.d(TAG, "pushInfo.isSetting = " + true);
        Intent intent = new Intent(context, FCMMessageProcessService.class);
        // The key must match the one onHandleWork reads; if they differ, extras is null there and
        // the work ends at once.
        intent.putExtra("INTENT_PUSH_PUSH_RECEIVED_DATA", arguments);
        FCMMessageProcessServiceJobIntent.enqueueWork(context, intent);
        DcmLog.exit(TAG, "launchProcessService");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");

        super.onCreate();

        mIsDataSaverEnable = CheckUtil.isDataSaverEnable(getBaseContext());

        // Data saver takes precedence over the API 26 check; each branch starts the foreground
        // with the same number it passed to createNotification, 8 or 13.
        if (CheckUtil.isDataSaverEnable(getBaseContext())) {
            // データセーバーの場合、フォアグランドサービスを立てる・・・
            Notification notification =
            NotificationUtil.createNotification
                    (getApplicationContext(), R.id.notification_no22,
                            8, getString(R.string.datasaver_notification_title_fcm), getString(R.string.datasaver_notification_message_fcm), null);

            // From API 34 on, startForeground takes a service type;
            // FOREGROUND_SERVICE_TYPE_MANIFEST uses every type declared for this service in the
            // manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                startForeground(8, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            }else{
                startForeground(8, notification);
            }

        } else if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.O, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {

            Notification notification =
            NotificationUtil.createNotification
                    (FCMMessageProcessServiceJobIntent.this, R.id.notification_no27,
                            13, getString(R.string.foreground_notification_title_push), getString(R.string.foreground_notification_message_push), null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                startForeground(13, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            }else{
                startForeground(13, notification);
            }


        } else {
            DcmLog.d(TAG, "nop");
        }

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        if (mIsDataSaverEnable) {
            // Passing true also removes the foreground notification; only the data-saver case is
            // stopped here.
            stopForeground(true);
        }
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    /**
     * Runs on JobIntentService's background thread, so it may block; returning ends this piece of
     * work without any jobFinished call.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        DcmLog.enter(TAG, "onHandleWork " + "intent = " + intent);
        Bundle extras = intent.getBundleExtra("INTENT_PUSH_PUSH_RECEIVED_DATA");

        if (extras == null) {
            // 何らかのエラーのため表示を中止
            DcmLog.w(TAG, "onHandleWork parameter error");
            return;
        }

        // Used only for parsing; the injected mCommon arms the alarm and displays the
        // notification.
        FCMNotificationCommon common = new FCMNotificationCommon();

        PushReceiveData pushReceiveData = common.parsePushReceiveData(extras);

        if (pushReceiveData == null) {
            // 何らかのエラーのため表示を中止
            DcmLog.w(TAG, "error occurs during processing push data");
            DcmLog.exit(TAG, "onHandleWork");
            return;
        }
        if (mUseCase.isNeedToDownloadContentsJson(pushReceiveData) == false) {
            // 何らかのエラーのため表示を中止
            DcmLog.w(TAG, "error occurs during processing push data");
            DcmLog.exit(TAG, "onHandleWork");
            return;
        }


        ContentsJsonData data = mUseCase.getContentData(pushReceiveData);

        if (data == null) {
            // 何らかのエラーのため表示を中止
            DcmLog.w(TAG, "error occurs during processing push data");
            DcmLog.exit(TAG, "onHandleWork");
            return;
        }

        mUseCase.checkLaunchRestricted(pushReceiveData, data);

        // Only a first delivery with reminderOn arms the alarm, and extras carries the original
        // payload to it.
        if ((pushReceiveData.isPushAgain == false) && (pushReceiveData.reminderOn)) {
            mCommon.setPushAgainAlarm(this, pushReceiveData.reminderTimingInt, pushReceiveData.contentId, extras, mUseCase);
        }

        mCommon.displayNotification(getBaseContext(), mUseCase, pushReceiveData, data);

        DcmLog.exit(TAG, "onHandleWork");
    }
}
