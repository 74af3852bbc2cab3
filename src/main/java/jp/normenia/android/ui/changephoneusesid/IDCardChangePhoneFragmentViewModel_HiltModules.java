/*
 * Registers the view model in Hilt's view model map so that a Hilt view model factory can create
 * it by class. KeyModule, installed in the activity-retained component, adds the class to the key
 * set. BindsModule, installed in the view model component, binds the concrete class as a
 * ViewModel.
 */
package jp.normenia.android.ui.changephoneusesid;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IDCardChangePhoneFragmentViewModel.class
)
public final class IDCardChangePhoneFragmentViewModel_HiltModules {
  private IDCardChangePhoneFragmentViewModel_HiltModules() {
  }

  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(IDCardChangePhoneFragmentViewModel vm);
  }
}
