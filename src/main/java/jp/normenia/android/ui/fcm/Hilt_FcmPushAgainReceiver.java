/*
 * Base receiver for FcmPushAgainReceiver. On the first onReceive it looks up the component through
 * the given context and injects the subclass's fields once.
 */
package jp.normenia.android.ui.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
abstract class Hilt_FcmPushAgainReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // The volatile read lets calls after injection skip the lock. The repeated check under the
    // lock stops a second thread from injecting again.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((FcmPushAgainReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectFcmPushAgainReceiver(UnsafeCasts.unsafeCast(this));
          // Marked done only once injection has returned, so a throwing injection leaves the flag
          // false.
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
