/*
 * Runs the same push registration refresh as a JobIntentService work queue. enqueueWork submits an
 * intent under a fixed job ID, and onCreate lets the Hilt base inject mUseCase before the service
 * goes to the foreground. onHandleWork then calls the use case once for each queued intent on the
 * service's background thread.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

@AndroidEntryPoint
public class FCMRegisterServiceJobIntent extends Hilt_FCMRegisterServiceJobIntent {

    @Inject
    PushProcessingUseCase mUseCase;

    static private final String TAG = FCMRegisterServiceJobIntent.class.getSimpleName();

    /**
     * JobIntentService needs the same ID on every enqueueWork call for this service class.
     */
    private static final int FCM_REGISTER_SERVICE_JOB_ID = 1002;

    // The name argument is not used
    public FCMRegisterServiceJobIntent(String name) {
    }

    public FCMRegisterServiceJobIntent() {
    }

    /**
     * Static shortcut that fills in the class and job ID; onHandleWork only logs the intent's
     * contents.
     */
    static public void enqueueWork(Context context, Intent work) {
        DcmLog.enter(TAG, "enqueueWork context = " + context + ", intent = " + work);
        enqueueWork(context, FCMRegisterServiceJobIntent.class, FCM_REGISTER_SERVICE_JOB_ID, work);
        DcmLog.exit(TAG, "enqueueWork");
    }

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate");
        // Runs the base onCreate first, so mUseCase is injected before any work is handled.
        super.onCreate();
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.O, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            Notification notification = NotificationUtil.createNotification(this,
                    R.id.notification_no29,
                    15,
                    getString(R.string.foreground_notification_title_refreshtoken),
                    getString(R.string.foreground_notification_message_refreshtoken),
                    null
            );
            // Same split as in the other service: manifest-declared types on API 34 and up,
            // two-argument form below that.
            if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE <= Build.VERSION.SDK_INT) {
                startForeground(15, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(15, notification);
            }
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        DcmLog.enter(TAG, "onHandleWork intent = " + intent);
        mUseCase.updateRegistrationId();
        DcmLog.exit(TAG, "onHandleWork");
    }
}
