/*
 * Base activity that wires IdMemberActivity into Hilt, on top of
 * HideKeyboardWhenOtherViewOnClickActivity. Its only constructor registers a context-available
 * listener that calls inject() once. Injection casts the lazily created activity component to
 * IdMemberActivity_GeneratedInjector. The same component manager sets up saved-state holders after
 * onCreate and clears them after onDestroy, and the default ViewModel factory is wrapped so that
 * Hilt ViewModels can be created.
 */
package jp.normenia.android.ui.support;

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

abstract class Hilt_IdMemberActivity extends HideKeyboardWhenOtherViewOnClickActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  private boolean injected = false;

  Hilt_IdMemberActivity() {
    super();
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

  /**
   * The holder is set up only if the application implements GeneratedComponentManager; onDestroy
   * makes the same check before clearing.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant or later call returns at once instead of
      // injecting twice.
      injected = true;
      ((IdMemberActivity_GeneratedInjector) generatedComponent()).injectIdMemberActivity(UnsafeCasts.<IdMemberActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    // Clearing happens after super.onDestroy, under the same application check as in
    // initSavedStateHandleHolder, so holders are cleared only where they could have been set up.
    super.onDestroy();
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field plus the recheck under componentManagerLock give exactly one manager per
    // activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
