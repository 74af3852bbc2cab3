/*
 * Base class that adds dependency injection to the phone permission activity. A listener
 * registered in the constructor injects the activity's fields once its context becomes available.
 * A lazily built component manager is shared by generatedComponent, inject and the saved-state
 * holder calls. The default ViewModel factory is wrapped so injected view models can be created.
 * Saved-state handle holders are set up in onCreate and cleared in onDestroy, each only when the
 * application hosts a generated component.
 */
package jp.normenia.android.ui.permission;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PhonePermissionActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Whether the activity has already been injected.
  private boolean injected = false;

  Hilt_PhonePermissionActivity() {
    _initHiltInternal();
  }

  Hilt_PhonePermissionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors come here, so injection is scheduled whichever constructor a subclass uses.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_PhonePermissionActivity.this.inject();
          }
        });
  }

  /**
   * Runs only when the application hosts a Hilt component; onDestroy makes the same check before
   * clearing.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hook that componentManager() calls at most once per activity instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models bound in the component, such as
    // PhonePermissionViewModel, are built with their dependencies.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector call, so fields are injected at most once even if the
    // context callback fires again.
    if (!injected) {
      injected = true;
      ((PhonePermissionActivity_GeneratedInjector) generatedComponent())
          .injectPhonePermissionActivity(UnsafeCasts.<PhonePermissionActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
}
