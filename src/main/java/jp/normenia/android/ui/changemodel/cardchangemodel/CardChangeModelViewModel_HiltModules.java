/*
 * Registers CardChangeModelViewModel with Hilt's view-model lookup. One nested module binds the
 * instance into the view-model map inside each ViewModelComponent, and the other adds its key to
 * the key set held at activity-retained scope.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CardChangeModelViewModel.class)
public final class CardChangeModelViewModel_HiltModules {
    private CardChangeModelViewModel_HiltModules() { }

    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() { }

        @HiltViewModelMap
        public abstract ViewModel binds(CardChangeModelViewModel viewModel);
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() { }

        /**
         * Always returns true, so the entry marks this view model as one Hilt can supply.
         */
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
