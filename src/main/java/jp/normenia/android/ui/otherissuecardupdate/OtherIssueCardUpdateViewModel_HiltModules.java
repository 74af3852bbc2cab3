/*
 * Registers OtherIssueCardUpdateViewModel with Hilt's view-model map in two parts. KeyModule adds
 * the class to the key set in the activity-retained component. BindsModule binds the instance into
 * the map in the ViewModel component, which lets the activity's default factory create it.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OtherIssueCardUpdateViewModel.class
)
public final class OtherIssueCardUpdateViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for its two nested modules.
   */
  private OtherIssueCardUpdateViewModel_HiltModules() {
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
    public abstract ViewModel binds(OtherIssueCardUpdateViewModel vm);
  }
}
