/*
 * Fills the two use-case fields of a GetSpsp2CookieWebViewViewModel from providers. The
 * constructor or create only stores the providers. Each injectMembers call takes one value from
 * each provider and passes it to the static setters, which can also be called directly with ready
 * objects. Nothing is cached here, so whether instances are shared depends entirely on the
 * providers.
 */
package jp.normenia.android.ui.authentication;

import auth.usecase.AuthenticationUseCase;
import webview.WebViewUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetSpsp2CookieWebViewViewModel_MembersInjector implements MembersInjector<GetSpsp2CookieWebViewViewModel> {
  private final Provider<AuthenticationUseCase> mUseCaseProvider;

  private final Provider<WebViewUseCase> mWebViewUseCaseProvider;

  public GetSpsp2CookieWebViewViewModel_MembersInjector(Provider<AuthenticationUseCase> mUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mWebViewUseCaseProvider = mWebViewUseCaseProvider;
  }

  public static MembersInjector<GetSpsp2CookieWebViewViewModel> create(
      Provider<AuthenticationUseCase> mUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    return new GetSpsp2CookieWebViewViewModel_MembersInjector(mUseCaseProvider, mWebViewUseCaseProvider);
  }

  @Override
  public void injectMembers(GetSpsp2CookieWebViewViewModel instance) {
    // The use case is set before the web view use case, so a provider that throws here leaves the
    // second field unset.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMWebViewUseCase(instance, mWebViewUseCaseProvider.get());
  }

  public static void injectMUseCase(GetSpsp2CookieWebViewViewModel instance,
      AuthenticationUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMWebViewUseCase(GetSpsp2CookieWebViewViewModel instance,
      WebViewUseCase mWebViewUseCase) {
    instance.mWebViewUseCase = mWebViewUseCase;
  }
}
