/*
 * Registers PreLoginViewModel with Hilt's ViewModel lookup. BindsModule, installed in the
 * ViewModelComponent, binds the concrete class into the ViewModel map. KeyModule, installed in the
 * activity-retained component, adds the class's key to the key set.
 */
package jp.normenia.android.ui.prelogin;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = PreLoginViewModel.class)
public final class PreLoginViewModel_HiltModules {
  private PreLoginViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(PreLoginViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The annotated method serves only to put this ViewModel's entry into the key set.
      return true;
    }
  }
}
