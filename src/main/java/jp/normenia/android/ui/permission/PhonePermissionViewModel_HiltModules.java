/*
 * Registers PhonePermissionViewModel for injected view model creation. KeyModule adds the class's
 * key to the known-keys set in the activity-retained component. BindsModule binds the class as a
 * ViewModel in the view model component so the wrapped default factory can build it. The outer
 * class only groups the two and cannot be instantiated.
 */
package jp.normenia.android.ui.permission;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PhonePermissionViewModel.class
)
public final class PhonePermissionViewModel_HiltModules {
  private PhonePermissionViewModel_HiltModules(){}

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
    public abstract ViewModel binds(PhonePermissionViewModel vm);
  }
}
