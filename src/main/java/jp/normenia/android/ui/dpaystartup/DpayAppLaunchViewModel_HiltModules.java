/*
 * Registers DpayAppLaunchViewModel with Hilt's view-model lookup in two parts. BindsModule, in
 * ViewModelComponent, puts the class into the @HiltViewModelMap. KeyModule, in
 * ActivityRetainedComponent, adds its key to the @HiltViewModelMap.KeySet, so a request for this
 * class is resolved through Hilt.
 */
package jp.normenia.android.ui.dpaystartup;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DpayAppLaunchViewModel.class
)
public final class DpayAppLaunchViewModel_HiltModules {
  private DpayAppLaunchViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DpayAppLaunchViewModel viewModel);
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
