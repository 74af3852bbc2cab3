/*
 * Declares the two Hilt modules that register CidIssuerViewModel: BindsModule puts it into the
 * view-model map in ViewModelComponent, and KeyModule adds its key to the key set in
 * ActivityRetainedComponent.
 */
package jp.normenia.android.ui.cooperation.issure;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CidIssuerViewModel.class)
public final class CidIssuerViewModel_HiltModules {
    /**
     * Private constructor: the outer class only groups the two nested modules.
     */
    private CidIssuerViewModel_HiltModules() {
    }

    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // Has no body; Dagger builds the map entry from the CidIssuerViewModel parameter type.
        @HiltViewModelMap
        public abstract ViewModel binds(CidIssuerViewModel cidIssuerViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // Contributes this view model's key to Hilt's key set; the returned true carries no other
        // data.
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
