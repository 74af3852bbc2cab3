/*
 * Assigns AuthenticationViewModel's use case field in one of two ways: the static injectMUseCase
 * sets it on an existing instance, while injectMembers pulls a new value from the stored provider
 * on each call.
 */
package jp.normenia.android.ui.authentication;

import auth.usecase.AuthenticationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationViewModel_MembersInjector implements MembersInjector {
	private final Provider mUseCaseProvider;

	public AuthenticationViewModel_MembersInjector(Provider useCaseProvider) {
		mUseCaseProvider = useCaseProvider;
	}

	public static MembersInjector create(Provider useCaseProvider) {
		return new AuthenticationViewModel_MembersInjector(useCaseProvider);
	}

	public static void injectMUseCase(AuthenticationViewModel instance, AuthenticationUseCase MUseCase) {
		instance.mUseCase = MUseCase;
	}

	/**
	 * Any object that is not an AuthenticationViewModel fails the cast with ClassCastException.
	 */
	public void injectMembers(Object instance) {
		injectMembers((AuthenticationViewModel) instance);
	}

	public void injectMembers(AuthenticationViewModel instance) {
		injectMUseCase(instance, (AuthenticationUseCase) mUseCaseProvider.get());
	}
}
