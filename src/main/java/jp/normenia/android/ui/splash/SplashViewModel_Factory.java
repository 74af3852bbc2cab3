/*
 * Builds SplashViewModel instances from four use case providers. get() calls the no-argument
 * constructor first, then assigns each use case through the members injector's static setters. It
 * asks every provider for a value on each call, and the new instance is not usable until all four
 * assignments have run.
 */
package jp.normenia.android.ui.splash;

import auth.usecase.AuthenticationUseCase;

import di.ScopedFactory;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import contract.AppContractUseCase;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements ScopedFactory<SplashViewModel> {
    /**
     * One provider per use case, each held for the factory's lifetime.
     */
    private final Provider<AppContractUseCase> mUseCaseProvider;

    private final Provider<PushProcessingUseCase> mPushUseCaseProvider;

    private final Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider;

    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public SplashViewModel_Factory(Provider<AppContractUseCase> mUseCaseProvider,
            Provider<PushProcessingUseCase> mPushUseCaseProvider,
            Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mPushUseCaseProvider = mPushUseCaseProvider;
        this.mAuthenticationUseCaseProvider = mAuthenticationUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public SplashViewModel get() {
        // Construction must come before injection, and all four use cases are assigned before the
        // instance is returned.
        SplashViewModel instance = newInstance();
        SplashViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
        SplashViewModel_MembersInjector.injectMPushUseCase(instance, mPushUseCaseProvider.get());
        SplashViewModel_MembersInjector.injectMAuthenticationUseCase(instance, mAuthenticationUseCaseProvider.get());
        SplashViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
        return instance;
    }

    /**
     * Only wraps the four providers; no provider is called until get() runs.
     */
    public static SplashViewModel_Factory create(Provider<AppContractUseCase> mUseCaseProvider,
            Provider<PushProcessingUseCase> mPushUseCaseProvider,
            Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new SplashViewModel_Factory(mUseCaseProvider, mPushUseCaseProvider, mAuthenticationUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Returns a bare instance whose use case fields are all still null.
     */
    public static SplashViewModel newInstance() {
        return new SplashViewModel();
    }
}
