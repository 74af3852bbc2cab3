/*
 * Base activity that sets up dependency injection before the subclass runs. A context-available
 * listener triggers field injection through the generated component. The component manager is
 * created lazily and shared, and saved-state holders are set up in onCreate and cleared in
 * onDestroy when the application hosts generated components.
 */
package jp.normenia.android.ui.dpaymentregister;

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

abstract class Hilt_DPaymentRegisterActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field plus the lock make concurrent first calls create
   * exactly one manager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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

  Hilt_DPaymentRegisterActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Injection is tied to context availability, which ComponentActivity signals before onCreate
   * runs. Injected fields are therefore ready within subclass onCreate.
   */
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and only when the application is a generated component manager.
    // Otherwise there are no holders to set up.
    initSavedStateHandleHolder();
  }

  /**
   * The flag makes injection run once even if the context-available callback fires again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DPaymentRegisterActivity_GeneratedInjector) generatedComponent())
          .injectDPaymentRegisterActivity(UnsafeCasts.<DPaymentRegisterActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Mirrors the check in onCreate, so holders are cleared only where they were set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
}
