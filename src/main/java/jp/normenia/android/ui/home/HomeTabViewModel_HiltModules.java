/*
 * Registers HomeTabViewModel with Hilt's view model support: KeyModule adds its key to the key set
 * in the activity-retained component, and BindsModule binds the instance as a ViewModel in the
 * view model component.
 */
package jp.normenia.android.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = HomeTabViewModel.class
)
public final class HomeTabViewModel_HiltModules {
    private HomeTabViewModel_HiltModules() {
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

        /**
         * Binds the injected HomeTabViewModel as a ViewModel in a map keyed by its class.
         */
        @HiltViewModelMap
        public abstract ViewModel binds(HomeTabViewModel input);
    }
}
