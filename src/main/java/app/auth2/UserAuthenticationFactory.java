/*
 * Creates a bare UserAuthentication whose service fields the injector fills in afterwards.
 */
package app.auth2;

public abstract class UserAuthenticationFactory implements di.Factory {

    public static UserAuthentication create() {
        return new UserAuthentication();
    }
}
