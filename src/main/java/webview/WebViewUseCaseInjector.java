/*
 * Sets the two fields WebViewUseCase reads. The URL checker serves the whitelist and SSL checks,
 * and the login status serves isAuthorized. Neither is null-checked.
 */
package webview;

import dagger.MembersInjector;
import login.contract.LoginStatusContract;

/**
 * Writes WebViewUseCase's package-private fields directly.
 */
public abstract class WebViewUseCaseInjector implements MembersInjector {

  public static void injectWebViewRepository(WebViewUseCase instance, WhiteListChecker webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  public static void injectLoginStatus(WebViewUseCase instance, LoginStatusContract loginStatus) {
    instance.loginStatus = loginStatus;
  }
}
