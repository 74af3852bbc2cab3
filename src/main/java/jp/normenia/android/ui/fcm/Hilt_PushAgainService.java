/*
 * JobService base for PushAgainService. It holds one lazily built component manager and injects
 * the subclass's fields when the service is created, before JobService's onCreate.
 */
package jp.normenia.android.ui.fcm;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PushAgainService extends JobService implements GeneratedComponentManagerHolder {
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
    // The unsynchronized check is the fast path once the manager exists. The synchronized re-check
    // keeps two threads from creating separate managers.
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
      // Raised before injecting, so a later inject call does nothing even if this one failed.
      injected = true;
      ((PushAgainService_GeneratedInjector) generatedComponent()).injectPushAgainService(UnsafeCasts.<PushAgainService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first so the subclass's fields are set before the superclass's creation
    // steps.
    inject();
    super.onCreate();
  }
}
