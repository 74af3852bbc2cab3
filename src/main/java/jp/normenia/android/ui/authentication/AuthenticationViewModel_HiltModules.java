/*
 * Registers AuthenticationViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into the view model map of ViewModelComponent, and KeyModule adds its key to the key set in
 * ActivityRetainedComponent.
 */
package jp.normenia.android.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AuthenticationViewModel.class)
public final class AuthenticationViewModel_HiltModules {
    /**
     * Private constructors keep the holder and its modules from being instantiated; Hilt only
     * reads their declarations.
     */
    private AuthenticationViewModel_HiltModules() {
    }

    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        public abstract ViewModel binds(AuthenticationViewModel vm);
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The returned value serves only as a marker for the key set entry.
            return true;
        }
    }
}
