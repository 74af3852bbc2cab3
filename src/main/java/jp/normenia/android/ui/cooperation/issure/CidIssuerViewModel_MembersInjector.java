/*
 * Sets CidIssuerViewModel's two package-private dependency fields. injectMembers pulls the values
 * from the stored providers, while the static injectMUseCase and injectMFirebaseUseCase take them
 * directly; CidIssuerViewModel_Factory calls these static methods.
 */
package jp.normenia.android.ui.cooperation.issure;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import ralrodor.RalroDorUseCase;

public final class CidIssuerViewModel_MembersInjector implements MembersInjector<CidIssuerViewModel> {
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;
    private final Provider<RalroDorUseCase> mUseCaseProvider;

    public CidIssuerViewModel_MembersInjector(Provider<RalroDorUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public void injectMembers(CidIssuerViewModel instance) {
        // Gets a value from each provider on every call. The order does not matter because neither
        // setter reads the other field.
        injectMUseCase(instance, this.mUseCaseProvider.get());
        injectMFirebaseUseCase(instance, this.mFirebaseUseCaseProvider.get());
    }

    public static MembersInjector<CidIssuerViewModel> create(Provider<RalroDorUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new CidIssuerViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Plain field write with no null check: a null argument leaves the field null, and later calls
     * through it in CidIssuerViewModel fail.
     */
    public static void injectMUseCase(CidIssuerViewModel instance, RalroDorUseCase mUseCase) {
        instance.mUseCase = mUseCase;
    }

    public static void injectMFirebaseUseCase(CidIssuerViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }
}
