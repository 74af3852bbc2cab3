/*
 * Assigns UserAuthentication's package-visible idManager and authService fields directly;
 * authService must be set before service-reaching methods run.
 */
package app.auth2;

import auth.usecase.AuthDevice;

public abstract class UserAuthenticationInjector implements dagger.MembersInjector {

    public static void injectIdManager(UserAuthentication object, AuthDevice value) {
        object.idManager = value;
    }

    public static void injectAuthService(UserAuthentication object, AuthService value) {
        object.authService = value;
    }
}
