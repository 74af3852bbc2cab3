/*
 * FirebaseMessagingService base for FCMReceiverService. It lazily creates a single component
 * manager and injects the subclass's fields in onCreate. This puts the use case in place before
 * the message and token callbacks run.
 */
package jp.normenia.android.ui.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FCMReceiverService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is built, and the lock is
    // skipped after the first call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the injection call, so at most one injection is attempted per
      // service instance.
      injected = true;
      ((FCMReceiverService_GeneratedInjector) generatedComponent()).injectFCMReceiverService(UnsafeCasts.<FCMReceiverService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection precedes the FirebaseMessagingService setup, so the subclass's use case is already
    // set when the superclass starts handling work.
    inject();
    super.onCreate();
  }
}
