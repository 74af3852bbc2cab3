/*
 * Registers RegistCardViewModel with Hilt. BindsModule, in the ViewModel component, adds the
 * instance to the Hilt view-model map as a ViewModel. KeyModule, in the activity-retained
 * component, adds the class to the key set, so the Hilt factory knows it can create it.
 */
package jp.normenia.android.ui.cardregist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RegistCardViewModel.class
)
public final class RegistCardViewModel_HiltModules {
  private RegistCardViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(RegistCardViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned value does not matter; the annotation is what places this class's key in the
     * set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
