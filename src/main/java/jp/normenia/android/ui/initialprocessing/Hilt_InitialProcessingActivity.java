/*
 * Injects InitialProcessingActivity through a lazily built activity component. The constructor
 * registers a context-available listener, so inject() runs when androidx dispatches that callback
 * during onCreate, and it reaches the component through componentManager(). The same manager,
 * built at most once, sets up saved-state handle holders after super.onCreate and clears them in
 * onDestroy. The default view model factory is also wrapped so Hilt can supply view models.
 */
package jp.normenia.android.ui.initialprocessing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_InitialProcessingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager that another
   * thread wrote.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  /**
   * Injects this activity's members once, through the generated component obtained from
   * {@link #componentManager()}.
   */
  protected void inject() {
    // The flag makes later calls no-ops, so members are injected only on the first
    // context-available callback.
    if (!injected) {
      injected = true;
      ((InitialProcessingActivity_GeneratedInjector) generatedComponent()).injectInitialProcessingActivity(UnsafeCasts.<InitialProcessingActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cleanup runs only when the application object is a GeneratedComponentManager; otherwise the
    // manager is not touched here.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Field initializers run before the constructor body, so this is false before the listener is
   * registered.
   */
  private boolean injected = false;

  Hilt_InitialProcessingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to DefaultViewModelFactories to build this activity's
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

Hilt_InitialProcessingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
