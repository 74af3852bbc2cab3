/*
 * Registers DCardUpdateViewModel in Hilt's view model map. KeyModule adds its key to the key set
 * in the retained activity component, and BindsModule binds the class as a ViewModel in the view
 * model component. The outer class only holds the two modules and cannot be instantiated.
 */
package jp.normenia.android.ui.dcardupdate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DCardUpdateViewModel.class
)
public final class DCardUpdateViewModel_HiltModules {
  private DCardUpdateViewModel_HiltModules() {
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
    public abstract ViewModel binds(DCardUpdateViewModel vm);
  }
}
