/*
 * Restores push-reminder state when the device finishes booting or this app's package is replaced,
 * both of which arrive here as broadcast actions; any other action is only logged. Both branches
 * reset the stored campaign info through PushProcessingUseCase and end in resetPushAgainService,
 * which re-arms or clears the push-again reminder. Boot also deletes all stored contents, and
 * package replacement first cancels an alarm aimed at PushAgainService.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Calendar;

import javax.inject.Inject;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

@AndroidEntryPoint
public class FCMBroadcastReceiver extends Hilt_FCMBroadcastReceiver {

    private static final String TAG = "FCMBroadcastReceiver";

    @Inject
    PushProcessingUseCase mUseCase;

    /**
     * AlarmManager matches alarms by intent shape and request code 0 and ignores extras, so this
     * cancels only alarms set with this same PendingIntent form.
     */
    private void clearAlarmsLessThanV2100(Context context) {
        DcmLog.v(TAG, "clearAlarmsLessThanV2100() Called");
        Intent pushIntent = new Intent(context, PushAgainService.class);
        PendingIntent pIntent = PendingIntent.getService(context, 0, pushIntent, FCMNotificationCommon.createPendingIntentFlags());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pIntent);
    }


    /**
     * Example: with isReminder on and reminderTiming one minute ahead, the alarm is re-armed; a
     * time equal to now or already past makes init() reset the info instead, and checkPushAgain
     * receives the info either way.
     */
    private void resetPushAgainService(Context context) {
        DcmLog.enter(TAG, "resetPushAgainService context = " + context);
        VariousAppData.PushAgainInfo info = mUseCase.getPushAgainInfo();
        Calendar nowDate = Calendar.getInstance();
        if ((info.isReminder) && (nowDate.getTimeInMillis() < info.reminderTiming)) {
            DcmLog.d(TAG, "nowDate.getTimeInMillis() < reminderTiming");
            FCMNotificationCommon common = new FCMNotificationCommon();
            common.setPushAgainAlarm(context, info.reminderTiming, info.contentsId, info.jsonParameters, info);
            mUseCase.checkPushAgain(info);
        } else {
            DcmLog.d(TAG, "not entry push again.");
            info.init();
            mUseCase.checkPushAgain(info);
        }
        DcmLog.exit(TAG, "resetPushAgainService");
    }


    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onReceive(Context context, Intent intent) {
        // Hilt's base receiver injects mUseCase here, so this call must come before every use-case
        // call below.
        super.onReceive(context, intent);
        DcmLog.enter(TAG, "onReceive context = " + context + ",intent = " + intent);

        String action = intent.getAction();

        if (action == null) {
            DcmLog.exit(TAG, "onReceive acton == null");
            return;
        }
        DcmLog.d(TAG, "onReceive() action=" + action);
        VariousAppData.NotificationCampaignInfo campaignInfo = mUseCase.getNotificationCampaignInfo();

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            //端末のリブート時、再度Alarm をセットして起動を入れる
            //削除するまえに必要なデータを取得する

            mUseCase.deleteAllContents();
            mUseCase.initializeNotificationCampaignInfo(campaignInfo);

            resetPushAgainService(context);
        } else if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {

            mUseCase.initializeNotificationCampaignInfo(campaignInfo);

            // Cancelling before the reset means an alarm the reset arms cannot be removed by this
            // cancel.
            clearAlarmsLessThanV2100(context);

            resetPushAgainService(context);
        } else {
            DcmLog.d(TAG, "unknown Intent [" + action + "]");
        }
    }
}
