/*
 * Base class for DcardCancellationActivity that ties Dagger Hilt into the activity lifecycle. The
 * constructor registers a listener that injects the activity once a context becomes available. The
 * component manager is created lazily and shared by injection, the ViewModel factory and the
 * saved-state hooks in onCreate and onDestroy. Those hooks run only when the application itself is
 * a component manager.
 */
package jp.normenia.android.ui.dcardcancellation;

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

abstract class Hilt_DcardCancellationActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock let componentManager create the manager just once, even across
   * threads, while later reads skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  private boolean injected = false;

  Hilt_DcardCancellationActivity() {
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

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  /**
   * Overridable hook for building the manager; componentManager calls it at most once per
   * activity.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so repeated context-available callbacks inject only once.
    if (!injected) {
      injected = true;
      ((DcardCancellationActivity_GeneratedInjector) generatedComponent()).injectDcardCancellationActivity(UnsafeCasts.unsafeCast(this));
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
