/*
 * Hilt modules that register TransitionDcardAppViewModel as a Hilt view model. BindsModule puts
 * the instance into the view model map in the ViewModelComponent, and KeyModule adds the class to
 * the key set in the ActivityRetainedComponent, which tells the Hilt factory this class is its to
 * create.
 */
package jp.normenia.android.ui.card.cardselect;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransitionDcardAppViewModel.class
)
public final class TransitionDcardAppViewModel_HiltModules {
  private TransitionDcardAppViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(TransitionDcardAppViewModel vm);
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
