/*
 * Registers OnlinePaymentCompleteViewModel with Hilt's view model map. KeyModule adds its key in
 * the activity-retained component, and BindsModule binds the concrete view model as a ViewModel in
 * the view model component. Neither the modules nor the outer class can be instantiated.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlinePaymentCompleteViewModel.class
)
public final class OnlinePaymentCompleteViewModel_HiltModules {
  private OnlinePaymentCompleteViewModel_HiltModules() {}

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the presence of this entry in the key set matters, and the value is always true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(OnlinePaymentCompleteViewModel viewModel);
  }
}
