/*
 * JobIntentService base for FCMMessageProcessServiceJobIntent. It keeps one lazily built component
 * manager and injects the subclass's fields when the service is created, ahead of
 * JobIntentService's own setup.
 */
package jp.normenia.android.ui.fcm;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FCMMessageProcessServiceJobIntent extends JobIntentService implements GeneratedComponentManagerHolder {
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
    // The first null check avoids locking once the manager exists. The second check, under the
    // lock, ensures only one manager is ever created.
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
      // Setting the flag first means a second inject call is ignored, even if the first one failed
      // partway.
      injected = true;
      ((FCMMessageProcessServiceJobIntent_GeneratedInjector) generatedComponent()).injectFCMMessageProcessServiceJobIntent(UnsafeCasts.<FCMMessageProcessServiceJobIntent>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Fields are injected before JobIntentService.onCreate, so they are set before the superclass
    // setup and any queued work runs.
    inject();
    super.onCreate();
  }
}
