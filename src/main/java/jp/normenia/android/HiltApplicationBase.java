/*
 * Application base that owns the application-wide dependency component and injects the application
 * once at startup. The component manager gets a supplier that builds AppComponent with a context
 * module wrapping this application, and generatedComponent reads the component through that
 * manager. onCreate runs the injection before the platform onCreate, so the injected fields are
 * set by the time that call returns. The injected flag is set before the injection call and turns
 * any later call into a no-op.
 */
package jp.normenia.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponent.newBuilder().applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this)).build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((IDApplicationInjector) generatedComponent())
      .injectApplication(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
