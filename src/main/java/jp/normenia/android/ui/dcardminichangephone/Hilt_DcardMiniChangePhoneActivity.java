/*
 * Adds Hilt injection to DcardMiniChangePhoneActivity. A listener registered in the constructor
 * injects fields once a context is available. The ActivityComponentManager is created on first use
 * and backs generatedComponent, the injector call, the saved-state handle holders and the default
 * ViewModel factory. onCreate sets up those holders and onDestroy clears them, but only when the
 * application is itself a GeneratedComponentManager.
 */
package jp.normenia.android.ui.dcardminichangephone;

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

abstract class Hilt_DcardMiniChangePhoneActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager call. It is volatile so the unlocked null check in
   * componentManager sees a fully built instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  /**
   * Makes inject a one-shot, so fields are set at most once per activity even if the
   * context-available callback fires again.
   */
  private boolean injected = false;

  Hilt_DcardMiniChangePhoneActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, before any context exists, so injection runs as soon as the
    // activity's context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Skips the holders when the application is not a component manager, so the activity also
    // works without one.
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
    // Double-checked locking. The first check avoids taking the lock on every call, and the second
    // stops two threads that both saw null from creating two managers.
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
      // The flag is set before injecting, so a nested call during injection returns at once
      // instead of injecting twice.
      injected = true;
      ((DcardMiniChangePhoneActivity_GeneratedInjector) generatedComponent()).injectDcardMiniChangePhoneActivity(UnsafeCasts.<DcardMiniChangePhoneActivity>unsafeCast(this));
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
    // Clears only under the same application check that guarded initialisation in onCreate, so
    // clearing always matches setup.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-bound ViewModels come from Hilt and all others fall
    // back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
