/*
 * Bound service that returns the CidIssuerBinder to clients. When the binder reports data saver
 * on, the service runs in the foreground with a notification while it is bound. onCreate gives the
 * binder the application context, which Android does before any onBind. onBind records the data
 * saver state, and onRebind later reads that flag. onUnbind and onRebind remove the foreground
 * state, and a start command does nothing.
 */
package jp.normenia.android;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder;
import jp.normenia.android.ui.utils.NotificationUtil;

/**
 * 外部アプリ連携サービス
 */
@AndroidEntryPoint
public class CidIssuerService extends HiltServiceBase {
    private static final String TAG = "CidIssuerService";
    /**
     * データセーバー利用時に通知領域に表示する通知ID
     */
    private static final int NID_CID_ISSUER = 9;

    /**
     * 外部アプリ連携用バインダ
     */
    CidIssuerBinder mBinder;

    /**
     * データセーバーが利用されている場合にTrueとする
     */
    private boolean mIsDataSaverEnable = false;

    /**
     * サービス時のバインド処理
     * データセーバー利用時はフォアグラウンドで実行する
     */
    @Override
    public IBinder onBind(Intent intent) {
        DcmLog.d(TAG, "onBind() Called.");
        // The assignment inside the condition stores the binder's answer even when it is false, so
        // a bind with data saver off clears the flag.
        if (mIsDataSaverEnable = mBinder.isDataSaverEnable()) {
            DcmLog.d(TAG, "Data Saver on");
            final Notification notification = NotificationUtil.createNotification(
                    getApplicationContext()
                    , R.drawable.ic_service_white_24dp
                    , NID_CID_ISSUER
                    , getString(R.string.lbl_app_name)
                    , getString(R.string.lbl_icon_msg)
                    , null
            );
            // From API 34 the call passes the types declared in the manifest; older levels use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NID_CID_ISSUER, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(NID_CID_ISSUER, notification);
            }
        }
        DcmLog.d(TAG, "onBind() Returned.");
        return mBinder;
    }

    /**
     * このサービスの作成時
     */
    @Override
    public void onCreate() {
        DcmLog.d(TAG, "onCreate() Called.");
        // Holding the class lock and calling notifyAll wakes any thread waiting on
        // CidIssuerService.class once the binder has its context.
        synchronized (CidIssuerService.class) {
            super.onCreate();
            mBinder.setContext(getApplicationContext());
            CidIssuerService.class.notifyAll();
        }
        DcmLog.d(TAG, "onCreate() Returned.");
    }

    /**
     * デストロイ時の処理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DcmLog.d(TAG, "onDestroy() Called.");
        DcmLog.d(TAG, "onDestroy() Returned.");
    }

    /**
     * リバインド時
     */
    @Override
    public void onRebind(Intent intent) {
        DcmLog.d(TAG, "onRebind() Called.");
        // The flag comes from the last onBind; a rebind never starts the foreground again and only
        // removes it.
        if (mIsDataSaverEnable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        }
        DcmLog.d(TAG, "onRebind() Returned.");
    }

    /**
     * スタートコマンド時
     */
    @Override
    public int onStartCommand ( Intent intent, int flags, int startId ) {
        DcmLog.d (TAG, "onStartCommand() Called.");
        DcmLog.d(TAG, "onStartCommand() Returned.");
        // With START_NOT_STICKY, the system does not recreate the service after it is killed
        // unless start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * アンバインド時
     */
    @Override
    public boolean onUnbind(Intent intent) {
        DcmLog.d(TAG, "onUnbind() Called.");
        // This runs without checking the flag, so every unbind drops the foreground state and its
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        DcmLog.d(TAG, "onUnbind() Returned.");
        // Returning true makes the system call onRebind, not onBind, when clients bind again.
        return true;
    }
}
