/*
 * Registers DeleteCardViewModel for Hilt's view-model lookup under its fully qualified class name.
 * KeyModule, in the activity-retained component, adds that name to the set of known Hilt view
 * models. BindsModule, in the view-model component, maps the same name to the DeleteCardViewModel
 * binding, and the shared string links the two entries.
 */
package jp.normenia.android.ui.changemodel;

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
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = DeleteCardViewModel.class
)
public final class DeleteCardViewModel_HiltModules {
  /**
   * Not meant to be instantiated; the class only groups the two modules.
   */
  private DeleteCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @StringKey("jp.normenia.android.ui.changemodel.DeleteCardViewModel")
    public static boolean provide() {
      // The value true only marks the key as present in the set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("jp.normenia.android.ui.changemodel.DeleteCardViewModel")
    public abstract ViewModel binds(DeleteCardViewModel vm);
  }
}
