/*
 * Sets up Hilt field injection for OtherIssueCardUpdateActivity. Once a Context is available, the
 * activity gets its component from the ActivityComponentManager, casts it to
 * OtherIssueCardUpdateActivity_GeneratedInjector and injects itself. The manager is created lazily
 * behind a double-checked lock and then shared by every caller. Saved-state handle holders are set
 * up in onCreate and cleared in onDestroy, but only when the Application is a
 * GeneratedComponentManager.
 */
package jp.normenia.android.ui.otherissuecardupdate;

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

abstract class Hilt_OtherIssueCardUpdateActivity extends HideKeyboardWhenOtherViewOnClickActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that reads a non-null value also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures injection happens at most once, however many times inject() is called.
   */
  private boolean injected = false;

  Hilt_OtherIssueCardUpdateActivity() {
    super();
    // Registering in the constructor, before any lifecycle callback, makes inject() run as soon as
    // the context becomes available.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that @HiltViewModel classes are created through this
    // activity's component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant call cannot inject twice.
      injected = true;
      ((OtherIssueCardUpdateActivity_GeneratedInjector) generatedComponent()).injectOtherIssueCardUpdateActivity(UnsafeCasts.<OtherIssueCardUpdateActivity>unsafeCast(this));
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
    // Mirrors the condition in initSavedStateHandleHolder, so holders are only cleared where they
    // were set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read avoids taking the lock once the manager exists. The second check inside
    // the lock stops two threads from each creating a manager.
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
