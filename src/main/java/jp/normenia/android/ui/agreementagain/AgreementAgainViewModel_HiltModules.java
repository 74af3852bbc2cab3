/*
 * Registers AgreementAgainViewModel in the Hilt view model map. KeyModule, installed in the
 * activity-retained component, marks the class as a known key. BindsModule, installed in the view
 * model component, binds the concrete type as a ViewModel so ViewModelProvider can create it.
 * Private constructors keep both holders from being instantiated.
 */
package jp.normenia.android.ui.agreementagain;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgreementAgainViewModel.class
)
public final class AgreementAgainViewModel_HiltModules {
  private AgreementAgainViewModel_HiltModules() {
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
    public abstract ViewModel binds(AgreementAgainViewModel vm);
  }
}
