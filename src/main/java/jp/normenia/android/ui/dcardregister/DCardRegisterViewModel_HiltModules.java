/*
 * Registers DCardRegisterViewModel with Hilt's ViewModel support in two steps. KeyModule adds it
 * to the key set in ActivityRetainedComponent, and BindsModule binds it into the ViewModel map in
 * ViewModelComponent.
 */
package jp.normenia.android.ui.dcardregister;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DCardRegisterViewModel.class
)
public final class DCardRegisterViewModel_HiltModules {
  /**
   * The class only holds the nested modules and is never instantiated.
   */
  private DCardRegisterViewModel_HiltModules() {}

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(DCardRegisterViewModel vm);
  }
}
