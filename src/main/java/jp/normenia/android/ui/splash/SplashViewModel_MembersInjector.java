/*
 * Fills the four use case fields of an existing SplashViewModel from providers. injectMembers
 * takes one value from each provider and passes it to a static setter; the factory calls the same
 * static setters right after construction. Each setter writes the field directly, which works only
 * because the fields are not private and both classes share a package. The four assignments are
 * independent, so their order does not matter, and calling them again overwrites the earlier
 * values.
 */
package jp.normenia.android.ui.splash;

import contract.AppContractUseCase;

import auth.usecase.AuthenticationUseCase;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
    /**
     * Providers are stored but not called until injectMembers runs.
     */
    private final Provider<AppContractUseCase> mUseCaseProvider;

    private final Provider<PushProcessingUseCase> mPushUseCaseProvider;

    private final Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider;

    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public SplashViewModel_MembersInjector(Provider<AppContractUseCase> mUseCaseProvider,
            Provider<PushProcessingUseCase> mPushUseCaseProvider,
            Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mPushUseCaseProvider = mPushUseCaseProvider;
        this.mAuthenticationUseCaseProvider = mAuthenticationUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public void injectMembers(SplashViewModel instance) {
        // Each call pulls a new value from every provider, so injecting twice can replace the use
        // cases with different objects.
        injectMUseCase(instance, mUseCaseProvider.get());
        injectMPushUseCase(instance, mPushUseCaseProvider.get());
        injectMAuthenticationUseCase(instance, mAuthenticationUseCaseProvider.get());
        injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    }

    /**
     * Only wraps the four providers in a new injector.
     */
    public static MembersInjector<SplashViewModel> create(
            Provider<AppContractUseCase> mUseCaseProvider,
            Provider<PushProcessingUseCase> mPushUseCaseProvider,
            Provider<AuthenticationUseCase> mAuthenticationUseCaseProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new SplashViewModel_MembersInjector(mUseCaseProvider, mPushUseCaseProvider, mAuthenticationUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * The value is assigned as given, so passing null leaves the field null.
     */
    public static void injectMAuthenticationUseCase(SplashViewModel instance,
                                                    AuthenticationUseCase mAuthenticationUseCase) {
        instance.mAuthenticationUseCase = mAuthenticationUseCase;
    }
    public static void injectMFirebaseUseCase(SplashViewModel instance,
                                              FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }
    public static void injectMPushUseCase(SplashViewModel instance,
                                          PushProcessingUseCase mPushUseCase) {
        instance.mPushUseCase = mPushUseCase;
    }
    public static void injectMUseCase(SplashViewModel instance, AppContractUseCase mUseCase) {
        instance.mUseCase = mUseCase;
    }
}
