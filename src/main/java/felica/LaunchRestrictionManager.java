/*
 * A lazily created singleton that binds to the Felica service class and tracks the binding in two
 * fields: context, kept only after bindService succeeds, and connected, which the service
 * callbacks set and clear.
 */
package felica;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.felicanetworks.mfc.Felica;

import jp.normenia.android.shared.log.DcmLog;

/**
 * FSCService（オンライン処理を行う FeliCa ライブラリのサービス）への接続。
 * 接続の完了は別スレッドで通知されるので、isConnected で確認する。
 */
public class LaunchRestrictionManager implements ServiceConnection {
    private static LaunchRestrictionManager instance = null;
    private Context context = null;
    /**
     * Volatile because the connection callbacks write it on another thread while isConnected reads
     * it without the lock.
     */
    private volatile boolean connected = false;

    private LaunchRestrictionManager() {
    }

    public static synchronized LaunchRestrictionManager getInstance() {
        if (instance == null) {
            instance = new LaunchRestrictionManager();
        }
        return instance;
    }

    /**
     * @return false: サービスが見つからない
     */
    public synchronized boolean connect(Context context) {
        // Once onServiceConnected has run, returning true here avoids binding a second time.
        if (connected) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(context, Felica.class);
        boolean result = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        DcmLog.d("LaunchRestrictionManager", "connect() bindService result = " + result);
        // Stored only on success, so disconnect unbinds exactly the context that bound.
        if (result) {
            this.context = context;
        }
        return result;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        if (context != null) {
            context.unbindService(this);
            context = null;
        }
        // Cleared even when nothing was bound, so a later connect starts afresh.
        connected = false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DcmLog.d("LaunchRestrictionManager", "onServiceConnected() name = " + name);
        connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DcmLog.d("LaunchRestrictionManager", "onServiceDisconnected() name = " + name);
        // The context is kept, so a later disconnect still unbinds.
        connected = false;
    }
}
