/*
 * Registers TutorialViewModel with Hilt's ViewModel support. KeyModule adds its key to the
 * activity-retained key set, and BindsModule maps the injected instance to ViewModel in the
 * ViewModel component.
 */
package jp.normenia.android.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = TutorialViewModel.class
)
public final class TutorialViewModel_HiltModules {
    /**
     * Private constructors keep these holders of module declarations from being instantiated.
     */
    private TutorialViewModel_HiltModules() {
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

        @HiltViewModelMap
        public abstract ViewModel binds(TutorialViewModel vm);
    }
}
