/*
 * Registers DcardCancellationViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * The module in the ViewModel component binds it into the HiltViewModelMap map under its class
 * key. The module in the activity-retained component adds the value true to the
 * HiltViewModelMap.KeySet set. Private constructors keep the holder class and the binds module
 * from being instantiated.
 */
package jp.normenia.android.ui.dcardcancellation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = DcardCancellationViewModel.class
)
public final class DcardCancellationViewModel_HiltModules {
  private DcardCancellationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @ClassKey(DcardCancellationViewModel.class)
    public abstract ViewModel binds(DcardCancellationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
