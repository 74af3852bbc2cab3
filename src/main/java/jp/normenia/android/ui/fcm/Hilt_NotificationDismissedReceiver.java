/*
 * Base receiver for NotificationDismissedReceiver. It injects the subclass's fields through the
 * component reached from the receiving context, once, on the first onReceive.
 */
package jp.normenia.android.ui.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
abstract class Hilt_NotificationDismissedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // First check without the lock for speed; second check inside it so that concurrent first
    // calls inject only once.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationDismissedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationDismissedReceiver(UnsafeCasts.unsafeCast(this));
          // Set after the injection call, so if injection throws, the next onReceive tries again.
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
