/*
 * Creates WebClientViewModel through its no-argument constructor and then fills its two use-case
 * fields from the providers, using the members injector's static setters. Each get() returns a new
 * instance with values freshly taken from both providers.
 */
package jp.normenia.android.ui.webview;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import webview.WebViewUseCase;

public final class WebClientViewModel_Factory implements ScopedFactory {
  /**
   * Raw Provider; get() casts its value, so a provider of another type throws ClassCastException.
   */
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public WebClientViewModel_Factory(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public WebClientViewModel get() {
    // Construction comes first and field injection second, so the fields are still null while the
    // constructor runs.
    WebClientViewModel instance = newInstance();
    WebClientViewModel_MembersInjector.injectMUseCase(instance, (WebViewUseCase) mUseCaseProvider.get());
    WebClientViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static WebClientViewModel_Factory create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new WebClientViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static WebClientViewModel newInstance() {
    return new WebClientViewModel();
  }
}
