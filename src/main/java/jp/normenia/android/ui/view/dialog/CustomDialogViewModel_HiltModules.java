/*
 * Registers CustomDialogViewModel with Hilt's view model support through two nested modules.
 * BindsModule, installed in the view model component, adds the class to the view model map.
 * KeyModule, installed in the activity-retained component, adds the class's key to the key set,
 * which tells Hilt that the class has a binding.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CustomDialogViewModel.class
)
public final class CustomDialogViewModel_HiltModules {
  private CustomDialogViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CustomDialogViewModel vm);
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
