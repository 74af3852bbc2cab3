/*
 * Hilt base for CardUpdateActivity, placed between it and
 * HideKeyboardWhenOtherViewOnClickActivity, so the update screen gains field injection and Hilt
 * ViewModel factories. Injection runs from the context-available callback registered in the
 * constructor. The activity component lives in a lazily created ActivityComponentManager.
 * Saved-state holders are set up after super.onCreate and cleared after super.onDestroy, both only
 * when the application implements GeneratedComponentManager.
 */
package jp.normenia.android.ui.cardupdate;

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

abstract class Hilt_CardUpdateActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;


  Hilt_CardUpdateActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the inner check stops two threads
    // from building two managers.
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
    // The flag makes repeated callbacks harmless: the cast to CardUpdateActivity_GeneratedInjector
    // and the injection run at most once per activity instance.
    if (!injected) {
      injected = true;
      ((CardUpdateActivity_GeneratedInjector) generatedComponent()).injectCardUpdateActivity(UnsafeCasts.<CardUpdateActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's factory so @HiltViewModel classes such as CardUpdateViewModel are built
    // by Hilt and others fall back to the parent's default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
