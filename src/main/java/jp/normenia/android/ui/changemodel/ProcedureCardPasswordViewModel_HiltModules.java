/*
 * Hilt module pair that registers ProcedureCardPasswordViewModel for view model lookup.
 * BindsModule adds it to the view model map in the view model component. KeyModule adds its key to
 * the key set in the activity-retained component.
 */
package jp.normenia.android.ui.changemodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProcedureCardPasswordViewModel.class
)
public final class ProcedureCardPasswordViewModel_HiltModules {
  private ProcedureCardPasswordViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to ViewModel so it can be found in the map Hilt builds for
     * view model creation.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(ProcedureCardPasswordViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value only marks the key as present in the set; the class key comes from the
     * annotation.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
