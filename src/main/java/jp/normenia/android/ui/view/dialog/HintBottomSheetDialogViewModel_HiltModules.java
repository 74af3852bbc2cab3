/*
 * Registers HintBottomSheetDialogViewModel with Hilt's ViewModel lookup. BindsModule, installed in
 * ViewModelComponent, puts the ViewModel into the HiltViewModelMap. KeyModule, installed in
 * ActivityRetainedComponent, adds an entry to the matching key set.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = HintBottomSheetDialogViewModel.class
)
public final class HintBottomSheetDialogViewModel_HiltModules {
  private HintBottomSheetDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel")
    public abstract ViewModel binds(HintBottomSheetDialogViewModel vm);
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
      // The value carries no data. Only the contribution to the key set matters.
      return true;
    }
  }
}
