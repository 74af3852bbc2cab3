/*
 * Base receiver that injects dependencies into DocomoIdManagerReceiver once, the first time
 * onReceive runs.
 */
package jp.normenia.android.data.idmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBroadcastReceiver extends BroadcastReceiver {

    /**
     * Double-checked locking: volatile lets the unlocked read see a finished injection, and the
     * lock stops two concurrent first calls from injecting twice.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    DocomoIdManagerReceiver_GeneratedInjector injector =
                            (DocomoIdManagerReceiver_GeneratedInjector)
                                    BroadcastReceiverComponentManager.generatedComponent(context);
                    // The cast assumes this object is a DocomoIdManagerReceiver.
                    injector.injectReceiver(UnsafeCasts.<DocomoIdManagerReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
