/*
 * Base activity that connects AgreementAgainActivity to dependency injection. Both constructors
 * register a listener that injects as soon as a context is available, ahead of the subclass's own
 * onCreate body. One lazily created component manager serves injection and generatedComponent, and
 * it sets up saved-state holders in onCreate and clears them in onDestroy. The default view model
 * factory is replaced, so ViewModelProvider calls in the subclass get injected view models.
 */
package jp.normenia.android.ui.agreementagain;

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

abstract class Hilt_AgreementAgainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  private boolean injected = false;

  Hilt_AgreementAgainActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_AgreementAgainActivity(int contentLayoutId) {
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

  private void initSavedStateHandleHolder() {
    // The saved-state holders are handled only when the application object is itself a component
    // manager; otherwise this step and its teardown in onDestroy are skipped.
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

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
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
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field creates only one manager even when two threads
    // call this at the same time.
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
    // The flag limits injection to the first call, and later calls return without touching the
    // fields again.
    if (!injected) {
      injected = true;
      ((AgreementAgainActivity_GeneratedInjector) generatedComponent()).injectAgreementAgainActivity(UnsafeCasts.<AgreementAgainActivity>unsafeCast(this));
    }
  }
}
