/*
 * Registers OnlinePaymentBrowserLauncherViewModel with Hilt. The key module puts its class in the
 * set Hilt checks before building a ViewModel. The binds module maps that class to the instance
 * made in the ViewModel component, which lets the activity obtain it through ViewModelProvider.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlinePaymentBrowserLauncherViewModel.class
)
public final class OnlinePaymentBrowserLauncherViewModel_HiltModules {
  private OnlinePaymentBrowserLauncherViewModel_HiltModules() {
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
    public abstract ViewModel binds(OnlinePaymentBrowserLauncherViewModel vm);
  }
}
