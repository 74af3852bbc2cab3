/*
 * Registers VersionupViewModel with Hilt's ViewModel support: BindsModule, installed in
 * ViewModelComponent, binds the class into the ViewModel map, and KeyModule, installed in
 * ActivityRetainedComponent, adds it to the key set. The private constructors keep the holder
 * classes from being instantiated.
 */
package jp.normenia.android.ui.versionup;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VersionupViewModel.class
)
public final class VersionupViewModel_HiltModules {
  private VersionupViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(VersionupViewModel vm);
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
