/*
 * Registers ExpirationDialogViewModel with Hilt's view-model map in two parts: a key-set entry in
 * the activity-retained component and a ViewModel binding in the view-model component.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExpirationDialogViewModel.class
)
public final class ExpirationDialogViewModel_HiltModules {
  private ExpirationDialogViewModel_HiltModules() {
  }

  /**
   * The returned true only marks membership in the key set, which tells the Hilt factory that this
   * class is one it builds.
   */
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Abstract so Dagger implements the binding; the private constructor means no instance of the
   * module is ever made.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ExpirationDialogViewModel vm);
  }
}
