/*
 * Base class for the dcard transition activity that connects it to Hilt dependency injection. The
 * constructor registers a context-available listener that calls inject(), so fields are injected
 * once the activity has a context and before subclass code uses them. The lazily created
 * ActivityComponentManager is shared by injection, the ViewModel factory and the saved-state
 * handle holders, which onCreate sets up and onDestroy clears.
 */
package jp.normenia.android.ui.card.cardselect;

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

abstract class Hilt_TransitionDcardAppActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() never exposes a partly built
   * manager to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  Hilt_TransitionDcardAppActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_TransitionDcardAppActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so injection is wired up whichever constructor is used.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock after creation; the second stops two threads that both saw
    // null from each creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Holders are only set up when the application takes part in Hilt; otherwise the call is
    // skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  protected void inject() {
    // The flag keeps repeated context-available callbacks from injecting the activity twice.
    if (!injected) {
      injected = true;
      ((TransitionDcardAppActivity_GeneratedInjector) generatedComponent()).injectTransitionDcardAppActivity(UnsafeCasts.<TransitionDcardAppActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Mirrors the guard in initSavedStateHandleHolder, so holders are cleared only where they were
    // set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
  private boolean injected = false;

}
