/*
 * Registers WebClientViewModel with Hilt's view-model map. KeyModule adds the class to the key set
 * in the activity-retained component, and BindsModule binds the class as a ViewModel in the
 * view-model component, so both modules are needed for lookup.
 */
package jp.normenia.android.ui.webview;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WebClientViewModel.class
)
public final class WebClientViewModel_HiltModules {
  /**
   * Never instantiated; only holds the two nested modules.
   */
  private WebClientViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(WebClientViewModel vm);
  }
}
