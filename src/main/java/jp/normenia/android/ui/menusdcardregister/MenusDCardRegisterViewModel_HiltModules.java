/*
 * Registers MenusDCardRegisterViewModel with Hilt's ViewModel map. BindsModule binds it as a
 * ViewModel in ViewModelComponent, and KeyModule marks its key as present in
 * ActivityRetainedComponent. The private constructors mean these classes serve only as annotated
 * declarations.
 */
package jp.normenia.android.ui.menusdcardregister;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MenusDCardRegisterViewModel.class
)
public final class MenusDCardRegisterViewModel_HiltModules {
  private MenusDCardRegisterViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(MenusDCardRegisterViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is fixed; the annotation is what registers the key.
      return true;
    }
  }
}
