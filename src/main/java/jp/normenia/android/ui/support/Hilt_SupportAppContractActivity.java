/*
 * Connects the activity to Hilt dependency injection. A lazily created ActivityComponentManager
 * supplies the component. A context-available listener registered in the constructor calls
 * inject(). onCreate sets up the saved-state handle holders and onDestroy clears them, but only
 * when the Application itself is a Hilt component manager. View models obtained through
 * getDefaultViewModelProviderFactory go through Hilt's activity factory, which wraps the default
 * one.
 */
package jp.normenia.android.ui.support;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SupportAppContractActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Declared volatile so that the unlocked null check in componentManager() sees a fully built
   * manager once another thread has published it.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  // Object Locks
  private final Object componentManagerLock = new Object();


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock on every call after creation, and the
    // second check under the lock stops two threads that both saw null from each creating a
    // manager.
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
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guards inject() so the members are injected at most once per instance, even if the
   * context-available callback or a subclass triggers it again.
   */
  private boolean injected = false;
  protected void inject() {
    if (!injected) {
      injected = true;
      ((jp.normenia.android.ui.support.SupportAppContractActivity_GeneratedInjector) generatedComponent()).injectSupportAppContractActivity(UnsafeCasts.<SupportAppContractActivity>unsafeCast(this));
    }
  }

  Hilt_SupportAppContractActivity() {
    // The listener runs inject() once the activity's context becomes available, so fields are set
    // before subclass code in onCreate uses them.
    super();_initHiltInternal();
  }

  Hilt_SupportAppContractActivity(int contentLayoutId) {
    super(contentLayoutId);_initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the holders are set up once the activity is created; onDestroy
    // clears them under the same Application check.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }
}
