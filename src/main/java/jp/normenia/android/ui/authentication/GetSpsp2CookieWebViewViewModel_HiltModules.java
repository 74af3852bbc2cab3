/*
 * Registers GetSpsp2CookieWebViewViewModel with Hilt's view model support in two parts. One module
 * binds the instance into the view model map of the ViewModelComponent. The other adds its key to
 * the key set in the ActivityRetainedComponent, so the factory knows the class is a Hilt view
 * model.
 */
package jp.normenia.android.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GetSpsp2CookieWebViewViewModel.class
)
public final class GetSpsp2CookieWebViewViewModel_HiltModules {
  private GetSpsp2CookieWebViewViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(GetSpsp2CookieWebViewViewModel vm);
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
