/*
 * Registers the telephone dialog view model with Hilt's view model map. BindsModule supplies the
 * binding inside the view model component, and KeyModule adds the class to the key set in the
 * activity-retained component.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TelephoneInductionDialogViewModel.class
)
public final class TelephoneInductionDialogViewModel_HiltModules {
  private TelephoneInductionDialogViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete class to the ViewModel type under Hilt's view model map key.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(TelephoneInductionDialogViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The return value only marks membership in the key set; the boolean is always true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
