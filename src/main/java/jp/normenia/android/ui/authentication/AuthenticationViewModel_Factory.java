/*
 * Builds AuthenticationViewModel for injection: get() creates it with the no-argument constructor,
 * then assigns its use case from the provider. Each call yields a new instance with a freshly
 * requested AuthenticationUseCase.
 */
package jp.normenia.android.ui.authentication;

import auth.usecase.AuthenticationUseCase;

import di.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory {
	private final Provider mUseCaseProvider;

	public AuthenticationViewModel_Factory(Provider useCaseProvider) {
		mUseCaseProvider = useCaseProvider;
	}

	public static AuthenticationViewModel_Factory create(Provider useCaseProvider) {
		return new AuthenticationViewModel_Factory(useCaseProvider);
	}

	public static AuthenticationViewModel newInstance() {
		return new AuthenticationViewModel();
	}

	@Override
	public AuthenticationViewModel get() {
		AuthenticationViewModel instance = newInstance();
		// The raw Provider result is cast here, so a provider yielding another type fails with
		// ClassCastException.
		AuthenticationViewModel_MembersInjector.injectMUseCase(instance, (AuthenticationUseCase) mUseCaseProvider.get());
		return instance;
	}
}
