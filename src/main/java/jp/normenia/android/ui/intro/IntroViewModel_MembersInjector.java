/*
 * Fills IntroViewModel's two injected fields after construction: injectMembers pulls one instance
 * from each provider and hands it to the matching static setter. The static setters can also be
 * called on their own, so code that constructs the view model can set its fields without holding a
 * MembersInjector instance.
 */
package jp.normenia.android.ui.intro;

import contract.AppContractUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

public final class IntroViewModel_MembersInjector implements MembersInjector<IntroViewModel> {
    private final Provider<AppContractUseCase> mUseCaseProvider;
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public IntroViewModel_MembersInjector(Provider<AppContractUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static MembersInjector<IntroViewModel> create(Provider<AppContractUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new IntroViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
    }

    @Override
    public void injectMembers(IntroViewModel instance) {
        // Both providers are queried on every call, so each injection gets whatever scope those
        // providers apply; the use case is assigned before the analytics use case.
        injectMUseCase(instance, mUseCaseProvider.get());
        injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    }

    public static void injectMFirebaseUseCase(IntroViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }

    public static void injectMUseCase(IntroViewModel instance, AppContractUseCase mUseCase) {
        instance.mUseCase = mUseCase;
    }
}
