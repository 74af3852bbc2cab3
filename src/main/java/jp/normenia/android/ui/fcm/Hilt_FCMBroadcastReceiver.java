/*
 * Base receiver that injects the subclass's fields the first time onReceive runs. It uses the
 * component reached through the receiving context, and a guard keeps repeated or concurrent calls
 * from injecting twice.
 */
package jp.normenia.android.ui.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
abstract class Hilt_FCMBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // Double-checked lock: the volatile flag lets later calls skip the lock, and the second check
    // inside stops two threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((FCMBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectFCMBroadcastReceiver(UnsafeCasts.unsafeCast(this));
          // The flag is set only after injection returns, so an injection that throws is attempted
          // again on the next call.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);

  }
}
