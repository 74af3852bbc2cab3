/*
 * Base class for DCardUpdateActivity that connects it to the dependency graph. The constructor
 * registers a context-available listener whose callback calls inject, which casts the activity
 * component to DCardUpdateActivity_GeneratedInjector and fills the activity's fields. The
 * component manager is created lazily and then reused. onCreate and onDestroy set up and clear the
 * saved-state holders only when the application is also a GeneratedComponentManager. The default
 * view model factory is wrapped so Hilt view models can be built.
 */
package jp.normenia.android.ui.dcardupdate;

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

abstract class Hilt_DCardUpdateActivity extends HideKeyboardWhenOtherViewOnClickActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;


  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DCardUpdateActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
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
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  protected void inject() {
    // The flag makes repeated context callbacks or direct calls inject only once.
    if (!injected) {
      injected = true;
      DCardUpdateActivity_GeneratedInjector injector = ((DCardUpdateActivity_GeneratedInjector) generatedComponent());
      // Casts this to the subclass; the cast holds when the runtime object is a
      // DCardUpdateActivity.
      DCardUpdateActivity dcardupdateactivity = UnsafeCasts.unsafeCast(this);
      injector.injectDCardUpdateActivity(dcardupdateactivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
