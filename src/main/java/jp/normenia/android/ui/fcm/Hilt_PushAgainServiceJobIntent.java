/*
 * JobIntentService base for PushAgainServiceJobIntent, which FcmPushAgainReceiver feeds on devices
 * below Android 10. It lazily creates one component manager and injects the subclass's fields in
 * onCreate, before the superclass setup.
 */
package jp.normenia.android.ui.fcm;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PushAgainServiceJobIntent extends JobIntentService implements GeneratedComponentManagerHolder {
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
    // Double-checked creation: the outer check skips locking after the first call, and the inner
    // check ensures one manager per service instance.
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
      // The flag goes up before the injection call, so only the first inject call does anything,
      // whether or not it succeeds.
      injected = true;
      ((PushAgainServiceJobIntent_GeneratedInjector) generatedComponent()).injectPushAgainServiceJobIntent(UnsafeCasts.<PushAgainServiceJobIntent>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting ahead of super.onCreate means queued work handled after creation already sees the
    // injected fields.
    inject();
    super.onCreate();
  }
}
