/*
 * Registers DPaymentRegisterViewModel with Hilt's view model machinery: one module binds it into
 * the view model map, the other adds it to the key set.
 */
package jp.normenia.android.ui.dpaymentregister;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A module for managing the {@link androidx.lifecycle.ViewModel} bindings map.
 */
@OriginatingElement(
    topLevelClass = DPaymentRegisterViewModel.class
)
public final class DPaymentRegisterViewModel_HiltModules {
  private DPaymentRegisterViewModel_HiltModules() {
  }

  /**
   * Maps the concrete class to ViewModel within the view model component, so Hilt's factory can
   * build it by class.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DPaymentRegisterViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value does not matter. The annotation adds this class's key to the set of view
     * models Hilt may create.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
