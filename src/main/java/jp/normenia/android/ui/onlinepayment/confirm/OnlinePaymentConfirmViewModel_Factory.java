/*
 * Builds the confirmation view model for Dagger. Each get call creates a new instance through the
 * no-argument constructor, then injects the payment use case, user authentication and analytics
 * use case from their providers, in that order. The constructor and create only store the
 * providers; no provider is asked for a value until get runs.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import analytics.FirebaseEventUseCase;

import app.auth2.UserAuthentication;

import di.Factory;

import paymentconfirm.OnlinePaymentConfirmUseCase;

import javax.inject.Provider;

public final class OnlinePaymentConfirmViewModel_Factory implements Factory<OnlinePaymentConfirmViewModel> {
    private final Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider;

    private final Provider<UserAuthentication> mUserAuthenticationProvider;

    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public OnlinePaymentConfirmViewModel_Factory(Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider,
            Provider<UserAuthentication> mUserAuthenticationProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mUserAuthenticationProvider = mUserAuthenticationProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public OnlinePaymentConfirmViewModel get() {
        // Injection happens after construction, so the injected fields are still null while the
        // view model's constructor runs.
        OnlinePaymentConfirmViewModel instance = newInstance();
        // Each get call asks all three providers again, so whether instances are shared depends on
        // how those providers are bound.
        OnlinePaymentConfirmViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
        OnlinePaymentConfirmViewModel_MembersInjector.injectMUserAuthentication(instance, mUserAuthenticationProvider.get());
        OnlinePaymentConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
        return instance;
    }

    public static OnlinePaymentConfirmViewModel_Factory create(
            Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider,
            Provider<UserAuthentication> mUserAuthenticationProvider,
            Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new OnlinePaymentConfirmViewModel_Factory(mUseCaseProvider, mUserAuthenticationProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Returns an instance with no fields injected; the caller must inject them before using it.
     */
    public static OnlinePaymentConfirmViewModel newInstance() {
        return new OnlinePaymentConfirmViewModel();
    }
}
