/*
 * Assigns the analytics use case to TabBaseViewModel's package-private field after construction.
 * injectMembers fetches the value from its provider, while the static injectMFirebaseUseCase lets
 * the factory set the field directly with a value it already has.
 */
package jp.normenia.android.ui.tab;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBaseViewModel_MembersInjector implements MembersInjector<TabBaseViewModel> {
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public TabBaseViewModel_MembersInjector(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static MembersInjector<TabBaseViewModel> create(
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new TabBaseViewModel_MembersInjector(mFirebaseUseCaseProvider);
    }

    @Override
    public void injectMembers(TabBaseViewModel instance) {
        injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    }

    public static void injectMFirebaseUseCase(TabBaseViewModel instance,
            FirebaseEventUseCase mFirebaseUseCase) {
        // A direct field write, which works only because the field is not private and this class
        // shares its package.
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }
}
