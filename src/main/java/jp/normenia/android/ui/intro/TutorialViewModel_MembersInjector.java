/*
 * Sets TutorialViewModel's analytics use case after construction, taking a new value from the
 * provider on each injectMembers call. TutorialViewModel_Factory calls the static setter directly.
 */
package jp.normenia.android.ui.intro;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

public final class TutorialViewModel_MembersInjector implements MembersInjector<TutorialViewModel> {
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public TutorialViewModel_MembersInjector(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static MembersInjector<TutorialViewModel> create(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new TutorialViewModel_MembersInjector(mFirebaseUseCaseProvider);
    }

    @Override
    public void injectMembers(TutorialViewModel instance) {
        injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    }

    /**
     * Writes the public field directly, replacing any earlier value without checks.
     */
    public static void injectMFirebaseUseCase(TutorialViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }
}
