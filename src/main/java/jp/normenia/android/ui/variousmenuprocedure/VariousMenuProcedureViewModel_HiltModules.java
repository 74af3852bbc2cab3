/*
 * Registers the view model with Hilt's view-model lookup. KeyModule adds its key to the key set in
 * the activity-retained component, and BindsModule maps the class to ViewModel in the view-model
 * component, so it can be created by key.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = VariousMenuProcedureViewModel.class)
public final class VariousMenuProcedureViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @HiltViewModelMap
    public abstract ViewModel binds(VariousMenuProcedureViewModel viewModel);

    private BindsModule() {
    }
  }

  /**
   * Private constructors keep these holders from being instantiated; only their annotated members
   * are used.
   */
  private VariousMenuProcedureViewModel_HiltModules() {
  }
}
