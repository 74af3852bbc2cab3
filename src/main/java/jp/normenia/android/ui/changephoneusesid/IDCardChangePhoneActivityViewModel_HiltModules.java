/*
 * Registers IDCardChangePhoneActivityViewModel with Hilt through two modules. BindsModule puts the
 * instance into the ViewModel map of the ViewModelComponent. KeyModule adds the class to the key
 * set of the ActivityRetainedComponent, which Hilt's factory checks to decide whether it should
 * create a requested class.
 */
package jp.normenia.android.ui.changephoneusesid;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IDCardChangePhoneActivityViewModel.class
)
public final class IDCardChangePhoneActivityViewModel_HiltModules {
  private IDCardChangePhoneActivityViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(IDCardChangePhoneActivityViewModel vm);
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
