/*
 * Builds CidIssuerViewModel instances for Dagger. get creates one through the package-private
 * constructor, then fills mUseCase and mFirebaseUseCase through CidIssuerViewModel_MembersInjector
 * with values taken from the two stored providers.
 */
package jp.normenia.android.ui.cooperation.issure;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import ralrodor.RalroDorUseCase;

public final class CidIssuerViewModel_Factory implements ScopedFactory<CidIssuerViewModel> {
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;
    private final Provider<RalroDorUseCase> mUseCaseProvider;

    /**
     * The parameters come use case first, then Firebase; create and
     * CidIssuerViewModel_MembersInjector use the same order.
     */
    public CidIssuerViewModel_Factory(Provider<RalroDorUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public CidIssuerViewModel get() {
        // Each get call builds a new view model and asks each provider once. Whether the values
        // are shared between instances depends on the providers' bindings.
        CidIssuerViewModel instance = newInstance();
        CidIssuerViewModel_MembersInjector.injectMUseCase(instance, this.mUseCaseProvider.get());
        CidIssuerViewModel_MembersInjector.injectMFirebaseUseCase(instance, this.mFirebaseUseCaseProvider.get());
        return instance;
    }

    public static CidIssuerViewModel_Factory create(Provider<RalroDorUseCase> mUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new CidIssuerViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Lives in the same package because the constructor is package-private.
     */
    public static CidIssuerViewModel newInstance() {
        return new CidIssuerViewModel();
    }
}
