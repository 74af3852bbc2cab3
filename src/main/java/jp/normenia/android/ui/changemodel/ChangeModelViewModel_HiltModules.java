/*
 * Registers ChangeModelViewModel for Hilt view model lookup. BindsModule, in the view model
 * component, binds the class into the HiltViewModelMap. KeyModule, in the activity-retained
 * component, adds its key to the set of known view model keys. Neither holder class can be
 * instantiated.
 */
package jp.normenia.android.ui.changemodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangeModelViewModel.class
)
public final class ChangeModelViewModel_HiltModules {
  private ChangeModelViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ChangeModelViewModel vm);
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
}
