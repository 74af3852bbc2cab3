package login.contract;

/**
 * Login and wallet-app status checks, plus refresh and result handling.
 */
public interface LoginStatusContract {

  boolean isSupported();

  boolean isAuthorized();

  boolean hasSession();

  boolean isWalletAppLoggedIn();


  boolean isAppInstalled();


  void refresh();


  boolean handleResult(boolean result);
}
