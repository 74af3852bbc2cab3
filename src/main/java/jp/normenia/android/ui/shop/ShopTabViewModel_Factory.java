/*
 * Builds ShopTabViewModel instances for the dependency graph. get makes a fresh instance through
 * the no-argument constructor, then fills its Firebase and WebView use case fields from the two
 * providers through the members injector. Each get call asks both providers again, so whether use
 * case instances are shared depends on the providers' scope.
 */
package jp.normenia.android.ui.shop;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import webview.WebViewUseCase;

public final class ShopTabViewModel_Factory implements ScopedFactory<ShopTabViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<WebViewUseCase> mWebViewUseCaseProvider;

  public ShopTabViewModel_Factory(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mWebViewUseCaseProvider = mWebViewUseCaseProvider;
  }

  @Override
  public ShopTabViewModel get() {
    ShopTabViewModel instance = newInstance();
    ShopTabViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    ShopTabViewModel_MembersInjector.injectMWebViewUseCase(instance, mWebViewUseCaseProvider.get());
    return instance;
  }

  public static ShopTabViewModel_Factory create(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    return new ShopTabViewModel_Factory(mFirebaseUseCaseProvider, mWebViewUseCaseProvider);
  }

  public static ShopTabViewModel newInstance() {
    return new ShopTabViewModel();
  }
}
