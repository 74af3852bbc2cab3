/*
 * Registers WithdrawDcardMiniViewModel in Hilt's view model map. BindsModule exposes it as a
 * ViewModel inside the view model component. KeyModule marks its key in the activity-retained
 * component.
 */
package jp.normenia.android.ui.modelchange;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WithdrawDcardMiniViewModel.class
)
public final class WithdrawDcardMiniViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private WithdrawDcardMiniViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawDcardMiniViewModel vm);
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
