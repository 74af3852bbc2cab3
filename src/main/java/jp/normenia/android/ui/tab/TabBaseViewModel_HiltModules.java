/*
 * Registers TabBaseViewModel with Hilt's view model lookup. One module binds the class as a
 * ViewModel into the HiltViewModelMap of the view model component. The other contributes a key-set
 * entry in the activity-retained component. Both module holders have private constructors and
 * cannot be instantiated from outside.
 */
package jp.normenia.android.ui.tab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = TabBaseViewModel.class
)
public final class TabBaseViewModel_HiltModules {
    private TabBaseViewModel_HiltModules() {
    }

    @InstallIn(ViewModelComponent.class)
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        @Binds
        public abstract ViewModel binds(TabBaseViewModel vm);
    }


    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
