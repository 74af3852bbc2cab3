/*
 * Makes FCMRegisterService a JobService and injects its fields when it is created. A component
 * manager is built lazily on first use. onCreate injects once before the framework's own onCreate
 * runs, and the subclass's onCreate relies on that order.
 */
package jp.normenia.android.ui.fcm;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FCMRegisterService extends JobService implements GeneratedComponentManagerHolder {
  /**
   * Being volatile, together with the lock, lets the double-checked creation publish one fully
   * built manager to every thread.
   */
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
      // Set before injecting, so later calls on the same object do nothing.
      injected = true;
      ((FCMRegisterService_GeneratedInjector) generatedComponent()).injectFCMRegisterService(UnsafeCasts.<FCMRegisterService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so the fields are set before any framework callback.
    inject();
    super.onCreate();
  }
}
