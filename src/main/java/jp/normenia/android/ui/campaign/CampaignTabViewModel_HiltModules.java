/*
 * Registers CampaignTabViewModel with Hilt's view model map. KeyModule adds its key in
 * activity-retained scope, and BindsModule binds the instance as a ViewModel in the view model
 * component.
 */
package jp.normenia.android.ui.campaign;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CampaignTabViewModel.class
)
public final class CampaignTabViewModel_HiltModules {
  private CampaignTabViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value carries nothing; only the presence of this entry in the key set
      // matters.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CampaignTabViewModel vm);
  }
}
