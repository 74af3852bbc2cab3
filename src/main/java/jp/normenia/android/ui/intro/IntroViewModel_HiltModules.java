/*
 * Registers IntroViewModel with Hilt's ViewModel support. One nested module adds its key to the
 * activity-retained key set. The other binds the instance into the ViewModel map, so Hilt's
 * ViewModel factory can build it by class.
 */
package jp.normenia.android.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = IntroViewModel.class
)
public final class IntroViewModel_HiltModules {
    private IntroViewModel_HiltModules() {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // Abstract binding: Hilt supplies IntroViewModel through its own injection and exposes it
        // as a ViewModel map entry.
        @HiltViewModelMap
        public abstract ViewModel binds(IntroViewModel vm);
    }
}
