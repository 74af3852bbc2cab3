/*
 * Service base that creates its component manager lazily and injects the service once, before the
 * platform onCreate runs. The injection casts the generated component to
 * CidIssuerServiceEntryPoint and passes this service to injectService. The injected flag makes any
 * repeated call a no-op.
 */
package jp.normenia.android;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltServiceBase extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that passes the unlocked null check sees a fully constructed manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Created lazily with double-checked locking.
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

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CidIssuerServiceEntryPoint) generatedComponent())
      .injectService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
