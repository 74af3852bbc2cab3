/*
 * Declares the operations UserAuthentication drives: connecting and disconnecting, registering the
 * service, fetching tokens and ID status, and reading Wi-Fi, MVNO and invalid-flag state.
 */
package app.auth2;

/**
 * Service層
 *
 */
public interface AuthService {

    boolean connect();

    void disconnect();

    int checkRegistration();

    int registerService();

    int registerServiceWithReceiver();

    ResponseAuthToken getAuthTokenResponse();

    ResponseIdStatus getIdStatus();

    void setAuthenticateInvalid(boolean isAuthInvalid);

    boolean isAuthenticateInvalid();

    boolean isWiFi();

    boolean isMvno();

    void setServiceKind(int serviceKind);
}
