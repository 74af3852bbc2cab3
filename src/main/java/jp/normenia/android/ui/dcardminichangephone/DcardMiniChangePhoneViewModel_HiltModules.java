/*
 * Registers DcardMiniChangePhoneViewModel for Hilt's view-model lookup. BindsModule, in the
 * ViewModelComponent, binds it as a ViewModel into the map marked by HiltViewModelMap. KeyModule,
 * in the ActivityRetainedComponent, adds its key to the key set.
 */
package jp.normenia.android.ui.dcardminichangephone;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = DcardMiniChangePhoneViewModel.class)
public final class DcardMiniChangePhoneViewModel_HiltModules {
  private DcardMiniChangePhoneViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DcardMiniChangePhoneViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true selects nothing; providing the entry is what marks this class as present
      // in the key set.
      return true;
    }
  }
}
