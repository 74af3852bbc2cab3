/*
 * Registers CardDetailDialogViewModel with Hilt's view model map in two halves. KeyModule, in the
 * activity-retained component, adds the class to the key set. BindsModule, in the view model
 * component, binds the concrete class as a ViewModel.
 */
package jp.normenia.android.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardDetailDialogViewModel.class
)
public final class CardDetailDialogViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its modules from being instantiated; only their
   * declarations are used.
   */
  private CardDetailDialogViewModel_HiltModules() {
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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CardDetailDialogViewModel vm);
  }
}
