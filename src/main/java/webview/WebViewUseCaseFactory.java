package webview;

import di.Factory;

public abstract class WebViewUseCaseFactory implements Factory {

  /**
   * Returns an instance without dependencies; WebViewUseCaseInjector must fill its fields.
   */
  public static WebViewUseCase create() {
    return new WebViewUseCase();
  }
}
