/*
 * Registers ShopTabViewModel with Hilt's view model lookup. KeyModule adds its key to the
 * activity-retained key set, marking it as a Hilt view model, and BindsModule maps it to ViewModel
 * in the view model component. The true returned by provide serves only as a marker.
 */
package jp.normenia.android.ui.shop;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ShopTabViewModel.class)
public final class ShopTabViewModel_HiltModules {
  private ShopTabViewModel_HiltModules() {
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

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ShopTabViewModel vm);
  }
}
