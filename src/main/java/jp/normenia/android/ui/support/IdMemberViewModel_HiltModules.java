/*
 * Registers IdMemberViewModel with Hilt's view model support. BindsModule binds it into the Hilt
 * view model map inside ViewModelComponent, and KeyModule adds its key set entry in
 * ActivityRetainedComponent. Both holders have private constructors and serve only as module
 * containers.
 */
package jp.normenia.android.ui.support;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IdMemberViewModel.class
)
public final class IdMemberViewModel_HiltModules {
  private IdMemberViewModel_HiltModules() {}

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(IdMemberViewModel vm);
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
