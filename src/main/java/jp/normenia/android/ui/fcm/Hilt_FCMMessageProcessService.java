/*
 * JobService base that lazily creates one component manager for the service. It injects the
 * subclass's fields in onCreate, before JobService's own onCreate runs.
 */
package jp.normenia.android.ui.fcm;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FCMMessageProcessService extends JobService implements GeneratedComponentManagerHolder {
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
    // Lazy creation with a double-checked lock; the volatile field makes the manager visible to
    // other threads once it is published.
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
      // The flag is set before injecting, so an injection that throws is not attempted again on a
      // later call.
      injected = true;
      ((FCMMessageProcessService_GeneratedInjector) generatedComponent()).injectFCMMessageProcessService(UnsafeCasts.<FCMMessageProcessService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are ready for any code that runs
    // after the superclass setup.
    inject();
    super.onCreate();
  }
}
