/*
 * Fills the two package-private use case fields of ShopTabViewModel. injectMembers pulls one value
 * from each provider and passes it to the static setters, which the factory also calls right after
 * construction. The setters assign without checks, so a null passed in stays null.
 */
package jp.normenia.android.ui.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import webview.WebViewUseCase;

public final class ShopTabViewModel_MembersInjector implements MembersInjector<ShopTabViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<WebViewUseCase> mWebViewUseCaseProvider;

  public ShopTabViewModel_MembersInjector(Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mWebViewUseCaseProvider = mWebViewUseCaseProvider;
  }

  public static MembersInjector<ShopTabViewModel> create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<WebViewUseCase> mWebViewUseCaseProvider) {
    return new ShopTabViewModel_MembersInjector(mFirebaseUseCaseProvider, mWebViewUseCaseProvider);
  }

  @Override
  public void injectMembers(ShopTabViewModel instance) {
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMWebViewUseCase(instance, mWebViewUseCaseProvider.get());
  }

  /**
   * Direct assignment works because both classes share a package and the field is package-private.
   */
  public static void injectMFirebaseUseCase(ShopTabViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMWebViewUseCase(ShopTabViewModel instance,
      WebViewUseCase mWebViewUseCase) {
    instance.mWebViewUseCase = mWebViewUseCase;
  }
}
