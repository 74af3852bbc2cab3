/*
 * Base activity that performs Hilt dependency injection for VariousMenuProcedureActivity through a
 * lazily created ActivityComponentManager. Both constructors register a listener that calls inject
 * once a context is available, and the injected flag limits injection to a single time. The
 * component manager is built on first access with double-checked locking. It supplies the
 * generated component and the saved-state handle holders, which are set up in onCreate and cleared
 * in onDestroy only when the application is itself a generated component manager. The default
 * ViewModel factory is wrapped so Hilt-provided ViewModels can be created.
 */
package jp.normenia.android.ui.variousmenuprocedure;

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

abstract class Hilt_VariousMenuProcedureActivity extends AppCompatActivity
  implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so the unlocked first check in componentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();


  private boolean injected = false;

  Hilt_VariousMenuProcedureActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_VariousMenuProcedureActivity(int contentLayoutId) {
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
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  /**
   * @return the generated {@code ActivityComponentManager}.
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

  /**
   * Creates the ActivityComponentManager. This method can be overridden to change the
   * ActivityComponentManager creation behavior.
   *
   * @return the generated {@code ActivityComponentManager}.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection entry point, automatically called in onContextAvailable().
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second context-available callback or a direct
      // subclass call skips injection.
      injected = true;
      ((VariousMenuProcedureActivity_GeneratedInjector) generatedComponent()).injectVariousMenuProcedureActivity(UnsafeCasts.<VariousMenuProcedureActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This uses the same guard as onCreate, so holders are cleared only when they could have been
    // initialized.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
}
