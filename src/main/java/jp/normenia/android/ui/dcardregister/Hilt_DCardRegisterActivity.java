/*
 * Adds Hilt injection to DCardRegisterActivity. The constructor attaches a context-available
 * listener that fills the activity's fields through the DCardRegisterActivity_GeneratedInjector
 * entry point. A lazily created ActivityComponentManager supplies the component, manages the
 * saved-state handle holders across onCreate and onDestroy, and feeds the default ViewModel
 * factory. The holder work is skipped when the application is not a GeneratedComponentManager.
 */
package jp.normenia.android.ui.dcardregister;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.normenia.android.ui.common.HideKeyboardWhenOtherViewOnClickActivity;

abstract class Hilt_DCardRegisterActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager call. Being volatile lets the check outside the
   * lock see a completely created manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  /**
   * Keeps inject from running the injector twice on the same activity.
   */
  private boolean injected = false;

  Hilt_DCardRegisterActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the component cannot be reached until the activity
    // has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Runs only when the application is a component manager, the same condition onDestroy checks
    // before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists. The inner check, under
    // componentManagerLock, ensures only one manager is created even when two threads race past
    // the outer check.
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
      // The flag is raised before the injector call, so a nested inject call during injection does
      // nothing.
      injected = true;
      ((DCardRegisterActivity_GeneratedInjector) generatedComponent()).injectDCardRegisterActivity(UnsafeCasts.<DCardRegisterActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Called after super.onCreate, so the holders are set up only once the superclass has
      // finished creating the activity.
      initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound ViewModels come from Hilt, and the superclass factory handles every other
    // ViewModel class.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
