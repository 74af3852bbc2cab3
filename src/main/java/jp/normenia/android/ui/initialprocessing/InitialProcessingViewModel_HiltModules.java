/*
 * Registers InitialProcessingViewModel with Hilt's view model map. BindsModule binds the class
 * into that map in the view model component, and KeyModule adds its key in the activity-retained
 * component.
 */
package jp.normenia.android.ui.initialprocessing;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InitialProcessingViewModel.class
)
public final class InitialProcessingViewModel_HiltModules {
  /**
   * The private constructors here and in the nested modules keep these holders from being
   * instantiated.
   */
  private InitialProcessingViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(InitialProcessingViewModel vm);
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
