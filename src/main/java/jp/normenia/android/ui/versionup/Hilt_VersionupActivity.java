/*
 * Connects VersionupActivity to the Hilt activity component. Both constructors register a
 * context-available listener that injects the activity once, at the start of ComponentActivity's
 * onCreate. The component manager is created lazily under double-checked locking. The default
 * ViewModel factory is routed through Hilt so injected view models can be built. When the
 * Application is a GeneratedComponentManager, saved-state handle holders are set up in onCreate
 * and cleared in onDestroy.
 */
package jp.normenia.android.ui.versionup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VersionupActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile is required by the double-checked locking in componentManager, so another thread
   * never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that members are injected at most once, even if the context callback fires
   * again.
   */
  private boolean injected = false;

  Hilt_VersionupActivity() {
    super();
    // Each constructor registers the listener, so injection happens whichever superclass
    // constructor runs.
    _initHiltInternal();
  }

  Hilt_VersionupActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback runs inside ComponentActivity.onCreate, so injected members are set before
    // VersionupActivity's onCreate continues past its super call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @NonNull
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

  /**
   * Protected so that a subclass can supply a different manager; it is called only once, from
   * componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models annotated with HiltViewModel, such as
    // VersionupViewModel, get their injected constructors, while other view models fall back to
    // the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting so a reentrant call does nothing; the component must
      // implement VersionupActivity_GeneratedInjector or the cast fails.
      injected = true;
      ((VersionupActivity_GeneratedInjector) this.generatedComponent()).injectVersionupActivity(UnsafeCasts.<VersionupActivity>unsafeCast(this));
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened.
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the Application is not a GeneratedComponentManager; onDestroy uses the same
    // check so setup and cleanup stay paired.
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
