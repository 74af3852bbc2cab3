/*
 * Registers DeleteCardCompletedViewModel with the view-model map that Hilt uses. KeyModule, in the
 * activity-retained component, adds the class to the key set. BindsModule, in the view-model
 * component, binds the concrete class as a ViewModel, so that ViewModelProvider in the fragment
 * can resolve it.
 */
package jp.normenia.android.ui.changemodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeleteCardCompletedViewModel.class
)
public final class DeleteCardCompletedViewModel_HiltModules {
  /**
   * Private, so the class is only a holder for the two nested modules.
   */
  private DeleteCardCompletedViewModel_HiltModules() {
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
    public abstract ViewModel binds(DeleteCardCompletedViewModel vm);
  }
}
