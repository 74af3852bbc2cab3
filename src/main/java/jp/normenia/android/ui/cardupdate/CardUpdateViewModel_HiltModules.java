/*
 * Ties CardUpdateViewModel into Hilt's ViewModel support. BindsModule maps the class to ViewModel
 * in the ViewModel component. KeyModule, in the activity-retained component, lists it among the
 * keys the Hilt factory may serve.
 */
package jp.normenia.android.ui.cardupdate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardUpdateViewModel.class
)
public final class CardUpdateViewModel_HiltModules {
  private CardUpdateViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Hilt uses the parameter type as the concrete class to construct for this binding.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(CardUpdateViewModel vm);
  }
  
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
