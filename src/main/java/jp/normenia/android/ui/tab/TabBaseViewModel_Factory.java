/*
 * Builds TabBaseViewModel in two steps: the constructor receives the home use case, then the
 * members injector assigns the analytics use case to its field. Each get call creates a new
 * instance and asks both providers for fresh values.
 */
package jp.normenia.android.ui.tab;

import analytics.FirebaseEventUseCase;

import di.Factory;

import home3.HomeUseCase;

import javax.inject.Provider;

public final class TabBaseViewModel_Factory implements Factory<TabBaseViewModel> {
    private final Provider<HomeUseCase> homeUseCaseProvider;

    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public TabBaseViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.homeUseCaseProvider = homeUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static TabBaseViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new TabBaseViewModel_Factory(homeUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Supplies only the constructor argument; the analytics field stays null until it is injected
     * separately.
     */
    public static TabBaseViewModel newInstance(HomeUseCase homeUseCase) {
        return new TabBaseViewModel(homeUseCase);
    }

    @Override
    public TabBaseViewModel get() {
        // The instance is returned only after its field is set, so callers never receive it with a
        // null analytics use case.
        TabBaseViewModel instance = newInstance(homeUseCaseProvider.get());
        TabBaseViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
        return instance;
    }
}
