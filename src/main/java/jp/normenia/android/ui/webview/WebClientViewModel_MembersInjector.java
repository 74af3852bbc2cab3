/*
 * Sets WebClientViewModel's two use-case fields after construction. injectMembers takes a value
 * from each provider and passes it to the static setters, and the factory calls those setters
 * directly.
 */
package jp.normenia.android.ui.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import webview.WebViewUseCase;

public final class WebClientViewModel_MembersInjector implements MembersInjector<WebClientViewModel> {
  /**
   * Raw providers; the casts in injectMembers throw ClassCastException if a provider supplies
   * another type.
   */
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public WebClientViewModel_MembersInjector(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public void injectMembers(WebClientViewModel instance) {
    injectMUseCase(instance, (WebViewUseCase) mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static MembersInjector<WebClientViewModel> create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new WebClientViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectMUseCase(WebClientViewModel instance, WebViewUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  /**
   * Overwrites any earlier value; injecting again replaces the analytics use case.
   */
  public static void injectMFirebaseUseCase(WebClientViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
