/*
 * Injects IDCardChangePhoneActivity through Hilt as soon as the activity's context becomes
 * available, using the component of a lazily built ActivityComponentManager. It also replaces the
 * default ViewModel factory with Hilt's, so ViewModelProvider lookups in the subclass create Hilt
 * view models. When the Application takes part in Hilt, it sets up saved-state handle holders in
 * onCreate and clears them in onDestroy.
 */
package jp.normenia.android.ui.changephoneusesid;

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

abstract class Hilt_IDCardChangePhoneActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  private boolean injected = false;

  Hilt_IDCardChangePhoneActivity() {
    super();
    // The listener is registered in the constructor so it is already in place when the context
    // becomes available during creation, which is when injection must happen.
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
   * @return The component managing the lifecycle of this object
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field, so only the first caller builds the manager.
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
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Activity once its context is available. This method can be overridden
   * to change injection behavior.
   */
  protected void inject() {
    // The guard makes repeated calls harmless, so injection happens once per activity instance.
    if (!injected) {
      injected = true;
      IDCardChangePhoneActivity_GeneratedInjector _injector = ((IDCardChangePhoneActivity_GeneratedInjector) generatedComponent());
      _injector.injectIDCardChangePhoneActivity(UnsafeCasts.<IDCardChangePhoneActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // This is skipped when the Application is not a Hilt component holder. onDestroy checks the
    // same condition, so setup and clearing stay paired.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
}
