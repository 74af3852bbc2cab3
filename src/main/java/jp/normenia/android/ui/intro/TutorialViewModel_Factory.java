/*
 * Builds TutorialViewModel instances for the dependency graph. get() calls the no-argument
 * constructor, then sets mFirebaseUseCase through TutorialViewModel_MembersInjector with a value
 * taken from the provider on each call.
 */
package jp.normenia.android.ui.intro;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public TutorialViewModel_Factory(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static TutorialViewModel_Factory create(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new TutorialViewModel_Factory(mFirebaseUseCaseProvider);
    }

    public static TutorialViewModel newInstance() {
        return new TutorialViewModel();
    }

    @Override
    public TutorialViewModel get() {
        // Field injection follows construction, so the analytics use case is null until this
        // method returns.
        TutorialViewModel instance = newInstance();
        TutorialViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
        return instance;
    }
}
