/*
 * Registers CardChangeModelCompletionViewModel with Hilt's view model map. BindsModule, installed
 * in ViewModelComponent, binds the class into the map. KeyModule, installed in
 * ActivityRetainedComponent, adds the class's key to the key set, so Hilt's default factory knows
 * it may build this view model.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardChangeModelCompletionViewModel.class
)
public final class CardChangeModelCompletionViewModel_HiltModules {
  private CardChangeModelCompletionViewModel_HiltModules() {
  }

  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CardChangeModelCompletionViewModel vm);
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {

      // The returned value serves only to mark the key as present.
      return true;
    }
  }
}
