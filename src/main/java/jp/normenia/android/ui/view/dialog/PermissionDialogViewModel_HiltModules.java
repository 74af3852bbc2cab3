/*
 * Registers PermissionDialogViewModel with Hilt through two nested modules. One binds the view
 * model into the view model map of the view model component. The other contributes a marker into
 * the key set of the activity-retained component.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PermissionDialogViewModel.class
)
public final class PermissionDialogViewModel_HiltModules {
  private PermissionDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("jp.normenia.android.ui.view.dialog.PermissionDialogViewModel")
    public abstract ViewModel binds(PermissionDialogViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
