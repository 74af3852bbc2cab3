/*
 * Registers CardChangeModelConfirmViewModel with Hilt's view model lookup. BindsModule puts it
 * into the HiltViewModelMap within the ViewModel component. KeyModule adds its key to the key set
 * in the activity-retained component, so Hilt's view model factory can supply it.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardChangeModelConfirmViewModel.class
)
public final class CardChangeModelConfirmViewModel_HiltModules {
  private CardChangeModelConfirmViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CardChangeModelConfirmViewModel vm);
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
