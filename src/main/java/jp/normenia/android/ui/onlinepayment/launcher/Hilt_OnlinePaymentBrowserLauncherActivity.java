/*
 * Base class that ties the launcher activity to Hilt. A listener added in the constructor runs
 * inject once the context is available, which happens inside super.onCreate. As a result the
 * subclass's injected members are set before its own onCreate body runs. The component manager is
 * built lazily on first use and shared by injection, the ViewModel factory and the saved-state
 * handle holders, which are set up in onCreate and cleared in onDestroy.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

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

abstract class Hilt_OnlinePaymentBrowserLauncherActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked read in componentManager sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  /**
   * Guards inject so that a repeated context callback does not inject a second time.
   */
  private boolean injected = false;

  Hilt_OnlinePaymentBrowserLauncherActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_OnlinePaymentBrowserLauncherActivity(int contentLayoutId) {
    super(contentLayoutId);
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
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  private void initSavedStateHandleHolder() {
    // Saved-state holders are used only when the application itself is a Hilt component holder;
    // onDestroy applies the same test before clearing them.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModelProvider(this) in the subclass can build
    // @HiltViewModel classes such as OnlinePaymentBrowserLauncherViewModel.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OnlinePaymentBrowserLauncherActivity_GeneratedInjector) generatedComponent()).injectOnlinePaymentBrowserLauncherActivity(UnsafeCasts.unsafeCast(this));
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
}
