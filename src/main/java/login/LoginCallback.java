package login;

/**
 * Receives the wallet-app login status that LoginTask finds.
 */
public interface LoginCallback {
    void onLoginResult(ResultHolder resultHolder);
}
