/*
 * Registers AppContractViewModel with Hilt's view model map in two parts. KeyModule adds its key
 * in the activity-retained component, and BindsModule binds the concrete class as a ViewModel in
 * the view model component.
 */
package jp.normenia.android.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppContractViewModel.class
)
public final class AppContractViewModel_HiltModules {
  private AppContractViewModel_HiltModules() {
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
    public abstract ViewModel binds(AppContractViewModel vm);
  }
}
