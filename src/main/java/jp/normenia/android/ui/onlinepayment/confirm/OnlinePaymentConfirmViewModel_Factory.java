package jp.normenia.android.ui.onlinepayment.confirm;

import analytics.FirebaseEventUseCase;

import app.auth2.UserAuthentication;

import di.Factory;

import paymentconfirm.OnlinePaymentConfirmUseCase;

import javax.inject.Provider;

/**
 * Builds the view model with its no-argument constructor, then sets the three fields, so they are
 * unset while the constructor runs.
 */
public final class OnlinePaymentConfirmViewModel_Factory implements b_2<OnlinePaymentConfirmViewModel> {
    private final a_2<OnlinePaymentConfirmUseCase> mUseCaseProvider;

    private final a_2<UserAuthentication> mUserAuthenticationProvider;

    private final a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    public OnlinePaymentConfirmViewModel_Factory(a_2<OnlinePaymentConfirmUseCase> mUseCaseProvider,
            a_2<UserAuthentication> mUserAuthenticationProvider,
            a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mUseCaseProvider = mUseCaseProvider;
        this.mUserAuthenticationProvider = mUserAuthenticationProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    @Override
    public OnlinePaymentConfirmViewModel get() {
        // Fields are filled after construction, so start() and the other calls are usable only
        // once get() returns. Each get() calls get() again on all three arguments.
        OnlinePaymentConfirmViewModel instance = newInstance();
        OnlinePaymentConfirmViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
        OnlinePaymentConfirmViewModel_MembersInjector.injectMUserAuthentication(instance, mUserAuthenticationProvider.get());
        OnlinePaymentConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
        return instance;
    }

    public static OnlinePaymentConfirmViewModel_Factory create(
            a_2<OnlinePaymentConfirmUseCase> mUseCaseProvider,
            a_2<UserAuthentication> mUserAuthenticationProvider,
            a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new OnlinePaymentConfirmViewModel_Factory(mUseCaseProvider, mUserAuthenticationProvider, mFirebaseUseCaseProvider);
    }

    public static OnlinePaymentConfirmViewModel newInstance() {
        return new OnlinePaymentConfirmViewModel();
    }
}
