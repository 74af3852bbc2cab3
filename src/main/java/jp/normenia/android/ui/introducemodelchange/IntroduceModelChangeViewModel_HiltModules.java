/*
 * Registers IntroduceModelChangeViewModel with Hilt's view-model map in two halves: a key module
 * installed in the activity-retained component and a binding module installed in the view-model
 * component.
 */
package jp.normenia.android.ui.introducemodelchange;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IntroduceModelChangeViewModel.class
)
public final class IntroduceModelChangeViewModel_HiltModules {
  private IntroduceModelChangeViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry in the key set marks this view model as one Hilt's factory may build; the boolean
     * itself holds no other state.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the ViewModel map, so the factory can create it by class.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(IntroduceModelChangeViewModel vm);
  }
}
