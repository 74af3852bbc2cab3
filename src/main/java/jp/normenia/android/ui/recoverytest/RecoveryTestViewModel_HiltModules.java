/*
 * Makes RecoveryTestViewModel available to Hilt's ViewModel factory. BindsModule puts the class
 * into the ViewModel map within the ViewModelComponent. KeyModule adds its key within the
 * activity-retained component. Both nested classes have private constructors, so only their
 * annotated methods are used.
 */
package jp.normenia.android.ui.recoverytest;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = RecoveryTestViewModel.class)
public final class RecoveryTestViewModel_HiltModules {
  private RecoveryTestViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(RecoveryTestViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The method exists to put this ViewModel's entry into the key set.
      return true;
    }
  }
}
