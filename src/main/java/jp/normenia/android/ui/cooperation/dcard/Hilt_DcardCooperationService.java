/*
 * Base Service for DcardCooperationService that lazily creates one ServiceComponentManager and
 * uses its component to inject the service once. componentManager uses double-checked locking on a
 * volatile field so concurrent callers get the same manager. onCreate runs inject before
 * Service.onCreate.
 */
package jp.normenia.android.ui.cooperation.dcard;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DcardCooperationService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  private boolean injected = false;

  protected void inject() {
    // The flag is set before injection, so later inject calls, including reentrant ones, return at
    // once.
    if (!injected) {
      injected = true;
      ((DcardCooperationService_GeneratedInjector) this.generatedComponent()).injectDcardCooperationService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
