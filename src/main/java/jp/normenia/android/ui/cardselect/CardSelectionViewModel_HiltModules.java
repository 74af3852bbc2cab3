/*
 * Registers CardSelectionViewModel with Hilt. One module binds the class into the ViewModel map of
 * the ViewModel component. The other adds its key to the activity-retained component, so Hilt's
 * default factory knows it may build it.
 */
package jp.normenia.android.ui.cardselect;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardSelectionViewModel.class
)
public final class CardSelectionViewModel_HiltModules {
  private CardSelectionViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The parameter type picks the concrete class that Hilt creates when this map entry is
     * requested.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(CardSelectionViewModel vm);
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
