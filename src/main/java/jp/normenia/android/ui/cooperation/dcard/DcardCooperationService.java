/*
 * Android Service that hands out an injected DcardCooperationBinder to clients. When that binder
 * reports data saver enabled at bind time, the service runs in the foreground with a notification
 * until unbind. onBind records the flag and starts the foreground state; onUnbind reads the
 * recorded flag to remove it.
 */
package jp.normenia.android.ui.cooperation.dcard;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

/**
 * デ・ダカと連携するServiceクラス
 */
@AndroidEntryPoint
public class DcardCooperationService extends Hilt_DcardCooperationService {
    private final String TAG = "DcardCooperationService";

    @Inject
    DcardCooperationBinder mBinder;

    private boolean mIsDataSaverEnable = false;

    @Override
    public void onCreate() {
        DcmLog.enter(TAG, "onCreate ");
        // Hilt's base onCreate injects mBinder, so it must run before onBind reads the binder.
        super.onCreate();
        DcmLog.exit(TAG, "onCreate ");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DcmLog.enter(TAG, "onUnbind ");
        DcmLog.d(TAG, "onUnbind data saver enable: " + mIsDataSaverEnable);

        // Uses the flag saved at the last onBind rather than a fresh read, so removal follows what
        // onBind started.
        if(mIsDataSaverEnable) {
            // Android13以降か判定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // STOP_FOREGROUND_REMOVE on API 33+ and the boolean true on older releases both
                // drop the notification with the foreground state.
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        }

        DcmLog.exit(TAG, "onUnbind ");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        DcmLog.enter(TAG, "onBind ");

        mIsDataSaverEnable = mBinder.isDataSaverEnable();
        DcmLog.d(TAG, "onBind data saver enable: " + mIsDataSaverEnable);
        if(mIsDataSaverEnable) {
            Notification notification = NotificationUtil.createNotification(
                    this.getApplicationContext(),
                    R.id.notification_no22,
                    6,
                    getString(R.string.datasaver_notification_title_dcard),
                    getString(R.string.datasaver_notification_message_dcard),
                    null
                    );

            // Android14以降か判定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                //  Androidが認識しているServiceの種類を指定する
                startForeground(6, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                // Before API 34 the two-argument form is used; from API 34 the service type comes
                // from the manifest.
                startForeground(6, notification);
            }
        }

        DcmLog.exit(TAG, "onBind ");

        return mBinder;
    }
}
