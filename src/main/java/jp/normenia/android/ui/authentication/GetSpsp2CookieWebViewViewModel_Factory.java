/*
 * Builds GetSpsp2CookieWebViewViewModel for injection: get() calls the package-private no-argument
 * constructor, then assigns its AuthenticationUseCase and WebViewUseCase from the two providers.
 * Every call yields a new instance with fresh provider values.
 */
package jp.normenia.android.ui.authentication;

import auth.usecase.AuthenticationUseCase;

import di.Factory;

import webview.WebViewUseCase;

import javax.inject.Provider;

public final class GetSpsp2CookieWebViewViewModel_Factory implements Factory {
	private final Provider mUseCaseProvider;

	private final Provider mWebViewUseCaseProvider;

	public GetSpsp2CookieWebViewViewModel_Factory(Provider useCaseProvider, Provider webViewUseCaseProvider) {
		mUseCaseProvider = useCaseProvider;
		mWebViewUseCaseProvider = webViewUseCaseProvider;
	}

	public static GetSpsp2CookieWebViewViewModel_Factory create(Provider useCaseProvider, Provider webViewUseCaseProvider) {
		return new GetSpsp2CookieWebViewViewModel_Factory(useCaseProvider, webViewUseCaseProvider);
	}

	public static GetSpsp2CookieWebViewViewModel newInstance() {
		return new GetSpsp2CookieWebViewViewModel();
	}

	@Override
	public GetSpsp2CookieWebViewViewModel get() {
		GetSpsp2CookieWebViewViewModel instance = newInstance();
		// Both raw Provider results are cast, so a provider returning another type fails with
		// ClassCastException.
		GetSpsp2CookieWebViewViewModel_MembersInjector.injectMUseCase(instance, (AuthenticationUseCase) mUseCaseProvider.get());
		GetSpsp2CookieWebViewViewModel_MembersInjector.injectMWebViewUseCase(instance, (WebViewUseCase) mWebViewUseCaseProvider.get());
		return instance;
	}
}
